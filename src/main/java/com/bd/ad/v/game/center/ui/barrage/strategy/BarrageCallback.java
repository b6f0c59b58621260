/*
 * Progress hook for barrage playback; onAllShown does nothing unless it is overridden.
 */
package com.bd.ad.v.game.center.ui.barrage.strategy;

/**
 * 弹幕播放进度回调，按需覆盖
 */
public interface BarrageCallback {
    default void onAllShown() {
    }
}
