/*
 * Clips a FrameLayout's children to a rectangle whose four corner radii can each differ. The radii
 * come from XML attributes at construction, and the setters change them and invalidate. Clipping
 * happens in dispatchDraw, so it covers the children, while the layout's own background is drawn
 * earlier and is not clipped.
 */
package com.bd.ad.v.game.center.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.bd.ad.v.game.center.R;

public class RoundedView extends FrameLayout {
    private float topLeftRadius;
    private float topRightRadius;
    private float bottomLeftRadius;
    private float bottomRightRadius;

    public RoundedView(Context context) {
        super(context);
        initAttributes(context, null, 0);
    }

    public RoundedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    public RoundedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // Styleable indices 2, 3, 0 and 1 give top-left, top-right, bottom-left and bottom-right.
        // A missing attribute gives 0, which is a square corner.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundedView, 0, 0);
        topLeftRadius = typedArray.getDimension(2, 0);
        topRightRadius = typedArray.getDimension(3, 0);
        bottomLeftRadius = typedArray.getDimension(0, 0);
        bottomRightRadius = typedArray.getDimension(1, 0);
        typedArray.recycle();

        setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Saving before the clip and restoring after the children keeps the clip from affecting
        // later drawing.
        int saveCount = canvas.save();
        Path path = new Path();
        // addRoundRect takes an x,y pair per corner, clockwise from top-left: top-left, top-right,
        // bottom-right, bottom-left. That is why bottom-right comes before bottom-left. With 16 on
        // both top corners and 0 below, only the top is rounded.
        float[] radii = new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius};
        // The path is rebuilt on every draw from the canvas size, so new radii or sizes take
        // effect on the next frame.
        path.addRoundRect(new RectF(0, 0, canvas.getWidth(), canvas.getHeight()), radii, Path.Direction.CW);
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(saveCount);
    }

    /**
     * The setters only invalidate, because the radii change drawing and not size.
     */
    public void setTopLeftCornerRadius(float radius) {
        topLeftRadius = radius;
        invalidate();
    }

    public void setTopRightCornerRadius(float radius) {
        topRightRadius = radius;
        invalidate();
    }

    public void setBottomLeftCornerRadius(float radius) {
        bottomLeftRadius = radius;
        invalidate();
    }

    public void setBottomRightCornerRadius(float radius) {
        bottomRightRadius = radius;
        invalidate();
    }
}
