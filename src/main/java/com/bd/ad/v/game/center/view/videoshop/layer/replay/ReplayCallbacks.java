/*
 * Holds the Callback interface through which the replay view reports replay and exit taps.
 */
package com.bd.ad.v.game.center.view.videoshop.layer.replay;

public interface ReplayCallbacks {

    interface  Callback {

        void onReplay();

        void onExit();
    }
}
