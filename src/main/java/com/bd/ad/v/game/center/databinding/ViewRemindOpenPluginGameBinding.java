/*
 * Declares the abstract binding for a reminder view about a plugin game, holding five child views
 * and a bindable GameDownloadModel. The concrete subclass maps the views, passes them to the
 * constructor, and implements setGameDownloadModel, which stores the model and schedules a rebind.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.view.DownloadButton;
import com.bd.ad.v.game.center.view.NiceImageView;

public abstract class ViewRemindOpenPluginGameBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final DownloadButton downloadButton;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final NiceImageView gameIcon;

  @NonNull
  public final TextView gameName;

  /**
   * Written only through setGameDownloadModel in the subclass, which then notifies property id 19
   * so observers and the next executeBindings see the new model.
   */
  @Bindable
  protected GameDownloadModel mGameDownloadModel;

  protected ViewRemindOpenPluginGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerLayout, DownloadButton downloadButton, ImageView closeImage,
      NiceImageView gameIcon, TextView gameName) {
    // The subclass passes 0 here because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.downloadButton = downloadButton;
    this.closeImage = closeImage;
    this.gameIcon = gameIcon;
    this.gameName = gameName;
  }

  public abstract void setGameDownloadModel(@Nullable GameDownloadModel gameDownloadModel);
}
