package com.bd.ad.v.game.center.login.config;

import com.bd.ad.v.game.center.login.util.GuestLoginManager;

/**
 * Parameters of a third-party login: the guest account it logs in from (bound to).
 */
public class LoginConfig {
    private static final LoginConfig instance = new LoginConfig();

    public static LoginConfig getInstance() {
        return instance;
    }

    /** The open id of the current guest, sent as open_id when the third-party account binds it. */
    public String getLoginParams() {
        return GuestLoginManager.getInstance().getOpenId();
    }
}
