package com.bd.ad.v.game.center.mission.bean;

/**
 * The coin counts of the mission center ("gold_stat"): coins available and coins acquired, as
 * text.
 */
public class MissionGoldBean {
    public String available;
    public String acquired;
}
