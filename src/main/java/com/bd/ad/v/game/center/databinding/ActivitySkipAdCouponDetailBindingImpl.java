/*
 * Binds a coupon-detail screen to its activity and view model: the view tree is split into views
 * the binding drives and views it only exposes. Setters record which inputs changed as bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, and only
 * redoes the work they call for. That work is showing the included network-error layout while the
 * view model's loading LiveData holds true, and attaching the two click listeners. Clicks come
 * back through onPositionClick, which passes the current activity to a view model handler when a
 * view model is set.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.listener.PositionClickListener;

public class ActivitySkipAdCouponDetailBindingImpl extends ActivitySkipAdCouponDetailBinding implements PositionClickListener.PositionCallback {

    /**
     * Says that slot 3 of the bindings array holds the included error layout, inflated into root
     * slot 0.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to bindings-array slots 4 to 8, so untagged views still reach the superclass
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root view, held only so its tag can be cleared after mapping.
     */
    private final ConstraintLayout mboundView0;
    private final ImageView mboundView1;
    /**
     * Listener for text2, built with source id 2, which onPositionClick routes to
     * onSecondaryTextClick.
     */
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback13;
    /**
     * Bits: 0x1 error layout, 0x2 loading LiveData, 0x4 view model, 0x8 activity, 0x10 full
     * invalidate; -1 until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        // Sized 9 to match the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"v_network_error_layout"}, new int[]{3}, new int[]{R.layout.v_network_error_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.space_top, 4);
        sViewsWithIds.put(R.id.toolbar_title, 5);
        sViewsWithIds.put(R.id.videoMediaView, 6);
        sViewsWithIds.put(R.id.rv_skip_ad_coupon_detail, 7);
        sViewsWithIds.put(R.id.tv_already_owned, 8);
    }

    public ActivitySkipAdCouponDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 9-slot array: 0–2 are tagged views, 3 is the include, and 4–8 come
        // from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivitySkipAdCouponDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields; ids 0–2 are handled in onFieldChange.
        super(bindingComponent, root, 3, (com.bd.ad.v.game.center.databinding.VNetworkErrorLayoutBinding) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7], (android.widget.Space) bindings[4]
                , (com.bd.ad.v.game.center.view.text.VMediumTextView) bindings[5], (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[2], (com.ss.android.videoshop.mediaview.SimpleMediaView) bindings[6]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared after mapping so they don't linger on the views at runtime.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.text2.setTag(null);
        setRootTag(root);
        // The listeners must exist before invalidateAll, because the first executeBindings
        // attaches them when bit 0x10 is set.
        mCallback12 = new PositionClickListener(this,2);
        mCallback13 = new PositionClickListener(this,1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces every pending bit with 0x10, which the 0x16 and 0x10 checks in
            // executeBindings both match, so a full pass follows.
            mDirtyFlags = 16L;
        }
        // The included binding keeps its own flags, so it is invalidated separately.
        networkErrorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here too, even when this binding's
        // flags are clear.
        if (networkErrorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 4 and 37 are the ids that notifyPropertyChanged uses in the setters; any other id
        // returns false without storing anything.
        if (4 == variableId) {
            setActivity((androidx.appcompat.app.AppCompatActivity) variable);
        } else if (37 == variableId) {
            setViewModel((com.bd.ad.v.game.center.mine.coupons.viewModel.SkipAdCouponDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(androidx.appcompat.app.AppCompatActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // Bit 0x8 is not part of any mask in executeBindings, since the activity is read only
            // at click time in onPositionClick.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.bd.ad.v.game.center.mine.coupons.viewModel.SkipAdCouponDetailViewModel ViewModel) {
        // Local field 2 is registered before the field is stored, so changes to the new view model
        // arrive in onFieldChange as id 2, which sets bit 0x4.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout's LiveData bindings can observe with the same owner.
        networkErrorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration; each
        // handler reacts only to fieldId 0, a change of the whole object, by setting its dirty
        // bit.
        switch (localFieldId) {
            case 0 :
                return onChangeNetworkErrorLayout((com.bd.ad.v.game.center.databinding.VNetworkErrorLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModelLoadingLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.bd.ad.v.game.center.mine.coupons.viewModel.SkipAdCouponDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNetworkErrorLayout(com.bd.ad.v.game.center.databinding.VNetworkErrorLayoutBinding NetworkErrorLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoadingLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.bd.ad.v.game.center.mine.coupons.viewModel.SkipAdCouponDetailViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means setters that run during the pass
        // schedule another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int networkErrorLayoutVisibility = 0;
        androidx.appcompat.app.AppCompatActivity activity = mActivity;
        com.bd.ad.v.game.center.mine.coupons.viewModel.SkipAdCouponDetailViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoadingLiveData = null;
        boolean viewModelLoadingLiveDataValue = false;

        // Mask 0x16 covers a full invalidate, a new view model, or a changed loading value. For
        // example, flags 0x4 after setViewModel give 0x4 & 0x16 = 0x4, so visibility is
        // recomputed.
        if ((dirtyFlags & 0x16L) != 0) {



                if (viewModel != null) {
                    // read viewModel.loading.liveData
                    viewModelLoadingLiveData = viewModel.getLoadingLiveData();
                }
                // Re-registering on every pass moves observation to the current LiveData, or drops
                // it when the view model is null. With a null LiveData, safeUnbox yields false and
                // the error layout is GONE.
                updateLiveDataRegistration(1, viewModelLoadingLiveData);


                // read viewModel.loading.liveData.getValue()
                viewModelLoadingLiveDataValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingLiveData != null ? viewModelLoadingLiveData.getValue() : null);
            if((dirtyFlags & 0x16L) != 0) {
                if(viewModelLoadingLiveDataValue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // visible while the value is true, gone otherwise
                networkErrorLayoutVisibility = ((viewModelLoadingLiveDataValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners are attached only on a full invalidate, because they don't depend on any
        // variable.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView1.setOnClickListener(mCallback13);
            this.text2.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            this.networkErrorLayout.getRoot().setVisibility(networkErrorLayoutVisibility);
        }
        // Runs the included layout's own pending bindings inside this pass.
        executeBindingsOn(networkErrorLayout);
    }

    /**
     * Picks the branch by the source id given to each PositionClickListener in the constructor.
     */
    @Override
    public final void onPositionClick(int sourceId, android.view.View view) {
        switch(sourceId) {
            // Source id 2 comes from mCallback12, attached to text2.
            case 2: {
                // activity
                androidx.appcompat.app.AppCompatActivity activity = mActivity;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.bd.ad.v.game.center.mine.coupons.viewModel.SkipAdCouponDetailViewModel viewModel = mViewModel;



                // The view model is read from the field at click time, so a click before
                // setViewModel does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSecondaryTextClick(activity);
                }
                break;
            }
            // Source id 1 comes from mCallback13, attached to mboundView1.
            case 1: {
                // activity
                androidx.appcompat.app.AppCompatActivity activity = mActivity;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.bd.ad.v.game.center.mine.coupons.viewModel.SkipAdCouponDetailViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onIconClick(activity);
                }
                break;
            }
        }
    }
}
