/*
 * Signs an account in through the app's mobile login screen and its dy login button, then
 * refreshes the account so the balance reads 60 coins. It then opens the exchange dialog for a
 * benefit and taps its exchange action. The balance must fall to 10, a drop of 50, and the server
 * must have received the exchange POST. Each next login screen is built from the intent the
 * previous one started.
 */
package com.bd.ad.v.game.center.exchange;

import static com.bd.ad.v.game.center.AppTestSupport.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bd.ad.v.game.center.AppPreferences;
import com.bd.ad.v.game.center.AppTestSupport;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.exchange.model.GameBenefit;
import com.bd.ad.v.game.center.login.UserLoginManager;
import com.bd.ad.v.game.center.login.activity.MobileActivity;
import com.bd.ad.v.game.center.login.activity.TikTokLoginEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/**
 * From another version of the app: the exchange dialog spends the coins of a signed-in account and the
 * balance is fetched again.
 */
@RunWith(RobolectricTestRunner.class)
public class ExchangeDialogTest {

    @Test
    public void exchangeSpendsTheCoinsAndRefreshesTheBalance() throws Exception {
        BackendServer backend = AppTestSupport.backend();
        AppTestSupport.signIn();
        // A Douyin sign-in completes the REGISTER mission (50 coins) beside the daily sign-in (10).
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // requireLogin starts the login screen from the caller; the next line builds
        // MobileActivity from that started intent.
        UserLoginManager.getInstance().requireLogin(caller, null);
        MobileActivity login = Robolectric.buildActivity(MobileActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        assertTrue(waitFor(() -> login.findViewById(R.id.dy_login_btn) != null));
        login.findViewById(R.id.dy_login_btn).performClick();
        // Building the entry activity from the intent the dy button started completes the sign-in;
        // the next wait checks the account state.
        Robolectric.buildActivity(TikTokLoginEntryActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        assertTrue(waitFor(() -> UserLoginManager.getInstance().isAccountLogin()));
        UserLoginManager.getInstance().refreshAccountInfo();
        // After the refresh, the stored balance reads 60 only once both missions' coins (50 + 10)
        // are counted.
        assertTrue(waitFor(() -> "60".equals(AppPreferences.getInstance().getCurrentUser().money)));

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ExchangeDialogFragment.showExchangeDialog(host.getSupportFragmentManager(),
                new GameBenefit(2, 2, null, "头像框", "7天", "头像框", "限定头像框", 50, 3));
        // executePendingTransactions runs the dialog's transaction now, so getFragments below
        // already holds it with its view.
        host.getSupportFragmentManager().executePendingTransactions();
        View dialog = host.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ExchangeDialogFragment).findFirst().get().requireView();
        dialog.findViewById(R.id.tv_exchange_award).performClick();

        assertTrue(waitFor(() -> "10".equals(AppPreferences.getInstance().getCurrentUser().money)));
        assertTrue(backend.getRequests().contains("POST /vapp/award/exchange"));
    }
}
