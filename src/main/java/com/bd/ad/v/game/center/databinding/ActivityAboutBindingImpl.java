/*
 * Builds the about screen binding from an inflated view tree. A static table maps view ids and the
 * included title bar layout to slots in an array that mapBindings fills, and the constructor
 * passes those slots to the base class. The only bound value is the title bar text, which is set
 * from a string resource when the whole binding is invalidated. Each rebind then runs the title
 * bar's own pending bindings.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class ActivityAboutBindingImpl extends ActivityAboutBinding {

  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are ten slots: slot 0 is the root, and the title bar layout it includes is stored as a
    // binding in slot 1. The id table below fills slots 2 to 9.
    sIncludes = new IncludedLayouts(10);
    sIncludes.setIncludes(0, 
            new String[] {"v_title_bar_layout"},
            new int[] {1},
            new int[] {com.bd.ad.v.game.center.R.layout.v_title_bar_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.bd.ad.v.game.center.R.id.v_about_icon_iv, 2);
    sViewsWithIds.put(com.bd.ad.v.game.center.R.id.v_about_version_tv, 3);
    sViewsWithIds.put(com.bd.ad.v.game.center.R.id.v_about_policy_ll, 4);
    sViewsWithIds.put(com.bd.ad.v.game.center.R.id.privacy_policy, 5);
    sViewsWithIds.put(com.bd.ad.v.game.center.R.id.user_agreement, 6);
    sViewsWithIds.put(com.bd.ad.v.game.center.R.id.rl_debug_info, 7);
    sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_debug_info, 8);
    sViewsWithIds.put(com.bd.ad.v.game.center.R.id.tv_debug_info_copy, 9);
  }
  // views
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field is observed: the title bar binding, with local id 0, whose changes are
    // routed to onFieldChange.
    super(bindingComponent, root, 1
        , (com.bd.ad.v.game.center.databinding.VTitleBarLayoutBinding) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[6]
        , (com.bd.ad.v.game.center.view.NiceImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This sets only bit 0x2, which asks for the title text; bit 0x1 stands for a title bar
        // change. The call below marks the title bar itself stale as well.
        mDirtyFlags = 0x2L;
    }
    titleBarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (titleBarBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    titleBarBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTitleBarBinding((com.bd.ad.v.game.center.databinding.VTitleBarLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitleBarBinding(com.bd.ad.v.game.center.databinding.VTitleBarLayoutBinding TitleBarBinding, int fieldId) {
    // Only field id 0 sets a dirty bit (0x1); other field ids are ignored.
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
      // Copying and clearing the flags under the lock lets a change that arrives during the rebind
      // set bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // For example, after invalidateAll the flags are 0x2 and the title is set. After only a title
    // bar change they are 0x1, so this test fails and the title is left as it was.
    if ((dirtyFlags & 0x2L) != 0) {
        this.titleBarBinding.setTitle(this.getRoot().getResources().getString(com.bd.ad.v.game.center.R.string.v_title_about));
    }
    executeBindingsOn(titleBarBinding);
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // This layout declares no variables, so every id is reported as accepted and nothing is
    // stored.
    return true;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
