/*
 * Refreshes the exchange launcher before the parent mobile screen is built. This happens only when
 * a current user exists and is marked as logged in by account.
 */
package com.bd.ad.v.game.center.login.activity

import android.os.Bundle
import com.bd.ad.v.game.center.AppPreferences
import com.bd.ad.v.game.center.common.log.AppLogger
import com.bd.ad.v.game.center.exchange.ExchangeLauncher

class GameMobileActivity : MobileActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        AppPreferences.getInstance().currentUser?.apply {
            if (isAccountLogin) {
                AppLogger.logDebug(MobileActivity.TAG, "GameMobileActivity 账号已经登录过了!")
                ExchangeLauncher.refresh()
            }
        }
        super.onCreate(savedInstanceState)
    }
}
