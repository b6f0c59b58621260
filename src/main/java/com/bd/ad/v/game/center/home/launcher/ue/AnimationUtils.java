/*
 * Static helpers that start 500 ms ObjectAnimators on a view's size, alpha or translation. Size
 * changes go through ViewWrapper, whose setWidth and setHeight the animator finds by the property
 * names "width" and "height"; each frame they write the layout params and request layout.
 */
package com.bd.ad.v.game.center.home.launcher.ue;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class AnimationUtils {

    public static final int ANIM_DURATION = 500;

    public static void scaleAnimation(View view, int width, int height) {
        // Skips views not yet measured (width 0) and views already at the target size; otherwise
        // width and height animate as two separate animators started together.
        if (view.getWidth() != 0 && (view.getWidth() != width || view.getHeight() != height)) {
            ObjectAnimator.ofInt(new ViewWrapper(view), "width", new int[]{view.getWidth(), width})
                    .setDuration(ANIM_DURATION)
                    .start();
            ObjectAnimator.ofInt(new ViewWrapper(view), "height", new int[]{view.getHeight(), height})
                    .setDuration(ANIM_DURATION)
                    .start();
        }
    }

    public static void alphaAnimation(View view, float startAlpha, float endAlpha) {
        // Does nothing for a null view, a view not yet measured, or equal start and end alphas.
        if (view != null && view.getWidth() != 0 && startAlpha != endAlpha) {
            ObjectAnimator.ofFloat(view, "alpha", startAlpha, endAlpha)
                    .setDuration(ANIM_DURATION)
                    .start();
        }
    }

    public static void translationXAnimation(View view, int startTranslationX, int endTranslationX) {
        // The width check skips views that have not been laid out; the translation values are
        // pixels, passed as ints and animated as floats.
        if (view.getWidth() != 0 && startTranslationX != endTranslationX) {
            ObjectAnimator.ofFloat(view, "translationX", startTranslationX, endTranslationX)
                    .setDuration(ANIM_DURATION)
                    .start();
        }
    }

    public static void translationYAnimation(View view, int startTranslationY, int endTranslationY) {
        if (view.getWidth() != 0 && startTranslationY != endTranslationY) {
            ObjectAnimator.ofFloat(view, "translationY", startTranslationY, endTranslationY)
                    .setDuration(ANIM_DURATION)
                    .start();
        }
    }

    /**
     * Unlike scaleAnimation, this runs even when the view is unmeasured or the two heights are
     * equal.
     */
    public static void heightAnimation(View view, int startHeight, int endHeight) {
        ObjectAnimator.ofInt(new ViewWrapper(view), "height", new int[]{startHeight, endHeight})
                .setDuration(ANIM_DURATION)
                .start();
    }

    public static class ViewWrapper {
        private final View view;

        public ViewWrapper(View view) {
            this.view = view;
        }

        public void setHeight(int height) {
            // Requires the view to already have layout params; the new height is written into them
            // in place and applied on the next layout pass.
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = height;
            view.requestLayout();
        }

        public void setWidth(int width) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = width;
            view.requestLayout();
        }
    }

}
