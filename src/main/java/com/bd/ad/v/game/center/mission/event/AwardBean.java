/*
 * Reward details attached to a mission report result: title, content, amount string and the
 * awarded item. MissionManager treats a non-empty nums as the sign that a reward was granted.
 */
package com.bd.ad.v.game.center.mission.event;

import com.bd.ad.v.common.codec.IGsonBean;
import com.google.gson.annotations.SerializedName;

public class AwardBean implements IGsonBean{
    public String title;
    public String content;
    public String nums;

    @SerializedName("award_item")
    private AwardItemBean awardContent;

    @Override
    public String toString() {
        return "AwardBean{" +
                "title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", nums='" + nums + '\'' +
                ", award_item=" + awardContent +
                '}';
    }
}
