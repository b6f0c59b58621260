/*
 * Fills a game-install loading screen from a DownloadedGameInfo: its icon URL goes to iconImage
 * through an image-loading adapter, and its name goes to titleText. setGameInfo sets dirty bit 0x1
 * and invalidateAll sets 0x2. executeBindings takes and clears the bits under the lock, then
 * writes both views whenever either bit is set. No fields are observed, so new data shows only
 * after setGameInfo is called again.
 */
package com.bd.ad.v.game.center.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;
import com.bumptech.glide.Priority;

public class ActivitySystemInstallGameLoadingBindingImpl extends ActivitySystemInstallGameLoadingBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 game info changed, 0x2 full invalidate; -1 until the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1;
    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Untagged views get slots 3 to 12; slots 0 to 2 are the tagged root, icon and title.
        sViewsWithIds.put(R.id.tv_back, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.iv_gif, 5);
        sViewsWithIds.put(R.id.tv_progress, 6);
        sViewsWithIds.put(R.id.barrage_view, 7);
        sViewsWithIds.put(R.id.tv_download_des, 8);
        sViewsWithIds.put(R.id.tv_download_des_static, 9);
        sViewsWithIds.put(R.id.ll_net_view, 10);
        sViewsWithIds.put(R.id.tv_speed_temp, 11);
        sViewsWithIds.put(R.id.tv_speed, 12);
    }
    public ActivitySystemInstallGameLoadingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 slots, covering indices 0 to 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivitySystemInstallGameLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.bd.ad.v.game.center.ui.barrage.BarrageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (com.bd.ad.v.game.center.view.NiceImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (com.bd.ad.v.game.center.ui.autoScroll.AutoScrollTextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (com.bd.ad.v.game.center.view.text.VMediumTextView) bindings[2]
            );
        // Only the three views this binding writes to have their tags cleared.
        this.rootLayout.setTag(null);
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate bit, which mask 0x3 in executeBindings still matches.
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
        // 6 is the id that setGameInfo passes to notifyPropertyChanged; any other id is rejected.
        if (6 == variableId) {
            setGameInfo((com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGameInfo(com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo GameInfo) {
        this.mGameInfo = GameInfo;
        synchronized(this) {
            // OR keeps any pending invalidate bit, so a full pass is not downgraded.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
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
            mDirtyFlags = 0;
        }
        java.lang.String gameInfoIconUrl = null;
        com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo gameInfo = mGameInfo;
        java.lang.String gameInfoName = null;

        // Mask 0x3 matches either a new game info or an invalidate.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null game info, both locals stay null and the views receive null in the
                // pass below.
                if (gameInfo != null) {
                    // read gameInfo.iconUrl
                    gameInfoIconUrl = gameInfo.getIconUrl();
                    // read gameInfo.name
                    gameInfoName = gameInfo.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.bd.ad.v.game.center.view.NiceImageView view_iconImage = this.iconImage;
            // Placeholder, error drawable, priority and options are all passed as null, so only
            // the URL varies between calls.
            com.bd.ad.v.game.center.utils.BindingAdapters.loadImage(view_iconImage, gameInfoIconUrl, (Drawable) null, (Drawable) null, (Priority) null, (com.bumptech.glide.request.RequestOptions) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, gameInfoName);
        }
    }
}
