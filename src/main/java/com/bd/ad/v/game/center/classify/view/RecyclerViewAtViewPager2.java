/*
 * A RecyclerView meant to sit inside a horizontal pager that decides, before normal dispatch,
 * whether its parent may intercept the current gesture. A down event always claims the gesture.
 * Each move keeps or releases it depending on the dominant direction and whether the list can
 * still scroll that way. Up or cancel hands control back to the parent.
 */
package com.bd.ad.v.game.center.classify.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 放在 ViewPager2 中的 RecyclerView：按滑动方向和自身能否继续滚动，请求父布局不要拦截触摸事件。
 */
public class RecyclerViewAtViewPager2 extends RecyclerView {

    /**
     * Touch position of the last down event, in view coordinates; every move is measured against
     * it.
     */
    private int touchStartX;
    private int touchStartY;

    public RecyclerViewAtViewPager2(Context context) {
        super(context);
    }

    public RecyclerViewAtViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewAtViewPager2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Request the View's parent to not intercept touch events {@link android.view.ViewGroup#requestDisallowInterceptTouchEvent(boolean)}
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartX = (int) ev.getX();
                touchStartY = (int) ev.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int currentX = (int) ev.getX();
                int currentY = (int) ev.getY();
                // The direction passed on is start minus current, so a finger moving up by 50 px
                // gives canScrollVertically(50), which checks for more content further down. Once
                // the list reaches its edge on that axis, the parent is allowed to take over the
                // drag.
                if (Math.abs(currentX - touchStartX) > Math.abs(currentY - touchStartY)) {
                    // 横向滚动
                    if (canScrollHorizontally(touchStartX - currentX)) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                } else {
                    // 竖向滚动
                    if (canScrollVertically(touchStartY - currentY)) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
