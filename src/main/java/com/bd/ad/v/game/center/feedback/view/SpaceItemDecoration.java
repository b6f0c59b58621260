/*
 * Adds gaps between cells of a two-column grid. Each right-column cell gets a left gap, and each
 * cell below the first row gets a top gap.
 */
package com.bd.ad.v.game.center.feedback.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;//条目间距

    public SpaceItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        //左列条目
        if (parent.getChildAdapterPosition(view) % 2 == 0) {
            outRect.left = 0;
        } else {
            outRect.left = spacing;
        }
        //第一行不做上间距
        if (parent.getChildAdapterPosition(view) > 1) {
            outRect.top = spacing;
        } else {
            outRect.top = 0;
        }
    }
}
