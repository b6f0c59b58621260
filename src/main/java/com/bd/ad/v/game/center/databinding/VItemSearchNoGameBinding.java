/*
 * Abstract data-binding base for the search "no game" item. It exposes a hint text view and a
 * subtitle view and has no bindable variables. Static inflate methods build it from its layout.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.view.text.VMediumTextView;

public abstract class VItemSearchNoGameBinding extends ViewDataBinding {
  public final TextView hintView;

  public final VMediumTextView subtitleView;

  protected VItemSearchNoGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView hintView, VMediumTextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hintView = hintView;
    this.subtitleView = subtitleView;
  }

  public static VItemSearchNoGameBinding inflate(@androidx.annotation.NonNull
      LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument inflate with the app-wide default component from
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VItemSearchNoGameBinding inflate(@androidx.annotation.NonNull
      LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable java.lang.Object component) {
    // The parent and attach flag pass through unchanged, so with attachToRoot true the view is
    // added to root. The cast requires this layout to produce this binding type.
    return (VItemSearchNoGameBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.v_item_search_no_game, root, attachToRoot, component);
  }
}
