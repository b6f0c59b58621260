/*
 * Collapsed look: the entered view slides its left edge to DockSizes.gap, dims to 0.6 and shrinks
 * to a startMargin square; the exit view dims and shrinks to the tiny size; the two hide roles
 * turn invisible; the fade-out view drops to alpha 0 at once; and the reset view is left
 * unchanged.
 */
package com.bd.ad.mira.virtual.floating.anim;

import android.view.View;

public class CollapseState extends AnimState {

    @Override
    public void onEnter(View view) {
        animateTranslationX(view, DockSizes.gap - view.getLeft());
        animateAlpha(view, view.getAlpha(), 0.6f);
        animateSize(view, (int) DockSizes.startMargin);
    }

    @Override
    public void onExit(View view) {
        animateAlpha(view, view.getAlpha(), 0.6f);
        animateWidth(view, view.getWidth(), ViewSizes.tinyWidth);
        animateHeight(view, view.getHeight(), ViewSizes.tinyHeight);
    }

    @Override
    public void onHideTop(View view) {
        view.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onHideBottom(View view) {
        view.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onFadeOut(View view) {
        view.setAlpha(0);
    }

    @Override
    public void onReset(View view) {
    }

}
