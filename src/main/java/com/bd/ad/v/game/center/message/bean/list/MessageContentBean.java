package com.bd.ad.v.game.center.message.bean.list;

/**
 * The text of a review or reply quoted in a message: {"text"}.
 */
public class MessageContentBean {
    public String text;
}
