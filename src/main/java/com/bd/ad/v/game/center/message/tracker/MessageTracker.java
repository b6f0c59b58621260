package com.bd.ad.v.game.center.message.tracker;

import com.bd.ad.v.game.center.applog.EventLogFactory;
import com.bd.ad.v.game.center.message.bean.list.MessageDetailResponseBean.MessagesDetailBean;

/**
 * Events of the long-press menu of a message.
 */
public class MessageTracker {

    /**
     * @param menu "copy_del" (notices) or "delete"
     */
    public static void reportPopupShow(MessagesDetailBean item, String menu) {
        EventLogFactory.newBuilder().event("message_popup_show")
                .put("message_type", item.messageType)
                .put("message_id", item.id)
                .put("popup_type", menu).send();
    }

    /**
     * @param action "copy" or "delete"
     */
    public static void reportPopupClick(MessagesDetailBean item, String action) {
        EventLogFactory.newBuilder().event("message_popup_click")
                .put("message_type", item.messageType)
                .put("message_id", item.id)
                .put("action", action).send();
    }
}
