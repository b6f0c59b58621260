/*
 * Base class for the web screen's binding. It holds the card, the spacer and the web view from the
 * layout, and passes the component, root and observed-field count up to ViewDataBinding; it
 * declares no bindable variables.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.view.RoundedView;

public abstract class ActivityNoTitleWebBinding extends ViewDataBinding {
  public final RoundedView cardView;

  public final View topSpace;

  public final WebView webView;

  protected ActivityNoTitleWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedView cardView, View topSpace, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.topSpace = topSpace;
    this.webView = webView;
  }
}
