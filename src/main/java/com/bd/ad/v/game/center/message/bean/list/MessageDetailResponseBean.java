/*
 * Models one page of message-list data: a list of message entries plus a has-more flag. Each entry
 * carries a like, reply or system payload, and its string type names which one applies. Entries
 * also build the text used by list rows. That text is a relative time, prefixed for reply messages
 * according to whether the reply answered a reply or a review. For system messages it is plain
 * copyable text made by stripping HTML tags.
 */
package com.bd.ad.v.game.center.message.bean.list;

import com.bd.ad.v.game.center.model.WrapperResponseModel;
import com.bd.ad.v.game.center.utils.TimeUtils;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MessageDetailResponseBean extends WrapperResponseModel<MessageDetailResponseBean> {

    /**
     * 消息列表
     */
    private List<MessagesDetailBean> messages;

    /**
     * 是否还有更多数据
     */
    @SerializedName("has_more")
    public boolean hasMore;

    /**
     * A missing list is replaced by an empty one and kept, so callers never get null and later
     * calls return the same list instance.
     */
    public List<MessagesDetailBean> getMessageList() {
        if (this.messages == null) {
            this.messages = new ArrayList<>();
        }
        return messages;
    }

    public static class MessagesDetailBean {
        /**
         * 消息体类型
         */
        @SerializedName("message_type")
        public String messageType;
        /**
         * 消息创建时间戳（秒）
         */
        public long created_at;
        /**
         * uri链接
         */
        public String url;
        /**
         * 消息id
         */
        public int id;

        /**
         * 消息体是否未读
         * 0-未读 1-已读
         */
        @SerializedName("read_status")
        public int readStatus = 1;

        /**
         * 喜欢的消息，若消息为喜欢则存在
         */
        private MessageLikeBean like;
        /**
         * 回复的消息，若消息为回复则存在
         */
        private MessageReplyBean reply;
        /**
         * 系统消息，若消息为系统消息则存在
         */
        private MessageSystemBean system;

        /**
         * Only 0 counts as unread. The field starts at 1, so an entry whose JSON lacks read_status
         * is treated as already read.
         */
        public boolean isUnRead() {
            return readStatus == 0;
        }

        public void setIsUnRead(boolean isUnRead) {
            readStatus = isUnRead ? 0 : 1;
        }

        public MessageLikeBean getLike() {
            return like;
        }

        public MessageReplyBean getReply() {
            return reply;
        }

        public MessageSystemBean getSystem() {
            return system;
        }

        /**
         * 获取消息列表中的时间显示
         */
        public String getMessageTimeFormat() {
            // created_at is in seconds, so it is multiplied by 1000L to give the milliseconds the
            // formatter takes; for example, 1,600,000,000 s becomes 1,600,000,000,000 ms, computed
            // in long arithmetic.
            String text = TimeUtils.formatRelativeTime(created_at * 1000L);
            //回复消息头部显示
            if ("reply".equals(messageType) && getReply() != null) {
                // For a reply entry with a reply payload, the time gets the prefix "回复了我" when
                // obj_type is reply and "评论了我" otherwise, joined by two spaces. Other types, or a
                // reply entry without a payload, keep the bare time.
                if (getReply().isReply()) {
                    text = "回复了我" + "  " + TimeUtils.formatRelativeTime(created_at * 1000L);
                } else {
                    //回复的是评论，则显示评论了我
                    text = "评论了我" + "  " + TimeUtils.formatRelativeTime(created_at * 1000L);
                }
            }
            return text;
        }

        /**
         * 获取系统消息体文案，用于复制到粘贴板
         */
        public String getSystemCopyContent() {
            // An empty string is returned unless this is a system message with non-null content,
            // so callers can copy the result without a null check.
            if ("system".equals(messageType) && this.system != null && this.system.content != null) {
                return getHTMLStr(this.system.content);
            }
            return "";
        }

        /**
         * 将HTML转为文本
         */
        private String getHTMLStr(String str) {
            //将回车标签替换为\n，得到格式化文本
            String regex = "<br/>";
            // <br/> is turned into a newline before the tag-stripping pass, which would otherwise
            // remove it with no line break. Only that exact spelling matches, in any letter case.
            // For example, "a<BR/>b<b>c</b>" ends up as "a\nbc".
            Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(str);
            str = matcher.replaceAll("\n");

            //将html标签替换为空字符串""
            regex = "<[^>]+>";
            // Every run from < to the next > is deleted; text outside tags, including entities
            // such as &amp;, is kept as written.
            pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
            matcher = pattern.matcher(str);
            str = matcher.replaceAll("");

            return str;
        }

    }
}
