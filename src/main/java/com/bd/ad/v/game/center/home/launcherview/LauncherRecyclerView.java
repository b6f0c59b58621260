/*
 * Adds nothing to RecyclerView: each of its three constructors only passes its arguments to the
 * matching RecyclerView constructor.
 */
package com.bd.ad.v.game.center.home.launcherview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The launcher strip's horizontal list of games (layout v_home_launcher).
 */
public class LauncherRecyclerView extends RecyclerView {

    public LauncherRecyclerView(Context context) {
        super(context);
    }

    /**
     * LayoutInflater calls this two-argument form when the view is inflated from XML.
     */
    public LauncherRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LauncherRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
