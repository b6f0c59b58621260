/*
 * A ViewPager whose height follows the page registered for the current position. Pages are stored
 * by position through addPageView. setCurrentPage records the position and rewrites the layout
 * height; setLayoutParams then requests layout, and onMeasure measures that page at unconstrained
 * height and fixes the pager to exactly that height. If no page is found, the last measured height
 * is kept, which starts at 0.
 */
package com.bd.ad.v.game.center.view;

import android.content.Context;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class WrapContentViewPager extends ViewPager {
    private int contentHeight = 0;
    private int currentPosition;
    private ArrayMap<Integer, View> pageViews = new ArrayMap<>();

    public WrapContentViewPager(@NonNull Context context) {
        super(context);
    }

    public WrapContentViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredHeight;
        // The size check assumes keys run from 0 upward: with pages 0, 1 and 2, position 2 passes
        // and position 3 reuses the last height. Sparse keys can still return null.
        if (pageViews.size() > currentPosition) {
            View childView = pageViews.get(currentPosition);
            if (childView != null) {
                // The width comes from the parent, and the height is left unspecified so the page
                // reports its full content height.
                childView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0,
                        MeasureSpec.UNSPECIFIED));
                desiredHeight = childView.getMeasuredHeight();
                contentHeight = desiredHeight;
            }
        }

        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(contentHeight,
                MeasureSpec.EXACTLY));
    }

    public void setCurrentPage(int position) {
        LinearLayout.LayoutParams params;
        currentPosition = position;
        if (pageViews.size() > currentPosition) {
            // Needs a LinearLayout parent for this cast. The height set here is the previous
            // page's measured height; the layout pass that setLayoutParams starts replaces it in
            // onMeasure.
            params = (LinearLayout.LayoutParams) getLayoutParams();
            if (params == null) {
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, contentHeight);
            } else {
                params.height = contentHeight;
            }
            setLayoutParams(params);
        }
    }

    public void addPageView(View view, int position) {
        // Registering at an existing position replaces the earlier view.
        pageViews.put(position, view);
    }
}
