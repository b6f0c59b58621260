/*
 * A delete or modify menu for a user's review that reports the choice through two listener methods
 * instead of an operation value. Callers build it, set the listener and show it at a location
 * inside a view. A click on either button calls the matching method when a listener is set, and
 * closing is done through dismiss.
 */
package com.bd.ad.v.game.center.view.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.databinding.PopupMineReviewOperationBinding;

public class ReviewOperationPopup implements View.OnClickListener{

    private PopupMineReviewOperationBinding binding;
    private PopupWindow popupWindow;
    private ReviewOperateListener listener;

    public ReviewOperationPopup(Context context) {
        binding = PopupMineReviewOperationBinding.inflate(LayoutInflater.from(context));
        popupWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        bindClickListeners();
    }

    /**
     * 设置对用户评论的操作事件回调
     */
    public void setOperateListener(ReviewOperateListener listener) {
        this.listener = listener;
    }

    private void bindClickListeners() {
        // Both buttons share this object's onClick, which tells them apart by view id.
        binding.deleteButton.setOnClickListener(this);
        binding.modifyButton.setOnClickListener(this);
    }

    public void show(View source, int gravity, int offsetX, int offsetY) {
        popupWindow.showAtLocation(source, gravity, offsetX, offsetY);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Ids other than the two buttons do nothing, and so does a click made while no listener is
        // set.
        switch (v.getId()) {
            case R.id.tv_delete:
                if(listener != null) {
                    listener.onDelete();
                }
                break;
            case R.id.tv_modify:
                if(listener != null) {
                    listener.onModify();
                }
                break;
        }
    }

    public interface ReviewOperateListener{
        void onDelete();
        void onModify();
    }
}
