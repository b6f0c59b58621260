/*
 * Binds a MissionDailyBean to the daily-mission item. No view needs an id lookup, so mapBindings
 * finds all seven slots from binding tags; the constructor hands two of them to the parent and
 * keeps five as private fields. setMissionDaily stores the bean, sets dirty bit 1 and requests a
 * rebind. executeBindings then copies the title, button text, progress, award text and icon URL
 * out of the bean, and hides the overlay when the mission has ended. Bit 2 is the full-invalidate
 * bit set at construction, and after construction the flag word is accessed inside synchronized
 * blocks.
 */
package com.bd.ad.v.game.center.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bd.ad.v.game.center.mission.bean.MissionDailyBean;
import com.bd.ad.v.game.center.utils.ViewBindingAdapters;
import com.bd.ad.v.game.center.view.text.VMediumTextView;
import com.bumptech.glide.Priority;

public class ItemMissionDailyBindingImpl extends ItemMissionDailyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    private final ImageView iconView;

    @NonNull
    private final TextView progressText;

    @NonNull
    private final TextView awardText;

    /**
     * A covering view whose visibility follows missionDaily.isEnd.
     */
    @NonNull
    private final View overlayView;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Null because every bound view is reached through its binding tag rather than by id.
        sViewsWithIds = null;
    }

    public ItemMissionDailyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: root 0, icon 1, title 2, progress 3, award 4, button 5 and overlay 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemMissionDailyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (VMediumTextView) bindings[2], (TextView) bindings[5]);
        // Clears each view's binding tag once mapBindings has used it.
        this.titleText.setTag(null);
        this.buttonText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.progressText = (TextView) bindings[3];
        this.progressText.setTag(null);
        this.awardText = (TextView) bindings[4];
        this.awardText.setTag(null);
        this.overlayView = (View) bindings[6];
        this.overlayView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 lets the first executeBindings pass the 3L mask before any mission has been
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
        // Only id 32 is accepted. Other ids return false and leave the mission unchanged.
        if (32 == variableId) {
            setMissionDaily((MissionDailyBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMissionDaily(@Nullable MissionDailyBean MissionDaily) {
        this.mMissionDaily = MissionDaily;
        synchronized (this) {
            // The OR keeps any pending full-invalidate bit.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset share one lock, so a setMissionDaily that arrives during a
        // pass sets bit 1 again and gets a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String missionDailyTitle = null;
        String missionDailyButtonText = null;
        MissionDailyBean missionDaily = mMissionDaily;
        String missionDailyIconUrl = null;
        String missionDailyProgress = null;
        MissionDailyBean.IconBean missionDailyIcon = null;
        String missionDailyAwardText = null;
        int androidViewVisibleMissionDailyIsEnd8 = 0;
        boolean missionDailyIsEnd = false;

        // Either bit 1 or bit 2 triggers a full read. With a null mission every string stays null
        // and isEnd stays false.
        if ((dirtyFlags & 3L) != 0) {

            if (missionDaily != null) {
                // read missionDaily.title
                missionDailyTitle = missionDaily.title;
                // read missionDaily.getButtonText()
                missionDailyButtonText = missionDaily.getButtonText();
                // read missionDaily.icon
                missionDailyIcon = missionDaily.icon;
                // read missionDaily.progress
                missionDailyProgress = missionDaily.progress;
                // read missionDaily.awardText
                missionDailyAwardText = missionDaily.awardText;
                // read missionDaily.isEnd
                missionDailyIsEnd = missionDaily.isEnd;
            }


            // Records in the local flags which branch was taken: 8 when the mission has ended, 4
            // otherwise.
            if ((dirtyFlags & 3L) != 0) {
                if (missionDailyIsEnd) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }


            // The icon URL stays null when the icon bean is missing.
            if (missionDailyIcon != null) {
                // read missionDaily.icon.url
                missionDailyIconUrl = missionDailyIcon.url;
            }

            // read missionDaily.isEnd ? 8 : 0
            androidViewVisibleMissionDailyIsEnd8 = (missionDailyIsEnd) ? (8) : (0);
        }
        // All six views are rewritten together, so a change to any single bean field costs a full
        // rebind of the item.
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, missionDailyTitle);
            TextViewBindingAdapter.setText(this.buttonText, missionDailyButtonText);
            // Both drawable arguments, the priority and the request options are null, so only the
            // URL varies between binds.
            ViewBindingAdapters.loadImage(this.iconView, missionDailyIconUrl, (Drawable) null, (Drawable) null, (Priority) null, (com.bumptech.glide.request.RequestOptions) null);
            TextViewBindingAdapter.setText(this.progressText, missionDailyProgress);
            TextViewBindingAdapter.setText(this.awardText, missionDailyAwardText);
            // 8 is View.GONE and 0 is View.VISIBLE. When isEnd is true the overlay is hidden; a
            // null mission leaves isEnd false, which shows the overlay.
            this.overlayView.setVisibility(androidViewVisibleMissionDailyIsEnd8);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any field change, because the local field count is 0.
        return false;
    }

}
