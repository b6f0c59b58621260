/*
 * Base list adapter for message rows; it binds each item's layout through data binding and leaves
 * the row content to subclasses via bindData. Subclasses call bindClick and bindLongClick from
 * bindData to attach the shared behaviour. A tap marks the message read, opens its url and logs a
 * click; a long press shows a copy/delete popup above or below the row. Reading and deleting only
 * go through MessageManager, and the list itself changes when the manager's events reach the
 * fragment.
 */
package com.bd.ad.v.game.center.message.architecture;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.router.SmartRouter;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.EventLogFactory;
import com.bd.ad.v.game.center.utils.DimenUtils;
import com.bd.ad.v.game.center.message.bean.list.MessageDetailResponseBean.MessagesDetailBean;
import com.bd.ad.v.game.center.message.manager.MessageManager;
import com.bd.ad.v.game.center.message.tracker.MessageTracker;
import com.bd.ad.v.game.center.message.view.MessagePopupView;
import com.bd.ad.v.game.center.utils.AppUtils;
import com.bd.ad.v.game.center.utils.ToastHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public abstract class MessageCommonAdapter extends BaseQuickAdapter<MessagesDetailBean, BaseViewHolder> {

    public MessageCommonAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * 为item绑定DataBinding
     */
    @Override
    protected void onItemViewHolderCreated(BaseViewHolder baseViewHolder, int i) {
        // Creates the binding once per view holder so subclasses can fetch it when binding rows.
        DataBindingUtil.bind(baseViewHolder.itemView);

    }

    @Override
    protected void convert(BaseViewHolder holder, MessagesDetailBean item) {
        bindData(holder, item);
    }

    /**
     * Binds one row of the subclass's layout (data, click and long press).
     */
    protected abstract void bindData(BaseViewHolder holder, Object item);

    /**
     * 点击事件,跳转，标记已读
     */
    protected void bindClick(BaseViewHolder baseViewHolder, MessagesDetailBean item) {
        // The lambda captures this row's item; rebinding a recycled holder replaces the listener
        // with one for the new item.
        baseViewHolder.itemView.setOnClickListener(v -> onItemClick(item,v));
    }

    private void onItemClick(MessagesDetailBean item,View v) {
        // The manager's read event later clears the unread mark in the fragment's list.
        MessageManager.getInstance().read(item.id);
        SmartRouter.open(getContext(), item.url);
        EventLogFactory.newBuilder().event("message_item_click")
                .put("message_status", item.readStatus)
                .put("message_type", item.messageType)
                .put("message_id", item.id).report();
    }

    /**
     * 长按事件绑定,弹出复制/删除菜单
     */
    protected void bindLongClick(BaseViewHolder baseViewHolder, MessagesDetailBean item, View childViewtop, View childViewBottom) {
        baseViewHolder.itemView.setOnLongClickListener(v -> showPopupMenu(baseViewHolder, item, childViewtop, childViewBottom, v));
    }

    /**
     * popupmenu显示方法,copy删除按钮
     */
    private boolean showPopupMenu(BaseViewHolder baseViewHolder, MessagesDetailBean item, View childViewTop, View childViewBottom, View v) {
        //item位于列表顶部时菜单显示在item下方
        int position = baseViewHolder.getAdapterPosition();
        // True when the row is at or above the first fully visible row, meaning its top may be cut
        // off, so the menu goes below it. It is false when the layout manager is not linear.
        boolean upOrDown = getRecyclerView().getLayoutManager() instanceof LinearLayoutManager && position <= ((LinearLayoutManager) getRecyclerView().getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        MessagePopupView messagePopupView = new MessagePopupView(getContext());
        PopupWindow popupWindow = new PopupWindow(messagePopupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        //区分系统消息与回复点赞消息
        if ("system".equals(item.messageType)) {
            // System messages use mode 2 and are reported as "copy_del"; every other type uses
            // mode 1 and "delete".
            messagePopupView.setLayoutMode(2, upOrDown);
            //追踪事件上报
            MessageTracker.reportPopupShow(item, "copy_del");
        } else {
            messagePopupView.setLayoutMode(1, upOrDown);
            //追踪事件上报
            MessageTracker.reportPopupShow(item, "delete");
        }
        messagePopupView.setCopyOnClickListener(view -> copyContent(item, popupWindow, view));
        messagePopupView.setDeleteOnClickListener(view -> deleteMessage(item, popupWindow, view));
        // The row stays highlighted while the popup is open; the dismiss listener clears the
        // highlight whichever way the popup closes.
        baseViewHolder.itemView.setBackgroundColor(Color.parseColor("#F8F8F8"));
        popupWindow.setOnDismissListener(() -> clearHighlight(baseViewHolder));
        // Measured before showing because the offsets below need the popup's width and height.
        measurePopup(getRecyclerView(), messagePopupView);
        // Centres the popup on the row, measured from the anchor's left edge: a 1080-wide row and
        // a 300-wide popup give 390.
        int offsetX = baseViewHolder.itemView.getWidth() / 2 - messagePopupView.getMeasuredWidth() / 2;
        if (upOrDown) {
            // Below the row: the popup's top sits 7dp above the bottom edge of childViewBottom.
            popupWindow.showAsDropDown(childViewBottom, offsetX, -DimenUtils.dp2px(7f));
        } else {
            // Above the row: shifting up by the popup height less 7dp puts the popup's bottom 7dp
            // below childViewTop's bottom edge.
            popupWindow.showAsDropDown(childViewTop, offsetX, -(messagePopupView.getMeasuredHeight() - DimenUtils.dp2px(7f)));

        }
        // Returning true consumes the long press, so the click listener does not also fire.
        return true;
    }

    private void copyContent(MessagesDetailBean item, PopupWindow popupWindow, View view) {
        MessageTracker.reportPopupClick(item, "copy");
        // Copies the item's system copy text under the clip label V_MESSAGE.
        AppUtils.copyToClipboard(getContext(), "V_MESSAGE", item.getSystemCopyContent());
        ToastHelper.showRes(R.string.u_game_copy_2_clip_suc);
        popupWindow.dismiss();
    }

    private static void deleteMessage(MessagesDetailBean item, PopupWindow popupWindow, View view) {
        MessageTracker.reportPopupClick(item, "delete");
        // The row disappears only when the manager's delete event reaches the fragment's
        // handleMessageEvent; the toast shows right after this call.
        MessageManager.getInstance().delete(item.id);
        ToastHelper.showText("删除成功");
        popupWindow.dismiss();
    }

    /**
     * 取消高亮
     */
    private static void clearHighlight(BaseViewHolder baseViewHolder) {
        baseViewHolder.itemView.setBackgroundColor(0);
    }


    /**
     * popupmenu测量方法
     */
    private void measurePopup(RecyclerView binding, View messagePopupView) {
        Display display = binding.getDisplay();
        Point size = new Point();
        display.getSize(size);
        // UNSPECIFIED lets the view report the size it wants; the display size only goes along as
        // a hint.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(size.x, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(size.y, View.MeasureSpec.UNSPECIFIED);
        messagePopupView.measure(widthMeasureSpec, heightMeasureSpec);
    }

}
