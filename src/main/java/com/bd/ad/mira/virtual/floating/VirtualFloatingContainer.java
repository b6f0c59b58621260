/*
 * A draggable floating frame that follows the finger up and down, snaps to the left or right
 * screen edge on release, and treats a short tap that barely moves as a click. ACTION_DOWN records
 * the start position and time and refreshes the screen bounds. ACTION_MOVE clamps the new Y
 * between minY and the screen height less the view height. ACTION_UP snaps sideways and fires the
 * click callbacks when the tap qualifies. The side chosen at the last snap is kept so a
 * configuration change can re-align to the same edge.
 */
package com.bd.ad.mira.virtual.floating;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.bd.ad.v.game.center.utils.DimenUtils;

public class VirtualFloatingContainer extends FrameLayout {
    private float downX;
    private float downY;
    private float downRawX;
    private float downRawY;
    private long downTime;

    private boolean onLeftSide = true;

    /**
     * Rightmost X, screen width less view width, used as the right-edge snap target. Before layout
     * the width is 0, so it equals the screen width until the next down event refreshes it.
     */
    protected int maxX;
    private int maxY;
    /**
     * minY is not assigned anywhere here, so the top clamp is 0.
     */
    private int minY;
    private int lastRawX = 0;
    private int lastRawY = 0;

    private OnClickListener clickListener;

    public void setOnContainerListener(OnClickListener listener) {
        clickListener = listener;
    }

    public VirtualFloatingContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public VirtualFloatingContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        setClickable(true);
        updateBounds();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastRawX = (int) event.getRawX();
                lastRawY = (int) event.getRawY();
                recordDownPosition(event);
                updateBounds();
                break;
            case MotionEvent.ACTION_MOVE:
                dragTo(event);
                break;
            case MotionEvent.ACTION_UP:
                int up_x = (int) event.getRawX();
                int up_y = (int) event.getRawY();
                // Snapping happens on every release, taps included.
                snapToEdge();
                // A click needs both conditions: the finger stays within 100 px of the down point
                // on each axis, and the release comes within 150 ms. Moving 30 px in 120 ms
                // counts; 30 px in 200 ms does not.
                if (Math.abs(up_x - lastRawX) < 100 && Math.abs(up_y - lastRawY) < 100) {
                    if (isQuickTap()) {
                        notifyClick();
                    }
                }
                break;
        }
        // Consuming every event, the down event included, is what lets this view receive the move
        // and up events that follow.
        return true;
    }


    /**
     * The manager's listener is told first, then the local one; in VirtualFloatingView the local
     * one toggles the menu.
     */
    protected void notifyClick() {
        if (FloatingWindowManager.getInstance().getFloatingListener() != null) {
            FloatingWindowManager.getInstance().getFloatingListener().onContainerClicked(this);
        }
        if (clickListener != null) {
            clickListener.onClick(this);
        }
    }

    protected boolean isQuickTap() {
        return (System.currentTimeMillis() - downTime) < 150;
    }

    private void dragTo(MotionEvent event) {
        // The new Y is the Y at touch-down plus the finger's raw vertical travel, so the view
        // keeps its offset from the finger. Down at Y 300 with the finger at 500, then the finger
        // at 650, gives Y 450.
        float moveY = downY + event.getRawY() - downRawY;

        if (moveY < minY) {
            moveY = minY;
        }
        // Keeps the whole view on screen. It runs after the top clamp, so a view taller than the
        // screen ends up at maxY minus its height.
        if (moveY > maxY - getHeight()) {
            moveY = maxY - getHeight();
        }
        setY(moveY);
        requestLayout();
    }


    private void recordDownPosition(MotionEvent event) {
        downX = getX();
        downY = getY();
        downRawX = event.getRawX();
        downRawY = event.getRawY();
        downTime = System.currentTimeMillis();
    }

    protected void updateBounds() {
        maxX = DimenUtils.getScreenWidth(getContext()) - getWidth();
        maxY = DimenUtils.getScreenHeight(getContext());
    }

    public void stopAnimation() {

    }

    public void snapToEdge() {
        alignToSide(isOnLeftSide());
    }

    public void alignToSide(boolean onLeft) {
        int x = onLeft ? 0 : maxX;
        setX(x);
    }

    protected boolean isOnLeftSide() {
        // With a 1080 px screen and a 120 px view, maxX is 960 and middle is 480: X 479 snaps left
        // and X 480 snaps right.
        int middle = maxX / 2;
        onLeftSide = getX() < middle;
        return onLeftSide;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateBounds();
        // Uses the side stored at the last snap rather than recomputing it from X, since X was
        // measured against the old screen width.
        alignToSide(onLeftSide);
    }
}
