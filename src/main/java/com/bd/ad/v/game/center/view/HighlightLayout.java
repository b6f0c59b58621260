/*
 * Highlights the background with a colour resource, holds it for two seconds, then fades it to
 * fully transparent over two more seconds. Each call restarts the sequence: a pending fade is
 * removed and a running fade is cancelled first. Detaching cancels both.
 */
package com.bd.ad.v.game.center.view;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bd.ad.v.game.center.R;

public class HighlightLayout extends ConstraintLayout {
    private ValueAnimator fadeAnimator;
    private Runnable fadeRunnable;

    public HighlightLayout(Context context) {
        super(context);
    }

    public HighlightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void highlightBackground() {
        if (this.fadeRunnable != null) {
            // Removing the earlier pending fade keeps it from cutting the new two-second hold
            // short.
            removeCallbacks(this.fadeRunnable);
        }
        if (this.fadeAnimator != null) {
            this.fadeAnimator.cancel();
            this.fadeAnimator = null;
        }
        // The tint is applied right away; the fade starts after the delay below.
        setBackgroundResource(R.color.v_hex_1affbf40);
        this.fadeRunnable = new Runnable() {
            @Override
            public final void run() {
                HighlightLayout.this.startFadeOut();
            }
        };
        postDelayed(this.fadeRunnable, 2000L);
    }

    private void startFadeOut() {
        // ArgbEvaluator blends each channel from the resource colour to 0, where every channel,
        // alpha included, is zero. The start colour is boxed because ofObject takes Object values.
        ValueAnimator ofObject = ValueAnimator.ofObject(new ArgbEvaluator(), Integer.valueOf(ContextCompat.getColor(getContext(), R.color.v_hex_1affbf40)), 0);
        this.fadeAnimator = ofObject;
        ofObject.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                HighlightLayout.this.onFadeUpdate(valueAnimator);
            }
        });
        this.fadeAnimator.setDuration(2000L);
        this.fadeAnimator.start();
    }

    private void onFadeUpdate(ValueAnimator animation) {
        int color = ((Integer) animation.getAnimatedValue()).intValue();
        // Each frame replaces the background with a plain colour, so the resource background set
        // earlier is not kept.
        setBackgroundColor(color);
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The fade is cancelled and cleared so that a later highlightBackground starts fresh.
        ValueAnimator valueAnimator = this.fadeAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
            this.fadeAnimator = null;
        }
        if (this.fadeRunnable != null) {
            removeCallbacks(this.fadeRunnable);
        }
    }
}
