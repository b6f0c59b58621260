/*
 * Marker interface adding nothing to g; ToolbarLayer returns an empty instance from m().
 */
package com.bd.ad.v.game.center.view.videoshop.layer.toolbar;

import com.ss.android.videoshop.a.g;

public interface ToolbarEventListener extends g {
}
