/*
 * Carries the saved token, client ticket and device id into TokenLoginTask and brings the parsed
 * User back.
 */
package com.bd.ad.v.game.center.login.api.model;

import com.bd.ad.v.game.center.login.User;

/**
 * 使用自动登录凭证请求登录的参数
 */
public class TokenLoginRequest extends LoginRequest {
    /**
     * 自动登录凭证
     */
    public String loginToken;
    public String clientTicket;
    public String deviceId;
    /**
     * 自动登录返回的账号信息
     */
    public User user;

    public TokenLoginRequest(String loginToken, String clientTicket, String deviceId) {
        // Sets typeCode to -1, as the other login requests shown do.
        super(-1);
        this.clientTicket = clientTicket;
        this.loginToken = loginToken;
        this.deviceId = deviceId;
    }
}
