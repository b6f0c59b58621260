package com.bd.ad.v.game.center.message.bean.list;

/**
 * The review a message refers to: {"content": {"text"}}.
 */
public class MessageContentReviewBean {
    public MessageContentBean content;
}
