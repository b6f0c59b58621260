/*
 * A draggable floating view that snaps to the nearest horizontal screen edge when released. Touch
 * down records the start position and cancels any snap in progress, move events follow the finger
 * with Y clamped, and touch up starts a MagnetMoveRunner animation toward an edge, treats a short
 * press as a click and hands the final screen Y and side to a_2 under fixed keys. A
 * MagnetViewListener hears about release, animation end and, for VFloatingView instances only,
 * clicks. The task and animation methods are empty hooks for subclasses.
 */
package com.bd.ad.v.game.center.view.floatingview;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.bd.ad.v.game.center.applog.EventLogger;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.utils.DimenUtils;

public class FloatingMagnetView extends FrameLayout {
    /**
     * Static, so every instance shares it, and each newly constructed view rewrites it with 10 dp.
     */
    public static int edgeMargin;

    /**
     * Negative, so the view may be dragged up to 30 dp past the top of the screen.
     */
    private int minY;

    /**
     * Largest left X that keeps the view fully on screen horizontally: screen width minus view
     * width, refreshed by updateBounds.
     */
    protected int maxX;
    private int maxY;

    /**
     * Side the view last snapped toward; written by isOnLeftSide and reused on configuration
     * changes.
     */
    private boolean isLeft = false;
    protected MagnetMoveRunner moveRunner;
    private long touchDownTime;
    private int touchSlop;
    private MagnetViewListener magnetListener;
    private float downRawX;
    private float downRawY;
    private float startX;
    private float startY;
    /**
     * Set on each touch down and cleared by the first drag report, so one gesture logs at most one
     * drag event.
     */
    private boolean hasTouched = false;

    private int[] screenLocation = new int[2];

    public FloatingMagnetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    public void setMagnetViewListener(MagnetViewListener magnetListener) {
        this.magnetListener = magnetListener;
    }

    private void initView() {
        edgeMargin = DimenUtils.dp2px(getContext(), 10);
        moveRunner = new MagnetMoveRunner();
        minY = DimenUtils.dp2px(getContext(), -30);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        setClickable(true);
        // At construction the view's width may still be zero, which is why maxX is recomputed on
        // every touch down.
        updateBounds();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                recordTouchDown(event);
                updateBounds();
                hasTouched = true;
                // Stops a snap animation still running from an earlier release so it does not
                // fight the finger.
                moveRunner.cancel();
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal travel beyond the system touch slop counts; listeners are
                // notified on every move event past it, while the drag event is logged once per
                // gesture.
                if (Math.abs(event.getRawX() - downRawX) > touchSlop) {
                    notifyRelease();
                }

                moveView(event);
                break;
            case MotionEvent.ACTION_UP:
                snapToEdge();

                // A click is decided by time alone: a press shorter than 150 ms counts even if the
                // finger moved.
                if (isClick()) {
                    onClickMagnet();
                }

                getLocationOnScreen(screenLocation);

                com.ss.android.a.a_2.a(getContext()).a("KEY_RAW_Y", screenLocation[1]);
                com.ss.android.a.a_2.a(getContext()).a("KEY_IS_LEFT", isLeft);
                break;
            default:
                break;
        }
        return true;
    }

    protected void onClickMagnet() {
        EventLogger.reportFloatingClick();
        // Only VFloatingView instances forward the click, together with their current model, which
        // can be null when no task is bound.
        if (magnetListener != null && (this instanceof VFloatingView)) {
            magnetListener.onMagnetClick(this, ((VFloatingView) this).getCurrentModel());
        }
    }

    protected boolean isClick() {
        return System.currentTimeMillis() - touchDownTime < 150;
    }

    private void moveView(MotionEvent event) {
        // X is not clamped while dragging; the snap on release brings it back to an edge.
        setX(startX + event.getRawX() - downRawX);
        float desY = startY + event.getRawY() - downRawY;
        if (desY < minY) {
            desY = minY;
        }
        // Keeps the bottom edge at or above maxY, the screen height; for a 2000 px screen and a
        // 150 px view, Y stops at 1850.
        if (desY > maxY - getHeight()) {
            desY = maxY - getHeight();
        }
        setY(desY);
    }

    private void recordTouchDown(MotionEvent event) {
        startX = getX();
        startY = getY();
        downRawX = event.getRawX();
        downRawY = event.getRawY();
        touchDownTime = System.currentTimeMillis();
    }

    /**
     * Screen size is read fresh on each call, so rotation or resizing is picked up on the next
     * touch or configuration change.
     */
    protected void updateBounds() {
        maxX = DimenUtils.getScreenWidth(getContext()) - getWidth();
        maxY = DimenUtils.getScreenHeight(getContext());
    }

    public void snapToEdge() {
        animateToEdge(isOnLeftSide());
    }

    public void animateToEdge(boolean isAtLeft) {
        // The right-edge target is maxX minus the margin, so the view's right side sits edgeMargin
        // from the screen edge.
        float tarX = isAtLeft ? edgeMargin : maxX - edgeMargin;
        moveRunner.moveTo(tarX, getY());
    }

    protected boolean isOnLeftSide() {
        // Comparing the left X with half of maxX is the same as comparing the view's center with
        // the screen's center: with a 1080 px screen and 180 px view, maxX is 900 and the split is
        // 450, so X 400 snaps left and X 460 snaps right.
        float centerX = maxX / 2;
        isLeft = getX() < centerX;
        return isLeft;
    }

    public void notifyRelease() {
        if (magnetListener != null) {
            magnetListener.onMagnetRelease(this);
        }

        if (hasTouched) {
            EventLogger.reportFloatingDrag();
            hasTouched = false;
        }
    }

    public void notifyMoveEnd() {
        if (magnetListener != null) {
            magnetListener.onMagnetMoveEnd(this);
        }
    }


    private void translateBy(float distanceX, float distanceY) {
        setX(getX() + distanceX);
        setY(getY() + distanceY);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateBounds();
        // Re-snaps to the side remembered in isLeft rather than recomputing it from the current X.
        animateToEdge(isLeft);
    }

    public void addTask(GameDownloadModel downloadModel, boolean needAnim) {

    }

    public void removeTask(String downloadUrl) {

    }

    public void playTaskAddedAnimation() {

    }

    public void clearAnimations() {

    }


    /**
     * Animates toward a target by posting itself on the main looper; each run moves the view by
     * the fraction progress of the remaining distance, where progress is elapsed time over 400 ms
     * capped at 1.
     */
    protected class MagnetMoveRunner implements Runnable {
        private float targetX;
        private float targetY;
        private long startTime;
        private Handler handler = new Handler(Looper.getMainLooper());

        void moveTo(float targetX, float targetY) {
            this.targetX = targetX;
            this.targetY = targetY;
            startTime = System.currentTimeMillis();
            handler.post(this);
        }

        @Override
        public void run() {
            // Stops quietly when the view is not attached to a window hierarchy; notifyMoveEnd is
            // then not called.
            if (getRootView() == null || getRootView().getParent() == null) {
                return;
            }
            // At 100 ms progress is 0.25, so a remaining 200 px gap closes by 50 px; at 400 ms or
            // later progress is 1 and the view lands exactly on the target.
            float progress = Math.min(1, (System.currentTimeMillis() - startTime) / 400f);

            float moveXDistance = (targetX - getX()) * progress;
            float moveYDistance = (targetY - getY()) * progress;
            translateBy(moveXDistance, moveYDistance);

            if (progress < 1) {
                handler.post(this);
            } else {
                notifyMoveEnd();
            }
        }

        private void cancel() {
            handler.removeCallbacks(this);
        }
    }
}
