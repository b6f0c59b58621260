/*
 * A refresh header that only inflates its fixed layout into itself and overrides nothing of the
 * base component.
 */
package com.bd.ad.v.game.center.classify.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bd.ad.v.game.center.R;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * “回到上一页”的刷新布局。
 */
public class RefreshGoPreviousPageHeader extends SimpleComponent implements RefreshHeader {

    public RefreshGoPreviousPageHeader(Context context) {
        this(context, null);
    }

    public RefreshGoPreviousPageHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // The layout is attached directly to this view, and the header keeps no state of its own.
        inflate(context, R.layout.layout_go_previous_page, this);
    }
}
