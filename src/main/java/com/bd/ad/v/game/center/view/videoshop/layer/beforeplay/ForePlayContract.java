/*
 * Pairs a cover view that can be bound, shown and hidden with a callback for close clicks.
 */
package com.bd.ad.v.game.center.view.videoshop.layer.beforeplay;

import android.os.Bundle;

public interface ForePlayContract {
    interface ForePlayView {
        void setCallback(Callback callback);

        void bind(Bundle data);

        void show();

        void hide();
    }

    interface Callback {
        void onCloseClick();
    }
}
