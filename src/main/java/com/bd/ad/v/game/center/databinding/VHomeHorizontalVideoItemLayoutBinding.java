/*
 * Holds references to the views of one game item card: a root container, a cover image, a media
 * view, a star icon, title, name and description texts, flag views, an info block and a download
 * button. It also holds the game card bean bound to them. The subclass fills the cover, star,
 * title, name and description from the card. The media view, flag views, info block and download
 * button are left to callers.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.home.model.bean.GameCardBean;
import com.bd.ad.v.game.center.view.DownloadButton;
import com.bd.ad.v.game.center.view.NiceImageView;
import com.ss.android.videoshop.mediaview.SimpleMediaView;

public abstract class VHomeHorizontalVideoItemLayoutBinding extends ViewDataBinding {
  /**
   * The outermost view of the layout; the subclass maps bindings slot 0 to it.
   */
  @NonNull
  public final RelativeLayout itemRoot;

  @NonNull
  public final DownloadButton downloadBtn;

  @NonNull
  public final TextView flagTv;

  @NonNull
  public final ConstraintLayout flagTvParent;

  @NonNull
  public final NiceImageView coverIv;

  @NonNull
  public final RelativeLayout layoutBigGameInfo;

  /**
   * Video view from the videoshop library; the subclass binds no data to it.
   */
  @NonNull
  public final SimpleMediaView mediaView;

  /**
   * Shown or hidden by the subclass according to the game summary's showStar result.
   */
  @NonNull
  public final ImageView starIcon;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView nameTv;

  /**
   * The card whose title and nested game summary feed the bound views; null blanks them.
   */
  @Bindable
  protected GameCardBean mGameCard;

  protected VHomeHorizontalVideoItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout itemRoot, DownloadButton downloadBtn, TextView flagTv,
      ConstraintLayout flagTvParent, NiceImageView coverIv, RelativeLayout layoutBigGameInfo,
      SimpleMediaView mediaView, ImageView starIcon, TextView titleTv, TextView descTv,
      TextView nameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRoot = itemRoot;
    this.downloadBtn = downloadBtn;
    this.flagTv = flagTv;
    this.flagTvParent = flagTvParent;
    this.coverIv = coverIv;
    this.layoutBigGameInfo = layoutBigGameInfo;
    this.mediaView = mediaView;
    this.starIcon = starIcon;
    this.titleTv = titleTv;
    this.descTv = descTv;
    this.nameTv = nameTv;
  }

  /**
   * Implementations store the card, set its dirty bit, notify listeners and request a rebind.
   */
  public abstract void setGameCard(@Nullable GameCardBean gameCard);
}
