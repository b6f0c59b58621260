/*
 * A NestedScrollView whose measured height grows with its content only up to maxHeight and scrolls
 * beyond that. The limit comes from styleable index 0 and defaults to 300dp.
 */
package com.bd.ad.v.game.center.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import com.bd.ad.v.game.center.R;
import com.bytedance.common.utility.DisplayUtils;

/**
 * 限制ScrollView的高度不超过指定高度
 */
public class MaxHeightScrollView extends androidx.core.widget.NestedScrollView {
    private int maxHeight;

    public MaxHeightScrollView(Context context) {
        this(context, null);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView);
        // The 300dp default is converted to pixels for this display.
        maxHeight = a.getDimensionPixelSize(0, (int) DisplayUtils.dp2px(getContext(), 300.0F));
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Replaces the parent's height spec entirely with AT_MOST maxHeight, so even an exact
        // height from the parent is ignored in favour of the cap.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
    }
}
