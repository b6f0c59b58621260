/*
 * Places and animates the barrage bubbles inside a given BarrageView.
 */
package com.bd.ad.v.game.center.ui.barrage.strategy;

import com.bd.ad.v.game.center.ui.barrage.BarrageView;

/**
 * 弹幕的摆放与动画方式
 */
public interface BarrageStrategy {
    void attach(BarrageView barrageView);
}
