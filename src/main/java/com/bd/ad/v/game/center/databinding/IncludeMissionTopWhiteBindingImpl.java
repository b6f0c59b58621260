/*
 * Binds the white mission top layout: one image view gets a click listener on a full rebind, and a
 * tap calls goBack on the current MissionViewModel with the current activity. Setters only mark
 * dirty bits and schedule executeBindings, which acts only on the full-rebind bit 0x4. The view
 * model is observed in slot 0, so its whole-object changes also schedule a pass.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.listener.PositionClickListener;
import com.bd.ad.v.game.center.mission.viewModel.MissionViewModel;

public class IncludeMissionTopWhiteBindingImpl extends IncludeMissionTopWhiteBinding implements PositionClickListener.PositionCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map the top space to slot 2 and the bar background to slot 3. The root and the image
        // view take slots 0 and 1 through binding tags.
        sViewsWithIds.put(R.id.space_mission_top, 2);
        sViewsWithIds.put(R.id.top_bar_background, 3);
    }
    // views
    private final ImageView ivFirst;
    // listeners
    private final View.OnClickListener onClickFirst;

    /**
     * Bit 0x1 marks the view model, 0x2 the activity and 0x4 a full rebind. The value -1 is
     * replaced by 0x4 in the constructor.
     */
    private long dirtyFlags = -1L;
    
    public IncludeMissionTopWhiteBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IncludeMissionTopWhiteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed slot, used by the view model.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (Space) bindings[2]
            , (View) bindings[3]
            );
        this.rootLayout.setTag(null);
        this.ivFirst = (ImageView) bindings[1];
        this.ivFirst.setTag(null);
        setRootTag(root);
        // listeners
        this.onClickFirst = new PositionClickListener(this, 1);
        // Runs after the listener exists, so the first pass can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with 0x4 alone, the only bit that executeBindings checks.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
            setActivity((AppCompatActivity) variable);
        }
        else if (34 == variableId) {
            setMissionViewModel((MissionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setMissionViewModel(MissionViewModel missionViewModel) {
        // Observation moves to the new view model before the view model is stored, so its changes
        // reach onFieldChange slot 0.
        updateRegistration(0, missionViewModel);
        this.missionViewModel = missionViewModel;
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
                return onMissionViewModelChanged((MissionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onMissionViewModelChanged(MissionViewModel MissionViewModel, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change, property id 0, marks the view model bit. Other ids
            // return false.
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
            // Snapshot and clear under the lock, so changes arriving mid-pass schedule another
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AppCompatActivity activity = this.activity;
        MissionViewModel missionViewModel = this.missionViewModel;
        // A pass caused only by a setter finds 0x4 clear and leaves the listener as it is.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivFirst.setOnClickListener(this.onClickFirst);
        }
    }

    // callback impls
    @Override
    public final void onPositionClick(int callbackId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity
        AppCompatActivity activity = this.activity;
        // missionViewModel != null
        boolean missionViewModelJavaLangObjectNull = false;
        // missionViewModel
        MissionViewModel missionViewModel = this.missionViewModel;


        // callbackId is ignored, and it is always 1 here because only one listener exists. A null
        // view model leaves the tap unhandled.
        missionViewModelJavaLangObjectNull = (missionViewModel) != (null);
        if (missionViewModelJavaLangObjectNull) {
            missionViewModel.goBack(activity);
        }
    }
}
