/*
 * Binds a GameDownloadModel to a reminder card: setVariable or setGameDownloadModel stores the
 * model, sets a dirty bit and requests a rebind. executeBindings then snapshots the flags and
 * model and pushes the model to the download button, its app icon to the image, and its name in
 * brackets to the text view. invalidateAll uses a second bit so that the first pass runs even if
 * no model was ever set.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.utils.ViewBindingAdapters;

public class ViewRemindOpenPluginGameBindingImpl extends ViewRemindOpenPluginGameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the close icon is looked up by id; slots 0 to 3 hold the root and the views with
        // binding expressions, so mapBindings is asked for 5 slots.
        sViewsWithIds.put(R.id.iv_close, 4);
    }

    public ViewRemindOpenPluginGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewRemindOpenPluginGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.bd.ad.v.game.center.view.DownloadButton) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.bd.ad.v.game.center.view.NiceImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared on the views that take bound values; closeImage, found by id only,
        // keeps its tag.
        this.containerLayout.setTag(null);
        this.downloadButton.setTag(null);
        this.gameIcon.setTag(null);
        this.gameName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 0x2, which the 0x3 mask in executeBindings also matches, so a full
                // pass runs even with a null model.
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
        // Variable id 19 is gameDownloadModel; any other id leaves the binding unchanged and
        // returns false.
        if (19 == variableId) {
            setGameDownloadModel((com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel) variable);
        }
        else  {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGameDownloadModel(@Nullable com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel GameDownloadModel) {
        this.mGameDownloadModel = GameDownloadModel;
        synchronized(this) {
            // The bit is set before requesting the rebind, so the pending executeBindings sees it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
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
        // The model is read after the lock is released, so all three views in one pass use the
        // same snapshot.
        com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel gameDownloadModel = mGameDownloadModel;
        java.lang.String gameDownloadModelNameGamePluginNameAppIconGameIcon = null;
        java.lang.String gameDownloadModelGameIcon = null;
        java.lang.String gameDownloadModelName = null;

        // Mask 0x3 matches either a new model (0x1) or a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                if (gameDownloadModel != null) {
                    // read gameDownloadModel.name
                    gameDownloadModelName = gameDownloadModel.getName();
                    // read gameDownloadModel.appIcon
                    gameDownloadModelGameIcon = gameDownloadModel.getAppIcon();
                }


                // the game name in "【】"
                gameDownloadModelNameGamePluginNameAppIconGameIcon = "\u3010" + gameDownloadModelName + "\u3011";
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapters.bindDownloadModel(this.downloadButton, gameDownloadModel);
            ViewBindingAdapters.loadImage(this.gameIcon, gameDownloadModelGameIcon, null, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameName, gameDownloadModelNameGamePluginNameAppIconGameIcon);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gameDownloadModel
        flag 1 (0x2L): null
    flag mapping end*/
}
