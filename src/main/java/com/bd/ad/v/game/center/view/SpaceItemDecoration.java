/*
 * Adds a fixed left and top gap in pixels before every item except the one at adapter position 0,
 * which gets none; for example, with (8, 12) the first item sits flush and each later item is
 * pushed 8 px right and 12 px down.
 */
package com.bd.ad.v.game.center.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int leftSpace;
    private int topSpace;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = 0;
            outRect.top = 0;
        } else {
            outRect.left = leftSpace;
            outRect.top = topSpace;
        }
    }

    public SpaceItemDecoration(int leftSpace, int topSpace) {
        this.leftSpace = leftSpace;
        this.topSpace = topSpace;
    }
}
