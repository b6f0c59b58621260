/*
 * Replay overlay whose two LinearLayout fields route taps to a Callback set through setCallback. A
 * tap on the replay view fades this view out and then calls onReplay. A tap on the exit view calls
 * onExit without hiding anything. The fade animators are built lazily and reused, and the fade-out
 * passes this view and GONE to n.a when it ends.
 */
package com.bd.ad.v.game.center.view.videoshop.layer.replay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.LinearLayout;

import com.bd.ad.v.game.center.view.videoshop.layer.replay.ReplayCallbacks.Callback;
import com.bytedance.common.utility.n;

/**
 * 重玩层view
 */
public class ReplayLayerView extends LinearLayout implements View.OnClickListener {

    private LinearLayout replayView;
    private LinearLayout exitView;
    private Callback callback;
    private Animator showAnimator;
    private Animator dismissAnimator;

    @Override
    public void onClick(View v) {
        // Matching is by identity, so any other clicked view is ignored.
        if (v == replayView) {
            // The fade starts before onReplay, so it runs while the callback executes.
            dismiss();
            // With no callback set, a replay tap still fades the view out.
            if (null != callback) {
                callback.onReplay();
            }
        }

        if (v == exitView) {
            if (null != callback) {
                callback.onExit();
            }
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void dismiss() {
        // Skipped when already GONE. A visible or INVISIBLE view starts the fade.
        if (getVisibility() != GONE) {
            getDismissAnimator().start();
        }
    }

    private Animator getShowAnimator() {
        if (showAnimator == null) {
            // 300 ms from alpha 0 to 1, the reverse of the dismiss fade. It restores the alpha
            // that dismiss leaves at 0.
            showAnimator = ObjectAnimator.ofFloat(this, "alpha", 0.0F, 1.0F)
                    .setDuration(300);
        }
        return showAnimator;
    }

    private Animator getDismissAnimator() {
        if (dismissAnimator == null) {
            dismissAnimator = ObjectAnimator.ofFloat(this, "alpha", 1.0F, 0.0F)
                    .setDuration(300);
            dismissAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // onAnimationEnd also fires when the animator is cancelled. The view's alpha
                    // stays at its last animated value.
                    n.a(ReplayLayerView.this, GONE);
                }
            });
        }

        return dismissAnimator;
    }

    protected ReplayLayerView() {
        super(null);
    }
}
