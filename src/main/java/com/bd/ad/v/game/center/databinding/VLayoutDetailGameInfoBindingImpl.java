/*
 * Binds the game-detail info section to a GameDetailViewModel. It hides the screenshot list, the
 * related-games list and the description whenever the matching data is null or empty. Two
 * observable slots are used: slot 0 watches the view model and slot 1 watches its gameDetail
 * LiveData. Changes to either arrive through onFieldChange and set dirty bits 0x1 or 0x2, and
 * invalidateAll sets 0x4. executeBindings reads the current GameDetailBean, works out the
 * visibilities and sets the description text. The tags list and the title are made visible only on
 * a full refresh.
 */
package com.bd.ad.v.game.center.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;

public class VLayoutDetailGameInfoBindingImpl extends VLayoutDetailGameInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // This id maps to slot 10, which the constructor passes up as moreTitle.
        viewIdMap.put(R.id.tv_review_title, 10);
    }

    @NonNull
    private final android.widget.TextView labelText;

    // current known dirty flags
    private long mDirtyFlags = -1L;

    public VLayoutDetailGameInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View[] roots) {
        // Takes an array of root views and maps them into 11 slots. Slot 10 is found through
        // viewIdMap and the rest through layout tags.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 11, includedLayouts, viewIdMap));
    }
    private VLayoutDetailGameInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View[] roots, Object[] bindings) {
        // roots[0] becomes the binding root. The 2 reserves observable slots 0 (view model) and 1
        // (detail LiveData).
        super(bindingComponent, roots[0], 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.bd.ad.v.game.center.view.EllipsizeTextView) bindings[0]
            , (com.bd.ad.v.game.center.view.text.VMediumTextView) bindings[7]
            , (com.bd.ad.v.game.center.view.text.VMediumTextView) bindings[5]
            , (com.bd.ad.v.game.center.view.text.VMediumTextView) bindings[1]
            , (com.bd.ad.v.game.center.view.text.VMediumTextView) bindings[10]
            );
        this.container.setTag(null);
        // Assigned here because the field belongs to this class and not to the superclass
        // constructor.
        this.labelText = (android.widget.TextView) bindings[9];
        this.labelText.setTag(null);
        this.gameTagsList.setTag(null);
        this.screenshotsList.setTag(null);
        this.recommendList.setTag(null);
        this.relatesList.setTag(null);
        this.descriptionText.setTag(null);
        this.relatesTitle.setTag(null);
        this.titleText.setTag(null);
        this.screenshotsTitle.setTag(null);
        // Every root is tagged with this binding, not just roots[0].
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-refresh bit. executeBindings tests 0x7 for the data-driven views and
            // 0x4 alone for the two views that are always shown.
            mDirtyFlags = 0x4L;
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
        // Only id 21 is accepted. Any other id returns false.
        if (21 == variableId) {
            setViewModel((com.bd.ad.v.game.center.gamedetail.viewmodel.GameDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.bd.ad.v.game.center.gamedetail.viewmodel.GameDetailViewModel ViewModel) {
        // Registers the model in slot 0 so its property changes come back as onFieldChange(0,
        // ...). Passing a new model replaces the earlier registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under the same id 21 that setVariable uses.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number picks the handler: 0 is the view model and 1 is the detail LiveData. Any
        // other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onViewModelChange((com.bd.ad.v.game.center.gamedetail.viewmodel.GameDetailViewModel) object, fieldId);
            case 1 :
                return onDetailChange((androidx.lifecycle.MutableLiveData<com.bd.ad.v.game.center.gamedetail.model.GameDetailBean>) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChange(com.bd.ad.v.game.center.gamedetail.viewmodel.GameDetailViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the model dirty. Changes to any other property id return false and
        // cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onDetailChange(androidx.lifecycle.MutableLiveData<com.bd.ad.v.game.center.gamedetail.model.GameDetailBean> Detail, int fieldId) {
        // The LiveData reports its value change as field id 0, which sets bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            // Copies and clears the bits under the lock, so changes that arrive during the pass
            // schedule a new one.
            mDirtyFlags = 0;
        }
        java.util.List<com.bd.ad.v.game.center.model.GameSummaryBean> viewModelDetailRelates = null;
        com.bd.ad.v.game.center.gamedetail.viewmodel.GameDetailViewModel viewModel = mViewModel;
        int relatesVisibility = 0;
        java.lang.String viewModelDetailDescriptionText = null;
        androidx.lifecycle.MutableLiveData<com.bd.ad.v.game.center.gamedetail.model.GameDetailBean> viewModelDetail = null;
        com.bd.ad.v.game.center.gamedetail.model.GameDetailBean viewModelDetailGetValue = null;
        boolean viewModelDetailDescriptionTextEmpty = false;
        com.bd.ad.v.game.center.gamedetail.model.GameDetailBean.DescriptionBean viewModelDetailDescription = null;
        java.util.List<com.bd.ad.v.game.center.model.ImageBean> viewModelDetailScreenShots = null;
        boolean relatesEmpty = false;
        boolean screenShotsEmpty = false;
        int screenShotsVisibility = 0;

        // 0x7 means the model, its LiveData or a full refresh changed. Every derived value is
        // rebuilt together in that case.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.gameDetail
                    viewModelDetail = viewModel.gameDetail;
                }
                // Registers the current LiveData in slot 1. If the model or its gameDetail field
                // is null, null is registered, and later detail changes are not observed until a
                // model with LiveData is set.
                updateLiveDataRegistration(1, viewModelDetail);

                if (viewModelDetail != null) {
                    // read viewModel.detail.getValue()
                    viewModelDetailGetValue = viewModelDetail.getValue();
                }

                // A LiveData with no value yet leaves relates, description and screenshots null,
                // which hides all three sections.
                if (viewModelDetailGetValue != null) {
                    // read viewModel.detail.getValue().relates
                    viewModelDetailRelates = viewModelDetailGetValue.getRelates();
                    // read viewModel.detail.getValue().description
                    viewModelDetailDescription = viewModelDetailGetValue.getDescription();
                    // read viewModel.detail.getValue().screenShots
                    viewModelDetailScreenShots = viewModelDetailGetValue.getScreenShots();
                }

                // relates == null ? true : relates.empty
                if (viewModelDetailRelates == null) {
                    relatesEmpty = true;
                }
                else {
                    relatesEmpty = viewModelDetailRelates.isEmpty();
                }

            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelDetailRelates == null) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // 8 is View.GONE and 0 is View.VISIBLE. For example, a null or empty relates list
                // gives 8, while a list with three games gives 0.
                relatesVisibility = ((relatesEmpty) ? (8) : (0));

                // screenShots == null ? true : screenShots.empty
                if (viewModelDetailScreenShots == null) {
                    screenShotsEmpty = true;
                }
                else {
                    screenShotsEmpty = viewModelDetailScreenShots.isEmpty();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelDetailScreenShots == null) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // The screenshots list and its title share this value, so they are always shown or
                // hidden together.
                screenShotsVisibility = ((screenShotsEmpty) ? (8) : (0));

                if (viewModelDetailDescription != null) {
                    // read viewModel.detail.getValue().description.text
                    viewModelDetailDescriptionText = viewModelDetailDescription.getText();
                }

                // TextUtils.isEmpty is true for both null and "". A description object with null
                // text therefore hides the description view just as a missing description does.
                viewModelDetailDescriptionTextEmpty = android.text.TextUtils.isEmpty(viewModelDetailDescriptionText);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelDetailDescriptionTextEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.screenshotsList.setVisibility(screenShotsVisibility);
            this.relatesList.setVisibility(relatesVisibility);
            this.descriptionText.setVisibility(((viewModelDetailDescriptionTextEmpty) ? (8) : (0)));
            // The text is set even when the view is hidden, so a null description still clears the
            // old text.
            this.descriptionText.setOriginalText(viewModelDetailDescriptionText);
            // The related-games title follows the related list's visibility, and the screenshots
            // title follows the screenshots list.
            this.relatesTitle.setVisibility(relatesVisibility);
            this.screenshotsTitle.setVisibility(screenShotsVisibility);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // These two are made visible only on a full refresh, not when the model or detail
            // changes.
            this.gameTagsList.setVisibility(0);
            this.titleText.setVisibility(0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.detail
        flag 2 (0x4L): null
    flag mapping end*/
}
