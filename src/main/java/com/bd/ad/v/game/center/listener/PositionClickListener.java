/*
 * Adapts a PositionCallback to View.OnClickListener. The position is fixed when the listener is
 * created, and each click passes that stored position and the clicked view to the callback.
 */
package com.bd.ad.v.game.center.listener;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public interface PositionCallback {
        void onPositionClick(int position, View v);
    }

    final PositionCallback callback;
    final int position;

    public PositionClickListener(PositionCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onPositionClick(position, v);
    }
}
