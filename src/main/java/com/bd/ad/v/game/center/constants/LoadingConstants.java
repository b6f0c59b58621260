package com.bd.ad.v.game.center.constants;

import com.bd.ad.v.game.center.http.ApiProvider;

/**
 * 加载页常量
 */
public class LoadingConstants {
    /**
     * The app talks to the dev (boe) environment, switched in the debug screen; read once, when the
     * class is first used. It turns on debugging aids such as the launcher items' long-press dump.
     */
    public static final boolean isDebug = ApiProvider.isDebugHost();

    /**
     * 悬浮球未保存位置时，加载页收缩动画的默认纵向位置（px）
     */
    public static final int DEFAULT_RAW_Y = 600;
}
