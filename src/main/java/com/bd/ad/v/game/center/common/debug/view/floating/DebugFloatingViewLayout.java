package com.bd.ad.v.game.center.common.debug.view.floating;

/**
 * 悬浮窗布局
 */
public class DebugFloatingViewLayout extends DebugFloatingMagnet {

}
