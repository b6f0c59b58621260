/*
 * Binds the web page layout by mapping five view ids to slots 1 to 5 of an array that mapBindings
 * fills, with the root in slot 0, and passing the typed views to the base class. No expressions
 * are bound, so invalidation only sets a dirty bit and a rebind just clears it.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class ActivityBaseWebBindingImpl extends ActivityBaseWebBinding {

  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // This is null because the layout includes no other layouts, so there are no nested bindings
    // to create or pass calls to.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.bd.ad.v.game.center.R.id.web_cs_top, 1);
    sViewsWithIds.put(com.bd.ad.v.game.center.R.id.web_space, 2);
    sViewsWithIds.put(com.bd.ad.v.game.center.R.id.web_title, 3);
    sViewsWithIds.put(com.bd.ad.v.game.center.R.id.web_progress, 4);
    sViewsWithIds.put(com.bd.ad.v.game.center.R.id.webView, 5);
  }
  // views
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityBaseWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityBaseWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero fields are observed, which is why onFieldChange below always returns false.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.ProgressBar) bindings[4]
        , (android.widget.Space) bindings[2]
        , (com.bd.ad.v.game.center.view.text.VMediumTextView) bindings[3]
        , (android.webkit.WebView) bindings[5]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag; its one effect is making hasPendingBindings return true until
        // the next rebind.
        mDirtyFlags = 0x1L;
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
    // Every id is reported as accepted without storing anything, since the layout has no
    // variables.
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
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
