/*
 * Binds a mission panel to a MineViewModel and an Activity: the money and pending-mission count of
 * the User in the view model's userLiveData fill three text views, and six clickable views forward
 * taps to the view model. Setters and change callbacks only set bits in dirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits under the object lock and redraws only
 * the parts the bits cover. The view model is observed in slot 1 and its userLiveData in slot 0,
 * so a change to either marks the text dirty. Taps reach onPositionClick by PositionClickListener
 * number, and that method reads the current view model and activity at click time.
 */
package com.bd.ad.v.game.center.databinding;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.listener.PositionClickListener;
import com.bd.ad.v.game.center.login.User;
import com.bd.ad.v.game.center.mine.viewModel.MineViewModel;
import com.bd.ad.v.game.center.view.text.VMediumTextView;

public class InclideMineMissionModuleBindingImpl extends InclideMineMissionModuleBinding implements PositionClickListener.PositionCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the view with id mine_div is mapped by id, to slot 9. The other views are found
        // through their binding tags, which gives the ten slots passed to mapBindings.
        sViewsWithIds.put(R.id.mine_div, 9);
    }

    /**
     * These fields hold views from slots 0, 1, 2, 4, 5, 6 and 8. Slots 9, 7 and 3 go to the
     * superclass constructor instead.
     */
    private final ConstraintLayout containerLayout;
    private final ImageView firstIcon;
    private final VMediumTextView firstTitle;
    private final TextView firstStatus;
    private final ImageView secondIcon;
    private final VMediumTextView secondTitle;
    private final TextView secondReward;
    /**
     * There is one listener per clickable view, built with the number that onPositionClick
     * switches on: 1 to 3 for the first row and 4 to 6 for the second.
     */
    private final View.OnClickListener onClickSecondTitle;
    private final View.OnClickListener onClickFirstStatus;
    private final View.OnClickListener onClickFirstIcon;
    private final View.OnClickListener onClickSecondReward;
    private final View.OnClickListener onClickSecondIcon;
    private final View.OnClickListener onClickFirstTitle;
    /**
     * Bit 0x1 marks user data, 0x2 the view model, 0x4 the activity and 0x8 a full rebind. Higher
     * bits are set only on executeBindings' local copy. The starting value of -1 lasts only until
     * the constructor's invalidateAll narrows it to 0x8.
     */
    private long dirtyFlags = -1;

    public InclideMineMissionModuleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private InclideMineMissionModuleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed slots: 0 for userLiveData and 1 for the view model.
        super(bindingComponent, root, 2
                , (View) bindings[9]
                , (TextView) bindings[7]
                , (TextView) bindings[3]
        );
        this.containerLayout = (ConstraintLayout) bindings[0];
        // This removes the binding tag that mapBindings used to find the view. The same is done
        // for each mapped view below.
        this.containerLayout.setTag(null);
        this.firstIcon = (ImageView) bindings[1];
        this.firstIcon.setTag(null);
        this.firstTitle = (VMediumTextView) bindings[2];
        this.firstTitle.setTag(null);
        this.firstStatus = (TextView) bindings[4];
        this.firstStatus.setTag(null);
        this.secondIcon = (ImageView) bindings[5];
        this.secondIcon.setTag(null);
        this.secondTitle = (VMediumTextView) bindings[6];
        this.secondTitle.setTag(null);
        this.secondReward = (TextView) bindings[8];
        this.secondReward.setTag(null);
        this.missionTitle.setTag(null);
        this.missionSubtitle.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view.
        setRootTag(root);
        this.onClickSecondTitle = new PositionClickListener(this, 5);
        this.onClickFirstStatus = new PositionClickListener(this, 3);
        this.onClickFirstIcon = new PositionClickListener(this, 1);
        this.onClickSecondReward = new PositionClickListener(this, 6);
        this.onClickSecondIcon = new PositionClickListener(this, 4);
        this.onClickFirstTitle = new PositionClickListener(this, 2);
        // Runs last, so every view and listener is in place before the first executeBindings pass
        // reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any pending bits with the single bit 0x8. That
            // bit lies inside the text mask 0xb and also triggers the listener step.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings clears the flags, and
            // again after any setter or change callback.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 5 and 34 are the only variables this layout accepts. Any other id returns false so
        // the caller knows nothing was set, and a value of the wrong type fails the cast.
        if (5 == variableId) {
            setActivity((Activity) variable);
        } else if (34 == variableId) {
            setViewModel((MineViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(Activity activity) {
        // The activity only feeds click handling, so its bit 0x4 lies outside the text mask 0xb
        // and a change here redraws no text.
        this.activity = activity;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setViewModel(MineViewModel viewModel) {
        // Moves observation slot 1 to the new view model before storing it, so later property
        // changes on it reach onFieldChange. A previous view model stops being observed.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that variable 34 changed. The views themselves update in
        // the scheduled executeBindings.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true return makes the framework schedule a rebind. The slot numbers match the
        // registrations made in executeBindings and setViewModel.
        switch (localFieldId) {
            case 0:
                return onUserLiveDataChanged((MutableLiveData<User>) object, fieldId);
            case 1:
                return onMineViewModelChanged((MineViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onUserLiveDataChanged(MutableLiveData<User> userLiveData, int fieldId) {
        switch (fieldId) {
            // Property id 0 signals a change of the whole value, which for the LiveData means a
            // new value was set. It marks the user data bit 0x1.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onMineViewModelChanged(MineViewModel mineViewModel, int fieldId) {
        switch (fieldId) {
            // A whole-object change re-reads userLiveData, since the view model may now hold a
            // different LiveData.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            // Property 14 of the view model is handled like a user data change. Any other property
            // id returns false and causes no rebind.
            case 14: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so changes that arrive while views are being updated
        // set fresh bits and schedule another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxMineViewModelUserLiveDataValueMoney = null;
        int androidXDatabindingViewDataBindingSafeUnboxMineViewModelUserLiveDataValueUndoneMission = 0;
        Activity activity = this.activity;
        User viewModelUserLiveDataValue = null;
        MineViewModel viewModel = this.viewModel;
        java.lang.String missionSubtitleAndroidXDatabindingViewDataBindingSafeUnboxMineViewModelUserLiveDataValueUndoneMissionStringSubtitle = null;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxMineViewModelUserLiveDataValueMoneyIntTitle = null;
        java.lang.String missionTitleText = null;
        java.lang.String missionSubtitleAndroidXDatabindingViewDataBindingSafeUnboxMineViewModelUserLiveDataValueUndoneMissionInt0Subtitle = null;
        androidx.lifecycle.MutableLiveData<User> viewModelUserLiveData = null;
        boolean androidXDatabindingViewDataBindingSafeUnboxMineViewModelUserLiveDataValueMoneyIsEmpty = false;
        boolean androidXDatabindingViewDataBindingSafeUnboxMineViewModelUserLiveDataValueUndoneMissionInt0 = false;

        // 0xb covers user data, the view model and a full rebind. For example, a pending 0x4 alone
        // gives 0x4 & 0xb = 0 and skips all the text work.
        if ((dirtyFlags & 0xbL) != 0) {
            if (viewModel != null) {
                // read viewModel.userLiveData
                viewModelUserLiveData = viewModel.userLiveData;
            }
            // Points slot 0 at the current LiveData, or clears the slot when it is null, so the
            // next value change calls onFieldChange with slot 0.
            updateLiveDataRegistration(0, viewModelUserLiveData);

            if (viewModelUserLiveData != null) {
                // read viewModel.userLiveData.getValue()
                viewModelUserLiveDataValue = viewModelUserLiveData.getValue();
            }

            // With no view model, LiveData or User, money stays null and undoneMission stays 0.
            // The panel then shows "0" as money, the first status literal and an empty subtitle.
            if (viewModelUserLiveDataValue != null) {
                // read viewModel.userLiveData.getValue().money
                androidXDatabindingViewDataBindingSafeUnboxMineViewModelUserLiveDataValueMoney = viewModelUserLiveDataValue.money;
                // read viewModel.userLiveData.getValue().undoneMission
                androidXDatabindingViewDataBindingSafeUnboxMineViewModelUserLiveDataValueUndoneMission = viewModelUserLiveDataValue.undoneMission;
            }

            androidXDatabindingViewDataBindingSafeUnboxMineViewModelUserLiveDataValueMoneyIsEmpty = androidXDatabindingViewDataBindingSafeUnboxMineViewModelUserLiveDataValueMoney == (null);
            androidXDatabindingViewDataBindingSafeUnboxMineViewModelUserLiveDataValueUndoneMissionInt0 = androidXDatabindingViewDataBindingSafeUnboxMineViewModelUserLiveDataValueUndoneMission == (0);
            // These branch bits record which side each condition took. Of them, only 0x100, the
            // pending branch, is read later.
            if ((dirtyFlags & 0xbL) != 0) {
                if (androidXDatabindingViewDataBindingSafeUnboxMineViewModelUserLiveDataValueMoneyIsEmpty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (androidXDatabindingViewDataBindingSafeUnboxMineViewModelUserLiveDataValueUndoneMissionInt0) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
            }

            // Example: undoneMission 3 selects the second literal for firstStatus, while 0 selects
            // the first.
            if (androidXDatabindingViewDataBindingSafeUnboxMineViewModelUserLiveDataValueUndoneMissionInt0) {
                androidXDatabindingViewDataBindingSafeUnboxMineViewModelUserLiveDataValueMoneyIntTitle = ("已完成今日任务");
            } else {
                androidXDatabindingViewDataBindingSafeUnboxMineViewModelUserLiveDataValueMoneyIntTitle = ("个任务待完成");
            }
        }
        // 0x100 is set only when undoneMission is not 0, so the count is turned into text only in
        // that case. For example, 3 becomes "3 " with a trailing space.
        if ((dirtyFlags & 0x100L) != 0) {
            // read viewModel.userLiveData.getValue().undoneMission + " "
            missionSubtitleAndroidXDatabindingViewDataBindingSafeUnboxMineViewModelUserLiveDataValueUndoneMissionStringSubtitle = androidXDatabindingViewDataBindingSafeUnboxMineViewModelUserLiveDataValueUndoneMission + " ";
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // A null money string is shown as "0", and any other string is shown as it is.
            if (androidXDatabindingViewDataBindingSafeUnboxMineViewModelUserLiveDataValueMoneyIsEmpty) {
                missionTitleText = "0";
            } else {
                missionTitleText = androidXDatabindingViewDataBindingSafeUnboxMineViewModelUserLiveDataValueMoney;
            }
            // With no pending missions the subtitle is cleared. Otherwise it shows the count text
            // built above.
            if (androidXDatabindingViewDataBindingSafeUnboxMineViewModelUserLiveDataValueUndoneMissionInt0) {
                missionSubtitleAndroidXDatabindingViewDataBindingSafeUnboxMineViewModelUserLiveDataValueUndoneMissionInt0Subtitle = ("");
            } else {
                missionSubtitleAndroidXDatabindingViewDataBindingSafeUnboxMineViewModelUserLiveDataValueUndoneMissionInt0Subtitle = missionSubtitleAndroidXDatabindingViewDataBindingSafeUnboxMineViewModelUserLiveDataValueUndoneMissionStringSubtitle;
            }
        }
        // Listeners are attached only on a full rebind, which the constructor triggers, so setter
        // changes never reattach them.
        if ((dirtyFlags & 0x8L) != 0) {
            this.firstIcon.setOnClickListener(this.onClickFirstIcon);
            this.firstTitle.setOnClickListener(this.onClickFirstTitle);
            this.firstStatus.setOnClickListener(this.onClickFirstStatus);
            this.secondIcon.setOnClickListener(this.onClickSecondIcon);
            this.secondTitle.setOnClickListener(this.onClickSecondTitle);
            this.secondReward.setOnClickListener(this.onClickSecondReward);
        }
        // Text goes through the binding adapter, which skips setting text that equals what the
        // view already shows.
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.firstStatus, androidXDatabindingViewDataBindingSafeUnboxMineViewModelUserLiveDataValueMoneyIntTitle);
            TextViewBindingAdapter.setText(this.missionTitle, missionTitleText);
            TextViewBindingAdapter.setText(this.missionSubtitle, missionSubtitleAndroidXDatabindingViewDataBindingSafeUnboxMineViewModelUserLiveDataValueUndoneMissionInt0Subtitle);
        }
    }

    @Override
    public final void onPositionClick(int position, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // activity
        Activity activity = this.activity;
        // viewModel
        MineViewModel viewModel = this.viewModel;

        // Positions 1 to 3 come from firstIcon, firstTitle and firstStatus and call
        // onMissionClick. Positions 4 to 6 come from secondIcon, secondTitle and secondReward and
        // call onMoneyClick. A null view model makes the tap do nothing, while a null activity is
        // passed on as it is.
        switch (position) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onMissionClick(activity);
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onMissionClick(activity);
                }
                break;
            }

            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onMissionClick(activity);
                }
                break;
            }

            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onMoneyClick(activity);
                }
                break;
            }

            case 5: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onMoneyClick(activity);
                }
                break;
            }

            case 6: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onMoneyClick(activity);
                }
                break;
            }
        }
    }

}
