/*
 * Payload of a reply message: the other user's account and text, the review it belongs to, the
 * user's own text that was answered, an author flag, and title badges for a logo. obj_type tells a
 * reply to the user's reply apart from a reply to the user's review.
 */
package com.bd.ad.v.game.center.message.bean.list;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 回复消息有两种情况：
 * 1、评论了我，说明我的评论下有人回复了
 * 2、回复了我，说明我的回复下有人回复了
 */
public class MessageReplyBean {

    /**
     * 对方评论/回复我的人的信息
     */
    @SerializedName("account")
    public MessageAccountBean otherAccount;
    public String id;
    /**
     * 对方评论/回复的内容
     */
    @SerializedName("content")
    public MessageContentBean otherReply;
    /**
     * obj_type：为reply时代表对方回复了我的回复，否则代表对方回复了我的评论
     */
    private String obj_type;
    /**
     * 原消息实际内容
     */
    @SerializedName("review")
    public MessageContentReviewBean contentReview;
    /**
     * 被回复的原内容
     */
    @SerializedName("replied_content")
    public MessageContentBean myReply;
    /**
     * true代表游戏作者，false代表用户
     */
    public boolean is_author;
    public String position;

    @SerializedName("titles")
    private List<MessageUserLogo> logos;

    public boolean isReply() {
        return "reply".equals(obj_type);
    }

    /**
     * Follows the same rule as likes: the URL of the first badge's icon, or an empty string when
     * there are no badges.
     */
    public String getLogoUrl() {
        if (logos != null && !logos.isEmpty()) {
            return logos.get(0).icon.getUrl();
        } else {
            return "";
        }
    }
}
