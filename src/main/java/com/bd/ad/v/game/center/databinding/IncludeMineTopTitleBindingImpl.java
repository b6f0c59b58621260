/*
 * Binds the mine top title layout: two image views get click listeners on a full rebind, and taps
 * call onFirstTopIconClick or onSecondTopIconClick on the current MineViewModel with the current
 * activity. Setting the activity or the view model only marks dirty bits and schedules
 * executeBindings. No view shows data from those variables, so a pass attaches listeners only when
 * the full-rebind bit 0x4 is set. The view model is observed in slot 0, so its whole-object
 * changes also schedule a pass.
 */
package com.bd.ad.v.game.center.databinding;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.listener.PositionClickListener;
import com.bd.ad.v.game.center.mine.viewModel.MineViewModel;
import com.bd.ad.v.game.center.view.text.VMediumTextView;

public class IncludeMineTopTitleBindingImpl extends IncludeMineTopTitleBinding implements PositionClickListener.PositionCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids take slots 3 to 5. The root and the two image views take slots 0 to 2
        // through their binding tags, which makes six slots in all.
        sViewsWithIds.put(R.id.space_mine_top, 3);
        sViewsWithIds.put(R.id.tv_mine_top_title, 4);
        sViewsWithIds.put(R.id.title_background, 5);
    }
    // views
    private final ImageView ivFirst;
    private final ImageView ivSecond;
    // listeners
    private final View.OnClickListener onClickFirst;
    private final View.OnClickListener onClickSecond;

    /**
     * Bit 0x1 marks the view model, 0x2 the activity and 0x4 a full rebind. The value -1 lasts
     * only until the constructor's invalidateAll sets 0x4.
     */
    private long dirtyFlags = -1L;
    
    public IncludeMineTopTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private IncludeMineTopTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes one observed slot, used by the view model, along with the views the superclass
        // exposes.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (Space) bindings[3]
            , (VMediumTextView) bindings[4]
            , (View) bindings[5]
            );
        // Clears the binding tags that were used to find these views.
        this.rootLayout.setTag(null);
        this.ivFirst = (ImageView) bindings[1];
        this.ivFirst.setTag(null);
        this.ivSecond = (ImageView) bindings[2];
        this.ivSecond.setTag(null);
        setRootTag(root);
        // listeners
        this.onClickFirst = new PositionClickListener(this, 1);
        this.onClickSecond = new PositionClickListener(this, 2);
        // Called after the listeners exist, so the first pass can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any pending bits with 0x4 alone, the only bit that executeBindings acts
            // on.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings clears the flags, and again
            // after any setter.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only ids 5 and 34 are accepted, and any other id returns false.
        if (5 == variableId) {
            setActivity((Activity) variable);
        }
        else if (34 == variableId) {
            setMineViewModel((MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setMineViewModel(MineViewModel mineViewModel) {
        // Observation moves to the new view model before the view model is stored, so its changes
        // then reach onFieldChange slot 0.
        updateRegistration(0, mineViewModel);
        this.mineViewModel = mineViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onMineViewModelChanged((MineViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onMineViewModelChanged(MineViewModel MineViewModel, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change, property id 0, marks the view model bit. Other property
            // ids return false and schedule nothing.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock lets changes that arrive mid-pass
            // schedule another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Activity activity = this.activity;
        MineViewModel mineViewModel = this.mineViewModel;
        // A pass caused only by a setter or a view model change finds 0x4 clear and does nothing
        // beyond clearing the flags.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivFirst.setOnClickListener(this.onClickFirst);
            this.ivSecond.setOnClickListener(this.onClickSecond);
        }
    }

    // callback impls
    @Override
    public final void onPositionClick(int callbackId, android.view.View callbackArg_0) {
        // Case 1 comes from ivFirst and case 2 from ivSecond. A null view model makes the tap a
        // no-op, and the activity, read at click time, may be null.
        switch(callbackId) {
            case 1: {
                // localize variables for thread safety
                // activity
                Activity activity = this.activity;
                // mineViewModel != null
                boolean mineViewModelJavaLangObjectNull = false;
                // mineViewModel
                MineViewModel mineViewModel = this.mineViewModel;


                mineViewModelJavaLangObjectNull = (mineViewModel) != (null);
                if (mineViewModelJavaLangObjectNull) {
                    mineViewModel.onFirstTopIconClick(activity);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activity
                Activity activity = this.activity;
                // mineViewModel != null
                boolean mineViewModelJavaLangObjectNull = false;
                // mineViewModel
                MineViewModel mineViewModel = this.mineViewModel;


                mineViewModelJavaLangObjectNull = (mineViewModel) != (null);
                if (mineViewModelJavaLangObjectNull) {
                    mineViewModel.onSecondTopIconClick(activity);
                }
                break;
            }
        }
    }
}
