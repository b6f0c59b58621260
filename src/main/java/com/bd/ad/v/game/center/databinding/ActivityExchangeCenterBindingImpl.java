/*
 * Binds the exchange center layout. A static table maps view ids to slots 4 to 19 and places an
 * included network error layout in slot 3, inside the frame in slot 2; mapBindings then fills a
 * 20-slot array from the inflated root. The constructor passes the typed views to the base class
 * and links the error layout as a child binding, so invalidation, pending checks, the lifecycle
 * owner and each rebind are passed down to it. The only value bound here is the refresh header's
 * loading drawable, set on a full invalidation.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class ActivityExchangeCenterBindingImpl extends ActivityExchangeCenterBinding {

  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are twenty slots: 0 is the root, 1 the refresh header and 2 the error frame, all found
    // by their layout tags; 3 is the included error binding, and 4 to 19 are the views with the
    // ids below.
    sIncludes = new IncludedLayouts(20);
    sIncludes.setIncludes(2, 
            new String[] {"v_network_error_layout"},
            new int[] {3},
            new int[] {com.bd.ad.v.game.center.R.layout.v_network_error_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_header_bg, 4);
    sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_header_fg, 5);
    sViewsWithIds.put(com.bd.ad.v.game.center.R.id.space_header, 6);
    sViewsWithIds.put(com.bd.ad.v.game.center.R.id.layout_toolbar, 7);
    sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_title, 8);
    sViewsWithIds.put(com.bd.ad.v.game.center.R.id.iv_back, 9);
    sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_exchange_record, 10);
    sViewsWithIds.put(com.bd.ad.v.game.center.R.id.view_temp, 11);
    sViewsWithIds.put(com.bd.ad.v.game.center.R.id.smart_refresh_layout, 12);
    sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_my_coin_title, 13);
    sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_my_coin, 14);
    sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_earn_coin, 15);
    sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_hot_game_benefit, 16);
    sViewsWithIds.put(com.bd.ad.v.game.center.R.id.pb_loading, 17);
    sViewsWithIds.put(com.bd.ad.v.game.center.R.id.recycler_view, 18);
    sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_toast, 19);
  }
  // views
  private final com.bd.ad.v.game.center.databinding.VNetworkErrorLayoutBinding mboundView3;
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityExchangeCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private ActivityExchangeCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.FrameLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (android.widget.ProgressBar) bindings[17]
        , (androidx.recyclerview.widget.RecyclerView) bindings[18]
        , (com.bd.ad.v.game.center.home.views.VRefreshHeader) bindings[1]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[12]
        , (android.widget.Space) bindings[6]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[19]
        , (android.view.View) bindings[11]
        );
    // The error frame, root and refresh header were found through layout tags, and each tag is
    // cleared once the view has been taken.
    this.errorLayout.setTag(null);
    this.mboundView3 = (com.bd.ad.v.game.center.databinding.VNetworkErrorLayoutBinding) bindings[3];
    // The error binding is linked as a child but is not an observed field, as the local field
    // count of 0 shows, so onFieldChange always returns false.
    setContainedBinding(this.mboundView3);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.refreshHeader.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag, so the next rebind after this call sets the loading drawable
        // again.
        mDirtyFlags = 0x1L;
    }
    mboundView3.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (mboundView3.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mboundView3.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
        // The drawable is read from resources through the header view. Since only invalidateAll
        // sets bit 0x1, this runs on the first rebind after construction and after any later
        // invalidateAll call.
        this.refreshHeader.setLoadingDrawable(getDrawableFromResource(this.refreshHeader, com.bd.ad.v.game.center.R.drawable.v_procress_white_bar_loading_anim));
    }
    // This runs the error layout's pending bindings in the same pass, whether or not this binding
    // had dirty bits.
    executeBindingsOn(mboundView3);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
