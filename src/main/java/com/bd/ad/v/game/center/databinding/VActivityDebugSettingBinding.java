/*
 * Declares the debug settings screen binding: a keyword EditText, the settings RecyclerView, an
 * included title bar binding, and a bindable view model that a subclass sets.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.debug.setting.DebugSettingViewModel;

/**
 * Debug settings page: title bar, keyword filter and the setting list.
 */
public abstract class VActivityDebugSettingBinding extends ViewDataBinding {

    public final EditText keywordFilterInput;
    public final RecyclerView settingList;
    public final LayoutTitleBinding titleBar;

    /**
     * Stored by setViewModel in the subclass; getViewModel returns it as it is, and it is null
     * until one is set.
     */
    @Bindable
    protected DebugSettingViewModel mViewModel;

    protected VActivityDebugSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText keywordFilterInput, RecyclerView settingList, LayoutTitleBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.keywordFilterInput = keywordFilterInput;
        this.settingList = settingList;
        this.titleBar = titleBar;
        // Registers the included title bar as a child, so this binding runs and tracks the child's
        // bindings together with its own.
        setContainedBinding(this.titleBar);
    }

    public abstract void setViewModel(@Nullable DebugSettingViewModel viewModel);

    @Nullable
    public DebugSettingViewModel getViewModel() {
        return mViewModel;
    }
}
