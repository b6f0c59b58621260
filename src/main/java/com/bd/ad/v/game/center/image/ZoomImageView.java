/*
 * An ImageViewTouch used as a gallery page that decides, on each touch event, whether its parent
 * may take over the gesture. A down event and any multi-finger move stop the parent from
 * intercepting, so pinch zoom stays inside this view. A single-finger move passes a(-1) or a(1) to
 * the parent request, depending on the horizontal direction from the down point. Every event is
 * then handed to the superclass.
 */
package com.bd.ad.v.game.center.image;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.ss.android.common.imagezoom.ImageViewTouch;

public class ZoomImageView extends ImageViewTouch {
    private float downX;
    private float downY;

    public ZoomImageView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    public void setOnClickListener(final OnClickListener l) {
        super.setOnClickListener(l);
        // The same listener is also handed to setMyOnClickListener, so both click paths get it.
        setMyOnClickListener(l);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (ev.getPointerCount() > 1) { //双指
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else { //单指
                    float moveX = ev.getX();
                    float moveY = ev.getY();
                    // A negative value means the finger moved left of the down point and passes
                    // -1; a positive value passes 1. Zero horizontal travel leaves the previous
                    // request unchanged.
                    float historyX = moveX - downX;
                    float historyY = moveY - downY;
                    if (historyX < 0) {
                        getParent().requestDisallowInterceptTouchEvent(a(-1));
                    } else if (historyX > 0) {
                        getParent().requestDisallowInterceptTouchEvent(a(1));
                    }
                }
                break;
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
                // Reset after each gesture so the next one measures from its own down point.
                downX = 0;
                downY = 0;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }


}
