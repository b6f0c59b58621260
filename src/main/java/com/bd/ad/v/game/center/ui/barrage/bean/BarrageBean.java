package com.bd.ad.v.game.center.ui.barrage.bean;

/**
 * One bullet comment shown over the game loading screen: its text and an optional icon (drawable
 * id, 0 for the plain style). The loading screen only hands the list to BarrageView.
 */
public class BarrageBean {
    public String content;
    public int icon;
}
