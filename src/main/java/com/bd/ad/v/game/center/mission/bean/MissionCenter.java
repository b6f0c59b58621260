/*
 * Holds the mission-center payload that Gson fills from JSON: the coin stats, the daily sign-in
 * group and a list of mission groups. As a multi-item adapter entity, it reports a header type
 * when there are no mission groups and a group type when there are.
 */
package com.bd.ad.v.game.center.mission.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MissionCenter implements MultiItemEntity {
    @SerializedName("gold_stat")
    private MissionGoldBean goldStat;//v币信息
    @SerializedName("sign_in")
    private MissionDailySignInGroupBean signIn;//每日签到信息
    @SerializedName("mission_groups")
    private List<MissionGroupBean> groups;//任务组件

    /**
     * Creates an empty bean on first access, so this getter never returns null. getSignIn, by
     * contrast, may return null.
     */
    public MissionGoldBean getGoldStat() {
        if (goldStat == null) {
            goldStat = new MissionGoldBean();
        }
        return goldStat;
    }

    public void setGoldStat(MissionGoldBean gold_stat) {
        this.goldStat = gold_stat;
    }

    public void setSignIn(MissionDailySignInGroupBean signInGroupBean) {
        this.signIn = signInGroupBean;
    }

    public MissionDailySignInGroupBean getSignIn() {
        return signIn;
    }

    public List<MissionGroupBean> getGroups() {
        return groups;
    }

    public static final int TYPE_HEADER = 1;
    public static final int TYPE_GROUP = 2;

    @Override
    public int getItemType() {
        // For example, a null or empty groups list gives TYPE_HEADER (1), and one or more groups
        // gives TYPE_GROUP (2).
        return groups == null || groups.isEmpty() ? TYPE_HEADER : TYPE_GROUP;
    }
}
