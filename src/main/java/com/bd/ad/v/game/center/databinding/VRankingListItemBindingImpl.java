/*
 * Binds one ranking list row to a single game summary. setGameSummary stores the bean, sets bit
 * 0x1 and asks for a rebind. executeBindings then copies the intro, name, stat score and icon into
 * the row. The rank image, rank text and download button are exposed but receive no value here.
 * The constructor ends with invalidateAll, so the first pass runs even before any summary is set
 * and then writes null values.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;

public class VRankingListItemBindingImpl extends VRankingListItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 7 are the views found by id alone; slots 1 to 4 are the bound views found by
     * their binding tags, and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_ranking_list_item_rank_im, 5);
        sViewsWithIds.put(R.id.v_ranking_list_item_rank_tv, 6);
        sViewsWithIds.put(R.id.v_ranking_list_download_bt, 7);
    }

    public VRankingListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots cover indices 0 to 7, the range read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private VRankingListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (com.bd.ad.v.game.center.view.DownloadButton) bindings[7]
            , (com.bd.ad.v.game.center.view.NiceImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Only the root and the four bound views carry binding tags, so only those five tags are
        // cleared.
        this.introText.setTag(null);
        this.iconImage.setTag(null);
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.scoreText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all bit; together with 0x1 it forms the mask 0x3 checked in
                // executeBindings.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 7 is recognised; any other id returns false without touching the summary.
        if (7 == variableId) {
            setGameSummary((com.bd.ad.v.game.center.model.GameSummaryBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGameSummary(com.bd.ad.v.game.center.model.GameSummaryBean GameSummary) {
        // The bean is stored before bit 0x1 is set, so a pass that sees the bit also reads this
        // value.
        this.mGameSummary = GameSummary;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and zeroed inside the lock, so a setGameSummary call during the
            // pass schedules another pass.
            mDirtyFlags = 0;
        }
        java.lang.String gameSummaryName = null;
        com.bd.ad.v.game.center.model.ImageBean gameSummaryIcon = null;
        java.lang.String gameSummaryIntro = null;
        java.lang.String gameSummaryStatScore = null;
        com.bd.ad.v.game.center.model.StatBean gameSummaryStat = null;
        com.bd.ad.v.game.center.model.GameSummaryBean gameSummary = mGameSummary;

        // A new summary (0x1) and invalidateAll (0x2) both pass mask 0x3, so any pass with a dirty
        // bit set rewrites all four views. A null summary or a null stat leaves the corresponding
        // values null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (gameSummary != null) {
                    gameSummaryStat = gameSummary.getStat();
                    gameSummaryIcon = gameSummary.getIcon();
                    gameSummaryName = gameSummary.getName();
                    gameSummaryIntro = gameSummary.getIntro();
                }


                if (gameSummaryStat != null) {
                    gameSummaryStatScore = gameSummaryStat.getScore();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.introText, gameSummaryIntro);
            // The icon is loaded through loadImageBean, with null passed for the drawable, the
            // Glide Priority and the RequestOptions arguments.
            com.bd.ad.v.game.center.utils.ViewBindingAdapters.loadImageBean(this.iconImage, gameSummaryIcon, (android.graphics.drawable.Drawable) null, (com.bumptech.glide.Priority) null, (com.bumptech.glide.request.RequestOptions) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, gameSummaryName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreText, gameSummaryStatScore);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): gameSummary
        flag 1 (0x2L): null
    flag mapping end*/
}
