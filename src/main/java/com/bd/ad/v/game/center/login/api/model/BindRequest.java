/*
 * Holds the login type of a third-party bind and, after the reply, the parsed User and the
 * bind_success flag.
 */
package com.bd.ad.v.game.center.login.api.model;

import com.bd.ad.v.game.center.login.User;

public class BindRequest extends LoginRequest {
    /**
     * 客户端的登录方式
     */
    public LoginType loginType;
    /**
     * 用户信息
     */
    public User user;

    /**
     * 是否绑定成功
     */
    public boolean bindSuccess;

    public BindRequest(LoginType loginType) {
        super(-1);
        this.loginType = loginType;
    }
}
