/*
 * Abstract data-binding base for a launcher card layout that exposes thirteen views as final
 * fields: three ConstraintLayouts, a NiceImageView, two ImageViews, a ProgressBar, a CardView, two
 * plain Views, two TextViews and a VTextView12. The subclass resolves each view from the inflated
 * layout and passes them in this constructor's parameter order, which is copied one-to-one into
 * the fields. No data variable is declared, so the class carries views only.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.home.launcher.view.VTextView12;
import com.bd.ad.v.game.center.view.NiceImageView;

public abstract class ItemHomeLauncherView184Binding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout bgWhiteRadius;

  @NonNull
  public final ConstraintLayout csGift;

  @NonNull
  public final NiceImageView ivAvatar;

  @NonNull
  public final ImageView ivGiftIcon;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final CardView progressContainer;

  @NonNull
  public final View progressShadow;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvGameDesc;

  @NonNull
  public final VTextView12 tvGiftName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewRedDot;

  /**
   * Parameters follow the alphabetical field order, not layout order, so the caller must match
   * them by position and type. Swapping two ConstraintLayout, ImageView or View arguments would
   * still compile and silently bind the wrong view.
   */
  protected ItemHomeLauncherView184Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bgWhiteRadius, ConstraintLayout csGift,
      NiceImageView ivAvatar, ImageView ivGiftIcon, ImageView ivLoading, ProgressBar progress,
      CardView progressContainer, View progressShadow, ConstraintLayout rootLayout,
      TextView tvGameDesc, VTextView12 tvGiftName, TextView tvName, View viewRedDot) {
    // _localFieldCount is passed straight through to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgWhiteRadius = bgWhiteRadius;
    this.csGift = csGift;
    this.ivAvatar = ivAvatar;
    this.ivGiftIcon = ivGiftIcon;
    this.ivLoading = ivLoading;
    this.progress = progress;
    this.progressContainer = progressContainer;
    this.progressShadow = progressShadow;
    this.rootLayout = rootLayout;
    this.tvGameDesc = tvGameDesc;
    this.tvGiftName = tvGiftName;
    this.tvName = tvName;
    this.viewRedDot = viewRedDot;
  }


}
