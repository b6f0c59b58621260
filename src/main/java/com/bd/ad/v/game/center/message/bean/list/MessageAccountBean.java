/*
 * Plain data holder for the account shown on a message: display name, avatar, registration time
 * and account type.
 */
package com.bd.ad.v.game.center.message.bean.list;

public class MessageAccountBean {
    /**
     * 名称
     */
    public String nickname;
    /**
     * 头像
     */
    public String avatar;
    /**
     * 注册时间
     */
    public long register_time;
    /**
     * 账号类型
     */
    public String type;
}
