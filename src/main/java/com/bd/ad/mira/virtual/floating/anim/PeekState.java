/*
 * Peek look, over the 500 ms default: the entered view moves its left edge to DockSizes.topMargin
 * at full opacity and shrinks to an endMargin square. The exit view sizes to peekWidth by
 * peekHeight, the reset view narrows to peekWidth, the hide roles turn invisible and the fade-out
 * view fades back to 1.
 */
package com.bd.ad.mira.virtual.floating.anim;

import android.view.View;

public class PeekState extends AnimState {

    @Override
    public void onEnter(View view) {
        animateTranslationX(view, DockSizes.topMargin - view.getLeft());
        animateAlpha(view, view.getAlpha(), 1f);
        animateSize(view, (int) DockSizes.endMargin);
    }

    @Override
    public void onExit(View view) {
        animateAlpha(view, view.getAlpha(), 1f);
        animateWidth(view, view.getWidth(), ViewSizes.peekWidth);
        animateHeight(view, view.getHeight(), ViewSizes.peekHeight);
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
        animateAlpha(view, view.getAlpha(), 1f);
    }

    @Override
    public void onReset(View view) {
        animateWidth(view, view.getWidth(), ViewSizes.peekWidth);
    }

}
