package com.bd.ad.v.game.center.base.listener;

import android.view.View;

import com.bd.ad.v.game.center.utils.ClickThrottle;

/**
 * A click listener that drops fast repeated clicks and hands the others to {@link #onViewClick}.
 */
public abstract class OnViewClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        if (ClickThrottle.isNotFastClick()) {
            onViewClick(v);
        }
    }

    public abstract void onViewClick(View v);
}
