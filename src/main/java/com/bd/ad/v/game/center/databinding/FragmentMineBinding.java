/*
 * Declares the view handles and bindable variables for the mine fragment layout. The handles cover
 * an app bar, two included layouts with their own bindings (top title and network error), two
 * avatar views, a loading view, a game list, a bind button and two text views. The variables are
 * an Activity and a MineViewModel. The protected constructor stores the handles a subclass
 * supplies and registers each included binding as contained, so a rebind the child requests is
 * routed through this binding. Subclasses must implement both setters.
 */
package com.bd.ad.v.game.center.databinding;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.mine.viewModel.MineViewModel;

public abstract class FragmentMineBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appbarMine;
    /**
     * Binding of the included top-title layout. It receives the activity and view model from this
     * binding.
     */
    @NonNull
    public final IncludeMineTopTitleBinding topTitle;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final com.bd.ad.v.game.center.view.NiceImageView avatarImage;
    @NonNull
    public final View loadingDialog;
    /**
     * Binding of the included network error layout. FragmentMineBindingImpl drives its root
     * visibility from missionShowFlag.
     */
    @NonNull
    public final VNetworkErrorLayoutBinding networkErrorLayout;
    @NonNull
    public final RecyclerView gameListView;
    @NonNull
    public final Button bindGameButton;
    @NonNull
    public final com.bd.ad.v.game.center.view.text.VMediumTextView mineRvTopText;
    @NonNull
    public final com.bd.ad.v.game.center.view.text.VMediumTextView nickNameText;
    @Bindable
    protected Activity mActivity;
    @Bindable
    protected MineViewModel mViewModel;
    protected FragmentMineBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appbarMine, IncludeMineTopTitleBinding topTitle, ImageView avatarView, com.bd.ad.v.game.center.view.NiceImageView avatarImage, View loadingDialog, VNetworkErrorLayoutBinding networkErrorLayout, RecyclerView gameListView, Button bindGameButton, com.bd.ad.v.game.center.view.text.VMediumTextView mineRvTopText, com.bd.ad.v.game.center.view.text.VMediumTextView nickNameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.appbarMine = appbarMine;
                this.topTitle = topTitle;
                // After this call the top-title binding treats this one as its parent.
                setContainedBinding(this.topTitle);
                this.avatarView = avatarView;
                this.avatarImage = avatarImage;
                this.loadingDialog = loadingDialog;
                this.networkErrorLayout = networkErrorLayout;
                setContainedBinding(this.networkErrorLayout);
                this.gameListView = gameListView;
                this.bindGameButton = bindGameButton;
                this.mineRvTopText = mineRvTopText;
                this.nickNameText = nickNameText;
      }

    /**
     * The implementation stores the activity and passes it to the included bindings and to the
     * view-model click handlers.
     */
    public abstract void setActivity(@Nullable Activity activity);

    /**
     * The implementation registers the model for observation and reads its user, missionShowFlag
     * and bindFlag LiveData when it rebinds.
     */
    public abstract void setViewModel(@Nullable MineViewModel viewModel);
}
