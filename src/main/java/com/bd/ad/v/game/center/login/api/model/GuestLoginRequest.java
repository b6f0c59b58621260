/*
 * Result holder for a guest login; it adds only user to the inherited code and message.
 */
package com.bd.ad.v.game.center.login.api.model;

import com.bd.ad.v.game.center.login.User;

/**
 * 游客登录
 */
public class GuestLoginRequest extends LoginRequest {
    /**
     * 登录返回的账号信息
     */
    public User user;

    public GuestLoginRequest() {
        super(-1);
    }
}
