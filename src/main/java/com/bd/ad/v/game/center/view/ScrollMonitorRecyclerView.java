/*
 * Dims the shared floating view to 0.2 alpha whenever a vertical scroll delta is reported and
 * restores full alpha when the scroll state returns to idle. The listener is added in the
 * three-argument constructor, and the other two chain into it, so every instance gets it.
 */
package com.bd.ad.v.game.center.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.view.floatingview.FloatingViewManager;

public class ScrollMonitorRecyclerView extends RecyclerView {


    public ScrollMonitorRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public ScrollMonitorRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollMonitorRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScrollListener();
    }

    private void initScrollListener() {
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    FloatingViewManager.getInstance().setAlpha(1f);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only vertical movement dims; a purely horizontal scroll, with dy 0, leaves alpha
                // unchanged.
                if(dy != 0) {
                    FloatingViewManager.getInstance().setAlpha(0.2f);
                }
            }
        });
    }

}
