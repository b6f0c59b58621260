package com.bd.ad.v.game.center.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing (in dp) between the items of a linear list, along the list's orientation. With
 * includeFirst the first item gets the space before it as well; setIncludeLast(false) drops the
 * space after the last item.
 */
public class VItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacePx;
    private final boolean includeFirst;
    private boolean includeLast = true;

    public VItemDecoration(Context context, int spaceDp, boolean includeFirst) {
        this.spacePx = DimenUtils.dp2px(context, spaceDp);
        this.includeFirst = includeFirst;
    }

    public void setIncludeLast(boolean includeLast) {
        this.includeLast = includeLast;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int count = state.getItemCount();
        boolean horizontal = parent.getLayoutManager() instanceof LinearLayoutManager
                && ((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == RecyclerView.HORIZONTAL;
        int before = position == 0 ? (includeFirst ? spacePx : 0) : 0;
        int after = position == count - 1 ? (includeLast ? spacePx : 0) : spacePx;
        if (horizontal) {
            outRect.set(before, 0, after, 0);
        } else {
            outRect.set(0, before, 0, after);
        }
    }
}
