/*
 * Binds the mission center screen. It looks up its views and four included layouts once. On each
 * rebind it pushes the activity and a MissionViewModel into the includes, shows or hides the
 * network error layout from the view model's LiveData flag, and hands the view model's refresh
 * listener to the refresh layout. Setters and change callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits, runs just the blocks whose
 * masks match, and executes the includes last.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.utils.ViewBindingAdapters;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 任务中心页面
 */
public class ActivityMissionCenterBindingImpl extends ActivityMissionCenterBinding {

    /**
     * Ten slots: 0 is the root, 1 and 2 are the refresh layout and header, 3 to 6 are the includes
     * registered below, and 7 to 9 are the views looked up by id.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The include name at position i goes into the slot at position i of the second array and
        // is bound with the layout at position i of the third. So the network error include lands
        // in slot 4 and the white top include in slot 6.
        sIncludes.setIncludes(0, new String[]{"v_loading_layout", "v_network_error_layout", "include_mission_top", "include_mission_top_white"}, new int[]{3, 4, 5, 6}, new int[]{R.layout.v_loading_layout, R.layout.v_network_error_layout, R.layout.include_mission_top, R.layout.include_mission_top_white});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_mission_top_bg, 7);
        sViewsWithIds.put(R.id.iv_mission_top_bg, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final com.bd.ad.v.game.center.databinding.VLoadingLayoutBinding includeLoading;
    private final com.bd.ad.v.game.center.databinding.IncludeMissionTopBinding includeMissionTop;
    // listener last handed to the refresh layout, passed on as the old one at the next rebind
    private OnRefreshListener mRefreshListener;
    /**
     * Bits: 0x1 means the network error include changed, 0x2 the showNetworkError LiveData
     * changed, 0x4 the view model was set or changed, 0x8 the white top include changed, 0x10 the
     * activity was set, and 0x20 means rebind everything. The starting -1 is replaced by 0x20 when
     * the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityMissionCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * The count 4 is the number of observed local fields: 0 is the network error include, 1 the
     * showNetworkError LiveData, 2 the view model and 3 the white top include, matching the cases
     * in onFieldChange.
     */
    private ActivityMissionCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (com.bd.ad.v.game.center.databinding.IncludeMissionTopWhiteBinding) bindings[6]
            , (android.widget.FrameLayout) bindings[8]
            , (com.bd.ad.v.game.center.databinding.VNetworkErrorLayoutBinding) bindings[4]
            , (com.bd.ad.v.game.center.view.ScrollMonitorRecyclerView) bindings[9]
            , (com.bd.ad.v.game.center.home.views.VRefreshHeader) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (android.view.View) bindings[7]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that marked this view for lookup by mapBindings; the header and refresh
        // layout get the same below.
        this.rootLayout.setTag(null);
        this.includeLoading = (com.bd.ad.v.game.center.databinding.VLoadingLayoutBinding) bindings[3];
        setContainedBinding(this.includeLoading);
        this.includeMissionTop = (com.bd.ad.v.game.center.databinding.IncludeMissionTopBinding) bindings[5];
        setContainedBinding(this.includeMissionTop);
        this.refreshHeader.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask tested in executeBindings, so this one bit makes
                // every block run, including the drawable load that no other bit triggers.
                mDirtyFlags = 0x20L;
        }
        includeLoading.invalidateAll();
        networkErrorBinding.invalidateAll();
        includeMissionTop.invalidateAll();
        includeTopWhiteBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeLoading.hasPendingBindings()) {
            return true;
        }
        if (networkErrorBinding.hasPendingBindings()) {
            return true;
        }
        if (includeMissionTop.hasPendingBindings()) {
            return true;
        }
        if (includeTopWhiteBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is the activity and id 34 is the view model. Any other id returns false,
        // and a value of the wrong type fails in the cast.
        if (5 == variableId) {
            setActivity((androidx.appcompat.app.AppCompatActivity) variable);
        }
        else if (34 == variableId) {
            setViewModel((com.bd.ad.v.game.center.mission.viewModel.MissionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(androidx.appcompat.app.AppCompatActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // 0x10 appears only in mask 0x30, so the next pass reruns just the activity block.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.bd.ad.v.game.center.mission.viewModel.MissionViewModel ViewModel) {
        // Observes the view model in local field 2, so a change it reports later sets 0x4 again
        // through onChangeViewModel.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on to all four includes, so LiveData bound inside them follows the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includeLoading.setLifecycleOwner(lifecycleOwner);
        networkErrorBinding.setLifecycleOwner(lifecycleOwner);
        includeMissionTop.setLifecycleOwner(lifecycleOwner);
        includeTopWhiteBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each handler reacts only to fieldId 0, taken as a change to the whole object, and
        // returns true when it marked the binding dirty. An unknown slot returns false.
        switch (localFieldId) {
        case 0 :
            return onChangeIncludeNetworkError((com.bd.ad.v.game.center.databinding.VNetworkErrorLayoutBinding) object, fieldId);
        case 1 :
            return onChangeViewModelShowNetworkError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        case 2 :
            return onChangeViewModel((com.bd.ad.v.game.center.mission.viewModel.MissionViewModel) object, fieldId);
        case 3 :
            return onChangeIncludeMissionTopWhite((com.bd.ad.v.game.center.databinding.IncludeMissionTopWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeNetworkError(com.bd.ad.v.game.center.databinding.VNetworkErrorLayoutBinding IncludeNetworkError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowNetworkError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ShowNetworkError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.bd.ad.v.game.center.mission.viewModel.MissionViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeMissionTopWhite(com.bd.ad.v.game.center.databinding.IncludeMissionTopWhiteBinding IncludeMissionTopWhite, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter running during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Strong binding localize field
        // < mActivity (androidx.appcompat.app.AppCompatActivity)
        androidx.appcompat.app.AppCompatActivity activity = mActivity;
        boolean viewModelShowNetworkErrorValue = false;
        android.graphics.drawable.Drawable refreshHeaderAndroidLoadingDrawableV_procress_white_bar_loading_anim = null;
        int includeNetworkErrorVisibility = 0;
        com.bd.ad.v.game.center.mission.viewModel.MissionViewModel viewModel = mViewModel;
        boolean safeUnboxViewModelShowNetworkError = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowNetworkError = null;
        OnRefreshListener viewModelRefreshListener = null;

        // Example: bit 0x2 alone passes this 0x26 test but fails 0x24. So only the error
        // visibility is recomputed, and the includes and refresh listener are left as they were.
        if ((dirtyFlags & 0x26L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showNetworkError
                    viewModelShowNetworkError = viewModel.isNetError();
                }
                // Runs before the null check, so slot 1 follows whichever LiveData the current
                // view model returns, including none.
                updateLiveDataRegistration(1, viewModelShowNetworkError);

                // safeUnbox turns a null Boolean into false, so a missing view model or an unset
                // value hides the error layout.
                if (viewModelShowNetworkError != null) {
                    // read viewModel.showNetworkError.getValue()
                    safeUnboxViewModelShowNetworkError = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowNetworkError.getValue());
                }

                viewModelShowNetworkErrorValue = safeUnboxViewModelShowNetworkError;
            // Bits 0x80 and 0x40 record which value was read, in the local copy only; they are
            // never written back to mDirtyFlags.
            if((dirtyFlags & 0x26L) != 0) {
                if(viewModelShowNetworkErrorValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                includeNetworkErrorVisibility = viewModelShowNetworkErrorValue ? android.view.View.VISIBLE : android.view.View.GONE;
            if((dirtyFlags & 0x24L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshListener
                        viewModelRefreshListener = viewModel.getRefreshListener();
                    }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
                this.includeTopWhiteBinding.setActivity(activity);
                this.includeMissionTop.setActivity(activity);
        }
        // The loading drawable is loaded only on a full rebind.
        if ((dirtyFlags & 0x20L) != 0) {

                // read com.bd.ad.v.game.center.R.drawable.v_procress_white_bar_loading_anim
                refreshHeaderAndroidLoadingDrawableV_procress_white_bar_loading_anim = getDrawableFromResource(refreshHeader, R.drawable.v_procress_white_bar_loading_anim);
        }
        if ((dirtyFlags & 0x24L) != 0) {
                this.includeTopWhiteBinding.setMissionViewModel(viewModel);
                this.includeLoading.setViewModel(viewModel);
                this.includeMissionTop.setMissionViewModel(viewModel);
                // The adapter receives the listener from the previous pass and the new one.
                // mRefreshListener is overwritten only in the later 0x24 block, so that block must
                // stay after this call.
                ViewBindingAdapters.setStateListener(this.refreshLayout, mRefreshListener, viewModelRefreshListener);
        }
        if ((dirtyFlags & 0x26L) != 0) {
                this.networkErrorBinding.getRoot().setVisibility(includeNetworkErrorVisibility);
        }
        if ((dirtyFlags & 0x20L) != 0) {
                this.refreshHeader.setLoadingDrawable(refreshHeaderAndroidLoadingDrawableV_procress_white_bar_loading_anim);
        }
        if ((dirtyFlags & 0x24L) != 0) {
                this.mRefreshListener = viewModelRefreshListener;
        }
        // The includes run last, after this pass has pushed the activity and view model into them.
        executeBindingsOn(includeLoading);
        executeBindingsOn(networkErrorBinding);
        executeBindingsOn(includeMissionTop);
        executeBindingsOn(includeTopWhiteBinding);
    }
}
