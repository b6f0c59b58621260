/*
 * Binds the game loading layout and shows one game's icon and name in it. mapBindings places the
 * views in a 12-slot array: the title in slot 1 and the icon in slot 2 are found by layout tags,
 * and the rest by id. The constructor passes them to the base class. setGameInfo or setVariable
 * stores the game and marks it dirty, and executeBindings reads the icon URL and name from it and
 * writes them to the two views.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class ActivityGameLoadingBindingImpl extends ActivityGameLoadingBinding {

  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.bd.ad.v.game.center.R.id.background_view, 3);
    sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_back, 4);
    sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_icon_temp, 5);
    sViewsWithIds.put(com.bd.ad.v.game.center.R.id.progress_bar, 6);
    sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_gif, 7);
    sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_progress, 8);
    sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_download_des, 9);
    sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_speed_temp, 10);
    sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_speed, 11);
  }
  // views
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityGameLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ActivityGameLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The rootLayout field holds the view with the background id from slot 3; the actual root view
    // is slot 0, kept in mboundView0.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.ImageView) bindings[7]
        , (com.bd.ad.v.game.center.view.NiceImageView) bindings[2]
        , (android.view.View) bindings[5]
        , (android.widget.ProgressBar) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (com.bd.ad.v.game.center.view.text.VMediumTextView) bindings[1]
        );
    this.iconView.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 means everything is stale and bit 0x1 means the game info changed.
        // executeBindings treats both the same through the 0x3 mask.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
        // 7 is the variable id of gameInfo
        if (7 == variableId) {
      // Any other id returns false, which tells callers the variable is not part of this layout.
      setGameInfo((com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setGameInfo(com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo GameInfo) {
    // The field is set before the dirty bit so the rebind requested afterwards reads the new
    // value; notifyPropertyChanged then tells listeners about property 7.
    this.mGameInfo = GameInfo;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String gameInfoIconUrl = null;
    // The field is read once into a local so both values below come from the same object even if
    // setGameInfo runs during the rebind.
    com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo gameInfo = mGameInfo;
    java.lang.String gameInfoName = null;

    if ((dirtyFlags & 0x3L) != 0) {
                // With a null game both values stay null, so the icon loader gets a null URL and
                // the title is given null text.
                if (gameInfo != null) {
                    // read gameInfo.iconUrl
                    gameInfoIconUrl = gameInfo.getIconUrl();
                    // read gameInfo.name
                    gameInfoName = gameInfo.getName();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // All four extra arguments are passed as null.
        com.bd.ad.v.game.center.utils.ViewBindingAdapters.loadImage(this.iconView, gameInfoIconUrl, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null, (com.bumptech.glide.Priority) null, (com.bumptech.glide.request.RequestOptions) null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, gameInfoName);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
