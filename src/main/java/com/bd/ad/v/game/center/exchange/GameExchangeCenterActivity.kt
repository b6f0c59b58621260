/*
 * Opens the exchange center with optional no-animation entry and exit. When it is launched with
 * both a package name and a source, it logs a community_exchange_response event. The noTransition
 * extra is read in onCreate and again in finish, so the opening and closing animations are turned
 * off together.
 */
package com.bd.ad.v.game.center.exchange

import android.os.Bundle
import com.bd.ad.v.game.center.applog.EventLogFactory

class GameExchangeCenterActivity : ExchangeCenterActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate, so the entering animation is replaced before the
        // parent's setup starts.
        if (intent.getBooleanExtra("noTransition", false)) {
            overridePendingTransition(0, 0)
        }
        super.onCreate(savedInstanceState)
        val pkgName = intent.getStringExtra("game_name")
        val source = intent.getStringExtra("source")
        val gameId = intent.getStringExtra("game_id")
        // An absent game_id does not block the report and is sent as an empty string.
        if (!pkgName.isNullOrEmpty() && !source.isNullOrEmpty()) {
            reportExchangeResult(pkgName, source, gameId.orEmpty())
        }
    }

    private fun reportExchangeResult(pkgName: String, source: String, gameId: String) {
        val bundle = Bundle()
        bundle.putString("pkg_name", pkgName)
        bundle.putString("game_id", gameId)
        bundle.putString("source", source)
        EventLogFactory.newBuilder().event("community_exchange_response").params(bundle).build().send()
    }

    override fun finish() {
        super.finish()
        // This runs after super.finish so the zero-duration transition replaces the default exit
        // animation.
        if (intent.getBooleanExtra("noTransition", false)) {
            overridePendingTransition(0, 0)
        }
    }
}
