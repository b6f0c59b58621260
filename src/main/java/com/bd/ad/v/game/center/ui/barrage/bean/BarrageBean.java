package com.bd.ad.v.game.center.ui.barrage.bean;

/**
 * One bullet comment shown over the game loading screen. The loading screen only hands the list
 * to BarrageView, so it reads none of its keys.
 */
public class BarrageBean {
}
