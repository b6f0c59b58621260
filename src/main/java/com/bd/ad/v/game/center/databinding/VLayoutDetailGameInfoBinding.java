/*
 * Declares the views of the game-detail info section and a bindable GameDetailViewModel that
 * concrete subclasses push into them. The subclass supplies the view references through the
 * constructor and implements setViewModel. getViewModel returns whatever was last stored in
 * mViewModel.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.gamedetail.viewmodel.GameDetailViewModel;
import com.bd.ad.v.game.center.view.EllipsizeTextView;
import com.bd.ad.v.game.center.view.text.VMediumTextView;

public abstract class VLayoutDetailGameInfoBinding extends ViewDataBinding {

    /**
     * Set only by the subclass's setViewModel. It is null until then.
     */
    @Bindable
    protected GameDetailViewModel mViewModel;
    public final ConstraintLayout container;
    public final RecyclerView gameTagsList;
    public final RecyclerView screenshotsList;
    public final RecyclerView recommendList;
    public final RecyclerView relatesList;
    public final EllipsizeTextView descriptionText;
    public final VMediumTextView relatesTitle;
    public final VMediumTextView titleText;
    public final VMediumTextView screenshotsTitle;
    public final VMediumTextView moreTitle;

    /**
     * Each view argument is stored in the matching final field. _localFieldCount tells the base
     * class how many observable slots the subclass will register.
     */
    protected VLayoutDetailGameInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout container
        , RecyclerView gameTagsList
        , RecyclerView screenshotsList
        , RecyclerView recommendList
        , RecyclerView relatesList
        , EllipsizeTextView descriptionText
        , VMediumTextView relatesTitle
        , VMediumTextView titleText
        , VMediumTextView screenshotsTitle
        , VMediumTextView moreTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.gameTagsList = gameTagsList;
        this.screenshotsList = screenshotsList;
        this.recommendList = recommendList;
        this.relatesList = relatesList;
        this.descriptionText = descriptionText;
        this.relatesTitle = relatesTitle;
        this.titleText = titleText;
        this.screenshotsTitle = screenshotsTitle;
        this.moreTitle = moreTitle;
    }

    /**
     * Implementations must store the model, register it for change callbacks and request a rebind.
     */
    public abstract void setViewModel(@Nullable GameDetailViewModel viewModel);

    @Nullable
    public GameDetailViewModel getViewModel() {
        // Returns the last model set, or null if none has been set.
        return mViewModel;
    }
}
