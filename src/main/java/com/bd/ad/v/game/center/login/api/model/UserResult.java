/*
 * A login result holding a User, with typeCode 0; its constructor is protected.
 */
package com.bd.ad.v.game.center.login.api.model;

import com.bd.ad.v.game.center.login.User;

public class UserResult extends LoginRequest {
    protected UserResult() {
        super(0);
    }

    public User user;
}
