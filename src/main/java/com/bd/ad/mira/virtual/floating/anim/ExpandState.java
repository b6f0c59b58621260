/*
 * Expanded look, mostly over 300 ms: the entered view moves its left edge to DockSizes.maxWidth at
 * full opacity and iconSize. The exit and reset views widen to expandWidth, the two hide roles
 * become visible and fade in from 0, and the fade-out view fades to 0.
 */
package com.bd.ad.mira.virtual.floating.anim;

import android.view.View;

public class ExpandState extends AnimState {

    private int duration = 300;

    @Override
    public void onEnter(View view) {
        animateTranslationX(view, DockSizes.maxWidth - view.getLeft(), duration);
        animateAlpha(view, view.getAlpha(), 1f, duration);
        animateSize(view, (int) DockSizes.iconSize, duration);
    }

    @Override
    public void onExit(View view) {
        animateAlpha(view, view.getAlpha(), 1f, duration);
        animateWidth(view, view.getWidth(), ViewSizes.expandWidth, duration);
        animateHeight(view, view.getHeight(), ViewSizes.collapsedWidth, duration);
    }

    @Override
    public void onHideTop(View view) {
        // The view is made visible and set to 0 first so the fade always starts from transparent;
        // this fade uses the 500 ms default, not duration.
        view.setVisibility(View.VISIBLE);
        view.setAlpha(0);
        animateAlpha(view, view.getAlpha(), 1f);
    }

    @Override
    public void onHideBottom(View view) {
        view.setVisibility(View.VISIBLE);
        view.setAlpha(0);
        animateAlpha(view, view.getAlpha(), 1f);
    }

    @Override
    public void onFadeOut(View view) {
        animateAlpha(view, view.getAlpha(), 0f, duration);
    }

    @Override
    public void onReset(View view) {
        animateWidth(view, view.getWidth(), ViewSizes.expandWidth, duration);
    }

}
