package com.bd.ad.v.game.center.constants;

/**
 * 加载页常量
 */
public class LoadingConstants {
    /**
     * 悬浮球未保存位置时，加载页收缩动画的默认纵向位置（px）
     */
    public static final int DEFAULT_RAW_Y = 600;
}
