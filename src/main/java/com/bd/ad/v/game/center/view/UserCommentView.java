/*
 * Shows one game review item and opens a delete or modify menu anchored under the item's icon.
 * Each tap on the icon builds a new popup; picking an action sends the matching CommentOperation,
 * together with the review last given to setScoreReview, to the registered listener and then
 * closes the popup. setScoreReview also loads the logged-in user's avatar, or a loading
 * placeholder when there is no user. Star count and comment text are read back from the bound
 * views.
 */
package com.bd.ad.v.game.center.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.bd.ad.v.game.center.AppPreferences;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.databinding.ItemGameReviewBinding;
import com.bd.ad.v.game.center.databinding.PopupMineReviewOperationBinding;
import com.bd.ad.v.game.center.gamedetail.model.GameDetailBean;
import com.bd.ad.v.game.center.login.User;
import com.bd.ad.v.game.center.utils.ViewBindingAdapters;
import com.bumptech.glide.Priority;

public class UserCommentView extends RelativeLayout {
    private ItemGameReviewBinding binding;
    private OnCommentOperateListener commentOperateListener;
    private GameDetailBean.ScoreReview scoreReview;

    /**
     * logName holds "delete", "edit" or "add"; the popup here dispatches only DELETE and MODIFY.
     */
    public enum CommentOperation {
        DELETE("delete"),
        MODIFY("edit"),
        APPEND("add");

        private String logName;

        CommentOperation(String logName) {
            this.logName = logName;
        }

        public String getLogName() {
            return logName;
        }
    }

    public interface OnCommentOperateListener {
        void onOperate(CommentOperation operation, GameDetailBean.ScoreReview scoreReview);
    }


    /**
     * Chains to the two-argument constructor so the binding and the click listener are always set
     * up.
     */
    public UserCommentView(Context context) {
        this(context, null);
    }

    public UserCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = ItemGameReviewBinding.inflate(inflater, this, true);
        bindClickListener();

    }

    private void bindClickListener() {
        binding.deleteIcon.setOnClickListener(v -> onMoreClick(v));
    }

    private void onMoreClick(View view) {
        showOperationPopup();
    }

    public int getHalfStarCount() {
        return binding.ratingBar.getSelectHalfStarCount();
    }

    public String getCommentContent() {
        return binding.contentText.getText().toString();
    }

    private void showOperationPopup() {
        int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        int[] location = new int[2];

        binding.deleteIcon.getLocationOnScreen(location);
        // With RIGHT gravity the x offset counts from the screen's right edge, so this lines up
        // the popup's right edge with the icon's; for example, a 1080 px screen and an icon at x
        // 980 that is 60 px wide give 40.
        int offsetRight = screenWidth - location[0] - binding.deleteIcon.getWidth();
        // The y offset puts the popup below the icon's bottom on screen, plus the v_dimen_10_dp
        // gap.
        int offsetTop = location[1] + binding.deleteIcon.getHeight() + getContext().getResources().getDimensionPixelSize(R.dimen.v_dimen_10_dp);
        OperationPopup popup = new OperationPopup(getContext());
        popup.show(this, Gravity.TOP | Gravity.RIGHT, offsetRight, offsetTop);
    }

    public void setOnCommentOperateListener(OnCommentOperateListener commentOperateListener) {
        this.commentOperateListener = commentOperateListener;
    }

    private void dispatchOperation(CommentOperation operation) {
        // With no listener the choice is dropped, but the popup still closes.
        if (commentOperateListener != null) {
            // scoreReview is passed as stored and stays null until setScoreReview has been called.
            commentOperateListener.onOperate(operation, scoreReview);
        }
    }

    public void setScoreReview(GameDetailBean.ScoreReview scoreReview) {
        this.scoreReview = scoreReview;

        // The avatar comes from the current user, not from the review being shown.
        User currentUser = AppPreferences.getInstanceOrNull().getCurrentUser();
        Drawable placeholder = getResources().getDrawable(
                R.drawable.v_mine_avater_loading);
        if (currentUser == null) {
            binding.avatarImage.setImageDrawable(
                    getResources().getDrawable(R.drawable.v_mine_avater_loading));
        } else {
            ViewBindingAdapters.loadImage(binding.avatarImage, currentUser.avatar,
                    placeholder, placeholder, Priority.HIGH, null);
        }
    }

    public GameDetailBean.ScoreReview getScoreReview() {
        return scoreReview;
    }

    private class OperationPopup implements View.OnClickListener {
        private PopupWindow popupWindow;

        public OperationPopup(Context context) {
            PopupMineReviewOperationBinding binding = PopupMineReviewOperationBinding.inflate(LayoutInflater.from(context));
            popupWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(true);
            binding.deleteButton.setOnClickListener(this);
            binding.modifyButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A click on any other view dispatches nothing but still closes the popup.
            switch (v.getId()) {
                case R.id.tv_delete:
                    dispatchOperation(CommentOperation.DELETE);
                    break;
                case R.id.tv_modify:
                    dispatchOperation(CommentOperation.MODIFY);
                    break;
            }
            popupWindow.dismiss();
        }

        /**
         * 在{@param parent}中Anchor指定的位置显示悬浮窗口
         */
        public void show(View parent, int gravity, int x, int y) {
            popupWindow.showAtLocation(parent, gravity, x, y);
        }
    }
}
