/*
 * Row of five star ImageViews that records a rating in half stars, from 0 to 10. Touches and
 * setSelectHalfStarCount both go through showSelection. It paints stars up to an index as full,
 * half or empty, then calls notifySelection, which stores the half-star count and passes it to the
 * listener. A touch reports isConfirm true only on release or cancel, so listeners can tell
 * dragging from a final choice. Because onInterceptTouchEvent always returns true, this view
 * handles every touch instead of the stars.
 */
package com.bd.ad.v.game.center.view.starrating;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.common.log.AppLogger;

/**
 * 评分选择控件
 */
public class StarSelectView extends LinearLayout {
    private int selectedCount = 0;

    /**
     * 星星空的drawable
     */
    private Drawable emptyDrawable;
    /**
     * 星星半满的drawable
     */
    private Drawable halfDrawable;
    /**
     * 星星全满的drawable
     */
    private Drawable fullDrawable;
    /**
     * 星星大小
     */
    private int starSize;
    /**
     * 星星间距
     */
    private int starSpacing;

    /**
     * 星星数组
     */
    private ImageView[] starViews;
    /**
     * 是否能触摸
     */
    private boolean touchEnabled;
    /**
     * 是否允许半星
     */
    private boolean allowHalf;
    /**
     * 支持点击第一颗星左侧区域变成0颗星
     */
    private boolean clearOnFirstTap;
    /**
     * Position of the previous handled touch event; it is updated on every event, not only on
     * down.
     */
    private float downX, downY;


    public StarSelectView(Context context) {
        this(context, null);
    }

    public StarSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        //获取自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StarSelectView);
        // Attributes are read by their position in the StarSelectView styleable, with 32 dp stars
        // and 16 dp spacing as defaults.
        starSize = typedArray.getDimensionPixelSize(4,
                getResources().getDimensionPixelSize(R.dimen.v_dimen_32_dp));
        starSpacing = typedArray.getDimensionPixelSize(5,
                getResources().getDimensionPixelSize(R.dimen.v_dimen_16_dp));
        touchEnabled = typedArray.getBoolean(7, true);
        allowHalf = typedArray.getBoolean(1, false);
        clearOnFirstTap = typedArray.getBoolean(0,
                false);
        emptyDrawable = typedArray.getDrawable(8);
        if (emptyDrawable == null) {
            emptyDrawable = getResources().getDrawable(R.drawable.v_icon_rating_gray);
        }
        halfDrawable = typedArray.getDrawable(3);
        if (halfDrawable == null) {
            halfDrawable = getResources().getDrawable(R.drawable.v_icon_rating_half);
        }
        fullDrawable = typedArray.getDrawable(2);
        if (fullDrawable == null) {
            fullDrawable = getResources().getDrawable(R.drawable.v_icon_rating_full);
        }

        // Initial half-star count, applied once the stars exist; no listener is set yet, so this
        // first selection reaches no one.
        int selectStarCount =
                typedArray.getInt(6, 0);
        typedArray.recycle();

        initStarViews();

        setSelectHalfStarCount(selectStarCount);
        AppLogger.logVerbose("RatingView", "RatingView: 星星数量" + getChildCount());
    }

    /**
     * 初始化星星
     */
    private void initStarViews() {
        // Five stars, matching the clamp to 10 half stars; the first star has no left margin.
        starViews = new ImageView[5];
        for (int i = 0; i < starViews.length; i++) {
            ImageView imageView = new ImageView(getContext());
            LinearLayout.LayoutParams layoutParams = new LayoutParams(starSize, starSize);
            if (i > 0) {
                layoutParams.leftMargin = starSpacing;
            }
            imageView.setLayoutParams(layoutParams);
            imageView.setImageResource(R.drawable.v_icon_rating_gray);
            addView(imageView);
            starViews[i] = imageView;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            return super.onTouchEvent(event);
        }
        if (!isTouchAction(event)) {
            return super.onTouchEvent(event);
        }
        float currentX = event.getX();
        float currentY = event.getY();
        float lastDownX = downX;
        float lastDownY = downY;
        downX = currentX;
        downY = currentY;
        // Cancel skips these checks, so the gesture still ends with a confirmed selection.
        if (event.getActionMasked() != MotionEvent.ACTION_CANCEL) {
            // When the move since the last event is over 20 px more vertical than horizontal, the
            // gesture goes back to the parent by allowing interception.
            if (Math.abs(currentY - lastDownY) - Math.abs(currentX - lastDownX) > 20) {
                requestDisallowInterceptTouchEvent(false);
                return super.onTouchEvent(event);
            }
            // Leaving the view's height also hands the gesture back to the parent.
            if (currentY < 0 || currentY > getHeight()) {
                requestDisallowInterceptTouchEvent(false);
                return super.onTouchEvent(event);
            }
        }
        // Stops the parent from intercepting while the finger is choosing stars.
        requestDisallowInterceptTouchEvent(true);

        boolean hasChoose = false;
        boolean isConfirm = event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL;
        for (int i = 0; i < starViews.length; i++) {
            ImageView starView = starViews[i];
            // The hit test uses strict bounds, so the spacing between stars and the exact edges
            // match no star.
            if (starView.getLeft() < currentX && starView.getRight() > currentX) {
                // Inside a star, a half star is chosen only when allowHalf is on and x is in the
                // left half; 10 px into a 96 px wide star at index 2 selects a half star and
                // reports 5.
                hasChoose = true;
                // 计算位置
                if (allowHalf && currentX - starView.getLeft() < starView.getWidth() / 2f) {
                    // 选择半星
                    showSelection(i, false, isConfirm);
                } else {
                    // 选择满星
                    showSelection(i, true, isConfirm);
                }
                break;
            }
        }
        // Touches in the gaps, past the last star, or left of the first without clearOnFirstTap
        // keep the current count and only report it again with the new isConfirm.
        if (!hasChoose) {
            if (currentX < starViews[0].getLeft()) {
                if (clearOnFirstTap) {
                    // Index -1 makes showSelection reset every star and report 0.
                    showSelection(-1, false, isConfirm);
                } else {
                    notifySelection(getSelectHalfStarCount(), isConfirm);
                }
            } else {
                notifySelection(getSelectHalfStarCount(), isConfirm);
            }
        }
        // Consumes every handled action so that later events of the gesture keep arriving here.
        return true;
    }

    private boolean isTouchAction(MotionEvent event) {
        int actionMasked = event.getActionMasked();
        return actionMasked == MotionEvent.ACTION_DOWN ||
                actionMasked == MotionEvent.ACTION_UP ||
                actionMasked == MotionEvent.ACTION_MOVE ||
                actionMasked == MotionEvent.ACTION_CANCEL;
    }


    /**
     * 设置选择的半星数量
     *
     * @param count 半星数量
     */
    public void setSelectHalfStarCount(int count) {
        // Clamps to 0–10. An even count ends on a full star at count / 2 - 1 and an odd count on a
        // half star at count / 2, so 6 gives full star 2, 7 gives half star 3, and 0 gives index
        // -1 and a reset. The result is always confirmed.
        count = Math.max(Math.min(count, 10), 0);
        boolean isSingle = (count & 1) == 0;
        int index = count / 2;
        if (isSingle) {
            index--;
        }
        showSelection(index, isSingle, true);
    }

    /**
     * 显示选择
     *
     * @param index        选择的位置
     * @param isFullChoose 是否全满
     */
    private void showSelection(int index, boolean isFullChoose, boolean isConfirm) {
        if (index == -1) {
            reset(isConfirm);
            return;
        }
        for (int i = 0; i < starViews.length; i++) {
            ImageView imageView = starViews[i];
            if (i < index) {
                imageView.setImageDrawable(fullDrawable);
            } else if (i == index) {
                imageView.setImageDrawable(isFullChoose ? fullDrawable : halfDrawable);
            } else {
                imageView.setImageDrawable(emptyDrawable);
            }
        }
        // Converts back to half stars, so a full star at index 2 gives 6 and a half star at index
        // 3 gives 7.
        notifySelection(index * 2 + (isFullChoose ? 2 : 1), isConfirm);
    }

    public void reset(boolean isConfirm) {
        for (ImageView imageView : starViews) {
            imageView.setImageDrawable(emptyDrawable);
        }
        notifySelection(0, isConfirm);
    }

    /**
     * 通知选择回调
     *
     * @param count 选择的半星数量
     */
    private void notifySelection(int count, boolean isConfirm) {
        // Stored before the callback, so a listener that reads getSelectHalfStarCount sees the new
        // value.
        selectedCount = count;
        AppLogger.logVerbose("RatingView", "onSelectCount: " + count + ",isConfirm=" + isConfirm);
        if (listener != null) {
            listener.onStarSelect(count, isConfirm);
        }
    }

    // 监听选择回调
    private OnStarSelectListener listener;


    public void setOnStarSelectListener(OnStarSelectListener onStarSelectListener) {
        listener = onStarSelectListener;
    }

    public int getSelectHalfStarCount() {
        return selectedCount;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Always true, so touches reach this view's onTouchEvent instead of the star ImageViews.
        return true;
    }

    public interface OnStarSelectListener {
        void onStarSelect(int count, boolean isConfirm);
    }
}
