package com.bd.ad.v.game.center.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of reserve: {"data": [games the device has reserved]}.
 */
public class ReversedListBean extends BaseResponseModel {
    @SerializedName("data")
    public List<GameSummaryBean> data;
}
