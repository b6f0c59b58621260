package com.bd.ad.v.game.center.exchange;

import com.bd.ad.v.game.center.login.UserLoginManager;

/**
 * Refreshes the coin balance after an exchange, or when a signed-in account opens the game's
 * login page: the account info is fetched again and its login event reaches the screens.
 */
public class ExchangeLauncher {

    public static void refresh() {
        UserLoginManager.getInstance().refreshAccountInfo();
    }
}
