/*
 * Binds a search-result row to one GameListItemBean. The item's icon URL is loaded into the image
 * view, and its highlighted name, intro and tag strings are shown as HTML text. setGameListItem
 * stores the bean, sets dirty bit 0x1 and asks for a rebind, while invalidateAll sets bit 0x2.
 * executeBindings later takes and clears those bits under the instance lock and writes the values
 * to the views. The divider and the download button are only located by id so they can be exposed
 * as fields.
 */
package com.bd.ad.v.game.center.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;

public class VItemSearchResultBindingImpl extends VItemSearchResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // Maps layout ids to slots in the bindings array: the divider goes to slot 5 and the
        // download button to slot 6, the same indices the constructor casts.
        viewIdMap.put(R.id.divider, 5);
        viewIdMap.put(R.id.db_download, 6);
    }

    // current known dirty flags
    private long mDirtyFlags = -1L;

    public VItemSearchResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings walks the view tree under root into an array of 7 slots, filled from tagged
        // views and from the ids in viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }
    private VItemSearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 0 means no observable fields are registered, so onFieldChange has nothing to react
        // to. Slot 0 is the root, 1 the icon, 2 the title, 3 the subtitle and 4 the tag view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.bd.ad.v.game.center.view.DownloadButton) bindings[6]
            , (android.view.View) bindings[5]
            , (com.bd.ad.v.game.center.view.NiceImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags the layout used to mark bound views, once those views have been found.
        this.rootLayout.setTag(null);
        this.icon.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        this.tagView.setTag(null);
        setRootTag(root);
        // Must come last so the first executeBindings pass sees the full-refresh bit with every
        // view already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, so any pending item bit is replaced by 0x2. That is enough
            // because executeBindings tests 0x3 and rebuilds everything for either bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the initial -1 set before the
            // constructor runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted. Any other id returns false and changes nothing. A value
        // of the wrong type throws ClassCastException at the cast.
        if (3 == variableId) {
            setGameListItem((com.bd.ad.v.game.center.search.model.SearchResultModel.GameListItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGameListItem(@Nullable com.bd.ad.v.game.center.search.model.SearchResultModel.GameListItemBean GameListItem) {
        // The field is written outside the lock, and only the dirty bit is set under it.
        this.mGameListItem = GameListItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under the same id 3 that setVariable accepts.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so there is never a change to turn into a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a setter that runs during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        com.bd.ad.v.game.center.search.model.SearchResultModel.GameListItemBean gameListItem = mGameListItem;
        java.lang.String gameListItemTag_highlight = null;
        java.lang.String gameListItemName_highlight = null;
        com.bd.ad.v.game.center.model.ImageBean gameListItemIcon = null;
        java.lang.String gameListItemIntro_highlight = null;
        java.lang.String gameListItemIconUrl = null;

        // 0x3 covers both a new item (0x1) and a full refresh (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves every value null, so the views are bound with a null URL and
                // null text.
                if (gameListItem != null) {
                    // read gameListItem.tag_highlight
                    gameListItemTag_highlight = gameListItem.getTag_highlight();
                    // read gameListItem.name_highlight
                    gameListItemName_highlight = gameListItem.getName_highlight();
                    // read gameListItem.icon
                    gameListItemIcon = gameListItem.getIcon();
                    // read gameListItem.intro_highlight
                    gameListItemIntro_highlight = gameListItem.getIntro_highlight();
                }

                // An item can have no icon. In that case the URL stays null while the text fields
                // can still be set.
                if (gameListItemIcon != null) {
                    // read gameListItem.icon.url
                    gameListItemIconUrl = gameListItemIcon.getUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The placeholder, error drawable, Glide priority and request options are all passed
            // as null, so only the URL varies.
            com.bd.ad.v.game.center.utils.ViewBindingAdapters.loadImage(this.icon, gameListItemIconUrl, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null, (com.bumptech.glide.Priority) null, (com.bumptech.glide.request.RequestOptions) null);
            com.bd.ad.v.game.center.utils.ViewBindingAdapters.setHtmlText(this.subtitleView, gameListItemIntro_highlight);
            com.bd.ad.v.game.center.utils.ViewBindingAdapters.setHtmlText(this.titleView, gameListItemName_highlight);
            com.bd.ad.v.game.center.utils.ViewBindingAdapters.setHtmlText(this.tagView, gameListItemTag_highlight);
        }
    }
    /* flag mapping
        flag 0 (0x1L): gameListItem
        flag 1 (0x2L): null
        flag mapping end*/
}
