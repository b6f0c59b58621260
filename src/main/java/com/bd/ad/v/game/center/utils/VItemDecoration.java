package com.bd.ad.v.game.center.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts a gap of the given dp after each item along the list's direction (below the item in a
 * vertical list, right of it in a horizontal one). includeFirst also puts the gap before the first
 * item; setIncludeLast(false) leaves it off after the last one.
 */
public class VItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final boolean includeFirst;
    private boolean includeLast = true;

    public VItemDecoration(Context context, int spaceDp, boolean includeFirst) {
        this.space = DimenUtils.dp2px(context, spaceDp);
        this.includeFirst = includeFirst;
    }

    public void setIncludeLast(boolean includeLast) {
        this.includeLast = includeLast;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        boolean horizontal = parent.getLayoutManager() instanceof LinearLayoutManager
                && ((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == RecyclerView.HORIZONTAL;
        int before = position == 0 && includeFirst ? space : 0;
        int after = position == count - 1 && !includeLast ? 0 : space;
        if (horizontal) {
            outRect.set(before, 0, after, 0);
        } else {
            outRect.set(0, before, 0, after);
        }
    }
}
