/*
 * Draws a circular progress ring: a white disc with a drop shadow under a gradient arc whose sweep
 * follows setProgress. Stroke width, shadow size and color, gradient colors and start angle come
 * from styled attributes with defaults; onMeasure sizes the view, insets the arc bounds and builds
 * the sweep gradient, and onDraw reuses one Paint for both layers.
 */
package com.bd.ad.v.game.center.view.floatingview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.utils.DimenUtils;

public class ProgressRingView extends View {

    private Paint paint;
    private RectF arcBounds;
    /**
     * Arc length in degrees, 0 to 360, set only by setProgress.
     */
    private float sweepAngle;
    private float strokeWidth;
    private float startAngle;
    private SweepGradient sweepGradient;
    private int startColor;
    private int endColor;
    private float shadowRadius;
    private int shadowColor;

    /**
     * Fixed at 30 dp, half of 60 dp, whatever the measured size; used only for the shadow disc.
     */
    private float radius;
    private Matrix matrix;

    public ProgressRingView(Context context) {
        this(context, null);
    }

    public ProgressRingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressRingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by index within the ProgressRingView styleable; a missing attribute
        // falls back to the default given on each line.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProgressRingView);
        strokeWidth = typedArray.getDimensionPixelSize(2, DimenUtils.dp2px(getContext(), 9));
        shadowRadius = typedArray.getDimensionPixelSize(4, DimenUtils.dp2px(getContext(), 5));
        shadowColor = typedArray.getColor(3, Color.GRAY);
        startColor = typedArray.getColor(1, getResources().getColor(R.color.v_hex_ffd300));
        endColor = typedArray.getColor(0, getResources().getColor(R.color.v_hex_fbb400));
        // The default 270 degrees is the 12 o'clock position in Canvas angles, so the arc grows
        // clockwise from the top.
        startAngle = typedArray.getInt(5, 270);
        typedArray.recycle();

        paint = new Paint();
        arcBounds = new RectF();
        matrix = new Matrix();

        radius = DimenUtils.dp2px(getContext(), 60) / 2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Any dimension not given exactly defaults to 70 dp, so wrap_content on both sides yields
        // a 70 by 70 dp ring.
        if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
            setMeasuredDimension(widthSize, heightSize);
        } else if (widthMode == MeasureSpec.EXACTLY) {
            setMeasuredDimension(widthSize, DimenUtils.dp2px(getContext(), 70));
        } else if (heightMode == MeasureSpec.EXACTLY) {
            setMeasuredDimension(DimenUtils.dp2px(getContext(), 70), heightSize);
        } else {
            setMeasuredDimension(DimenUtils.dp2px(getContext(), 70), DimenUtils.dp2px(getContext(), 70));
        }

        // Each side is inset by half the stroke, 2 dp and the shadow radius so the thick stroke
        // and its margin stay inside the view.
        arcBounds.left = strokeWidth / 2 + DimenUtils.dp2px(getContext(), 2) + shadowRadius;
        arcBounds.right = getMeasuredWidth() - strokeWidth / 2 - DimenUtils.dp2px(getContext(), 2) - shadowRadius;
        arcBounds.top = strokeWidth / 2 + DimenUtils.dp2px(getContext(), 2) + shadowRadius;
        arcBounds.bottom = getMeasuredHeight() - strokeWidth / 2 - DimenUtils.dp2px(getContext(), 2) - shadowRadius;
        sweepGradient = new SweepGradient(getMeasuredWidth() / 2f, getMeasuredHeight() / 2f, startColor, endColor);
        // SweepGradient starts at 3 o'clock; rotating it 270 degrees about the center moves the
        // start color to 12 o'clock, matching the default start angle.
        matrix.setRotate(270, getMeasuredWidth() / 2f, getMeasuredHeight() / 2f);
        sweepGradient.setLocalMatrix(matrix);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // draw shadow
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.white));
        // The shadow is offset 3 px to the right, and the disc is centered at radius plus
        // shadowRadius rather than at the view center.
        paint.setShadowLayer(shadowRadius, 3f, 0f, shadowColor);
        canvas.drawCircle(radius + shadowRadius, radius + shadowRadius, radius, paint);

        // draw progress
        paint.reset();
        // Paint was reset just above, so no shadow layer or fill style from the disc carries over
        // to the arc.
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setShader(sweepGradient);
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, paint);
    }

    public void setProgress(float progress) {
        // Float.compare orders NaN above every number, so NaN needs its own check to land on 0;
        // -0f also compares below 0f and is clamped to 0.
        if (Float.compare(progress, 0f) <= 0 || Float.isNaN(progress)) {
            progress = 0;
        } else if (Float.compare(progress, 100f) >= 0) {
            progress = 100;
        }
        // Maps 0 to 100 onto 0 to 360 degrees: progress 25 gives a 90 degree arc.
        sweepAngle = progress * 3.6f;
        invalidate();
    }
}
