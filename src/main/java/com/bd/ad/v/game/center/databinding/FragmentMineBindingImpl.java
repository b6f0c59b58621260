/*
 * Binds the mine fragment by mapping an 18-slot view array, including three nested bindings, and
 * pushing MineViewModel state into those views. Setting the view model or the activity ORs in a
 * dirty bit and requests a rebind. LiveData changes for user, missionShowFlag and bindFlag arrive
 * through onFieldChange as further bits. executeBindings snapshots and clears the mask, then reads
 * each LiveData only when a bit in its group mask is set. It re-registers observers, updates text,
 * image and visibility, and finally runs the nested bindings. Four click listeners share
 * onPositionClick, which switches on a position number and calls a view-model handler with the
 * activity.
 */
package com.bd.ad.v.game.center.databinding;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bd.ad.v.game.center.AppPreferences;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.listener.PositionClickListener;
import com.bd.ad.v.game.center.mine.viewModel.MineViewModel;
import com.bd.ad.v.game.center.utils.ViewBindingAdapters;
import com.bumptech.glide.Priority;

public class FragmentMineBindingImpl extends FragmentMineBinding implements PositionClickListener.PositionCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 18 slots: 0 is the root, 1 the inner container, 2–9 bound views, 10 the loading view,
        // 11–13 the included bindings and 14–17 views found by id only.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        // Includes directly under the root (index 0) fill slots 12 and 13. The mission module,
        // included inside the container at index 1, fills slot 11.
        sIncludes.setIncludes(0, 
            new String[] {"include_mine_top_title", "v_network_error_layout"},
            new int[] {12, 13},
            new int[] {com.bd.ad.v.game.center.R.layout.include_mine_top_title,
                com.bd.ad.v.game.center.R.layout.v_network_error_layout});
        sIncludes.setIncludes(1, 
            new String[] {"inclide_mine_mission_module"},
            new int[] {11},
            new int[] {com.bd.ad.v.game.center.R.layout.inclide_mine_mission_module});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loading_dialog, 10);
        sViewsWithIds.put(R.id.appbar_mine, 14);
        sViewsWithIds.put(R.id.tv_mine_rv_top, 15);
        sViewsWithIds.put(R.id.rv_game_list, 16);
        sViewsWithIds.put(R.id.tv_bind_game, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Nested binding of the mission module included inside mboundView1. It receives the same
     * activity and model as topTitle.
     */
    @NonNull
    private final com.bd.ad.v.game.center.databinding.InclideMineMissionModuleBinding mboundView11;
    /**
     * Shows either the login-days text or the fixed hint, depending on the user's login state.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Clicking it calls onClickAttendance through position 2.
     */
    @NonNull
    private final android.widget.ImageView mboundView6;
    /**
     * Clicking it calls onClickBindGame. It is hidden while the user is account-logged-in.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Clicking it calls onClickMission through position 4.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Visible only when bindFlag holds true.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields give observed slots 0–5, which onFieldChange dispatches on.
        super(bindingComponent, root, 6
            , (com.google.android.material.appbar.AppBarLayout) bindings[14]
            , (com.bd.ad.v.game.center.databinding.IncludeMineTopTitleBinding) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (com.bd.ad.v.game.center.view.NiceImageView) bindings[2]
            , (android.view.View) bindings[10]
            , (com.bd.ad.v.game.center.databinding.VNetworkErrorLayoutBinding) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.Button) bindings[17]
            , (com.bd.ad.v.game.center.view.text.VMediumTextView) bindings[15]
            , (com.bd.ad.v.game.center.view.text.VMediumTextView) bindings[3]
            );
        this.avatarView.setTag(null);
        this.avatarImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.bd.ad.v.game.center.databinding.InclideMineMissionModuleBinding) bindings[11];
        // Makes the mission module a child of this binding. The other two includes are registered
        // in the superclass constructor.
        setContainedBinding(this.mboundView11);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.FrameLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.nickNameText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new PositionClickListener(this, 4);
        mCallback7 = new PositionClickListener(this, 2);
        mCallback4 = new PositionClickListener(this, 3);
        mCallback5 = new PositionClickListener(this, 1);
        // Runs last so that the full pass it schedules (bit 0x80) attaches the listeners created
        // just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit. Every group mask in executeBindings (0xb5, 0xa1,
                // 0xa4, 0xb0, 0xc0, 0xa0, 0x80) contains it, so one pass refreshes all views and
                // listeners.
                mDirtyFlags = 0x80L;
        }
        // The children keep dirty state separate from this mask, so they are invalidated
        // explicitly.
        mboundView11.invalidateAll();
        topTitle.invalidateAll();
        networkErrorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding also counts, because executeBindings runs each of
        // them.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (topTitle.hasPendingBindings()) {
            return true;
        }
        if (networkErrorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 and 34 are the ids accepted for activity and viewModel. Unknown ids change nothing and
        // return false.
        if (5 == variableId) {
            setActivity((Activity) variable);
        }
        else if (34 == variableId) {
            setViewModel((MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable Activity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // 0x40 falls only in the 0xc0 group, so a new activity just updates the two nested
            // bindings. The click handlers read mActivity when a click happens.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable MineViewModel ViewModel) {
        // Moves observation slot 5 to the new model, so property notifications from that model
        // reach onChangeViewModel.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every data group mask (0xa1, 0xa4, 0xb0, 0xa0), so a new model makes the
            // pass reread all of its LiveData.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to all three nested bindings, so any LiveData they observe follows the same
        // lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView11.setLifecycleOwner(lifecycleOwner);
        this.topTitle.setLifecycleOwner(lifecycleOwner);
        this.networkErrorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given at registration. Slots 0, 2 and 4 are the LiveData
        // registered in executeBindings, and 5 is the model registered in setViewModel.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUser((androidx.lifecycle.MutableLiveData<com.bd.ad.v.game.center.login.User>) object, fieldId);
            case 1 :
                return onChangeNetworkError((com.bd.ad.v.game.center.databinding.VNetworkErrorLayoutBinding) object, fieldId);
            case 2 :
                return onChangeViewModelMissionShowFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeTopTitle((com.bd.ad.v.game.center.databinding.IncludeMineTopTitleBinding) object, fieldId);
            case 4 :
                return onChangeViewModelBindFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModel((com.bd.ad.v.game.center.mine.viewModel.MineViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUser(androidx.lifecycle.MutableLiveData<com.bd.ad.v.game.center.login.User> ViewModelUser, int fieldId) {
        // A LiveData update arrives with fieldId 0. Bit 0x1 then makes the next pass reread the
        // user's nickname, avatar and login state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNetworkError(com.bd.ad.v.game.center.databinding.VNetworkErrorLayoutBinding NetworkError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 matches none of the group masks in executeBindings, so it only schedules
                    // a pass that changes no view of this binding.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMissionShowFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelMissionShowFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 selects the 0xa4 group, which rereads missionShowFlag and sets the
                    // network error root's visibility.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopTitle(com.bd.ad.v.game.center.databinding.IncludeMineTopTitleBinding TopTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Like 0x2, bit 0x8 is in no group mask, so it only marks this binding as
                    // pending.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBindFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x10 selects the 0xb0 group, which rereads bindFlag and sets mboundView9's
                    // visibility.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.bd.ad.v.game.center.mine.viewModel.MineViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 14) {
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
        // The mask is snapshotted and cleared under the lock. A change that arrives during the
        // pass sets fresh bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelUserIsAccountLogin = false;
        java.lang.String viewModelUserAvatar = null;
        java.lang.String viewModelUserIsAccountLoginLoginDaysText = null;
        java.lang.Boolean viewModelMissionShowFlagGet = null;
        androidx.lifecycle.MutableLiveData<com.bd.ad.v.game.center.login.User> viewModelUser = null;
        com.bd.ad.v.game.center.login.User viewModelUserValue = null;
        int viewModelBindFlagGetViewVISIBLEViewGONE1 = 0;
        java.lang.String viewModelUserNickName = null;
        java.lang.Boolean viewModelBindFlagGet = null;
        boolean viewModelBindFlagGetSafeUnbox = false;
        android.app.Activity activity = mActivity;
        com.bd.ad.v.game.center.mine.viewModel.MineViewModel viewModel = mViewModel;
        boolean viewModelMissionShowFlagGetSafeUnbox = false;
        int viewModelMissionShowFlagGetViewVISIBLEViewGONE1 = 0;
        int viewModelUserIsAccountLoginViewVISIBLEViewGONE1 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelMissionShowFlag = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelBindFlag = null;

        // 0xb5 is the union of the three data groups below. When only the activity bit (0x40) or
        // an include bit changed, no LiveData is read.
        if ((dirtyFlags & 0xb5L) != 0) {


            if ((dirtyFlags & 0xa1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.user
                        viewModelUser = viewModel.user;
                    }
                // Called even when viewModelUser is null, so the observer in slot 0 is released
                // rather than left on a previous model's LiveData.
                updateLiveDataRegistration(0, viewModelUser);


                    if (viewModelUser != null) {
                        // read viewModel.user.value
                        viewModelUserValue = viewModelUser.getValue();
                    }


                    // With no user value, the nickname and avatar stay null and isAccountLogin
                    // stays false, so the logged-out branch is chosen below.
                    if (viewModelUserValue != null) {
                        // read viewModel.user.value.nickName
                        viewModelUserNickName = viewModelUserValue.nickName;
                        // read viewModel.user.value.avatar
                        viewModelUserAvatar = viewModelUserValue.avatar;
                        // read viewModel.user.value.isAccountLogin()
                        viewModelUserIsAccountLogin = viewModelUserValue.isAccountLogin();
                    }
                // A logged-in user gets u_my_login_days formatted with getRegisterDays() and
                // mboundView7 set to GONE. Otherwise the user gets the fixed hint text and a
                // visible mboundView7.
                if((dirtyFlags & 0xa1L) != 0) {
                    if(viewModelUserIsAccountLogin) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.user.value.isAccountLogin() ? @string/u_my_login_days : fixed hint text
                    viewModelUserIsAccountLoginLoginDaysText = ((viewModelUserIsAccountLogin) ? (mboundView4.getResources().getString(R.string.u_my_login_days, java.lang.Integer.valueOf(AppPreferences.getInstanceOrNull().getRegisterDays()))) : ("登录后获得更多福利"));
                    // read viewModel.user.value.isAccountLogin() ? View.GONE : View.VISIBLE
                    viewModelUserIsAccountLoginViewVISIBLEViewGONE1 = ((viewModelUserIsAccountLogin) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0xa4 covers the model (0x20), missionShowFlag (0x4) and full refresh (0x80).
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.missionShowFlag
                        viewModelMissionShowFlag = viewModel.getMissionShowFlag();
                    }
                updateLiveDataRegistration(2, viewModelMissionShowFlag);


                    if (viewModelMissionShowFlag != null) {
                        // read viewModel.missionShowFlag.getValue()
                        viewModelMissionShowFlagGet = viewModelMissionShowFlag.getValue();
                    }

                    // read safeUnbox(viewModel.missionShowFlag.getValue())
                    viewModelMissionShowFlagGetSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMissionShowFlagGet);
                // safeUnbox turns a null Boolean into false, so a missing value gives View.GONE.
                if((dirtyFlags & 0xa4L) != 0) {
                    if(viewModelMissionShowFlagGetSafeUnbox) {
                            dirtyFlags |= 0x8000L;

                    }
                    else {
                            dirtyFlags |= 0x4000L;

                    }
                }
                    // read safeUnbox(viewModel.missionShowFlag.getValue()) ? View.VISIBLE : View.GONE
                    viewModelMissionShowFlagGetViewVISIBLEViewGONE1 = ((viewModelMissionShowFlagGetSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same pattern for bindFlag: a null or false value yields View.GONE and true yields
            // View.VISIBLE.
            if ((dirtyFlags & 0xb0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bindFlag
                        viewModelBindFlag = viewModel.getBindFlag();
                    }
                updateLiveDataRegistration(4, viewModelBindFlag);


                    if (viewModelBindFlag != null) {
                        // read viewModel.bindFlag.getValue()
                        viewModelBindFlagGet = viewModelBindFlag.getValue();
                    }

                    // read safeUnbox(viewModel.bindFlag.getValue())
                    viewModelBindFlagGetSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBindFlagGet);
                if((dirtyFlags & 0xb0L) != 0) {
                    if(viewModelBindFlagGetSafeUnbox) {
                            dirtyFlags |= 0x800L;

                    }
                    else {
                            dirtyFlags |= 0x400L;

                    }
                }
                    // read safeUnbox(viewModel.bindFlag.getValue()) ? View.VISIBLE : View.GONE
                    viewModelBindFlagGetViewVISIBLEViewGONE1 = ((viewModelBindFlagGetSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // 0xc0 means the activity changed or a full refresh is due. Both nested bindings receive
        // the same Activity.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.topTitle.setActivity(activity);
            this.mboundView11.setActivity(activity);
        }
        // Both nested bindings receive the model whenever it changes or on a full refresh.
        if ((dirtyFlags & 0xa0L) != 0) {

            this.topTitle.setMineViewModel(viewModel);
            this.mboundView11.setViewModel(viewModel);
        }
        // Listeners are attached only on a full refresh, because the callback objects are final
        // and never replaced.
        if ((dirtyFlags & 0x80L) != 0) {

            this.avatarView.setOnClickListener(mCallback5);
            this.mboundView6.setOnClickListener(mCallback7);
            this.mboundView7.setOnClickListener(mCallback4);
            this.mboundView8.setOnClickListener(mCallback6);
        }
        // Runs when the user, the model or everything changed. With no user, null is passed as
        // both the avatar URL and the nickname.
        if ((dirtyFlags & 0xa1L) != 0) {

            ViewBindingAdapters.loadImage(this.avatarImage, viewModelUserAvatar, (Drawable) null, (Drawable) null, (Priority) null, (com.bumptech.glide.request.RequestOptions) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelUserIsAccountLoginLoginDaysText);
            this.mboundView7.setVisibility(viewModelUserIsAccountLoginViewVISIBLEViewGONE1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameText, viewModelUserNickName);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            // Shows mboundView9 only while bindFlag is true.
            this.mboundView9.setVisibility(viewModelBindFlagGetViewVISIBLEViewGONE1);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            // missionShowFlag controls the network error include's root visibility, not the
            // mission module's.
            this.networkErrorLayout.getRoot().setVisibility(viewModelMissionShowFlagGetViewVISIBLEViewGONE1);
        }
        // The nested bindings run after this binding's own updates, so they see the activity and
        // model that were just set.
        executeBindingsOn(mboundView11);
        executeBindingsOn(topTitle);
        executeBindingsOn(networkErrorLayout);
    }
    // Listener Stub Implementations
    @Override
    public final void onPositionClick(int callbackArg_0, View viewArg_1) {
        // localize variables for thread safety
        com.bd.ad.v.game.center.mine.viewModel.MineViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // Read when the click happens, so the handler gets whatever activity is current, even if
        // it changed after the listener was attached.
        android.app.Activity activity = mActivity;



        // Positions 1–4 call the avatar, attendance, bind-game and mission handlers. Each case is
        // skipped when no model is set, while a null activity is still passed on.
        switch(callbackArg_0) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onClickAvatar(activity)
                    viewModel.onClickAvatar(activity);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onClickAttendance(activity)
                    viewModel.onClickAttendance(activity);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onClickBindGame(activity)
                    viewModel.onClickBindGame(activity);
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onClickMission(activity)
                    viewModel.onClickMission(activity);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.user
        flag 1 (0x2L): networkErrorLayout
        flag 2 (0x4L): viewModel.missionShowFlag
        flag 3 (0x8L): topTitle
        flag 4 (0x10L): viewModel.bindFlag
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): activity
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.user.value.isAccountLogin() false
        flag 9 (0x200L): viewModel.user.value.isAccountLogin() true
        flag 10 (0x400L): viewModel.bindFlag.getValue() false
        flag 11 (0x800L): viewModel.bindFlag.getValue() true
        flag 12 (0x1000L): viewModel.user.value.isAccountLogin() false
        flag 13 (0x2000L): viewModel.user.value.isAccountLogin() true
        flag 14 (0x4000L): viewModel.missionShowFlag.getValue() false
        flag 15 (0x8000L): viewModel.missionShowFlag.getValue() true
    flag mapping end*/
}
