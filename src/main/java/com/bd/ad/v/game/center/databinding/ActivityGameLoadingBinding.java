/*
 * Exposes the views of a game loading screen as typed final fields and declares the game info
 * value that a subclass shows in them. A subclass fills the views through the protected
 * constructor and implements setGameInfo, which stores the value in the protected field for the
 * next rebind.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo;
import com.bd.ad.v.game.center.view.NiceImageView;
import com.bd.ad.v.game.center.view.text.VMediumTextView;

public abstract class ActivityGameLoadingBinding extends ViewDataBinding {

  public final View iconPlaceholderView;

  public final ImageView gifView;

  public final NiceImageView iconView;

  public final ProgressBar progressBar;

  public final ConstraintLayout rootLayout;

  public final TextView backView;

  public final TextView downloadDesView;

  public final TextView progressView;

  public final TextView speedTempView;

  public final TextView speedView;

  public final VMediumTextView titleView;

  /**
   * The field is bindable so its changes can be reported by property id. It stays null until
   * setGameInfo is called.
   */
  @Bindable
  protected DownloadedGameInfo mGameInfo;

  /**
   * The arguments come in a different order from the field declarations, so subclasses must pass
   * the views in this parameter order.
   */
  protected ActivityGameLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView gifView, NiceImageView iconView,
      View iconPlaceholderView, ProgressBar progressBar, TextView backView,
      TextView downloadDesView, TextView progressView, TextView speedTempView,
      TextView speedView, VMediumTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.gifView = gifView;
    this.iconView = iconView;
    this.iconPlaceholderView = iconPlaceholderView;
    this.progressBar = progressBar;
    this.backView = backView;
    this.downloadDesView = downloadDesView;
    this.progressView = progressView;
    this.speedTempView = speedTempView;
    this.speedView = speedView;
    this.titleView = titleView;
  }

  public abstract void setGameInfo(DownloadedGameInfo gameInfo);
}
