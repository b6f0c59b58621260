/*
 * Abstract data-binding base for a launcher item layout with eleven exposed views: two
 * NiceImageViews, a ProgressBar, a SrcScrollFrameLayout, a CardView, two ConstraintLayouts, two
 * TextViews, a FrameLayout and a Space. The constructor stores each view handed in by the
 * subclass, and the class declares no data variables.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.home.launcher.view.SrcScrollFrameLayout;
import com.bd.ad.v.game.center.view.NiceImageView;

public abstract class ItemHomeLauncherViewBinding extends ViewDataBinding {

  @NonNull
  public final NiceImageView avatar;

  @NonNull
  public final NiceImageView avatarShadow;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SrcScrollFrameLayout progressBarBg;

  @NonNull
  public final CardView progressContainer;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout shadow;

  @NonNull
  public final TextView tvBottomShadow;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final FrameLayout viewRedDot;

  @NonNull
  public final Space viewRedRightGap;

  /**
   * Arguments bind by position in alphabetical field order. Same-typed pairs such as avatar and
   * avatarShadow, rootLayout and shadow, or tvBottomShadow and tvName could be swapped without a
   * compile error, so the subclass call must keep this exact order.
   */
  protected ItemHomeLauncherViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NiceImageView avatar, NiceImageView avatarShadow, ProgressBar progressBar,
      SrcScrollFrameLayout progressBarBg, CardView progressContainer, ConstraintLayout rootLayout,
      ConstraintLayout shadow, TextView tvBottomShadow, TextView tvName, FrameLayout viewRedDot,
      Space viewRedRightGap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.avatarShadow = avatarShadow;
    this.progressBar = progressBar;
    this.progressBarBg = progressBarBg;
    this.progressContainer = progressContainer;
    this.rootLayout = rootLayout;
    this.shadow = shadow;
    this.tvBottomShadow = tvBottomShadow;
    this.tvName = tvName;
    this.viewRedDot = viewRedDot;
    this.viewRedRightGap = viewRedRightGap;
  }


}
