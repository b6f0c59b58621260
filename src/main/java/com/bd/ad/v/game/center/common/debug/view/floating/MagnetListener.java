/*
 * Callback told when a floating magnet view receives a short, quick tap.
 */
package com.bd.ad.v.game.center.common.debug.view.floating;

public interface MagnetListener {
    void onMagnetClicked(DebugFloatingMagnet view);
}
