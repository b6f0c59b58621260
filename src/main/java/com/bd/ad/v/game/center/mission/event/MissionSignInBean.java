package com.bd.ad.v.game.center.mission.event;

import com.bd.ad.v.common.codec.IGsonBean;
import com.google.gson.annotations.SerializedName;

/**
 * Sign-in result parsed from JSON. MissionManager shows a reward toast only when nums is
 * non-empty, and it logs continuousDay on every successful response.
 */
public class MissionSignInBean implements IGsonBean {
    public String title;//标题

    public String nums;//奖励数量

    public String content;//奖励内容

    @SerializedName("continuous_num")
    public int continuousDay;//连续天数

    @SerializedName("total_num")
    public int totalDay;//总天数

    @SerializedName("award_item")
    public AwardItemBean awardContent;//奖励实体
}
