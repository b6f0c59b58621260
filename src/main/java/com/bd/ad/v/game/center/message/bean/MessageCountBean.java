/*
 * Holds the unread message counts returned by the server, split into system, reply and like
 * buckets. The bean is its own wrapper payload type, and the total simply adds the three fields.
 */
package com.bd.ad.v.game.center.message.bean;

import com.bd.ad.v.game.center.model.WrapperResponseModel;

public class MessageCountBean extends WrapperResponseModel<MessageCountBean> {
    /**
     * 归类到系统消息未读条数
     */
    public int unread_system;
    /**
     * 归类到回复未读条数
     */
    public int unread_reply;
    /**
     * 归类到赞未读条数
     */
    public int unread_like;

    public int getSystemCount() {
        return unread_system;
    }

    public int getReplyCount() {
        return unread_reply;
    }

    public int getLikeCount() {
        return unread_like;
    }

    public int getTotalCount() {
        return unread_system + unread_reply + unread_like;
    }
}
