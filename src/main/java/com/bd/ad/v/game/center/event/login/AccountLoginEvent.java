package com.bd.ad.v.game.center.event.login;

import com.bd.ad.v.game.center.login.User;

/**
 * A sign-in with an account (phone or third party).
 */
public class AccountLoginEvent extends BaseLoginEvent {
    public AccountLoginEvent(User user) {
        super(user, false);
    }

    public AccountLoginEvent(User user, boolean refresh) {
        super(user, refresh);
    }

    public AccountLoginEvent(int errorCode, String errorMsg) {
        super(errorCode, errorMsg);
    }
}
