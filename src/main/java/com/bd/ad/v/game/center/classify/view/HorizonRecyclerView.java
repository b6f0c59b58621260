/*
 * A RecyclerView that asks its parent not to intercept touches while it is being swiped. The
 * exception is a mostly horizontal rightward swipe made while the first item is fully visible; for
 * that swipe the parent is allowed to take over. The view records the down point and, on each
 * move, compares the travel along each axis to decide whether to release the parent. Up and cancel
 * always release it.
 */
package com.bd.ad.v.game.center.classify.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class HorizonRecyclerView extends RecyclerView {

    public HorizonRecyclerView(@NonNull Context context) {
        super(context);
    }

    public HorizonRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizonRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Down point in whole pixels, kept across the gesture so each move is measured from where it
     * began.
     */
    private int downX;
    private int downY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                // Claims the gesture from its start, so the parent cannot intercept before any
                // direction is known.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int moveX = (int) ev.getX();
                int moveY = (int) ev.getY();
                // Example: a down at (100,50) and a move to (130,60) gives absX 30 and absY 10 and
                // moves rightward, so the first-item check runs.
                int absX = Math.abs(moveX - downX);
                int absY = Math.abs(moveY - downY);
                boolean right = moveX > downX;
                // Let the parent take a rightward swipe once the list is at its start
                if (absX > absY && right) {
                    LayoutManager layoutManager = getLayoutManager();
                    // With any other layout manager the release branch is never taken.
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        int firstVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();//先拿到第一个条目的位置
                        // Only a fully visible first item counts, and the no-position result is
                        // not 0, so a partly visible first item keeps the parent blocked.
                        if (firstVisibleItemPosition == 0) {
                            getParent().requestDisallowInterceptTouchEvent(false);
                            // Returns early so the block below does not claim the gesture back on
                            // this move.
                            return super.dispatchTouchEvent(ev);
                        }
                    }
                }
                // Any other move reclaims the gesture, including leftward, vertical and equal-axis
                // moves, even after an earlier move had released it.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
                // Releases the parent at the end of the gesture, so the next gesture starts
                // without the block.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
