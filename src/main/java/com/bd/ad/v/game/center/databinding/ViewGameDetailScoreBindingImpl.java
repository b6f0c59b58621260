/*
 * Supplies the score panel binding's view lookup. The constructor fills a 13-slot array from the
 * inflated root, hands slots 1 to 12 to the base fields and keeps slot 0 as its own root
 * reference. The layout binds no values, so the dirty flag only records that an initial pass is
 * due, and executeBindings just clears it.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;

public class ViewGameDetailScoreBindingImpl extends ViewGameDetailScoreBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // All twelve child views, in slots 1 to 12, are found by view id; only the root in slot 0
        // is found by its binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_game_score, 1);
        sViewsWithIds.put(R.id.ll_score_progress_0, 2);
        sViewsWithIds.put(R.id.pb_score_0, 3);
        sViewsWithIds.put(R.id.ll_score_progress_1, 4);
        sViewsWithIds.put(R.id.pb_score_1, 5);
        sViewsWithIds.put(R.id.ll_score_progress_2, 6);
        sViewsWithIds.put(R.id.pb_score_2, 7);
        sViewsWithIds.put(R.id.ll_score_progress_3, 8);
        sViewsWithIds.put(R.id.pb_score_3, 9);
        sViewsWithIds.put(R.id.ll_score_progress_4, 10);
        sViewsWithIds.put(R.id.pb_score_4, 11);
        sViewsWithIds.put(R.id.tv_evaluate_num, 12);
    }
    /**
     * The root is kept here because the super call takes no root view.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ViewGameDetailScoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ViewGameDetailScoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the base parameter order. Rows come from the even slots 2 to 10 and
        // bars from the odd slots 3 to 11, then the evaluation count from slot 12 and the score
        // from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        // There are no variables; any id returns true without storing anything.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is the whole pass, since no view here gets a bound value.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
