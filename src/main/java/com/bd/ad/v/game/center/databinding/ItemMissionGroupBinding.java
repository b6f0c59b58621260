/*
 * Abstract binding for a mission-group item. It exposes the nested RecyclerView and the title
 * view, and holds the bindable MissionGroupBean that the subclass shows as a title and a
 * description.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.mission.bean.MissionGroupBean;
import com.bd.ad.v.game.center.view.text.VMediumTextView;

public abstract class ItemMissionGroupBinding extends ViewDataBinding {

    /**
     * The group last set through setMissionGroup. Only its title and description are bound; the
     * subclass binds nothing into itemList.
     */
    @Bindable
    protected MissionGroupBean mMissionGroup;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final VMediumTextView titleText;

    protected ItemMissionGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView itemList, VMediumTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemList = itemList;
        this.titleText = titleText;
    }

    public abstract void setMissionGroup(@Nullable MissionGroupBean missionGroup);

}
