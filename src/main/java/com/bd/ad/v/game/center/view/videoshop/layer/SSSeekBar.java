/*
 * Draws a track 4px tall, centered vertically, as three rectangles stacked on top of each other,
 * and turns touches into a percentage of the bar's width. Both setters clamp their value into
 * 0–100 and repaint. onTouchEvent passes the touch X through setProgress and then reports the
 * stored, clamped value to the listener. Drawing and touch both use barWidth, which onSizeChanged
 * keeps current, and fall back to getWidth before the first size pass.
 */
package com.bd.ad.v.game.center.view.videoshop.layer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A thin seek bar for the video toolbar. Progress and secondary (buffered) progress are percentages
 * 0–100; dragging reports the new percentage through SeekBarChangeListener.
 */
public class SSSeekBar extends View {
    public interface SeekBarChangeListener {
        void onProgressChanged(SSSeekBar seekBar, float progress, boolean fromUser);

        void onStartTrackingTouch(SSSeekBar seekBar);

        void onStopTrackingTouch(SSSeekBar seekBar);
    }

    /**
     * Holds the last width from onSizeChanged and stays 0 until the first layout. It is protected,
     * so subclasses can read it.
     */
    protected int barWidth;
    private float progress;
    private float secondaryProgress;
    private SeekBarChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SSSeekBar(Context context) {
        this(context, null);
    }

    public SSSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SSSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setProgress(float progress) {
        // For example, 130 is stored as 100 and -5 as 0.
        this.progress = Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setSecondaryProgress(float secondaryProgress) {
        this.secondaryProgress = Math.max(0f, Math.min(100f, secondaryProgress));
        invalidate();
    }

    public void setOnSSSeekBarChangeListener(SeekBarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        barWidth = w;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = barWidth > 0 ? barWidth : getWidth();
        float top = getHeight() / 2f - 2;
        float bottom = getHeight() / 2f + 2;
        // Paints from back to front: first the translucent full track, then the buffered part,
        // then the solid white played part on top. Where played and buffered overlap, the played
        // part covers the buffered one.
        paint.setColor(0x33FFFFFF);
        canvas.drawRect(0, top, width, bottom, paint);
        paint.setColor(0x88FFFFFF);
        canvas.drawRect(0, top, width * secondaryProgress / 100f, bottom, paint);
        paint.setColor(Color.WHITE);
        canvas.drawRect(0, top, width * progress / 100f, bottom, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // && binds tighter than ||. A disabled bar always ignores touches. An enabled bar ignores
        // them only when it is neither clickable nor has a listener.
        if (!isEnabled() || !isClickable() && listener == null) {
            return false;
        }
        int width = barWidth > 0 ? barWidth : getWidth();
        // Keeps the percentage division below from dividing by zero.
        if (width <= 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                // fall through: the touch point is the first new position
            case MotionEvent.ACTION_MOVE:
                // Example: with a width of 400px, a touch at x=100 gives 25. A drag past the right
                // edge at x=480 gives 120, which is clamped to 100.
                setProgress(event.getX() * 100f / width);
                if (listener != null) {
                    listener.onProgressChanged(this, progress, true);
                }
                return true;
            // Release does not update progress, because the last DOWN or MOVE already set the
            // final value.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
