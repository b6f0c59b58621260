package com.bd.ad.v.game.center.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The common set-up of a vertical game list: a vertical LinearLayoutManager, no change animations.
 */
public class RecyclerUtils {

    public static void setup(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setItemAnimator(null);
    }
}
