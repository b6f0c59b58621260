/*
 * Draws a translucent two-bar highlight that sweeps across the button face, repeating every few
 * seconds. onSizeChanged builds the bar shape in proportion to the height and a rounded clip of
 * the full bounds. An animator runs from 0 to the width, and onFlashUpdate stores each value in
 * flashOffset and invalidates, so onDraw paints the shape shifted by that offset while the
 * animator is running. When a run ends, a restart is posted for three seconds later, so the flash
 * repeats until stopFlash or detach. If startFlash is called before layout, pendingStart defers
 * the start until onLayout.
 */
package com.bd.ad.v.game.center.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.appcompat.widget.AppCompatButton;

import com.bd.ad.v.game.center.R;

public class FlashDownloadButton extends AppCompatButton {
    private Paint highlightPaint = new Paint();
    private Path flashPath = new Path();
    private Path clipPath = new Path();
    /**
     * Current horizontal shift of the shape, from 0 to the width captured when the animator was
     * built.
     */
    private float flashOffset = 0f;
    private float cornerRadius;
    private ValueAnimator flashAnimator;
    /**
     * Set when a start is requested while the width is still 0; onLayout and playFlashAnimation
     * consume it.
     */
    private boolean pendingStart;
    /**
     * A single Runnable instance, so that removeCallbacks can find the one that was posted.
     */
    private Runnable restartRunnable = this::playFlashAnimation;

    public FlashDownloadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProgressButton);
        // Reads styleable index 3 as pixels; a value of 0 turns clipping off in onDraw.
        cornerRadius = typedArray.getDimensionPixelSize(3, 0);
        typedArray.recycle();

        highlightPaint.setColor(Color.parseColor("#4DFFFFFF"));
        highlightPaint.setStyle(Paint.Style.FILL);
    }

    public FlashDownloadButton(Context context) {
        this(context, null);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Every size scales with the height. For h = 88 this gives offsetX 45, deltaX 9, offsetY
        // 83 and flashWidth 31.5.
        float offsetX = 0.5113636f * h;
        float offsetY = 0.9431818f * h;
        float deltaX = offsetX / 5f;
        float flashWidth = 0.71590906f * h / 2f;

        flashPath.reset();
        // After reset the path starts at the origin. The first bar is a narrow parallelogram from
        // (0,0) and (deltaX,0) down to (offsetX,h) and (offsetX-deltaX,h).
        flashPath.lineTo(deltaX, 0);
        flashPath.lineTo(offsetX, h);
        flashPath.lineTo(offsetX - deltaX, h);
        flashPath.lineTo(0, 0);

        // The second, wider bar starts at 2*deltaX on the top edge and ends at offsetY on the
        // bottom edge.
        flashPath.moveTo(2f * deltaX, 0);
        flashPath.lineTo(2f * deltaX + flashWidth, 0);
        flashPath.lineTo(offsetY, h);
        flashPath.lineTo(offsetY - flashWidth, h);
        flashPath.lineTo(2f * deltaX, 0);

        RectF rectF = new RectF(0, 0, w, h);
        clipPath.reset();
        clipPath.addRoundRect(rectF, cornerRadius, cornerRadius, Path.Direction.CW);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Starts the deferred flash now that layout has given the view a width.
        if (pendingStart) {
            startFlash();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The shape is drawn only while the animator runs, so the button looks plain between
        // flashes.
        if (flashAnimator != null && flashAnimator.isRunning()) {
            canvas.save();
            if (cornerRadius > 0) {
                canvas.clipPath(clipPath);
            }
            canvas.translate(flashOffset, 0f);
            canvas.drawPath(flashPath, highlightPaint);
            canvas.restore();
        }
    }

    public void startFlash() {
        if (flashAnimator != null) {
            flashAnimator.cancel();
            // cancel() ends the run, which posts a restart; this start replaces it.
            removeCallbacks(restartRunnable);
        }
        int measuredWidth = getWidth();
        // The width is still 0 before the first layout.
        if (measuredWidth > 0) {
            playFlashAnimation();
        } else {
            // 尚无宽度，等 onLayout 后再开始
            pendingStart = true;
        }
    }

    private void playFlashAnimation() {
        pendingStart = false;
        if (flashAnimator == null) {
            // The end value is fixed at the width when the animator is first built; later size
            // changes do not update it.
            flashAnimator = ValueAnimator.ofFloat(0, getWidth());
            flashAnimator.setDuration(1000);
            flashAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            // A repeat count of 1 plays the sweep twice, two seconds in total, before the end
            // callback fires.
            flashAnimator.setRepeatCount(1);
            flashAnimator.addUpdateListener(this::onFlashUpdate);
            flashAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation, boolean isReverse) {
                    // ValueAnimator also reports the end after cancel(), which is why startFlash
                    // and stopFlash remove this post.
                    postDelayed(restartRunnable, 3000L);
                }
            });
        }
        flashAnimator.start();
    }

    private void onFlashUpdate(ValueAnimator anim) {
        flashOffset = (float) anim.getAnimatedValue();
        invalidate();
    }

    public void stopFlash() {
        pendingStart = false;
        if (flashAnimator != null) {
            flashAnimator.cancel();
        }
        // After cancel(), whose end callback posts a restart.
        removeCallbacks(restartRunnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping before super removes both the running flash and any pending restart.
        stopFlash();
        super.onDetachedFromWindow();
    }
}
