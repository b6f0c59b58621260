/*
 * Lets a floating view be dragged and then slide to the nearer screen side. A touch-down saves the
 * start positions, refreshes the bounds and stops any running slide. Each move repositions the
 * view, keeping Y within bounds. On release the view snaps to the side its X is nearer to, and a
 * short, quick touch is also reported as a click. The inner animator posts itself to the main
 * looper and moves the view a share of the remaining distance each frame. The isLeft and maxX
 * fields link touch handling to configuration changes.
 */
package com.bd.ad.v.game.center.common.debug.view.floating;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.bd.ad.v.game.center.utils.DimenUtils;

/**
 * 磁贴动画
 */
public class DebugFloatingMagnet extends FrameLayout {
    /**
     * Largest left-edge X: screen width minus view width, recomputed on every touch-down and
     * configuration change.
     */
    protected int maxX;
    /**
     * Full screen height; onDrag subtracts the view height to get the lowest allowed top edge.
     */
    private int maxY;
    private int minY;
    protected Animator2 animator = new Animator2();
    /**
     * View and finger positions saved at touch-down; drag offsets are measured from these, not
     * from the previous move event.
     */
    private float viewStartX, viewStartY;
    private float touchDownX, touchDownY;
    private int downRawX, downRawY;
    private long downTime;
    private MagnetListener listener;
    /**
     * Side chosen by the last isNearLeft call, kept so onConfigurationChanged can re-snap to the
     * same side.
     */
    private boolean isLeft;

    public void setMagnetViewListener(MagnetListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event == null) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = (int) event.getRawX();
                downRawY = (int) event.getRawY();
                recordTouchDown(event);
                updateBounds();
                // Stopping the animator keeps a running snap from pulling the view away while the
                // finger drags it.
                animator.stop();
                break;
            case MotionEvent.ACTION_MOVE:
                onDrag(event);
                break;
            case MotionEvent.ACTION_UP:
                int upRawX = (int) event.getRawX();
                int upRawY = (int) event.getRawY();
                // The snap runs before the click test, so even a tap slides the view to the nearer
                // side. A click needs under 100 px on both axes and under 150 ms: 40 px in 120 ms
                // is a click, but 40 px in 200 ms is not.
                snapToEdge();
                if (Math.abs(upRawX - downRawX) < 100 && Math.abs(upRawY - downRawY) < 100 && isQuickTap()) {
                    handleClick();
                }
                break;
        }
        // Returning true for every action keeps the down event consumed, so this view goes on
        // receiving the move and up events.
        return true;
    }

    protected void handleClick() {
        if (listener != null) listener.onMagnetClicked(this);
    }

    protected boolean isQuickTap() {
        // Measured from downTime, which recordTouchDown sets on ACTION_DOWN.
        return System.currentTimeMillis() - downTime < 150;
    }

    private void onDrag(MotionEvent event) {
        // X is not clamped, so the view can be dragged partly off screen until the snap on
        // release.
        float newX = viewStartX + event.getRawX() - touchDownX;
        setX(newX);
        float downY = viewStartY + event.getRawY() - touchDownY;
        if (downY < minY) downY = minY;
        // With maxY 2000 and a height of 200, a drag to Y 1900 is held at 1800, keeping the bottom
        // edge on screen.
        if (downY > (maxY - getHeight())) {
            downY = maxY - getHeight();
        }
        setY(downY);
    }

    private void recordTouchDown(MotionEvent event) {
        viewStartX = getX();
        viewStartY = getY();
        touchDownX = event.getRawX();
        touchDownY = event.getRawY();
        downTime = System.currentTimeMillis();
    }

    protected void updateBounds() {
        // Depends on getWidth, so it gives a correct value only after layout. With a width of 0,
        // maxX equals the screen width.
        maxX = DimenUtils.getScreenWidth(getContext()) - getWidth();
        maxY = DimenUtils.getScreenHeight(getContext());
    }

    public void snapToEdge() {
        boolean leftSide = isNearLeft();
        animateToSide(leftSide);
    }

    public void animateToSide(boolean left) {
        int marginSide = 13;
        // With maxX 1000, left gives 13 and right gives 987. getY is passed as targetY, so only X
        // changes.
        float targetX = left ? marginSide : maxX - marginSide;
        animator.start(targetX, getY());
    }

    protected boolean isNearLeft() {
        // With maxX 1000, half is 500: X 300 picks left and X 600 picks right.
        int half = maxX / 2;
        isLeft = getX() < half;
        return isLeft;
    }

    private void translateBy(float dx, float dy) {
        setX(getX() + dx);
        setY(getY() + dy);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Bounds are refreshed first so the target X uses the new screen width.
        updateBounds();
        animateToSide(isLeft);
    }

    protected DebugFloatingMagnet(Context context) {
        super(context);
    }

    /**
     * Frame-by-frame snap animation driven by main-thread Handler posts rather than a timer.
     */
    protected class Animator2 implements Runnable {
        DebugFloatingMagnet magnet = DebugFloatingMagnet.this;
        private float targetX, targetY;
        private long startTime;
        private static final int DURATION = 400;
        private Handler handler = new Handler(Looper.getMainLooper());

        void start(float targetX, float targetY) {
            this.targetX = targetX;
            this.targetY = targetY;
            startTime = System.currentTimeMillis();
            handler.post(this);
        }

        @Override
        public void run() {
            // Ends the frame loop once the view's root has no parent, so a detached view stops
            // animating.
            if (magnet.getRootView() == null || magnet.getRootView().getParent() == null) return;
            long now = System.currentTimeMillis();
            // Elapsed time over 400 ms, capped at 1. At 200 ms progress is 0.5: from X 300 to
            // target 13, the view moves by -143.5 that frame.
            float progress = Math.min(1, (now - startTime) / (float) DURATION);
            float dx = (targetX - magnet.getX()) * progress;
            float dy = (targetY - magnet.getY()) * progress;
            magnet.translateBy(dx, dy);
            // The loop continues until progress reaches 1. That last frame covers the full
            // remaining distance, so the view lands exactly on the target.
            if (progress < 1) handler.post(this);
        }

        private void stop() {
            // Removes pending frames, leaving the view wherever the last frame put it.
            handler.removeCallbacks(this);
        }
    }
}
