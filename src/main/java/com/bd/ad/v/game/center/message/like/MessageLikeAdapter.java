/*
 * Binds like-message entries into list rows through a data-binding layout. It then attaches the
 * click and long-press-to-copy handlers provided by the common message adapter.
 */
package com.bd.ad.v.game.center.message.like;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.databinding.ItemMessageLikesLayoutBinding;
import com.bd.ad.v.game.center.message.architecture.MessageCommonAdapter;
import com.bd.ad.v.game.center.message.bean.list.MessageDetailResponseBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 这里处理收到的赞消息界面的 Adapter
 */
public class MessageLikeAdapter extends MessageCommonAdapter {
    public MessageLikeAdapter() {
        super(R.layout.item_message_likes_layout);
    }

    @Override
    protected void bindData(BaseViewHolder holder, Object item) {
        // Every item is cast to a message entry, so the list must hold only MessagesDetailBean
        // objects or the cast throws.
        bindItem(holder, (MessageDetailResponseBean.MessagesDetailBean) item);
    }

    protected void bindItem(BaseViewHolder helper, MessageDetailResponseBean.MessagesDetailBean data) {
        ItemMessageLikesLayoutBinding binding = (ItemMessageLikesLayoutBinding) helper.getBinding();
        // A row without a binding is left unbound and gets no click or long-press handlers.
        if (binding == null) return;
        binding.setMessagesDetail(data);
        // Forces the binding to apply now rather than on the next frame, so a recycled row does
        // not briefly show the previous entry.
        binding.executePendingBindings();
        //点击事件
        bindClick(helper, data);
        //长按事件复制粘贴板
        bindLongClick(helper, data, binding.popUpAnchor, binding.popDownAnchor);
    }

}
