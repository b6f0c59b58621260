/*
 * Result of a mission report, mapped from snake_case JSON keys: the mission's identity, its repeat
 * counts, its condition progress and its reward. MissionManager logs these counts and treats the
 * mission as finished only when both counter pairs match.
 */
package com.bd.ad.v.game.center.mission.event;

import com.bd.ad.v.common.codec.IGsonBean;
import com.google.gson.annotations.SerializedName;

public class MissionEventBean implements IGsonBean {
    @SerializedName("mission_name")
    public String missionName;
    @SerializedName("mission_id")
    public int missionId;
    @SerializedName("mission_repeat_num")
    public int missionRepeatNum;
    @SerializedName("mission_type")
    public String missionType;
    @SerializedName("current_repeat_num")
    public int currentRepeatNum;
    @SerializedName("condition_require_num")
    public int conditionRequireNum;
    @SerializedName("current_condition_counter")
    public int currentConditionCounter;

    /**
     * Creates an empty award on first access, so chained reads such as getAward().nums never meet
     * a null award.
     */
    public AwardBean getAward() {
        if (award == null) {
            award = new AwardBean();
        }
        return award;
    }

    private AwardBean award;
}
