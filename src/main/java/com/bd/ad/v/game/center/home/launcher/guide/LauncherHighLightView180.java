/*
 * Draws one rounded rectangle covering the whole view with a paint whose transfer mode is CLEAR,
 * so the shape's pixels are cleared to transparent in whatever canvas the view draws into. The
 * shape is built only in onSizeChanged, from the radii given through setRadius or, failing that,
 * an 8dp radius on every corner; onDraw just replays the stored path.
 */
package com.bd.ad.v.game.center.home.launcher.guide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.view.View;

import com.bd.ad.v.game.center.utils.DimenUtils;

public class LauncherHighLightView180 extends View {
    private Path path = new Path();
    private Xfermode clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
    private Paint paint = new Paint();
    private RectF bounds;
    /**
     * Corner radii as x/y pairs, one pair per corner, clockwise from top left; Path.addRoundRect
     * needs at least eight values, so a shorter array throws when the path is built.
     */
    private float[] radius;

    public LauncherHighLightView180(Context context) {
        this(context, null);
    }

    public LauncherHighLightView180(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LauncherHighLightView180(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint.setXfermode(clearMode);
    }

    /**
     * Takes effect only at the next size change, because the path is rebuilt from this array only
     * in onSizeChanged; the array is kept by reference.
     */
    public void setRadius(float[] radius) {
        this.radius = radius;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The path is rebuilt on every size change, so it holds only the current rounded rect.
        path.reset();
        bounds = new RectF(0, 0, getWidth(), getHeight());
        if (radius != null) {
            path.addRoundRect(bounds, radius, Path.Direction.CW);
        } else {
            path.addRoundRect(bounds, DimenUtils.dp2px(8.0F), DimenUtils.dp2px(8.0F), Path.Direction.CW);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }
}
