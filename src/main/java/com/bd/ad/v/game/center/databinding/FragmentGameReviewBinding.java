/*
 * Declares typed view handles for the game review fragment layout and a bindable GameReviewModel
 * slot. The handles are a refresh footer, a review list, a star selector, a hint, a title and an
 * empty-state stub that is inflated later. A subclass supplies the views from its mapped binding
 * array through the protected constructor, which only stores them. The static inflate methods
 * inflate fragment_game_review through ViewDataBinding, so callers receive the binding instance
 * that data binding creates for that layout.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.gamedetail.model.GameReviewModel;
import com.bd.ad.v.game.center.home.views.VRefreshFooter;

public abstract class FragmentGameReviewBinding extends ViewDataBinding {
    @NonNull
    public final VRefreshFooter rfFooter;
    @NonNull
    public final RecyclerView rvGameEvaluate;
    @NonNull
    public final com.bd.ad.v.game.center.view.starrating.StarSelectView starSelectView;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final com.bd.ad.v.game.center.view.text.VMediumTextView tvTitle0;
    @Bindable
    protected GameReviewModel mGameReviewModel;
    /**
     * Wraps a ViewStub. The views behind it exist only after the stub is inflated, so reach them
     * through the proxy's binding or root.
     */
    @NonNull
    public final ViewStubProxy vsReviewNull;
    protected FragmentGameReviewBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , VRefreshFooter rfFooter, RecyclerView rvGameEvaluate, com.bd.ad.v.game.center.view.starrating.StarSelectView starSelectView, TextView tvHint, com.bd.ad.v.game.center.view.text.VMediumTextView tvTitle0, ViewStubProxy vsReviewNull
    ) {
        // _localFieldCount sizes the base class's table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);

        this.rfFooter = rfFooter;
                this.rvGameEvaluate = rvGameEvaluate;
                this.starSelectView = starSelectView;
                this.tvHint = tvHint;
                this.tvTitle0 = tvTitle0;
                this.vsReviewNull = vsReviewNull;
      }

    @NonNull
    public static FragmentGameReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's process-wide default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentGameReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout id and returns the binding that data binding created
        // for it, typed as this class.
        return ViewDataBinding.<FragmentGameReviewBinding>inflateInternal(inflater, R.layout.fragment_game_review, root, attachToRoot, bindingComponent);
    }
}
