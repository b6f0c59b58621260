package com.bd.ad.v.game.center.mission.bean;

import java.util.List;

/**
 * A group of missions in the mission center: title, description and its missions.
 */
public class MissionGroupBean {
    public String title;
    public String description;
    public List<MissionDailyBean> missions;
}
