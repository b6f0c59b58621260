/*
 * Holds the views of a feedback web page: a top bar with back and close buttons, a title and a
 * progress bar, the WebView itself, and top and bottom guidelines. No bindable variables are
 * declared, so a subclass only supplies the inflated views through the constructor.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.view.text.VMediumTextView;

public abstract class ActivityGameFeedbackWebBinding extends ViewDataBinding {
    public final Guideline guidelineBottom;
    public final Guideline guidelineTop;
    public final ImageView ivBack;
    public final ImageView ivClose;
    public final ConstraintLayout rootLayout;
    public final ProgressBar webProgress;
    public final ConstraintLayout webCsTop;
    public final VMediumTextView webTitle;
    public final WebView webView;

    /**
     * The subclass chooses the slot for each argument, so the argument order has to match these
     * parameters one for one.
     */
    protected ActivityGameFeedbackWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             Guideline guidelineBottom, Guideline guidelineTop, ImageView ivBack, ImageView ivClose,
                                             ConstraintLayout webCsTop, ConstraintLayout rootLayout, ProgressBar webProgress,
                                             VMediumTextView webTitle, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guidelineBottom = guidelineBottom;
        this.guidelineTop = guidelineTop;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.webCsTop = webCsTop;
        this.rootLayout = rootLayout;
        this.webProgress = webProgress;
        this.webTitle = webTitle;
        this.webView = webView;
    }

}
