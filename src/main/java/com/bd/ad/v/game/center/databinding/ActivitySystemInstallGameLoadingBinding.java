/*
 * Declares the views of a game-install loading screen and the DownloadedGameInfo variable they
 * bind to. The concrete subclass supplies each view from its mapped bindings array and implements
 * setGameInfo.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo;
import com.bd.ad.v.game.center.ui.autoScroll.AutoScrollTextView;
import com.bd.ad.v.game.center.ui.barrage.BarrageView;
import com.bd.ad.v.game.center.view.NiceImageView;
import com.bd.ad.v.game.center.view.text.VMediumTextView;

public abstract class ActivitySystemInstallGameLoadingBinding extends ViewDataBinding {
  public final BarrageView barrageView;

  public final AutoScrollTextView downloadDes;

  public final TextView downloadDesStatic;

  public final LinearLayout backLayout;

  public final NiceImageView iconImage;

  public final ImageView ivGif;

  public final LinearLayout netView;

  public final ProgressBar progressBar;

  public final TextView progressText;

  public final TextView speedText;

  public final TextView speedTempText;

  public final VMediumTextView titleText;

  public final ConstraintLayout rootLayout;

  @Bindable
  protected DownloadedGameInfo mGameInfo;

  /**
   * Arguments follow the order the subclass reads them from its bindings array, not the order of
   * the fields.
   */
  protected ActivitySystemInstallGameLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, BarrageView barrageView,
      ImageView ivGif, NiceImageView iconImage, LinearLayout netView, ProgressBar progressBar,
      LinearLayout backLayout, AutoScrollTextView downloadDes, TextView downloadDesStatic,
      TextView progressText, TextView speedText, TextView speedTempText,
      VMediumTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.barrageView = barrageView;
    this.ivGif = ivGif;
    this.iconImage = iconImage;
    this.netView = netView;
    this.progressBar = progressBar;
    this.backLayout = backLayout;
    this.downloadDes = downloadDes;
    this.downloadDesStatic = downloadDesStatic;
    this.progressText = progressText;
    this.speedText = speedText;
    this.speedTempText = speedTempText;
    this.titleText = titleText;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind, so the UI changes on the
   * next binding pass rather than at once.
   */
  public abstract void setGameInfo(DownloadedGameInfo gameInfo);
}
