/*
 * Concrete binding for the horizontal video list item, with the root media view at index 0 and the
 * included download-info layout at index 1. Setting the game summary marks a dirty flag and asks
 * for a rebind. executeBindings then passes the summary to the included binding and runs that
 * binding's own pending work. Invalidation and the pending-state check also reach into the
 * included binding.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.model.GameSummaryBean;

public class VItemHomeHorizontalVideoListBindingImpl extends VItemHomeHorizontalVideoListBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // The root view (index 0) includes one layout, and its binding lands in slot 1 of the mapped
    // array.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, 
            new String[] {"v_home_card_download_info_layout"},
            new int[] {1},
            new int[] {R.layout.v_home_card_download_info_layout});
    sViewsWithIds = null;
  }
  // views
  private final com.ss.android.videoshop.mediaview.SimpleMediaView mboundView0;

  public VItemHomeHorizontalVideoListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private VItemHomeHorizontalVideoListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There is one local field, the included binding, observed as local field 0 so that its
    // changes reach onFieldChange.
    super(bindingComponent, root, 1
      , (com.bd.ad.v.game.center.databinding.VHomeCardDownloadInfoLayoutBinding) bindings[1]
      );
    this.mboundView0 = (com.ss.android.videoshop.mediaview.SimpleMediaView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the invalidate-all flag. It falls inside the 0x6 mask, so the next binding pass
        // sends the summary again.
        mDirtyFlags = 0x4L;
    }
    downloadInfoLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (downloadInfoLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (3 == variableId) {
      setGameSummary((GameSummaryBean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setGameSummary(GameSummaryBean GameSummary) {
    this.mGameSummary = GameSummary;
    synchronized(this) {
      // Flag 0x2 marks the summary as changed. Id 3 is the same variable id that setVariable
      // accepts.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    downloadInfoLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeDownloadInfoLayout((com.bd.ad.v.game.center.databinding.VHomeCardDownloadInfoLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeDownloadInfoLayout(VHomeCardDownloadInfoLayoutBinding DownloadInfoLayout, int fieldId) {
    // Only field id 0 of the included binding sets flag 0x1; any other id is ignored and returns
    // false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    GameSummaryBean gameSummary = mGameSummary;

    // Mask 0x6 covers a summary change or invalidate-all. A change reported only by the included
    // binding (0x1) skips this step, since 0x1 & 0x6 is 0.
    if ((dirtyFlags & 0x6L) != 0) {
        this.downloadInfoLayout.setGameSummary(gameSummary);
    }
    // This always runs, so the included binding applies its own pending changes even when no flag
    // here was set.
    executeBindingsOn(downloadInfoLayout);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): downloadInfoLayout
      flag 1 (0x2L): gameSummary
      flag 2 (0x4L): null
    flag mapping end*/
}
