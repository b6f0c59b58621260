/*
 * Concrete binding for the game review fragment. The constructor takes six views out of a
 * seven-slot array mapped from the inflated root, wraps the empty-state ViewStub in a proxy and
 * schedules a first rebind. The only variable, GameReviewModel (id 16), is stored but drives no
 * view and sets no dirty bit. executeBindings therefore only clears the mask and, once the stub
 * has been inflated with a binding, runs that nested binding's pending work.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.gamedetail.model.GameReviewModel;

public class FragmentGameReviewBindingImpl extends FragmentGameReviewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must match the casts in the private constructor. Slot 0 is the root.
        sViewsWithIds.put(R.id.tv_title0, 1);
        sViewsWithIds.put(R.id.star_select_view, 2);
        sViewsWithIds.put(R.id.tv_hint, 3);
        sViewsWithIds.put(R.id.rv_game_evaluate, 4);
        sViewsWithIds.put(R.id.rf_footer, 5);
        sViewsWithIds.put(R.id.vs_review_null, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentGameReviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentGameReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.bd.ad.v.game.center.home.views.VRefreshFooter) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.bd.ad.v.game.center.view.starrating.StarSelectView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.bd.ad.v.game.center.view.text.VMediumTextView) bindings[1]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[6])
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties the proxy to this binding, so a binding created when the stub inflates is linked to
        // this parent.
        this.vsReviewNull.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Invalidation uses bit 0x2 here. Any nonzero mask keeps hasPendingBindings true.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the id this binding accepts for gameReviewModel. Any other id changes nothing and
        // returns false.
        if (16 == variableId) {
            setGameReviewModel((GameReviewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGameReviewModel(@Nullable GameReviewModel GameReviewModel) {
        // Only stores the model. No dirty bit or rebind request follows, so setting it does not by
        // itself refresh any view.
        this.mGameReviewModel = GameReviewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // getBinding stays null until the stub is inflated with a bindable layout, so before that
        // the pass only clears the mask.
        if (vsReviewNull.getBinding() != null) {
            executeBindingsOn(vsReviewNull.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
