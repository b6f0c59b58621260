/*
 * Binds one download-center list row from three values: a holder, a download-info value of type e
 * and a GameDownloadModel. Each setter stores its value, sets its own bit in mDirtyFlags and
 * requests a rebind. executeBindings later reads and clears those bits and pushes only the
 * affected text, image and button values into the views. The bits are 1 for the holder, 2 for the
 * download info, 4 for the model and 8 for a full refresh. Every access to mDirtyFlags is guarded
 * by synchronized(this), so a setter and a pending pass don't lose each other's bits.
 */
package com.bd.ad.v.game.center.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.downloadcenter.adapter.DownloadTaskAdapter;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.utils.ViewBindingAdapters;
import com.bd.ad.v.game.center.view.DownloadButton;
import com.bd.ad.v.game.center.view.NiceImageView;
import com.bumptech.glide.Priority;
import com.ss.android.b.a.d.e;

public class VItemDownloadCenterBindingImpl extends VItemDownloadCenterBinding {
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with the single
     * full-refresh bit 8.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // Maps the ids of views that take no expressions to their slots in the bindings array.
        // mapBindings is asked for 10 slots: the bound views at 0 to 5 and these four at 6 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_download_game_text_ll, 6);
        sViewsWithIds.put(R.id.gl_download_game, 7);
        sViewsWithIds.put(R.id.iv_download_operate, 8);
        sViewsWithIds.put(R.id.divider, 9);
    }

    public VItemDownloadCenterBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private VItemDownloadCenterBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (DownloadButton) bindings[5], (View) bindings[9], (Guideline) bindings[7], (NiceImageView) bindings[1], (ImageView) bindings[8], (LinearLayout) bindings[6], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        // The bound views' tags are cleared once mapBindings has used them to fill the bindings
        // array.
        this.downloadButton.setTag((Object) null);
        this.coverImage.setTag((Object) null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.primaryText.setTag((Object) null);
        this.secondaryText.setTag((Object) null);
        this.tertiaryText.setTag((Object) null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills all views even before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because every mask tested in executeBindings (15, 12 and
            // 13) includes bit 8.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an id this layout does not declare and leaves every variable
        // unchanged. The casts in the branches throw ClassCastException if the object has the
        // wrong type.
        boolean variableSet = true;
        if (30 == variableId) {
            setItemViewHolder((DownloadTaskAdapter.ItemViewHolder) variable);
        } else if (1 == variableId) {
            setDownloadInfo((e) variable);
        } else if (3 != variableId) {
            variableSet = false;
        } else {
            setGameDownloadModel((GameDownloadModel) variable);
        }
        return variableSet;
    }

    @Override
    public void setItemViewHolder(@Nullable DownloadTaskAdapter.ItemViewHolder ItemViewHolder) {
        this.mItemViewHolder = ItemViewHolder;
        synchronized (this) {
            // Bit 1 triggers the progress text (mask 15) and the status text (mask 13) but not the
            // name, icon or button (mask 12).
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setDownloadInfo(@Nullable e DownloadInfo) {
        this.mDownloadInfo = DownloadInfo;
        synchronized (this) {
            // Bit 2 appears only in mask 15, so changing the download info alone refreshes just
            // secondaryText.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setGameDownloadModel(@Nullable GameDownloadModel GameDownloadModel) {
        this.mGameDownloadModel = GameDownloadModel;
        synchronized (this) {
            // Bit 4 is in every mask, so a new model refreshes all five bound views.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String gameName;
        String appIcon;
        String progressText;
        String statusText;
        long j;
        synchronized (this) {
            // Snapshot and clear happen in one lock, so bits set by a setter while binding runs
            // are kept for the next pass instead of being wiped.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DownloadTaskAdapter.ItemViewHolder itemViewHolder = this.mItemViewHolder;
        e downloadInfo = this.mDownloadInfo;
        GameDownloadModel gameModel = this.mGameDownloadModel;
        long j2 = j & 15;
        if (j2 != 0) {
            // Example: flags 2 (download info only) give j2 = 2, so the progress text is
            // recomputed. Both j & 12 and j & 13 are 0, so the name, icon and status views stay
            // untouched.
            if ((j & 12) == 0 || gameModel == null) {
                gameName = null;
                appIcon = null;
            } else {
                gameName = gameModel.getName();
                appIcon = gameModel.getAppIcon();
            }
            // Computed on any dirty bit because mask 15 covers all three variables; a null holder
            // yields null progress text.
            progressText = itemViewHolder != null ? itemViewHolder.getProgressText(downloadInfo, gameModel) : null;
            if ((j & 13) == 0 || itemViewHolder == null) {
                statusText = null;
            } else {
                statusText = itemViewHolder.getStatusText(gameModel);
            }
        } else {
            statusText = null;
            progressText = null;
            gameName = null;
            appIcon = null;
        }
        if ((j & 12) != 0) {
            // The model, possibly null, goes to the button, image and title together so they stay
            // in step. The icon is loaded with no placeholder, error drawable, priority or
            // options.
            ViewBindingAdapters.bindDownloadModel(this.downloadButton, gameModel);
            ViewBindingAdapters.loadImage(this.coverImage, appIcon, (Drawable) null, (Drawable) null, (Priority) null, (com.bumptech.glide.request.RequestOptions) null);
            TextViewBindingAdapter.setText(this.primaryText, gameName);
        }
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.secondaryText, progressText);
        }
        if ((j & 13) != 0) {
            TextViewBindingAdapter.setText(this.tertiaryText, statusText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered; the superclass was given a
        // local field count of 0.
        return false;
    }
}
