/*
 * Draws a progress bar behind centred text. The bar is filled from the left with a gradient in
 * proportion to a 0..1 progress value, and the text changes colour where the bar covers it.
 * setCurrentProgress clamps the value, sets the bar's right edge and picks the text, either a
 * percentage or the finish text. onSizeChanged recomputes the bar width and the clip path when the
 * view is resized. onDraw chooses how to colour the text from where the bar ends relative to the
 * text's horizontal span.
 */
package com.bd.ad.v.game.center.view.text;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ProgressText extends View {
    public static int DEFAULT_GRADIENT_MODE;
    public static int MAX_PROGRESS_SCALE = 1;
    private String progressText = "";
    private String finishText = "";
    /**
     * Left and top stay 0, bottom is the view height and right is width times progress.
     */
    private RectF progressRect;
    private Paint paint;
    private int normalTextColor;
    private int progressTextColor;
    private int finishTextColor;
    private int backgroundColor;
    private int gradientStartColor;
    private int gradientEndColor;
    private PaintFlagsDrawFilter drawFilter;
    private Path clipPath;
    /**
     * Eight values, an x/y radius pair for each corner, passed to addRoundRect for the clip path.
     */
    private float[] cornerRadii;
    /**
     * Always within 0..1 after setCurrentProgress clamps it.
     */
    private float progress;

    public ProgressText(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressRect = new RectF();
        clipPath = new Path();
        cornerRadii = new float[8];
        // Clears no paint flags and adds anti-aliasing and bitmap filtering to everything drawn on
        // the canvas.
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        progressRect.bottom = getHeight();
        // Recomputed here because setCurrentProgress called before layout sees a width of 0. For
        // example, width 200 at progress 0.25 gives right = 50.
        progressRect.right = w * progress;

        RectF rect = new RectF(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(rect, cornerRadii, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.setDrawFilter(drawFilter);
        // Clipping first keeps the background, bar and text inside the path.
        canvas.clipPath(clipPath);

        super.onDraw(canvas);

        canvas.drawColor(backgroundColor);

        final float textWidth = paint.measureText(progressText);
        final float startX = (getWidth() - textWidth) / 2.0F;
        // Ascent is negative and descent positive, so half their summed magnitude centres the
        // glyphs. With ascent -30, descent 8 and height 60, the baseline is 30 + 11 = 41.
        final float startY = getHeight() / 2.0F + Math.abs(paint.ascent() + paint.descent()) / 2.0F;
        if (progressRect.right > 0) {
            // The bar ends before the text starts, so all of the text keeps the normal colour.
            if (progressRect.right < startX) {
                drawProgressGradient(canvas);
                paint.setColor(normalTextColor);
                canvas.drawText(progressText, startX, startY, paint);
            } else if (progressRect.right < startX + textWidth) {
                drawProgressGradient(canvas);
                paint.setColor(normalTextColor);
                canvas.drawText(progressText, startX, startY, paint);
                canvas.save();
                canvas.clipRect(progressRect);
                paint.setColor(progressTextColor);
                canvas.drawText(progressText, startX, startY, paint);
                canvas.restore();
            } else {
                drawProgressGradient(canvas);
                if (progress == 1F) {
                    paint.setColor(finishTextColor);
                } else {
                    paint.setColor(progressTextColor);
                }
                canvas.drawText(progressText, startX, startY, paint);
            }
        } else {
            paint.setColor(normalTextColor);
            canvas.drawText(progressText, startX, startY, paint);
        }
    }

    private void drawProgressGradient(Canvas canvas) {
        // The gradient spans only the filled width, so it stretches as progress grows. The shader
        // is cleared afterwards so the text is drawn in a solid colour.
        LinearGradient progressGradient = new LinearGradient(0, 0,
                progressRect.right, 0,
                gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP);
        paint.setShader(progressGradient);
        canvas.drawRect(progressRect, paint);
        paint.setShader(null);
    }

    public void setNormalTextColor(int color) {
        if (normalTextColor != color) {
            normalTextColor = color;
            invalidate();
        }
    }

    public void setFinishText(String finishText) {
        // Only shown once setCurrentProgress(1) runs again, because that is where progressText
        // takes this value.
        this.finishText = finishText == null ? "" : finishText;
        invalidate();
    }

    public void setCurrentProgress(float progress) {
        if (progress < 0F) {
            progress = 0F;
        } else if (progress > 1F) {
            progress = 1F;
        }
        this.progress = progress;

        progressRect.right = getWidth() * this.progress;
        if (progress == 1F) {
            progressText = finishText;
        } else {
            // Truncates rather than rounds, so 0.999 shows 99%. Only an exact 1 switches to the
            // finish text.
            progressText = (int) (progress * 100F) + "%";
        }
        invalidate();
    }

    public void setCurrentProgressText(String progressText) {
        // Replaced by the next setCurrentProgress call.
        this.progressText = progressText;
        invalidate();
    }
}
