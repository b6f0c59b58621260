/*
 * Fills one game list row from a GameSummaryBean: name, intro, description, icon, and a star
 * ImageView whose visibility follows showStar(). Bit 0x1 marks a new bean and 0x2 a full
 * invalidate, and executeBindings rebinds all five views whenever either bit is set. The bean is
 * never registered as an observable, so edits to a bean that is already set show up only after
 * setGameSummary or invalidateAll is called again.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;

import com.bd.ad.v.game.center.R;

public class VClassifyGameListItemBindingImpl extends VClassifyGameListItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No included layouts. Only the download button is found by id, in slot 6; the other bound
        // views are found by their tags.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_classify_list_download_bt, 6);
    }

    /**
     * The star icon in slot 5. It gets no public field because only its visibility is bound.
     */
    private final android.widget.ImageView mboundView5;

    public VClassifyGameListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 root layout, 1 icon, 2 name, 3 intro, 4 description, 5 star, 6 download
        // button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private VClassifyGameListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing is observed.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (com.bd.ad.v.game.center.view.DownloadButton) bindings[6]
                , (com.bd.ad.v.game.center.view.NiceImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
        );
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.introText.setTag(null);
        this.icon.setTag(null);
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.describeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 1 is gameSummary. Any other id returns false.
        if (1 == variableId) {
            setGameSummary((com.bd.ad.v.game.center.model.GameSummaryBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGameSummary(com.bd.ad.v.game.center.model.GameSummaryBean GameSummary) {
        this.mGameSummary = GameSummary;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the gameSummary property (id 1) to listeners on this binding.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String gameSummaryIntro = null;
        int gameSummaryShowStarViewVISIBLEViewGONE = 0;
        java.lang.String gameSummaryItemDescribe = null;
        com.bd.ad.v.game.center.model.ImageBean gameSummaryIcon = null;
        java.lang.String gameSummaryName = null;
        boolean gameSummaryShowStar = false;
        // Read once so the whole pass uses a single bean.
        com.bd.ad.v.game.center.model.GameSummaryBean gameSummary = mGameSummary;

        // 0x3 covers both bits. With a null bean every local keeps its default: the texts become
        // null, the icon gets a null ImageBean, and showStar counts as false.
        if ((dirtyFlags & 0x3L) != 0) {

                if (gameSummary != null) {
                    // read gameSummary.intro
                    gameSummaryIntro = gameSummary.getIntro();
                    // read gameSummary.itemDescribe
                    gameSummaryItemDescribe = gameSummary.getItemDescribe();
                    // read gameSummary.showStar()
                    gameSummaryShowStar = gameSummary.showStar();
                    // read gameSummary.icon
                    gameSummaryIcon = gameSummary.getIcon();
                    // read gameSummary.name
                    gameSummaryName = gameSummary.getName();
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (gameSummaryShowStar) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // read gameSummary.showStar() ? View.VISIBLE : View.GONE
                gameSummaryShowStarViewVISIBLEViewGONE = ((gameSummaryShowStar) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView5.setVisibility(gameSummaryShowStarViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.introText, gameSummaryIntro);
            // The icon loads with no placeholder, priority or request options.
            com.bd.ad.v.game.center.utils.ViewBindingAdapters.loadImageBean(this.icon, gameSummaryIcon, ((android.graphics.drawable.Drawable)null), (com.bumptech.glide.Priority)null, (com.bumptech.glide.request.RequestOptions)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, gameSummaryName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.describeText, gameSummaryItemDescribe);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
