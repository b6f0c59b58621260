/*
 * Concrete binding for a game item card that turns one game card bean into cover, star, title,
 * name and description updates. The constructor maps eleven slots into the base fields and
 * schedules a first pass. setGameCard marks bit 0x1 and requests a rebind. executeBindings then
 * reads the card and its game summary and writes all five views together, whenever bit 0x1 or 0x2
 * is set.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;

public class VHomeHorizontalVideoItemLayoutBindingImpl extends VHomeHorizontalVideoItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Five views found by id in slots 6 to 10. Slots 0 to 5 (root, cover, title, name,
        // description, star) are found through layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.media_view, 6);
        sViewsWithIds.put(R.id.flag_tv_parent, 7);
        sViewsWithIds.put(R.id.flag_tv, 8);
        sViewsWithIds.put(R.id.layout_big_game_info, 9);
        sViewsWithIds.put(R.id.download_btn, 10);
    }

    /**
     * Bit 0x1 marks a new card and 0x2 a full invalidation.
     */
    private long mDirtyFlags = -1;

    public VHomeHorizontalVideoItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover the root, five tagged views and five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private VHomeHorizontalVideoItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's field order, so slots are read out of order (0,
        // 10, 8, 7, 1, 9, 6, 5, 2, 4, 3).
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (com.bd.ad.v.game.center.view.DownloadButton) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.bd.ad.v.game.center.view.NiceImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.ss.android.videoshop.mediaview.SimpleMediaView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
        );
        // Removes lookup tags only from the tagged views; the id-mapped ones had none to clear.
        this.itemRoot.setTag(null);
        this.coverIv.setTag(null);
        this.starIcon.setTag(null);
        this.titleTv.setTag(null);
        this.descTv.setTag(null);
        this.nameTv.setTag(null);
        setRootTag(root);
        // The first pass runs with a null card unless one is set before it, leaving texts empty
        // and the star hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the invalidation bit, which the 0x3 mask in executeBindings still catches.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // This layout's variable id is 3, and notifyPropertyChanged below uses the same id.
        if (3 == variableId) {
            setGameCard((com.bd.ad.v.game.center.home.model.bean.GameCardBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGameCard(@Nullable com.bd.ad.v.game.center.home.model.bean.GameCardBean GameCard) {
        this.mGameCard = GameCard;
        synchronized(this) {
            // ORs the card bit in, keeping any pending invalidation.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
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
            // Copied and reset atomically with respect to the setters, so a later card is picked
            // up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bd.ad.v.game.center.home.model.bean.GameCardBean gameCard = mGameCard;
        // Defaults used when the card or summary is null: null text and icon, showStar false.
        java.lang.String gameCardTitle = null;
        com.bd.ad.v.game.center.model.GameSummaryBean gameCardGameSummary = null;
        int starIconViewVGONE = 0;
        java.lang.String gameSummaryName = null;
        com.bd.ad.v.game.center.model.ImageBean gameSummaryIcon = null;
        boolean gameSummaryShowStar = false;
        java.lang.String gameSummaryItemDescribe = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Reads the summary and title only when a card is present; otherwise both stay
                // null.
                if (gameCard != null) {
                    // read gameCard.game_summary
                    gameCardGameSummary = gameCard.getGame_summary();
                    // read gameCard.title
                    gameCardTitle = gameCard.getTitle();
                }


                // A card without a summary still shows its title, while name, icon, description
                // and star fall back to the defaults.
                if (gameCardGameSummary != null) {
                    // read gameCard.game_summary.name
                    gameSummaryName = gameCardGameSummary.getName();
                    // read gameCard.game_summary.icon
                    gameSummaryIcon = gameCardGameSummary.getIcon();
                    // read gameCard.game_summary.showStar()
                    gameSummaryShowStar = gameCardGameSummary.showStar();
                    // read gameCard.game_summary.itemDescribe
                    gameSummaryItemDescribe = gameCardGameSummary.getItemDescribe();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(gameSummaryShowStar) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read gameCard.game_summary.showStar() ? View.VISIBLE : View.GONE
                starIconViewVGONE = ((gameSummaryShowStar) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passes a null placeholder, priority and request options, so only the icon bean
            // varies between passes.
            com.bd.ad.v.game.center.utils.ViewBindingAdapters.loadImageBean(this.coverIv, gameSummaryIcon, (android.graphics.drawable.Drawable) null, (com.bumptech.glide.Priority) null, (com.bumptech.glide.request.RequestOptions) null);
            // The five writes run together, so every bound view is refreshed on each qualifying
            // pass.
            this.starIcon.setVisibility(starIconViewVGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, gameCardTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descTv, gameSummaryItemDescribe);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTv, gameSummaryName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): gameCard
        flag 1 (0x2L): null
    flag mapping end*/
}
