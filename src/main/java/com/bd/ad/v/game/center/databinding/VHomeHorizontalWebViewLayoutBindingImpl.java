/*
 * Binds the horizontal web-view card layout: a title, a "more games" row and a cover image inside
 * a ConstraintLayout root, driven by one WebViewCardBean. setWebViewCard and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under
 * the lock and writes the card's header title into headerTitle. The cover image and the more-games
 * row are only located here; they are never written.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;

public class VHomeHorizontalWebViewLayoutBindingImpl extends VHomeHorizontalWebViewLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The more-games row and the cover image are found by id in slots 2 and 3. They carry no
        // binding expressions, so their tags are not touched below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_layout_more_game, 2);
        sViewsWithIds.put(R.id.cover_iv, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public VHomeHorizontalWebViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: root 0, title 1, more-games 2, cover 3. The super call takes them in the order
        // cover, more-games, title, which differs from slot order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VHomeHorizontalWebViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.bd.ad.v.game.center.view.NiceImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (com.bd.ad.v.game.center.view.text.VMediumTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags that mapBindings used to locate the root and title.
        this.headerTitle.setTag(null);
        setRootTag(root);
        // Sets flag 1 so the title is written on the first pass even if no card is ever supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment: the all-ones initial value is replaced by 0x2 once
                // construction finishes.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 39 is the same id passed to notifyPropertyChanged in setWebViewCard. Any other id is
        // rejected with false.
        if (39 == variableId) {
            setWebViewCard((com.bd.ad.v.game.center.home.model.bean.WebViewCardBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWebViewCard(@Nullable com.bd.ad.v.game.center.home.model.bean.WebViewCardBean WebViewCard) {
        this.mWebViewCard = WebViewCard;
        synchronized(this) {
            // ORs in flag 0 so that a pending invalidateAll bit survives, for example 0x2 becomes
            // 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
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
            // The snapshot-and-clear happens under the same lock the setters use, so a change made
            // during this pass sets a new bit rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringHeaderTitle = null;
        com.bd.ad.v.game.center.home.model.bean.WebViewCardBean webViewCard = mWebViewCard;

        // Either flag triggers the title read. A null card leaves the title null, and that null is
        // written to headerTitle.
        if ((dirtyFlags & 0x3L) != 0) {



                if (webViewCard != null) {
                    // read webViewCard.header_title
                    javaLangStringHeaderTitle = webViewCard.getHeader_title();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerTitle, javaLangStringHeaderTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mWebViewCard
        flag 1 (0x2L): null
    flag mapping end*/
}
