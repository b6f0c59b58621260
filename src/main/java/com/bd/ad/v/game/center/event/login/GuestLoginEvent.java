/*
 * A guest sign-in result, built either as a success holding the user, with refresh false unless
 * given, or as a failure holding a code and message.
 */
package com.bd.ad.v.game.center.event.login;

import com.bd.ad.v.game.center.login.User;

/**
 * A guest sign-in.
 */
public class GuestLoginEvent extends BaseLoginEvent {
    public GuestLoginEvent(User user) {
        super(user, false);
    }

    public GuestLoginEvent(User user, boolean refresh) {
        super(user, refresh);
    }

    public GuestLoginEvent(int errorCode, String errorMsg) {
        super(errorCode, errorMsg);
    }
}
