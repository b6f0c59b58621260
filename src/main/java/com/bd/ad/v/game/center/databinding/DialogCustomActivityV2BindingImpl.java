/*
 * Fills a dialog's title, message and two button labels from one DialogBeanV2. setDialogData
 * stores the bean, sets a dirty bit and requests a rebind; executeBindings reads the four strings
 * from the bean and writes each to its view. The bean itself is not observed, so later edits to
 * its fields show only after setDialogData or invalidateAll runs again.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class DialogCustomActivityV2BindingImpl extends DialogCustomActivityV2Binding  {

    /**
     * There are no includes and no id-only views. All five views are found by binding tags: root
     * in slot 0, title 1, message 2, positive button 3, negative button 4.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;
    public DialogCustomActivityV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogCustomActivityV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.bd.ad.v.game.center.view.text.VMediumTextView) bindings[1]
            );
        // Clears tags that mapBindings has already used to find these views.
        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is a full rebind and 0x1 a new dialog data value; both fall in mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 13 is the dialog data; other ids return false and leave it unchanged.
        if (13 == variableId) {
            setDialogData((com.bd.ad.v.game.center.view.dialog.activity.CustomDialogActivityV2.DialogBeanV2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialogData(com.bd.ad.v.game.center.view.dialog.activity.CustomDialogActivityV2.DialogBeanV2 DialogData) {
        this.mDialogData = DialogData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change callback ever marks this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Strong binding localize field
        // < dialogData (com.bd.ad.v.game.center.view.dialog.activity.CustomDialogActivityV2.DialogBeanV2)
        com.bd.ad.v.game.center.view.dialog.activity.CustomDialogActivityV2.DialogBeanV2 dialogData = mDialogData;
        java.lang.String dialogDataPositiveText = null;
        java.lang.String dialogDataTitle = null;
        java.lang.String dialogDataNegativeText = null;
        java.lang.String dialogDataMessage = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean the four strings stay null and are still written below,
                // replacing whatever text the views held.
                if (dialogData != null) {
                    // read dialogData.positiveText
                    dialogDataPositiveText = dialogData.getPositiveText();
                    // read dialogData.negativeText
                    dialogDataNegativeText = dialogData.getNegativeText();
                    // read dialogData.title
                    dialogDataTitle = dialogData.getTitle();
                    // read dialogData.message
                    dialogDataMessage = dialogData.getMessage();
                }
        }
        // Example: setDialogData sets 0x1, and 0x1 & 0x3 is nonzero, so all four views are updated
        // together even if only one string differs.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positiveButton, dialogDataPositiveText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.negativeButton, dialogDataNegativeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, dialogDataMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, dialogDataTitle);
        }
    }
}
