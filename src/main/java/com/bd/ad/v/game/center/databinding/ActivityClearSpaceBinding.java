/*
 * Holds the views of the clear-space screen and two bindable variables, a title string and a
 * ClearViewModel. The subclass fills the fields from the inflated layout and implements
 * setViewModel and setTitle. The included title bar is registered as a contained binding so that
 * its bindings are tied to this one.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.clear.model.ClearViewModel;

public abstract class ActivityClearSpaceBinding extends ViewDataBinding {
    @Bindable
    protected String mTitle;
    @Bindable
    protected ClearViewModel mViewModel;
    public final View clearView;
    public final TextView clearAllText;
    public final Guideline guidelineTop;
    public final RecyclerView recyclerView;
    public final VTitleBarLayoutBinding titleBar;

    protected ActivityClearSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        VTitleBarLayoutBinding titleBar, View clearView, Guideline guidelineTop, RecyclerView recyclerView,
                                        TextView clearAllText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        // Registering the title bar as contained ties its binding to this one, so the subclass can
        // run the title bar's pending bindings from here.
        setContainedBinding(this.titleBar);
        this.clearView = clearView;
        this.guidelineTop = guidelineTop;
        this.recyclerView = recyclerView;
        this.clearAllText = clearAllText;
    }

    public abstract void setViewModel(ClearViewModel viewModel);

    public abstract void setTitle(String title);
}
