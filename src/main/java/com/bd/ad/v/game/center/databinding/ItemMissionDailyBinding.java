/*
 * Abstract binding for a daily-mission list item. It holds the title and button text views and the
 * bindable MissionDailyBean, which the subclass renders together with several private views.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.mission.bean.MissionDailyBean;
import com.bd.ad.v.game.center.view.text.VMediumTextView;

public abstract class ItemMissionDailyBinding extends ViewDataBinding {

    /**
     * The current daily mission, set through setMissionDaily. Null is allowed and leaves every
     * bound text null.
     */
    @Bindable
    protected MissionDailyBean mMissionDaily;

    @NonNull
    public final VMediumTextView titleText;

    @NonNull
    public final TextView buttonText;

    protected ItemMissionDailyBinding(Object _bindingComponent, View _root, int _localFieldCount, VMediumTextView titleText, TextView buttonText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.buttonText = buttonText;
    }

    /**
     * Implementations only store the value here; the views change on the next executeBindings that
     * the implementation schedules.
     */
    public abstract void setMissionDaily(@Nullable MissionDailyBean missionDaily);

}
