/*
 * Declares the game score panel binding. It holds final public references to five LinearLayout
 * rows and five ProgressBars numbered 0 to 4, an evaluation count text and a game score text.
 * There are no bindable variables, so any values must be set on these views directly.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewGameDetailScoreBinding extends ViewDataBinding {


    /**
     * The twelve view arguments are copied into the same-named fields. A subclass must pass them
     * in this order: layouts 0 to 4, then bars 0 to 4, then the two texts.
     */
    protected  ViewGameDetailScoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout scoreProgress0
        , android.widget.LinearLayout scoreProgress1
        , android.widget.LinearLayout scoreProgress2
        , android.widget.LinearLayout scoreProgress3
        , android.widget.LinearLayout scoreProgress4
        , android.widget.ProgressBar scoreBar0
        , android.widget.ProgressBar scoreBar1
        , android.widget.ProgressBar scoreBar2
        , android.widget.ProgressBar scoreBar3
        , android.widget.ProgressBar scoreBar4
        , android.widget.TextView evaluateNumText
        , android.widget.TextView gameScoreText
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scoreProgress0 = scoreProgress0;
        this.scoreProgress1 = scoreProgress1;
        this.scoreProgress2 = scoreProgress2;
        this.scoreProgress3 = scoreProgress3;
        this.scoreProgress4 = scoreProgress4;
        this.scoreBar0 = scoreBar0;
        this.scoreBar1 = scoreBar1;
        this.scoreBar2 = scoreBar2;
        this.scoreBar3 = scoreBar3;
        this.scoreBar4 = scoreBar4;
        this.evaluateNumText = evaluateNumText;
        this.gameScoreText = gameScoreText;
    }
    public final android.widget.LinearLayout scoreProgress0;
    public final android.widget.LinearLayout scoreProgress1;
    public final android.widget.LinearLayout scoreProgress2;
    public final android.widget.LinearLayout scoreProgress3;
    public final android.widget.LinearLayout scoreProgress4;
    public final android.widget.ProgressBar scoreBar0;
    public final android.widget.ProgressBar scoreBar1;
    public final android.widget.ProgressBar scoreBar2;
    public final android.widget.ProgressBar scoreBar3;
    public final android.widget.ProgressBar scoreBar4;
    public final android.widget.TextView evaluateNumText;
    public final android.widget.TextView gameScoreText;
}
