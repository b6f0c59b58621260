/*
 * Response body for the classify page: the base response fields plus a list of entries, each
 * pairing a category with its games.
 */
package com.bd.ad.v.game.center.classify.model.bean;

import com.bd.ad.v.game.center.model.BaseResponseModel;

import java.util.List;

public class ClassifyPageModel extends BaseResponseModel {
    private List<ClassifySingleTypeBean> data;

    public List<ClassifySingleTypeBean> getData() {
        return data;
    }

    public void setData(List<ClassifySingleTypeBean> data) {
        this.data = data;
    }
}
