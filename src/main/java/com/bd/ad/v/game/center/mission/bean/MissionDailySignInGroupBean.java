/*
 * Sign-in summary parsed from JSON: title, description, streak and total counts kept as strings,
 * and the per-day records.
 */
package com.bd.ad.v.game.center.mission.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MissionDailySignInGroupBean {
    public String title;//签到标题
    public String description;//签到描述
    @SerializedName("continuous_num")
    public String continuousDay;//连续签到天数
    @SerializedName("total_num")
    public String totalDay;//总签到次数
    public List<MissionDailySignInBean> records;//签到记录
}
