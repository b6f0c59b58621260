/*
 * Declares the game info fragment binding, which holds a nested binding for the included detail
 * game info layout and a bindable GameDetailViewModel. The constructor registers the nested
 * binding as contained, so it is handled together with this one. The static inflate methods build
 * the binding from the v_fragment_game_info layout, using the default component unless one is
 * given.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.gamedetail.viewmodel.GameDetailViewModel;

public abstract class VFragmentGameInfoBinding extends ViewDataBinding {
    public final VLayoutDetailGameInfoBinding detailGameInfoLayout;
    @Bindable
    protected GameDetailViewModel mViewModel;

    protected VFragmentGameInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       VLayoutDetailGameInfoBinding detailGameInfoLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailGameInfoLayout = detailGameInfoLayout;
        // This registers the included binding as a child so its pending work is tracked with this
        // binding's. It must follow the assignment because it reads the field just set.
        setContainedBinding(this.detailGameInfoLayout);
    }

    public abstract void setViewModel(GameDetailViewModel viewModel);

    public static VFragmentGameInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The library's default DataBindingComponent is used when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VFragmentGameInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                   Object component) {
        // inflateInternal inflates v_fragment_game_info and returns its binding. The cast relies
        // on that layout producing this binding type.
        return (VFragmentGameInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.v_fragment_game_info,
            root, attachToRoot, component);
    }
}
