package com.bd.ad.v.game.center.home.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.common.log.AppLogger;

/**
 * 处理解决RecyclerView Adapter中水平滑动刷新控件导致的滑动冲突问题
 */
public class HorizontalRecyclerView extends RecyclerView {
    private int downX = 0;
    private int downY = 0;
    private int startX = 0;
    private int startY = 0;

    public HorizontalRecyclerView(Context context) {
        super(context);
    }

    public HorizontalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            /***判断是否是水平滑动***/
            downX = (int) event.getX();
            downY = (int) event.getY();
            startX = downX;
            startY = downY;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            int moveX = (int) event.getX();
            int moveY = (int) event.getY();

            // This compares the total movement since the finger went down, kept in startX and
            // startY. With no vertical change the float
            // division gives infinity, so the parent is blocked. With no change at all it gives
            // NaN, which fails the test.
            if (Math.abs(moveX - startX) * 1.0f / Math.abs(moveY - startY) > 0.8f) {
                AppLogger.logVerbose("HorizontalRecyclerView", "requestDisallowInterceptTouchEvent");
                // 禁止父控件拦截
                getParent().requestDisallowInterceptTouchEvent(true);
            }

            downX = moveX;
            downY = moveY;
            AppLogger.logVerbose("HorizontalRecyclerView","downX："+downX+",downY:" + downY
                    +",moveX:"+moveX+",moveY:"+moveY);
        }
        return super.dispatchTouchEvent(event);
    }

}
