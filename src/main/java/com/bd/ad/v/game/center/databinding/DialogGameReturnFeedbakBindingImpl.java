/*
 * Binds a game feedback dialog, where the only data-driven view is contentText, showing the game's
 * name. setGameDownloadModel sets bit 0x2 and requests a rebind, and invalidateAll sets 0x4.
 * executeBindings takes and clears the bits under the lock, and writes the name when either bit is
 * set. setFeedbackViewModel only stores the reference, and executeBindings never reads it.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;

public class DialogGameReturnFeedbakBindingImpl extends DialogGameReturnFeedbakBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Bits: 0x1 feedback view model change, 0x2 game model set, 0x4 full invalidate; -1 until the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Untagged views get slots 2 to 10; slot 0 is the root and slot 1 is the tagged
        // contentText.
        sViewsWithIds.put(R.id.llContainer, 2);
        sViewsWithIds.put(R.id.iv_feedback_close, 3);
        sViewsWithIds.put(R.id.tv_feedback_question, 4);
        sViewsWithIds.put(R.id.feedback_star_rating_view, 5);
        sViewsWithIds.put(R.id.rv_feedback, 6);
        sViewsWithIds.put(R.id.et_feedback, 7);
        sViewsWithIds.put(R.id.tv_feedback_post, 8);
        sViewsWithIds.put(R.id.tv_feedback_never_show, 9);
        sViewsWithIds.put(R.id.iv_feedback_icon, 10);
    }
    public DialogGameReturnFeedbakBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 slots, covering indices 0 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogGameReturnFeedbakBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field; id 0 is routed to onChangeFeedbackViewModel.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[7]
            , (com.bd.ad.v.game.center.view.starrating.StarRatingView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (com.bd.ad.v.game.center.view.NiceImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.contentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate bit is set; mask 0x6 in executeBindings matches it.
                mDirtyFlags = 0x4L;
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
        // 18 maps to the game model and 37 to the feedback view model; any other id returns false.
        if (18 == variableId) {
            setGameDownloadModel((com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel) variable);
        }
        else if (37 == variableId) {
            setFeedbackViewModel((com.bd.ad.v.game.center.feedback.model.FeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGameDownloadModel(com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel GameDownloadModel) {
        this.mGameDownloadModel = GameDownloadModel;
        synchronized(this) {
            // OR keeps any pending invalidate bit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setFeedbackViewModel(com.bd.ad.v.game.center.feedback.model.FeedbackViewModel FeedbackViewModel) {
        // No dirty bit, registration or rebind request is made, so setting this variable alone
        // doesn't start a binding pass.
        this.mFeedbackViewModel = FeedbackViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 reports a change only when fieldId is 0, a change of the whole object;
        // other fields and ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeFeedbackViewModel((com.bd.ad.v.game.center.feedback.model.FeedbackViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFeedbackViewModel(com.bd.ad.v.game.center.feedback.model.FeedbackViewModel FeedbackViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel gameDownloadModel = mGameDownloadModel;
        java.lang.String gameDownloadModelName = null;

        // Mask 0x6 matches a new game model (0x2) or an invalidate (0x4); for example, 0x2 & 0x6 =
        // 0x2 lets the name be read.
        if ((dirtyFlags & 0x6L) != 0) {



                if (gameDownloadModel != null) {
                    // read gameDownloadModel.name
                    gameDownloadModelName = gameDownloadModel.getName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null game model, the name stays null and the text view is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, gameDownloadModelName);
        }
    }
}
