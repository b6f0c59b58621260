/*
 * Renders system-message rows: each new row view gets a data binding attached, and each bind casts
 * the item to a message detail, pushes it into that binding, then wires the base adapter's click
 * and long-click handling, passing the layout's two pop-up anchors.
 */
package com.bd.ad.v.game.center.message.system;

import androidx.databinding.DataBindingUtil;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.databinding.ItemMessageSystemLayoutBinding;
import com.bd.ad.v.game.center.message.architecture.MessageCommonAdapter;
import com.bd.ad.v.game.center.message.bean.list.MessageDetailResponseBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MessageSystemAdapter extends MessageCommonAdapter {

    public MessageSystemAdapter() {
        super(R.layout.item_message_system_layout);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewHolder holder, int position) {
        // Attaching the binding here lets holder.getBinding() return it later in bindMessage.
        DataBindingUtil.bind(holder.itemView);
    }

    protected void bindMessage(BaseViewHolder holder, MessageDetailResponseBean.MessagesDetailBean messagesDetail) {

        ItemMessageSystemLayoutBinding binding = (ItemMessageSystemLayoutBinding) holder.getBinding();
        // A row view with no binding is left undrawn and gets no click handlers.
        if (binding == null) {
            return;
        }

        binding.setMessagesDetail(messagesDetail);
        // Applies the new values now rather than on the next frame, so a recycled row does not
        // briefly show the previous message.
        binding.executePendingBindings();

        bindClick(holder, messagesDetail);
        bindLongClick(holder, messagesDetail, binding.popUpAnchor, binding.popDownAnchor);

    }

    @Override
    protected void bindData(BaseViewHolder helper, Object item) {
        bindMessage(helper, (MessageDetailResponseBean.MessagesDetailBean) item);
    }

}
