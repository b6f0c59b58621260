/*
 * Abstract binding for the mission header. It exposes a RecyclerView, a Space and eight text views
 * as final fields, and holds the bindable MissionGoldBean. Of these views, the subclass fills only
 * acquiredText and availableText from the bean.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.mission.bean.MissionGoldBean;
import com.bd.ad.v.game.center.view.text.VMediumTextView;

public abstract class ItemMissionHeaderBinding extends ViewDataBinding {

    /**
     * The gold figures last set through setMissionGold. Its acquired and available strings feed
     * two of the text views.
     */
    @Bindable
    protected MissionGoldBean mMissionGold;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * A Space, so it only takes up room in the layout.
     */
    @NonNull
    public final Space shadowSpace;

    @NonNull
    public final TextView dailyDay;

    @NonNull
    public final TextView dailyDayPrefix;

    @NonNull
    public final TextView dailyDaySuffix;

    @NonNull
    public final TextView exchangeText;

    @NonNull
    public final TextView goldSlash;

    @NonNull
    public final VMediumTextView acquiredText;

    @NonNull
    public final TextView availableText;

    @NonNull
    public final TextView titleText;

    /**
     * The ten views arrive in this order. The subclass passes them from slots 10, 6, 8, 9, 7, 5,
     * 4, 1, 2 and 3.
     */
    protected ItemMissionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, Space shadowSpace, TextView dailyDay, TextView dailyDayPrefix, TextView dailyDaySuffix, TextView exchangeText, TextView goldSlash, VMediumTextView acquiredText, TextView availableText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.shadowSpace = shadowSpace;
        this.dailyDay = dailyDay;
        this.dailyDayPrefix = dailyDayPrefix;
        this.dailyDaySuffix = dailyDaySuffix;
        this.exchangeText = exchangeText;
        this.goldSlash = goldSlash;
        this.acquiredText = acquiredText;
        this.availableText = availableText;
        this.titleText = titleText;
    }

    public abstract void setMissionGold(@Nullable MissionGoldBean missionGold);

}
