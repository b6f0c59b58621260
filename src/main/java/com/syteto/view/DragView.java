/*
 * Image view the user drags by moving it with layout() on each touch move. Moves are kept inside
 * the screen, minus the status bar, using bounds refreshed in onMeasure. On release it records
 * whether the gesture was a tap rather than a drag.
 */
package com.syteto.view;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.syteto.util.ScreenUtils;

/**
 * 可拖动的imageview
 **/
public class DragView extends ImageView {
    private Context context;
    //控件的宽
    private int width;
    //控件的高
    private int height;
    //手指按下的位置
    private float downX, downY;
    //控件偏移量
    private float totalDx, totalDy;
    //抬起时是否产生点击事件
    private boolean tapped;
    //控件四边的坐标信息
    private int left, right, top, bottom;
    //屏幕的宽，以及除开状态栏的屏幕高
    private int screenWidth, screenHeight;
    /**
     * When true, layout() ignores the bounds it is given and reuses the last dragged
     * left/top/right/bottom.
     */
    private boolean boundsLocked;

    public void setmBackClick(BackClickListener mBackClick) {
        this.mBackClick = mBackClick;
    }

    private BackClickListener mBackClick;
    public interface BackClickListener{
    }
    /**
     * The screen size is read again on every measure, so the drag limits follow rotation or
     * resizing.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        context = getContext();
        screenWidth = ScreenUtils.getScreenWidth(context);
        screenHeight = ScreenUtils.getScreenHeight(context) - getStatusBarHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public int getStatusBarHeight() {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return getResources().getDimensionPixelSize(resourceId);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Called for the base press and click handling; its return value is ignored.
        super.onTouchEvent(event);
        if (isEnabled()) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    totalDx = totalDy = 0f;
                    downX = event.getX();
                    downY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // getX is relative to the view, and the view is moved by the same offset, so
                    // the finger ends up back at downX. Each offset is therefore the movement
                    // since the last move event: down at 20, move to 30 gives 10, the view shifts
                    // 10, and the finger reads 20 again.
                    float offsetX = event.getX() - downX;
                    float offsetY = event.getY() - downY;
                    // 统计手指滑动的偏移量
                    totalDy += offsetY;
                    totalDx += offsetX;
                    // Jitter of 5 px or less on both axes does not move the view, but it is still
                    // added to the totals.
                    if (Math.abs(offsetX) > 5 || Math.abs(offsetY) > 5) {
                        //计算新坐标
                        int left = (int) (getLeft() + offsetX);
                        int right = left + width;
                        int top = (int) (getTop() + offsetY);
                        int bottom = top + height;
                        // Clamping keeps the size fixed: with screenWidth 1080 and width 100, a
                        // left of 1000 gives right 1100, so left becomes 980 and right 1080.
                        if (left < 0) {
                            left = 0;
                            right = left + width;
                        } else if (right > screenWidth) {
                            left = screenWidth - width;
                            right = screenWidth;
                        }
                        if (top < 0) {
                            top = 0;
                            bottom = top + height;
                        } else if (bottom > screenHeight) {
                            top = screenHeight - height;
                            bottom = screenHeight;
                        }
                        // Saved so a locked layout() can restore this position.
                        this.left = left;
                        this.top = top;
                        this.right = right;
                        this.bottom = bottom;
                        layout(left, top, right, bottom);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    //点击事件和移动事件
                    tapped = Math.abs(totalDx) + Math.abs(totalDy) < 6;
                    setPressed(false);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    setPressed(false);
                    break;
            }
            // Every event is consumed while enabled, so move and up events keep arriving.
            return true;
        }
        return false;
    }

    @Override
    public void layout(int l, int t, int r, int b) {
        if (boundsLocked) {
            super.layout(left, top, right, bottom);
        } else {
            super.layout(l, t, r, b);
        }
    }

    /**
     * Protected, so only subclasses and this package can create it.
     */
    protected DragView(Context context) {
        super(context);
    }
}
