/*
 * Fills a recommended-game row from a GameSummaryBean. setSummary stores it, sets dirty bit 1 and
 * requests a rebind; executeBindings reads the name, intro, stat score and icon and writes them to
 * four views when bit 1 or the full-refresh bit 2 is set. The download button is found by id into
 * slot 5 and is never written here, so only the icon and three text views carry bindings. A null
 * summary, or a summary without a stat, leaves the missing values null.
 */
package com.bd.ad.v.game.center.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.model.ImageBean;
import com.bd.ad.v.game.center.model.StatBean;
import com.bd.ad.v.game.center.utils.ViewBindingAdapters;
import com.bd.ad.v.game.center.view.DownloadButton;
import com.bd.ad.v.game.center.view.NiceImageView;
import com.bumptech.glide.Priority;

public class VItemGameDetailRecommendGamesBindingImpl extends VItemGameDetailRecommendGamesBinding  {
    private long mDirtyFlags = -1;
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The download button has an id but no expression, so it is looked up by id into slot 5.
        // The six slots passed to mapBindings hold the root at 0, the four bound views at 1 to 4
        // and this button at 5.
        sViewsWithIds.put(R.id.btn_download, 5);
    }

    public VItemGameDetailRecommendGamesBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private VItemGameDetailRecommendGamesBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slots map as 1 icon, 2 name, 3 intro, 4 score, 5 button; btnDownload is not among the
        // views whose tags are cleared below.
        super(bindingComponent, root, 0, (DownloadButton) bindings[5], (NiceImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[4]);
        this.iconView.setTag((Object) null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.introView.setTag((Object) null);
        this.nameView.setTag((Object) null);
        this.scoreView.setTag((Object) null);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass writes all four views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 makes the first pass run even before any summary is set, writing null values.
            this.mDirtyFlags = 2;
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
        // Id 3 is the only variable; other ids return false and a non-GameSummaryBean object
        // throws on the cast.
        if (3 != variableId) {
            return false;
        }
        setSummary((GameSummaryBean) variable);
        return true;
    }

    @Override
    public void setSummary(@Nullable GameSummaryBean Summary) {
        this.mSummary = Summary;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String SummaryName;
        String SummaryIntro;
        ImageBean SummaryIcon;
        String SummaryStatScore;
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            // Cleared under the lock so a setSummary during this pass keeps its bit for the next
            // one.
            this.mDirtyFlags = 0;
        }
        GameSummaryBean Summary = this.mSummary;
        // Mask 3 is bit 1 (setSummary) plus bit 2 (full refresh).
        long j2 = j & 3;
        if (j2 != 0) {
            StatBean SummaryStat;
            if (Summary != null) {
                SummaryIntro = Summary.getIntro();
                SummaryName = Summary.getName();
                SummaryStat = Summary.getStat();
                SummaryIcon = Summary.getIcon();
            } else {
                SummaryIntro = null;
                SummaryName = null;
                SummaryStat = null;
                SummaryIcon = null;
            }
            // The score needs two null checks: a null summary and a null stat both give a null
            // score, while a non-null summary still supplies name, intro and icon.
            SummaryStatScore = SummaryStat != null ? SummaryStat.getScore() : null;
        } else {
            SummaryName = null;
            SummaryIntro = null;
            SummaryStatScore = null;
            SummaryIcon = null;
        }
        if (j2 != 0) {
            // All four views are written together whenever either bit is set. The icon gets no
            // placeholder, priority or options.
            ViewBindingAdapters.loadImageBean(this.iconView, SummaryIcon, (Drawable) null, (Priority) null, (com.bumptech.glide.request.RequestOptions) null);
            TextViewBindingAdapter.setText(this.introView, SummaryIntro);
            TextViewBindingAdapter.setText(this.nameView, SummaryName);
            TextViewBindingAdapter.setText(this.scoreView, SummaryStatScore);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
