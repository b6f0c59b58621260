/*
 * Defines one visual state of the floating views: a subclass says how each of six view roles
 * should look, and applyStates hands each non-null view to the hook for its role. The helpers
 * start ObjectAnimator runs of 500 ms unless given a duration. The size helpers resize through
 * ViewWrapper's layout-parameter setters. ViewSizes and DockSizes hold the pixel targets the
 * subclasses aim for.
 */
package com.bd.ad.mira.virtual.floating.anim;

import android.animation.ObjectAnimator;
import android.view.View;

import com.bd.ad.v.game.center.utils.DimenUtils;

public abstract class AnimState {

    // 每个 state 均包含 6 类 views 的 start end states
    // 具体内容交给单独的 class 实现
    public abstract void onEnter(View view);
    public abstract void onExit(View view);
    public abstract void onReset(View view);
    public abstract void onHideTop(View view);
    public abstract void onHideBottom(View view);
    public abstract void onFadeOut(View view);

    /**
     * Each argument goes to a fixed hook by position, so callers must pass views in this order; a
     * null slot is skipped rather than failing.
     */
    public void applyStates(View leftView, View topView,
                            View rightView, View bottomView,
                            View centerView, View fadeOutView) {
        if (leftView != null) onEnter(leftView);
        if (topView != null) onExit(topView);
        if (rightView != null) onReset(rightView);
        if (bottomView != null) onHideTop(bottomView);
        if (centerView != null) onHideBottom(centerView);
        if (fadeOutView != null) onFadeOut(fadeOutView);
    }

    public void animateSize(View view, int size) {
        animateSize(view, size, 500);
    }

    /**
     * Makes the view a square of the given size by animating width and height from their current
     * values. A width of 0, or a width already equal to size, starts nothing even if the height
     * differs.
     */
    public void animateSize(View view, int size, int duration) {
        if (view.getWidth() == 0) return;
        if (view.getWidth() == size) return;
        // ObjectAnimator finds setWidth and setHeight on the wrapper through the property names
        // "width" and "height", so the strings and the method names must stay in step.
        ObjectAnimator.ofInt(new ViewWrapper(view), "width", view.getWidth(), size).setDuration(duration).start();
        ObjectAnimator.ofInt(new ViewWrapper(view), "height", view.getHeight(), size).setDuration(duration).start();
    }

    /**
     * Does nothing for a view of width 0 or when from equals to, leaving the view's alpha as it
     * was.
     */
    public void animateAlpha(View view, float from, float to, int duration) {
        if (view.getWidth() == 0) return;
        if (from == to) return;
        ObjectAnimator.ofFloat(view, "alpha", from, to).setDuration(duration).start();
    }

    public void animateAlpha(View view, float from, float to) {
        if (view.getWidth() == 0) return;
        animateAlpha(view, from, to, 500);
    }

    public void animateTranslationX(View view, int offset) {
        animateTranslationX(view, offset, 500);
    }

    /**
     * Given a single value, the animator runs from the current translationX to offset. Callers
     * pass target minus getLeft(), so the drawn left edge ends at the target: left 100 px and a
     * target of 8 px give an offset of -92.
     */
    public void animateTranslationX(View view, int offset, int duration) {
        if (view.getWidth() == 0) return;
        ObjectAnimator.ofFloat(view, "translationX", offset).setDuration(duration).start();
    }

    public void animateWidth(View view, int from, int to) {
        animateWidth(view, from, to, 500);
    }

    /**
     * Unlike animateSize, this takes an explicit start value and does not check for a zero width;
     * it still skips the run when from equals to.
     */
    public void animateWidth(View view, int from, int to, int duration) {
        if (from == to) return;
        ObjectAnimator.ofInt(new ViewWrapper(view), "width", from, to).setDuration(duration).start();
    }

    public void animateHeight(View view, int from, int to) {
        animateHeight(view, from, to, 500);
    }

    /**
     * A height run is started even when from equals to.
     */
    public void animateHeight(View view, int from, int to, int duration) {
        ObjectAnimator.ofInt(new ViewWrapper(view), "height", from, to).setDuration(duration).start();
    }

    /**
     * Pixel values from DimenUtils.dp2px, computed once when each holder class is first loaded.
     */
    public static class ViewSizes {
        public static final int tinyWidth = DimenUtils.dp2px(32f);
        public static final int peekWidth = DimenUtils.dp2px(52f);
        public static final int expandWidth = DimenUtils.dp2px(166f);
        public static final int tinyHeight = DimenUtils.dp2px(32f);
        public static final int peekHeight = DimenUtils.dp2px(32f);
        public static final int collapsedWidth = DimenUtils.dp2px(44f);
    }

    public static class DockSizes {
        public static final float startMargin = DimenUtils.dp2px(24f);
        public static final float endMargin = DimenUtils.dp2px(24f);
        public static final float iconSize = DimenUtils.dp2px(32f);
        public static final int gap = DimenUtils.dp2px(4f);
        public static final int topMargin = DimenUtils.dp2px(24f);
        public static final int maxWidth = DimenUtils.dp2px(128f);
    }

    /**
     * Gives ObjectAnimator int setters for width and height; each writes the view's layout params
     * and requests a layout, so the new size shows on the next layout pass.
     */
    public static class ViewWrapper {
        private View view;
        public ViewWrapper(View view) {
            this.view = view;
        }
        public void setHeight(int number) {
            view.getLayoutParams().height = number;
            view.requestLayout();
        }
        public void setWidth(int number){
            view.getLayoutParams().width = number;
            view.requestLayout();
        }
    }
}
