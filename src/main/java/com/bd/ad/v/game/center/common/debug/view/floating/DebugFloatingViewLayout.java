/*
 * Concrete floating layout that exposes a public constructor over the drag-and-snap base.
 */
package com.bd.ad.v.game.center.common.debug.view.floating;

import android.content.Context;

/**
 * 悬浮窗布局
 */
public class DebugFloatingViewLayout extends DebugFloatingMagnet {

    public DebugFloatingViewLayout(Context context) {
        super(context);
    }

}
