/*
 * Extends ProgressButton with a spinning loading icon. setLoading(true) clears the label and
 * starts an endless one-second ObjectAnimator that drives setRotateAngle from 0 to 360. Each new
 * angle triggers invalidate, and onDraw paints the icon centred and rotated about the view's
 * centre. The icon is chosen by progress: loadingIcon up to 50, loadingIconAlt above it.
 * setLoading(false) restores the label through updateText and cancels the animator, and detaching
 * from the window cancels it too.
 */
package com.bd.ad.v.game.center.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import com.bd.ad.v.game.center.R;

/**
 * 扩展ProgressButton
 * 支持Loading的Icon显示。
 */
public class LoadingProgressButton extends ProgressButton {
    private Drawable loadingIcon, loadingIconAlt;
    /**
     * Pixel sizes; height defaults to the 16dp dimension resource and width defaults to height.
     */
    private int iconHeight, iconWidth;
    private boolean loading = false;
    private ObjectAnimator rotateAnimator;
    /**
     * Current angle in degrees, written by the animator through setRotateAngle.
     */
    protected int rotation = 0;

    public LoadingProgressButton(Context context) {
        super(context);
        // Without attributes, the main and alternate icons are the same default drawable at 16dp
        // square.
        loadingIcon = getResources().getDrawable(R.drawable.v_loading_icon);
        loadingIconAlt = loadingIcon;
        iconHeight = getResources().getDimensionPixelSize(R.dimen.v_dimen_16_dp);
        iconWidth = iconHeight;
    }

    public LoadingProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LoadingProgressButton);
        // Styleable indices: 0 is the main icon, 1 the alternate, 2 the height and 3 the width.
        loadingIcon = array.getDrawable(0);
        if (loadingIcon == null) {
            loadingIcon = getResources().getDrawable(R.drawable.v_loading_icon);
        }
        loadingIconAlt = array.getDrawable(1);
        if (loadingIconAlt == null) {
            loadingIconAlt = loadingIcon;
        }

        iconHeight = array.getDimensionPixelSize(2,
                getResources().getDimensionPixelSize(R.dimen.v_dimen_16_dp));
        iconWidth = array.getDimensionPixelSize(3, iconHeight);
        array.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (loading) {
            // save and restore confine the rotation to the icon, so later drawing is not rotated.
            canvas.save();
            canvas.rotate(rotation, getWidth() / 2f, getHeight() / 2f);
            // Example: a 100x40 view with a 16px icon gives bounds left 42, top 12, right 58,
            // bottom 28.
            int top = getHeight() / 2 - iconHeight / 2;
            int bot = getHeight() / 2 + iconHeight / 2;
            int left = getWidth() / 2 - iconWidth / 2;
            int right = getWidth() / 2 + iconWidth / 2;
            Drawable useDrawable;
            // Float.compare returns 0 or less for progress of 50 or below, so exactly 50 still
            // uses loadingIcon.
            if (Float.compare(getProgress(), 50f) <= 0) {
                useDrawable = loadingIcon;
            } else {
                useDrawable = loadingIconAlt;
            }
            useDrawable.setBounds(left, top, right, bot);
            useDrawable.draw(canvas);
            canvas.restore();
        }
    }

    protected void setLoading(boolean loading) {
        // Repeating the same state is a no-op, so the animator is not restarted and the label is
        // not rewritten.
        if (this.loading == loading) return;
        this.loading = loading;
        if (this.loading) {
            // Clears the label so the icon is not drawn over text.
            setText("");
            startRotation();
        } else {
            updateText();
            cancelRotation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the endless animator once the view leaves the window.
        cancelRotation();
    }

    /**
     * 结束动画
     */
    private void cancelRotation() {
        // Cancel keeps the animator and the last angle, so a later startRotation reuses the same
        // instance.
        if (rotateAnimator != null) rotateAnimator.cancel();
    }

    protected void startRotation() {
        if (rotateAnimator == null) {
            // The property name "rotateAngle" is resolved by reflection to setRotateAngle, so
            // renaming that method breaks the animation.
            rotateAnimator = ObjectAnimator.ofInt(this,
                    "rotateAngle", 0, 360);
            rotateAnimator.setRepeatMode(ObjectAnimator.RESTART);
            rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            rotateAnimator.setInterpolator(new LinearInterpolator());
            rotateAnimator.setDuration(1000);
        }
        // Prevents a second start from resetting the spin to 0 degrees.
        if (rotateAnimator.isStarted()) return;
        rotateAnimator.start();
    }

    /**
     * Must stay public because the ObjectAnimator reaches it by reflection.
     */
    public void setRotateAngle(int angle) {
        rotation = angle;
        invalidate();
    }
}
