/*
 * Extends a scroll-monitoring RecyclerView so that, while it is handling touches itself, it tells
 * its parent whether to intercept them. Each event goes to the superclass first. The parent is
 * adjusted only when that dispatch consumed the event and the latest onTouchEvent result was true.
 * In that case the view keeps the gesture for vertical drags and for horizontal drags it can still
 * scroll, and releases it on up or cancel.
 */
package com.bd.ad.v.game.center.classify.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.bd.ad.v.game.center.view.ScrollMonitorRecyclerView;

/**
 * 包装一层的嵌套滚动。
 */
public class NestedScrollMonitorRecyclerView extends ScrollMonitorRecyclerView {

    private int touchStartX;
    private int touchStartY;
    /**
     * Result of the latest onTouchEvent call; super.dispatchTouchEvent may call onTouchEvent for
     * the current event before this field is read.
     */
    private boolean touchConsumed;

    public NestedScrollMonitorRecyclerView(Context context) {
        super(context);
    }

    public NestedScrollMonitorRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedScrollMonitorRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean dispatched = super.dispatchTouchEvent(ev);
        if (!dispatched) {
            return false;
        }
        // The start point is saved on every down event, even when the parent is left alone, so
        // later moves always measure from a fresh origin.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            touchStartX = (int) ev.getX();
            touchStartY = (int) ev.getY();
        }
        if (!touchConsumed) {
            return dispatched;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartX = (int) ev.getX();
                touchStartY = (int) ev.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int currentX = (int) ev.getX();
                int currentY = (int) ev.getY();
                // The larger absolute distance since down picks the axis. For example, from
                // (100,100) to (160,120) is horizontal, so the gesture is kept only if
                // canScrollHorizontally(100 - 160 = -60) is true, that is, the list can still
                // scroll left.
                if (Math.abs(currentX - touchStartX) > Math.abs(currentY - touchStartY)) {
                    // 横向滚动
                    if (canScrollHorizontally(touchStartX - currentX)) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                } else {
                    // 竖向滚动
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return dispatched;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        boolean result = super.onTouchEvent(e);
        touchConsumed = result;
        return result;
    }
}
