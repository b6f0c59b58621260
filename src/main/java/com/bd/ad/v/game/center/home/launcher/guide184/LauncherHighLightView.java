/*
 * Covers the whole view with half-transparent black and cuts a clear strip out of it where the
 * launcher sits, leaving that area undimmed. The strip's rounded shape is built in onSizeChanged
 * from the launcher height dimension (the 184 variant when HomeConfig.useLauncher184 is set), and
 * setLauncherTopY gives its vertical position. onDraw dims the view and then erases the strip, all
 * inside an offscreen layer.
 */
package com.bd.ad.v.game.center.home.launcher.guide184;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.view.View;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.home.HomeConfig;
import com.bd.ad.v.game.center.utils.DimenUtils;

public class LauncherHighLightView extends View {
    private Path path = new Path();
    private Xfermode clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
    private Paint paint = new Paint();
    private RectF bounds;

    // 左上、左下圆角为8dp，右侧为直角
    private float[] cornerRadii = new float[]{
            DimenUtils.dp2px(8.0F), DimenUtils.dp2px(8.0F),
            0, 0,
            0, 0,
            DimenUtils.dp2px(8.0F), DimenUtils.dp2px(8.0F),
    };

    /**
     * Top of the clear strip in view pixels, already shifted down by padding in setLauncherTopY.
     */
    private int launcherTopY;

    /**
     * 高亮区域上下各收进的距离
     */
    private int padding = DimenUtils.dp2px(8.0F);

    public LauncherHighLightView(Context context) {
        this(context, null);
    }

    public LauncherHighLightView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LauncherHighLightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (HomeConfig.useLauncher184) {
            // The strip is as wide as the view, and its height is the launcher height minus
            // padding at both ends.
            bounds = new RectF(0, 0, getWidth(), getResources().getDimension(R.dimen.home_launcher_height_184) - padding * 2);
        } else {
            bounds = new RectF(0, 0, getWidth(), getResources().getDimension(R.dimen.home_launcher_height) - padding * 2);
        }
        path.reset();
        path.addRoundRect(bounds, cornerRadii, Path.Direction.CW);
    }

    public void setLauncherTopY(int launcherTopY) {
        // Adding padding here and subtracting it twice from the height keeps the strip 8dp inside
        // the launcher at top and bottom; a top of 300 px with padding 24 px gives 324 px.
        this.launcherTopY = launcherTopY + padding;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Drawing into a separate layer makes CLEAR erase only the dim fill drawn in this method,
        // before the layer is composited back.
        int sc = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        // BLACK is 0xFF000000, so masking with 0x80000000 keeps alpha 0x80 and zero colour
        // channels, which is black at about half opacity.
        paint.setColor(Color.BLACK & 0x80000000);
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), 0, 0, paint);
        paint.setXfermode(clearMode);

        canvas.translate(DimenUtils.dp2px(10.0F), launcherTopY);
        canvas.drawPath(path, paint);
        // The paint is shared across frames, so the mode is reset here; otherwise the next frame's
        // dim fill would also be drawn with CLEAR.
        paint.setXfermode(null);
        canvas.restoreToCount(sc);
    }
}
