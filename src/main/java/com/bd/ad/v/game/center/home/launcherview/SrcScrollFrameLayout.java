/*
 * Paints a bitmap tiled along one axis inside a FrameLayout and shifts the tiles by a growing
 * offset, which makes them appear to scroll without end. The bitmap comes from a drawable
 * attribute, prepared once the view has a size, or from setSrcBitmap, and is scaled so that one
 * tile spans the view across the scroll axis. While scrolling is on, each onDraw posts
 * scrollRunnable after 5ms, and the runnable advances the offset and invalidates, so drawing and
 * the runnable keep each other going. The offset returns to 0 after one full tile length.
 * startScroll and stopScroll use getHandler(), which is null while the view is detached, so they
 * need an attached view.
 */
package com.bd.ad.v.game.center.home.launcherview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bd.ad.v.game.center.R;

public class SrcScrollFrameLayout extends FrameLayout {
    private float scrollOffset = 0;//绘制起始偏移量==滚动条偏移量
    /**
     * Base step of 0.5px; the constructor multiplies it by the speed attribute, so the default
     * speed of 3 gives 1.5px per tick.
     */
    private float scrollSpeed = 1 - 0.5f;//偏移量增量
    private Paint bitmapPaint;
    private Matrix tileMatrix;
    private Bitmap srcBitmap;
    /**
     * Tiles needed to cover the view along the scroll axis, plus one.
     */
    private int tileCount = 0;//平铺数量

    private Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (srcBitmap == null) {
                prepareBitmap();
            }
            // Without a bitmap drawable src (or while GONE) there is nothing to scroll yet.
            if (srcBitmap == null) {
                return;
            }

            // Because every tile is identical, dropping the offset back by a full tile is
            // invisible, e.g. with a 400px tile the offset climbs by 1.5 until it reaches 400 or
            // more, then restarts from 0.
            int tileAhead = (isVertical() ? srcBitmap.getHeight() : srcBitmap.getWidth());
            if (scrollOffset >= tileAhead) {//往后滚动到一个完整tile绘制距离，重置滚动条起点
                scrollOffset = 0;
            }

            scrollOffset = scrollOffset + scrollSpeed;

            invalidate();
        }
    };
    private boolean scrolling;
    private Drawable srcDrawable;
    private int orientation;
    private int backgroundColor;

    public SrcScrollFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public SrcScrollFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SrcScrollFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.SrcScrollFrameLayout, defStyleAttr, 0);

        int speed = a.getInteger(3, 3);
        // An orientation of 0, the default, means vertical scrolling; any other value means
        // horizontal.
        orientation = a.getInteger(2, 0);

        scrollSpeed = ((float) speed) * scrollSpeed;
        srcDrawable = a.getDrawable(4);
        scrolling = a.getBoolean(0, true);
        backgroundColor = a.getColor(1, Color.TRANSPARENT);

        a.recycle();

        initPaints();
    }

    private void initPaints() {
        setWillNotDraw(false);
        bitmapPaint = new Paint();
        tileMatrix = new Matrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Scaling depends on the measured size, so a zero-sized pass is skipped and the bitmap is
        // built on a later size change or by the runnable.
        if (w == 0 || h == 0) {
            return;
        }
        prepareBitmap();
    }

    private void prepareBitmap() {
        if (srcDrawable == null ||
                !(srcDrawable instanceof BitmapDrawable)) {
            return;
        }

        // While the view is GONE nothing is prepared; scrollRunnable tries again on its next tick.
        if (getVisibility() == GONE) return;

        if (srcBitmap == null) {
            Bitmap tmp = ((BitmapDrawable) srcDrawable).getBitmap().copy(
                    Bitmap.Config.ARGB_8888, true);
            srcBitmap = scaleBitmap(tmp);

            // Example: a measured height of 1000 with 400px-tall tiles gives 1000/400+1 = 3 tiles.
            tileCount = isVertical() ? getMeasuredHeight() / srcBitmap.getHeight() + 1 : getMeasuredWidth() / srcBitmap.getWidth() + 1;
            if (!tmp.isRecycled()) {
                tmp.isRecycled();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (srcBitmap == null) return;
        // Painted before the tiles, so they lie over a non-transparent color.
        if (backgroundColor != Color.TRANSPARENT) {//指定背景色
            canvas.drawColor(backgroundColor);
        }
        float tileXYOn = isVertical() ? srcBitmap.getHeight() + scrollOffset : scrollOffset - srcBitmap.getWidth() / 2;
        // Tiles are drawn only while the first tile starts inside the view along the scroll axis:
        // one tile down when vertical, half a tile left when horizontal.
        boolean shouldDraw = (isVertical() ? tileXYOn < getMeasuredHeight() : tileXYOn < getMeasuredWidth());
        if (shouldDraw) {
            for (int i = 0; i < tileCount; i++) {
                tileMatrix.reset();
                if (isVertical()) {
                    // Vertical tile i starts one tile further down than tile i-1, beginning one
                    // tile below the top, and all tiles move down as the offset grows, e.g. h 400
                    // and offset 100 give tops at 500, 900 and 1300.
                    tileMatrix.postTranslate(
                            0,
                            (i + 1) * srcBitmap.getHeight() + scrollOffset
                    );
                } else {
                    // Horizontal tile 0 is the rightmost, and the row starts half a tile left of
                    // the origin, e.g. width 300, three tiles and offset 0 give lefts at 450, 150
                    // and -150.
                    tileMatrix.postTranslate(
                            (tileCount - i - 1) * srcBitmap.getWidth() - srcBitmap.getWidth() / 2 + scrollOffset,
                            0
                    );
                }

                canvas.drawBitmap(
                        srcBitmap,
                        tileMatrix,
                        bitmapPaint
                );
            }
        }

        if (scrolling) {//持续滚动
            // Posting again from each draw is what keeps the loop running; stopScroll clears the
            // flag and removes any pending post.
            getHandler().postDelayed(scrollRunnable, 5);
        }
    }

    /*执行滚动*/
    public void startScroll() {
        if (scrolling) return;
        scrolling = true;
        getHandler().postDelayed(scrollRunnable, 5);
    }

    /*停止滚动*/
    public void stopScroll() {
        if (!scrolling) return;
        scrolling = false;
        getHandler().removeCallbacks(scrollRunnable);
    }

    /*更新Bitmap图片*/
    public void setSrcBitmap(Bitmap srcBitmap) {
        // Scrolling is paused while the bitmap and tile count are replaced, then resumed if it was
        // running before.
        boolean running = scrolling;
        if (running) {
            stopScroll();
        }

        Bitmap tmp = srcBitmap;
        // A non-ARGB_8888 bitmap is converted into a copy, so the caller's bitmap stays as it was.
        if (srcBitmap.getConfig() != Bitmap.Config.ARGB_8888) {
            tmp = srcBitmap.copy(Bitmap.Config.ARGB_8888, true);
        }

        this.srcBitmap = scaleBitmap(tmp);
        tileCount = isVertical() ? getMeasuredHeight() / this.srcBitmap.getHeight() + 1 : getMeasuredWidth() / this.srcBitmap.getWidth() + 1;
        if (!srcBitmap.isRecycled()) {
            srcBitmap.isRecycled();
        }
        if (!tmp.isRecycled()) {
            tmp.isRecycled();
        }

        if (running) {
            startScroll();
        }
    }

    private boolean isVertical() {
        return orientation == 0;
    }

    /**
     * Keeps the aspect ratio: vertical mode matches the view width and horizontal mode matches the
     * view height, e.g. a 200x100 source in a 1080px-wide vertical view becomes 1080x540.
     */
    private Bitmap scaleBitmap(Bitmap srcBitmap) {
        int width = srcBitmap.getWidth();
        int height = srcBitmap.getHeight();

        int dstHeight;
        int dstWidth;

        if (isVertical()) {
            dstWidth = getMeasuredWidth();
            dstHeight = dstWidth * height / width;
        } else {
            dstHeight = getMeasuredHeight();
            dstWidth = dstHeight * width / height;
        }

        Bitmap dstBitmap = Bitmap.createScaledBitmap(srcBitmap, dstWidth, dstHeight, true);
        return dstBitmap;
    }
}
