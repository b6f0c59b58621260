/*
 * Payload of a system message: a header, content that the list entry treats as HTML when copying,
 * and an icon.
 */
package com.bd.ad.v.game.center.message.bean.list;

import com.bd.ad.v.game.center.model.ImageBean;

public class MessageSystemBean {
    /**
     * 系统消息标题
     */
    public String header;
    /**
     * 系统消息文本内容
     */
    public String content;
    /**
     * 系统消息图片
     */
    public ImageBean icon;
}
