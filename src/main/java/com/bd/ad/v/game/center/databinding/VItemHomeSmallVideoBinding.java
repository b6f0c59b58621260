/*
 * Abstract data-binding base for a small video home card. It keeps the card's download button,
 * layouts, label, video view, start icon, score and name views, plus the bindable card bean that
 * the concrete binding renders.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.home.model.bean.GameCardBean;
import com.bd.ad.v.game.center.view.DownloadButton;
import com.ss.android.videoshop.mediaview.SimpleMediaView;

public abstract class VItemHomeSmallVideoBinding extends ViewDataBinding {
  public final DownloadButton btnDownload;

  public final RelativeLayout cardRootLayout;

  public final RelativeLayout layoutSmallGameInfo;

  public final TextView labelView;

  public final SimpleMediaView simpleVideoView;

  public final ImageView startIv;

  public final TextView tvScore;

  public final TextView tvGameName;

  /**
   * The current card, written by setCardBean in the concrete binding and read when bindings run.
   */
  @Bindable
  protected GameCardBean mCardBean;

  protected VItemHomeSmallVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DownloadButton btnDownload, RelativeLayout cardRootLayout,
      RelativeLayout layoutSmallGameInfo, TextView labelView, SimpleMediaView simpleVideoView,
      ImageView startIv, TextView tvScore, TextView tvGameName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownload = btnDownload;
    this.cardRootLayout = cardRootLayout;
    this.layoutSmallGameInfo = layoutSmallGameInfo;
    this.labelView = labelView;
    this.simpleVideoView = simpleVideoView;
    this.startIv = startIv;
    this.tvScore = tvScore;
    this.tvGameName = tvGameName;
  }

  /**
   * The concrete binding stores the bean, marks it dirty and schedules a rebind. Passing null
   * clears the bound texts and hides the label.
   */
  public abstract void setCardBean(GameCardBean cardBean);
}
