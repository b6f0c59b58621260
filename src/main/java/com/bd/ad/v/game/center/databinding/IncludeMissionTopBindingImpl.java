/*
 * Binds the mission top layout: an image view and a text view get click listeners on a full
 * rebind, and taps call goBack or showMissionRule on the current MissionViewModel with the current
 * activity. Variable setters only mark dirty bits and schedule executeBindings. No view shows data
 * from those variables, so a pass does real work only when the full-rebind bit 0x4 is set. The
 * view model is observed in slot 0.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.listener.PositionClickListener;
import com.bd.ad.v.game.center.mission.viewModel.MissionViewModel;

public class IncludeMissionTopBindingImpl extends IncludeMissionTopBinding implements PositionClickListener.PositionCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the top space has an id, and it takes slot 3. The root, the image view and the text
        // view take slots 0 to 2 through binding tags, which makes four slots in all.
        sViewsWithIds.put(R.id.space_mission_top, 3);
    }
    // views
    private final ImageView ivFirst;
    private final TextView tvSecond;
    // listeners
    private final View.OnClickListener onClickSecond;
    private final View.OnClickListener onClickFirst;

    /**
     * Bit 0x1 marks the view model, 0x2 the activity and 0x4 a full rebind. The value -1 is
     * replaced by 0x4 in the constructor.
     */
    private long dirtyFlags = -1L;
    
    public IncludeMissionTopBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IncludeMissionTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (Space) bindings[3]
            );
        // Clears the binding tags that were used to find these views.
        this.rootLayout.setTag(null);
        this.ivFirst = (ImageView) bindings[1];
        this.ivFirst.setTag(null);
        this.tvSecond = (TextView) bindings[2];
        this.tvSecond.setTag(null);
        setRootTag(root);
        // listeners
        this.onClickSecond = new PositionClickListener(this, 2);
        this.onClickFirst = new PositionClickListener(this, 1);
        // Placed after the listeners are built, so the first pass can attach them.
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
            // Returns true until executeBindings clears the flags.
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
        // The activity is only read at click time, so setting its bit 0x2 changes no view.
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
        // Listeners are attached only on the full-rebind pass.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivFirst.setOnClickListener(this.onClickFirst);
            this.tvSecond.setOnClickListener(this.onClickSecond);
        }
    }

    // callback impls
    @Override
    public final void onPositionClick(int callbackId, android.view.View callbackArg_0) {
        // Case 1 from ivFirst calls goBack, and case 2 from tvSecond calls showMissionRule. A null
        // view model ignores the tap, and a null activity is passed on.
        switch(callbackId) {
            case 1: {
                // localize variables for thread safety
                // activity
                AppCompatActivity activity = this.activity;
                // missionViewModel != null
                boolean missionViewModelJavaLangObjectNull = false;
                // missionViewModel
                MissionViewModel missionViewModel = this.missionViewModel;


                missionViewModelJavaLangObjectNull = (missionViewModel) != (null);
                if (missionViewModelJavaLangObjectNull) {
                    missionViewModel.goBack(activity);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activity
                AppCompatActivity activity = this.activity;
                // missionViewModel != null
                boolean missionViewModelJavaLangObjectNull = false;
                // missionViewModel
                MissionViewModel missionViewModel = this.missionViewModel;


                missionViewModelJavaLangObjectNull = (missionViewModel) != (null);
                if (missionViewModelJavaLangObjectNull) {
                    missionViewModel.showMissionRule(activity);
                }
                break;
            }
        }
    }
}
