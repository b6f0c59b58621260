/*
 * Single-callback contract that TrafficTipView invokes after a click on its text starts the
 * fade-out.
 */
package com.bd.ad.v.game.center.view.videoshop.layer.traffictip;

/**
 * 播放器的 耗流量弹层提示的协议。
 */
public interface TrafficTipContract {
  interface DismissListener {
    /**
     * 耗流量弹层提示确定事件。
     */
    void onDismiss();
  }
}
