/*
 * Connects a SpecialTopicViewModel to the special topic screen. The loading bar and the network
 * error layout follow two Boolean LiveData values, and the banner image and title text follow the
 * topic page data. Each observed source owns one of six observer slots and one dirty bit: 0x1
 * error layout, 0x2 page data, 0x4 title bar, 0x8 error flag, 0x10 loading, 0x20 view model, with
 * 0x40 for a full invalidate. Change callbacks only set bits. executeBindings later takes and
 * clears those bits under the lock, recomputes only the groups whose mask is hit, applies them to
 * the views, and then runs both nested bindings.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;

import com.bd.ad.v.game.center.R;

public class VActivitySpecialTopicLayoutBindingImpl extends VActivitySpecialTopicLayoutBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Twelve slots in all. The root in slot 0 includes the error layout into slot 4 and the
        // title bar into slot 5. Slots 1 to 3 are bound views found by tag, and slots 6 to 11 are
        // found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0,
                new String[]{"v_network_error_layout", "v_title_bar_layout"},
                new int[]{4, 5},
                new int[]{R.layout.v_network_error_layout, R.layout.v_title_bar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root_view, 6);
        sViewsWithIds.put(R.id.appbar, 7);
        sViewsWithIds.put(R.id.top_mask_ll, 8);
        sViewsWithIds.put(R.id.bottom_mask_ll, 9);
        sViewsWithIds.put(R.id.topic_rv, 10);
        sViewsWithIds.put(R.id.back_iv, 11);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public VActivitySpecialTopicLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private VActivitySpecialTopicLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields give observer slots 0 to 5, each matched to a source in onFieldChange.
        super(bindingComponent, root, 6
                , (com.google.android.material.appbar.AppBarLayout) bindings[7]
                , (android.widget.ImageView) bindings[11]
                , (android.view.View) bindings[9]
                , (android.widget.ProgressBar) bindings[3]
                , (com.bd.ad.v.game.center.databinding.VNetworkErrorLayoutBinding) bindings[4]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[6]
                , (com.bd.ad.v.game.center.databinding.VTitleBarLayoutBinding) bindings[5]
                , (android.view.View) bindings[8]
                , (android.widget.ImageView) bindings[1]
                , (com.bd.ad.v.game.center.view.ScrollMonitorRecyclerView) bindings[10]
                , (android.widget.TextView) bindings[2]
        );
        // Views bound by expressions carry a lookup tag for mapBindings, and each tag is cleared
        // once its view is captured.
        this.loadingBar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.bannerImage.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 lies in every mask that executeBindings tests (0x62, 0x68, 0x70), so the next
            // pass recomputes all three view groups.
            mDirtyFlags = 0x40L;
        }
        // The nested bindings get their own full invalidate so they also rebind completely.
        networkErrorLayout.invalidateAll();
        titleBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (networkErrorLayout.hasPendingBindings()) {
            return true;
        }
        if (titleBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 34 is the viewModel variable. Any other id is rejected by returning false.
        if (34 == variableId) {
            setViewModel((com.bd.ad.v.game.center.topic.viewmodel.SpecialTopicViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.bd.ad.v.game.center.topic.viewmodel.SpecialTopicViewModel ViewModel) {
        // Registers the new model in slot 5 so that changes to it reach onChangeViewModel. Any
        // earlier model in that slot is replaced.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 lies in all three masks, so a new model refreshes the page data, error and
            // loading views together.
            mDirtyFlags |= 0x20L;
        }
        // Tells listeners on this binding that its viewModel property (id 34) changed.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner set here is the one the LiveData registrations observe with. It is passed to
        // both nested bindings so their LiveData follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        networkErrorLayout.setLifecycleOwner(lifecycleOwner);
        titleBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes each observer slot to its handler. Slots 1, 3 and 4 hold LiveData registered in
        // executeBindings, slots 0 and 2 the nested bindings, and slot 5 the model itself.
        switch (localFieldId) {
            case 0 :
                return onChangeNetworkErrorLayout((com.bd.ad.v.game.center.databinding.VNetworkErrorLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModelTopicPageData((androidx.lifecycle.MutableLiveData<com.bd.ad.v.game.center.topic.model.TopicPageModel>) object, fieldId);
            case 2 :
                return onChangeTitleBarLayout((com.bd.ad.v.game.center.databinding.VTitleBarLayoutBinding) object, fieldId);
            case 3 :
                return onChangeViewModelErrorVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModel((com.bd.ad.v.game.center.topic.viewmodel.SpecialTopicViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNetworkErrorLayout(VNetworkErrorLayoutBinding NetworkErrorLayout, int fieldId) {
        // Field id 0 means the observed object as a whole changed. Each handler below then sets
        // its own bit and returns true so a rebind is scheduled, and returns false for any other
        // field id.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTopicPageData(androidx.lifecycle.MutableLiveData<com.bd.ad.v.game.center.topic.model.TopicPageModel> ViewModelTopicPageData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBarLayout(VTitleBarLayoutBinding TitleBarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelErrorVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.bd.ad.v.game.center.topic.viewmodel.SpecialTopicViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so the whole pass works on a single instance.
        com.bd.ad.v.game.center.topic.viewmodel.SpecialTopicViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.bd.ad.v.game.center.topic.model.TopicPageModel> viewModelTopicPageData = null;
        com.bd.ad.v.game.center.topic.model.TopicPageModel viewModelTopicPageDataGetValue = null;
        com.bd.ad.v.game.center.topic.model.TopicPageModel.DataBean viewModelTopicPageDataData = null;
        com.bd.ad.v.game.center.topic.model.TopicPageModel.DataBean.ContentBean viewModelTopicPageDataDataContent = null;
        com.bd.ad.v.game.center.model.ImageBean viewModelTopicPageDataDataBanner = null;
        java.lang.String viewModelTopicPageDataDataContentText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelErrorVisible = null;
        boolean viewModelErrorVisibleGetValue = false;
        int viewModelErrorVisibleViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading = null;
        boolean viewModelLoadingGetValue = false;
        int viewModelLoadingViewVISIBLEViewGONE = 0;

        // 0x7a is the union of the three masks below. A pass started only by bit 0x1 or 0x4, a
        // nested binding change, skips every model read.
        if ((dirtyFlags & 0x7aL) != 0) {
            // 0x62 covers a model swap, a full invalidate or a page data change. Each link of the
            // chain topicPageData, value, data, content or banner, text is null-checked, so a
            // missing link leaves the banner and title null.
            if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.topicPageData
                    viewModelTopicPageData = viewModel.topicPageData;
                }
                // Runs even when the LiveData is null, so a LiveData left in slot 1 by an earlier
                // model stops being observed.
                updateLiveDataRegistration(1, viewModelTopicPageData);

                if (viewModelTopicPageData != null) {
                    // read viewModel.topicPageData.getValue()
                    viewModelTopicPageDataGetValue = viewModelTopicPageData.getValue();
                }

                if (viewModelTopicPageDataGetValue != null) {
                    // read viewModel.topicPageData.getValue().getData()
                    viewModelTopicPageDataData = viewModelTopicPageDataGetValue.getData();
                }

                if (viewModelTopicPageDataData != null) {
                    // read viewModel.topicPageData.getValue().getData().getContent()
                    viewModelTopicPageDataDataContent = viewModelTopicPageDataData.getContent();
                    // read viewModel.topicPageData.getValue().getData().getBanner()
                    viewModelTopicPageDataDataBanner = viewModelTopicPageDataData.getBanner();
                }

                if (viewModelTopicPageDataDataContent != null) {
                    // read viewModel.topicPageData.getValue().getData().getContent().getText()
                    viewModelTopicPageDataDataContentText = viewModelTopicPageDataDataContent.getText();
                }
            }
            // 0x68 covers a model swap, a full invalidate or a change of the error LiveData in
            // slot 3.
            if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isNetError()
                    viewModelErrorVisible = viewModel.isNetError();
                }
                updateLiveDataRegistration(3, viewModelErrorVisible);

                // read viewModel.isErrorVisible().getValue()
                viewModelErrorVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelErrorVisible != null ? viewModelErrorVisible.getValue() : null);
                if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModelErrorVisibleGetValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // read viewModel.isErrorVisible().getValue() ? View.VISIBLE : View.GONE
                viewModelErrorVisibleViewVISIBLEViewGONE = ((viewModelErrorVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x70 covers a model swap, a full invalidate or a loading change. For example, when
            // only the loading LiveData emits, dirtyFlags is 0x10. Both 0x10 & 0x62 and 0x10 &
            // 0x68 are 0, so only this block runs and only the loading bar's visibility is set
            // below.
            if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoading()
                    viewModelLoading = viewModel.isLoading();
                }
                updateLiveDataRegistration(4, viewModelLoading);

                // read viewModel.isLoading().getValue()
                viewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                if ((dirtyFlags & 0x70L) != 0) {
                    if (viewModelLoadingGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // read viewModel.isLoading().getValue() ? View.VISIBLE : View.GONE
                viewModelLoadingViewVISIBLEViewGONE = ((viewModelLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // View writes use the same masks as the reads, so a view is touched only when its inputs
        // were recomputed in this pass.
        if ((dirtyFlags & 0x70L) != 0) {
            this.loadingBar.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // The visibility goes on the included layout's root view, so the whole error layout
            // shows or hides.
            this.networkErrorLayout.getRoot().setVisibility(viewModelErrorVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // The banner loads center-cropped with no placeholder or priority. The title gets the
            // content text. Both values may be null.
            com.bd.ad.v.game.center.utils.ViewBindingAdapters.loadImageBean(this.bannerImage, viewModelTopicPageDataDataBanner, ((android.graphics.drawable.Drawable)null), ((com.bumptech.glide.Priority)null), com.bumptech.glide.request.RequestOptions.centerCropTransform());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTopicPageDataDataContentText);
        }
        // The nested bindings run on every pass after this binding's own views, whatever the flags
        // say.
        executeBindingsOn(networkErrorLayout);
        executeBindingsOn(titleBarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
