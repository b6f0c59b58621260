/*
 * A touch listener that reads raw screen coordinates along one axis. It starts a drag only when
 * the adapter reports the list at the edge being pulled from, and then moves the view by half the
 * finger travel through translation. The lastPosition and dragging fields carry state between the
 * events of one gesture, and returning false leaves an event to the view's own scrolling. On
 * release, an animator brings the translation back to 0.
 */
package com.bd.ad.v.game.center.base.views.overscroll;

import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.bd.ad.v.game.center.base.views.overscroll.adapters.OverScrollDecorAdapter;

/**
 * Lets the decorated view be dragged past its start or end edge and springs it back on release.
 * The adapter tells when an edge is reached; the view is moved by translation only.
 */
public class OverScrollBounceEffect implements View.OnTouchListener {
    public static final int ORIENTATION_VERTICAL = 0;
    public static final int ORIENTATION_HORIZONTAL = 1;
    /**
     * The view moves half as far as the finger: 40 px of finger travel shifts the view by 20 px.
     */
    private static final float DRAG_RATIO = 0.5f;
    /**
     * Length of the spring-back animation, in milliseconds.
     */
    private static final int BOUNCE_DURATION = 300;

    private final OverScrollDecorAdapter adapter;
    private final int orientation;
    private float lastPosition;
    private boolean dragging;

    public OverScrollBounceEffect(OverScrollDecorAdapter adapter) {
        this(adapter, ORIENTATION_VERTICAL);
    }

    public OverScrollBounceEffect(OverScrollDecorAdapter adapter, int orientation) {
        this.adapter = adapter;
        this.orientation = orientation;
    }

    public View getView() {
        return adapter.getView();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Raw coordinates are used because the view itself is translated; view-relative
        // coordinates would shift with it and distort the delta.
        float position = orientation == ORIENTATION_HORIZONTAL ? event.getRawX() : event.getRawY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastPosition = position;
                // Returns false so the down event still reaches the view and normal scrolling can
                // start.
                return false;
            case MotionEvent.ACTION_MOVE:
                // The delta is measured from the previous event, so lastPosition is updated on
                // every move, including moves that start no drag.
                float delta = position - lastPosition;
                lastPosition = position;
                float offset = getOffset(v);
                if (!dragging) {
                    // The drag starts only at an edge and only when pulling away from it.
                    if ((delta > 0 && adapter.isAtStart()) || (delta < 0 && adapter.isAtEnd())) {
                        dragging = true;
                    } else {
                        return false;
                    }
                }
                // For example, an offset of 30 and a delta of -100 give -20, which crosses 0, so
                // the view goes back to rest and the drag ends.
                float newOffset = offset + delta * DRAG_RATIO;
                // Crossing back over the rest position hands scrolling back to the view.
                if ((offset > 0 && newOffset <= 0) || (offset < 0 && newOffset >= 0)) {
                    setOffset(v, 0);
                    dragging = false;
                    return false;
                }
                setOffset(v, newOffset);
                // Consuming the move keeps the list from scrolling while it is displaced.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Animates from the current translation to 0, easing out toward the end.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(v,
                            orientation == ORIENTATION_HORIZONTAL ? View.TRANSLATION_X : View.TRANSLATION_Y, 0);
                    animator.setDuration(BOUNCE_DURATION);
                    animator.setInterpolator(new DecelerateInterpolator());
                    animator.start();
                    return true;
                }
                // With no drag in progress, the up event is left to the view.
                return false;
            default:
                return false;
        }
    }

    private float getOffset(View v) {
        return orientation == ORIENTATION_HORIZONTAL ? v.getTranslationX() : v.getTranslationY();
    }

    private void setOffset(View v, float offset) {
        if (orientation == ORIENTATION_HORIZONTAL) {
            v.setTranslationX(offset);
        } else {
            v.setTranslationY(offset);
        }
    }

    /**
     * Removes the view's touch listener and puts its translation back to 0.
     */
    public void detach() {
        getView().setOnTouchListener(null);
        setOffset(getView(), 0);
    }
}
