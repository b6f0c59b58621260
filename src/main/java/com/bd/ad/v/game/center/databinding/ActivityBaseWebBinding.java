/*
 * Exposes the views of a web page screen as typed final fields: a top bar with a title, a spacer,
 * a progress bar and the web view. A subclass fills them from the inflated layout through the
 * protected constructor.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.view.text.VMediumTextView;

public abstract class ActivityBaseWebBinding extends ViewDataBinding {

  public final ConstraintLayout topLayout;

  public final ProgressBar progressBar;

  public final Space webSpace;

  public final VMediumTextView webTitleView;

  public final WebView webView;

  protected ActivityBaseWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout topLayout, ProgressBar progressBar, Space webSpace,
      VMediumTextView webTitleView, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topLayout = topLayout;
    this.progressBar = progressBar;
    this.webSpace = webSpace;
    this.webTitleView = webTitleView;
    this.webView = webView;
  }
}
