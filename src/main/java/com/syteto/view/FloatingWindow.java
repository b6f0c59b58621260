/*
 * Frame layout that holds one 45 dp FloatingBall near the top-start corner. The ball is dragged by
 * changing its translation, and a registered ButtonClickListener is notified when the touch never
 * moved past the system touch slop. Drags build on the translation saved at the end of the
 * previous drag.
 */
package com.syteto.view;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.syteto.util.ScreenUtils;

public class FloatingWindow extends FrameLayout {

    private ButtonClickListener buttonClickListener;
    private boolean snapEnabled = true;
    private int width;
    private int height;
    private int maxLeft;
    private int maxTop;
    private Context context;
    public interface ButtonClickListener {
        void onClick();
    }

    public FloatingWindow(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public int getStatusBarHeight() {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
       return getResources().getDimensionPixelSize(resourceId);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        maxLeft = ScreenUtils.getScreenWidth(context);
        maxTop = ScreenUtils.getScreenHeight(context) -getStatusBarHeight() ;
    }

    private void initViews(){
        final Context context = getContext();
        width = ScreenUtils.dpToPx(context,32);
        height = ScreenUtils.dpToPx(context,32);
        View childView = new FloatingBall(context);
        //大小
        LayoutParams lp = new LayoutParams(
                dpToPx(context, 45),
                dpToPx(context, 45));
        lp.topMargin = dpToPx(context,68);
        lp.gravity = Gravity.START;
        addView(childView,lp);
        childView.setOnTouchListener(new OnTouchListener() {

            // Translation saved at the previous release; each new drag starts from it.
            float translationX;
            float translationY;
            float rawDownX;
            float rawDownY;
            boolean moved;

            // Platform distance a finger may move and still count as a tap.
            int touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN: {
                        // 首先获取手按下时获取原始坐标的坐标,X是横向右的，Y是纵向下的
                        rawDownX = event.getRawX();
                        rawDownY = event.getRawY();

                        // 重置移动标记
                        moved = false;
                        break;
                    }

                    case MotionEvent.ACTION_MOVE: {
                        float x = event.getRawX();
                        float y = event.getRawY();

                        // 计算并设置位置
                        float delX = translationX + x - rawDownX;
                        float delY = translationY + y - rawDownY;

                        // Only the left edge is clamped, at 0.
                        if(delX < 0) delX = 0;
                        view.setTranslationX(delX);
                        view.setTranslationY(delY);
                        // 判断移动距离是否足够，更改标记
                        if (Math.abs(x - rawDownX) > touchSlop || Math.abs(y - rawDownY) > touchSlop) {
                            moved = true;
                        }
                        break;
                    }

                    case MotionEvent.ACTION_UP: {
                        // Saving the final translation lets the next drag continue from here
                        // instead of jumping back.
                        translationX = view.getTranslationX();
                        translationY = view.getTranslationY();
                        // 未移动时视为点击
                        if (!moved) {
                            notifyButtonClick(context);
                        }
                        break;
                    }
                }

                // 告诉系统事件已处理
                return true;
            }
        });
    }

    private void notifyButtonClick(Context context) {
        // With no listener registered, a tap does nothing.
        if (buttonClickListener != null) {
            buttonClickListener.onClick();
        }
    }

    private int dpToPx(Context context, int dp) {
        // For example, 45 dp at density 2.75 is 123.75, which rounds to 124 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setOnButtonClick(ButtonClickListener listener) {
        buttonClickListener = listener;
    }
}
