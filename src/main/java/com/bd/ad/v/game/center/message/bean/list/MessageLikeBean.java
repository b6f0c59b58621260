/*
 * Payload of a like message: who liked, whether the liked object was a reply or a review, the text
 * of that object, and title badges whose first icon supplies the logo URL.
 */
package com.bd.ad.v.game.center.message.bean.list;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessageLikeBean {
    /**
     * 赞了消息的人的信息
     */
    public MessageAccountBean account;
    /**
     * 赞的消息的对象类型，是review还是reply
     */
    public String obj_type;
    /**
     * 赞的回复的内容，obj_type为reply时使用
     */
    private ReplyBean reply;
    /**
     * 赞的评论的内容，obj_type不为reply时使用
     */
    @SerializedName("review")
    public MessageContentReviewBean contentReview;

    @SerializedName("titles")
    private List<MessageUserLogo> logos;

    private int game_id;

    public static class ReplyBean {
        private int id;
        public int review_id;
        private int position;
        private MessageContentBean content;
    }

    public boolean isReply() {
        return "reply".equals(obj_type);
    }

    /**
     * The liked text comes from the reply when obj_type is reply and from the review otherwise. It
     * falls back to an empty string when the chosen object or its content is missing, and it never
     * reads the other object.
     */
    public String getRightTitle() {
        if (isReply()) {
            if (reply != null && reply.content != null) {
                return reply.content.text;
            }
        } else {
            if (contentReview != null && contentReview.content != null) {
                return contentReview.content.text;
            }
        }
        return "";
    }

    public String getSubTitle() {
        if (isReply()) {
        }
        return "赞了我";
    }

    /**
     * Only the first title badge supplies the logo; a missing or empty list yields an empty
     * string.
     */
    public String getLogoUrl() {
        if (logos != null && !logos.isEmpty()) {
            return logos.get(0).icon.getUrl();
        } else {
            return "";
        }
    }
}
