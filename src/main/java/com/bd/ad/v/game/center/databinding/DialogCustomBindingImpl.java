/*
 * Fills a custom dialog's title, content and two buttons from a DialogInfo. setDialogInfo sets bit
 * 0x1 and invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the lock,
 * reads the four strings and writes them when either bit is set. Nothing is observed, so later
 * edits to the same DialogInfo show only after setDialogInfo is called again.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogCustomBindingImpl extends DialogCustomBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bits: 0x1 dialog info changed, 0x2 full invalidate; -1 until the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1;
    static {
        sIncludes = null;

        // No id map is needed: all five slots (0 to 4) are tagged views that this binding writes
        // to.
        sViewsWithIds = null;
    }
    public DialogCustomBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogCustomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the confirm button, slot 4 the cancel button, slot 2 the content and slot 1
        // the title.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.bd.ad.v.game.center.view.text.VMediumTextView) bindings[1]
            );
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.contentText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate bit is set; mask 0x3 in executeBindings still matches it.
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
        // 13 is the id that setDialogInfo passes to notifyPropertyChanged; any other id returns
        // false.
        if (13 == variableId) {
            setDialogInfo((com.bd.ad.v.game.center.dialog.DialogContract.DialogInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialogInfo(com.bd.ad.v.game.center.dialog.DialogContract.DialogInfo DialogInfo) {
        this.mDialogInfo = DialogInfo;
        synchronized(this) {
            // OR keeps a pending invalidate bit from being lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dialogInfoBTN2 = null;
        java.lang.String dialogInfoBTN1 = null;
        com.bd.ad.v.game.center.dialog.DialogContract.DialogInfo dialogInfo = mDialogInfo;
        java.lang.String dialogInfoTitle = null;
        java.lang.String dialogInfoContent = null;

        // Mask 0x3 covers both a new dialog info and an invalidate.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null dialog info leaves all four strings null, and the views are set to null.
                if (dialogInfo != null) {
                    // read dialogInfo.BTN2
                    dialogInfoBTN2 = dialogInfo.getSecondButtonText();
                    // read dialogInfo.BTN1
                    dialogInfoBTN1 = dialogInfo.getFirstButtonText();
                    // read dialogInfo.title
                    dialogInfoTitle = dialogInfo.getTitle();
                    // read dialogInfo.content
                    dialogInfoContent = dialogInfo.getContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The buttons are crossed: confirmButton shows the second-button text and cancelButton
            // shows the first.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmButton, dialogInfoBTN2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancelButton, dialogInfoBTN1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, dialogInfoContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, dialogInfoTitle);
        }
    }
}
