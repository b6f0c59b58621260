/*
 * Draws a tiled bitmap that drifts along one axis behind the layout's children, over a solid color
 * when one is set. The source is either the styled src drawable, used only when it is a
 * BitmapDrawable and prepared on the first non-zero size, or a bitmap passed to setSrcBitmap.
 * Either way it is scaled to fill the view's cross axis and repeated tileCount times. Scrolling
 * runs as a loop: onDraw posts scrollRunnable 5 ms later while scrolling is set, and the runnable
 * advances offset and invalidates, which triggers the next onDraw. startScroll and stopScroll
 * toggle that flag and the pending post.
 */
package com.bd.ad.v.game.center.home.launcher.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.bd.ad.v.game.center.R;

public class SrcScrollFrameLayout extends FrameLayout {
    /**
     * Advanced by speed on each tick and reset to 0 once it reaches one tile's length, so it stays
     * below tile length plus speed; because the tiles are identical, the jump back lands on the
     * same picture.
     */
    private float offset = 0; // 当前偏移量
    private float speed = 0.5f; // 滚动速度
    private Bitmap scaledBitmap; // 缩放后的背景bitmap
    /**
     * Tiles needed to cover the scroll axis: view length divided by tile length, plus one for the
     * partial tile. For example, 1000 / 300 + 1 = 4.
     */
    private int tileCount = 0; // 平铺总数
    private Drawable srcDrawable; // 源图片
    private int orientation; // 滚动方向,0为竖向,其余为横向

    private boolean scrolling; // 是否滚动
    private int backgroundColor; // 背景颜色

    private Paint paint;
    private Matrix matrix;

    public SrcScrollFrameLayout(Context context) {
        this(context, null);
    }

    public SrcScrollFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SrcScrollFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SrcScrollFrameLayout, defStyleAttr, 0);
        // The styled speed level (default 3) multiplies the base 0.5, so by default the tiles move
        // 1.5 pixels per tick.
        int speedLevel = typedArray.getInteger(3, 3);
        orientation = typedArray.getInteger(2, 0);
        speed = speed * speedLevel;
        srcDrawable = typedArray.getDrawable(4);
        // Scrolling defaults to on.
        scrolling = typedArray.getBoolean(0, true);
        backgroundColor = typedArray.getColor(1, 0);
        typedArray.recycle();

        initPaint();
    }

    private void initPaint() {
        // FrameLayout skips onDraw by default; clearing this flag is what lets the tiles and the
        // scroll loop run at all.
        setWillNotDraw(false);
        paint = new Paint();
        matrix = new Matrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Scaling needs a real size, so zero-size passes are skipped.
        if (w != 0 && h != 0) {
            prepareBitmap();
        }
    }

    private void prepareBitmap() {
        if (srcDrawable == null) {
            return;
        }
        if (getVisibility() == GONE) {
            return;
        }
        Bitmap origBitmap;
        if (srcDrawable instanceof BitmapDrawable) {
            // The scaled bitmap is built once, so later size changes keep the first scale and tile
            // count.
            if (scaledBitmap == null) {
                origBitmap = ((BitmapDrawable) srcDrawable).getBitmap().copy(Bitmap.Config.ARGB_8888, true);
                scaledBitmap = scaleBitmap(origBitmap);
                tileCount = isVertical() ? (getMeasuredHeight() / scaledBitmap.getHeight() + 1) : (getMeasuredWidth() / scaledBitmap.getWidth() + 1);
                if (!origBitmap.isRecycled()) {
                    origBitmap.isRecycled();
                }
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Returning here also skips the post below, so without a bitmap the loop only starts again
        // through startScroll.
        if (scaledBitmap == null) {
            return;
        }

        // The color is painted first, so the tiles lie over it; 0 means no fill.
        if (backgroundColor != 0) {
            canvas.drawColor(backgroundColor);
        }
        // Tiles are drawn only while the first tile starts inside the view along the scroll axis:
        // one tile down when vertical, half a tile left when horizontal.
        float curOffset = isVertical() ? scaledBitmap.getHeight() + offset : offset - scaledBitmap.getWidth() / 2;
        float offsetTarget = isVertical() ? getMeasuredHeight() : getMeasuredWidth();
        if (curOffset < offsetTarget) {
            for (int i = 0; i < tileCount; i++) {
                matrix.reset();
                if (isVertical()) {
                    // 竖向滚动
                    matrix.postTranslate(0, (i + 1) * scaledBitmap.getHeight() + offset);
                } else {
                    // 横向滚动
                    matrix.postTranslate((tileCount - i - 1) * scaledBitmap.getWidth() - scaledBitmap.getWidth() / 2 + offset, 0);
                }
                canvas.drawBitmap(scaledBitmap, matrix, paint);
            }
        }
        if (scrolling) {
            // Each frame schedules the next tick about 5 ms later, which keeps the loop going
            // while scrolling is true.
            postDelayed(scrollRunnable, 5);
        }
    }

    private final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            // Lets a scroll started before the bitmap exists pick the bitmap up once the view has
            // a size and is not GONE.
            if (scaledBitmap == null) {
                prepareBitmap();
            }
            // Without a bitmap drawable src (or while GONE) there is nothing to scroll yet.
            if (scaledBitmap == null) {
                return;
            }
            // Tile length along the scroll axis; despite the name it is the width in horizontal
            // mode.
            int height = isVertical() ? scaledBitmap.getHeight() : scaledBitmap.getWidth();
            if (offset >= height) {
                // 绘制完一张背景图片，重置偏移量
                offset = 0;
            }
            offset += speed;
            invalidate();
        }
    };

    public void startScroll() {
        if (scrolling) {
            return;
        }
        scrolling = true;
        // Starts the loop; onDraw keeps it running afterwards.
        postDelayed(scrollRunnable, 5);
    }

    public void stopScroll() {
        if (!scrolling) {
            return;
        }
        scrolling = false;
        // Drops the pending tick; onDraw no longer reposts because the flag is false, so the loop
        // ends.
        removeCallbacks(scrollRunnable);
    }

    public void setSrcBitmap(Bitmap bitmap) {
        // Scrolling is paused while the bitmap and tile count are replaced, then resumed only if
        // it was running.
        boolean wasScrolling = scrolling;
        if (wasScrolling) {
            stopScroll();
        }
        Bitmap origBitmap;
        // Non-ARGB_8888 input is converted into a copy, so the caller's bitmap stays as it was.
        if (bitmap.getConfig() != Bitmap.Config.ARGB_8888) {
            origBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        } else {
            origBitmap = bitmap;
        }
        scaledBitmap = scaleBitmap(origBitmap);
        // Uses the measured size, so before the first measure the bitmap keeps its own size and
        // tileCount comes out as 0 / size + 1 = 1.
        tileCount = isVertical() ? (getMeasuredHeight() / scaledBitmap.getHeight() + 1) : (getMeasuredWidth() / scaledBitmap.getWidth() + 1);
        if (!bitmap.isRecycled()) {
            bitmap.isRecycled();
        }
        if (!origBitmap.isRecycled()) {
            origBitmap.isRecycled();
        }
        if (wasScrolling) {
            startScroll();
        }
    }

    private boolean isVertical() {
        return orientation == 0;
    }

    /**
     * 缩放背景图片以适应控件大小
     * @param bitmap 背景图片
     * @return 缩放后的背景图片
     */
    private Bitmap scaleBitmap(Bitmap bitmap) {
        int realHeight = bitmap.getHeight();
        int realWidth = bitmap.getWidth();
        int newWidth = getMeasuredWidth();
        int newHeight = getMeasuredHeight();

        if (getMeasuredWidth() != 0) {
            // Vertical mode keeps the view width and scales the height by the same ratio, so a
            // 200x100 bitmap in a 400-wide view becomes 400x200. Horizontal mode does the same
            // starting from the height.
            if (isVertical()) {
                newHeight = realHeight * newWidth / realWidth;
            } else {
                newWidth = realWidth * newHeight / realHeight;
            }
        } else {
            // Before the view is measured, the bitmap is used at its own size.
            newWidth = realWidth;
            newHeight = realHeight;
        }

        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the flag and the pending tick, so a reattached view stays still until startScroll
        // is called.
        stopScroll();
    }
}
