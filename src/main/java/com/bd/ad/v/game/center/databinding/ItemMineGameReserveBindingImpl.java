/*
 * Renders a GameSummaryBean into the reserved-game item. setGameSummary stores the bean, sets
 * dirty bit 1 and requests a rebind. executeBindings later reads the name, package name and icon
 * URL from the bean and writes them to the views in one pass. Bit 2 is the full-invalidate bit set
 * by the constructor, so the views are bound once even before any summary arrives. The status text
 * depends only on whether the package name is null, and the dirty-flag word is read and written
 * inside synchronized blocks.
 */
package com.bd.ad.v.game.center.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.model.ImageBean;
import com.bd.ad.v.game.center.utils.ViewBindingAdapters;
import com.bd.ad.v.game.center.view.NiceImageView;
import com.bumptech.glide.Priority;

public class ItemMineGameReserveBindingImpl extends ItemMineGameReserveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * The status label at binding slot 2. It has no public field, so only executeBindings writes
     * it.
     */
    @NonNull
    private final TextView mboundView2;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the container is looked up by id. Slots 1 to 3 are found through their binding tags
        // and slot 0 is the root, which gives the array size of 5.
        sViewsWithIds.put(R.id.fly_game_icon, 4);
    }

    public ItemMineGameReserveBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemMineGameReserveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[4], (NiceImageView) bindings[1], (TextView) bindings[3]);
        // Clears the binding tags that mapBindings used to locate the views with bound values. The
        // container, which is located by id, is left as it is.
        this.gameIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 lets the next executeBindings pass the 3L mask even when no summary has been
            // set.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 6 maps to the game summary. Any other id returns false, so the caller
        // knows the value was not applied, and a value of another type fails the cast.
        if (6 == variableId) {
            setGameSummary((GameSummaryBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGameSummary(@Nullable GameSummaryBean GameSummary) {
        this.mGameSummary = GameSummary;
        synchronized (this) {
            // The OR keeps a pending invalidate bit 2, so both reasons stay set until
            // executeBindings clears them together.
            mDirtyFlags |= 1L;
        }
        // Observers of property 6 are notified before the rebind is scheduled.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen under one lock. A setGameSummary that runs
        // concurrently therefore sets bit 1 again and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String gameSummaryName = null;
        String statusText = null;
        GameSummaryBean gameSummary = mGameSummary;
        String gameSummaryPackageName = null;
        String gameSummaryIconUrl = null;
        ImageBean gameSummaryIcon = null;
        boolean packageNameNull = false;

        // Mask 3 covers bit 1 (summary changed) and bit 2 (full invalidate). For example, after
        // setGameSummary alone dirtyFlags is 1, and 1 & 3 is non-zero, so the bean is read.
        if ((dirtyFlags & 3L) != 0) {

            if (gameSummary != null) {
                // read gameSummary.name
                gameSummaryName = gameSummary.getName();
                // read gameSummary.packageName
                gameSummaryPackageName = gameSummary.getPackageName();
                // read gameSummary.icon
                gameSummaryIcon = gameSummary.getIcon();
            }


            // read gameSummary.packageName == null
            packageNameNull = (gameSummaryPackageName == null);
            // Records in the local flags which branch was taken: 8 when the package name is null,
            // 4 otherwise. With a null summary the package name stays null, so bit 8 is set.
            if ((dirtyFlags & 3L) != 0) {
                if (packageNameNull) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }


            // The URL stays null when either the summary or its icon is null, and that null
            // reaches loadImage unchanged.
            if (gameSummaryIcon != null) {
                // read gameSummary.icon.getUrl()
                gameSummaryIconUrl = gameSummaryIcon.getUrl();
            }

            // no package name yet: reservable, otherwise already released
            statusText = packageNameNull ? "\u9884\u7ea6" : "\u5df2\u4e0a\u7ebf";
        }
        if ((dirtyFlags & 3L) != 0) {
            // The loading drawable resource goes in as the fourth argument, with null for the
            // third argument, the priority and the request options. ViewBindingAdapters.loadImage
            // decides what each of these slots means.
            ViewBindingAdapters.loadImage(this.gameIcon, gameSummaryIconUrl, (android.graphics.drawable.Drawable) null, getDrawableFromResource(gameIcon, R.drawable.v_mine_avater_loading), (Priority) null, (com.bumptech.glide.request.RequestOptions) null);
            // Null status or name values still go through setText, so a cleared summary replaces
            // any earlier text.
            TextViewBindingAdapter.setText(this.mboundView2, statusText);
            TextViewBindingAdapter.setText(this.nameText, gameSummaryName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are tracked and there is nothing to
        // react to.
        return false;
    }

}
