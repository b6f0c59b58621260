/*
 * Exercises UserLoginManager and the login activities against a BackendServer obtained once per
 * class from AppTestSupport. Every test first clears the stored user, so guest() signs in anew.
 * The helpers build on each other. guest() waits for a signed-in user. openGate() asks for login
 * from a bare activity and builds the MobileActivity it launched. douyinAccount() clicks
 * dy_login_btn there and builds TikTokLoginEntryActivity from the intent the login page started,
 * until the gate's callback receives the account. Checks read the backend's request log, the
 * stored current user and the text of shown TextViews.
 */
package com.bd.ad.v.game.center.login;

import static com.bd.ad.v.game.center.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.bd.ad.v.game.center.AppTestSupport;
import com.bd.ad.v.game.center.AppPreferences;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.event.login.AccountLoginEvent;
import com.bd.ad.v.game.center.event.login.GuestLoginEvent;
import com.bd.ad.v.game.center.login.activity.GameMobileActivity;
import com.bd.ad.v.game.center.login.activity.MobileActivity;
import com.bd.ad.v.game.center.login.activity.TikTokLoginEntryActivity;
import com.bd.ad.v.game.center.login.callback.LoginCallback;
import com.bd.ad.v.game.center.login.callback.LoginStateCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;

/**
 * Guest sign-in at start, the login gate, the login choice, SMS and Douyin login, the
 * in-app web page, account refresh and logout, and the bind token handed to an outside game; the
 * backend stand-in answers on loopback.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * Shared by all tests of the class and set once in startBackend.
     */
    static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppTestSupport.backend();
    }

    /**
     * True when any shown TextView in the window has exactly this text.
     */
    static boolean shows(Activity activity, String text) {
        return collect(activity.getWindow().getDecorView()).contains(text);
    }

    static List<String> collect(View view) {
        List<String> texts = new ArrayList<>();
        // isShown needs the view and all its ancestors to be visible and attached, so hidden texts
        // are left out of the list.
        if (view.isShown() && view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(collect(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * One object serves both callback kinds. user is set on success, and error keeps the last
     * failure code; it stays 0 until a failure arrives.
     */
    static class Result implements LoginCallback, LoginStateCallback {
        final AtomicReference<User> user = new AtomicReference<>();
        /**
         * volatile because the callback may run on a thread other than the polling test.
         */
        volatile int error;

        @Override
        public void onSuccess(User u) {
            user.set(u);
        }

        @Override
        public void onError(int code, String message) {
            error = code;
        }
    }

    /** Collects the guest sign-in events (EventBus calls only public classes). */
    public static class Events {
        final List<GuestLoginEvent> events = new ArrayList<>();

        @Subscribe
        public void on(GuestLoginEvent e) {
            events.add(e);
        }
    }

    /** A signed-in guest, as the app has one after start. */
    User guest() throws InterruptedException {
        Result result = new Result();
        // whenLoggedIn calls back with the user; the wait bounds how long that may take.
        UserLoginManager.getInstance().whenLoggedIn(result);
        assertTrue(waitFor(() -> result.user.get() != null));
        return result.user.get();
    }

    /** The gate opens the login host for the guest; returns it, created and resumed. */
    MobileActivity openGate(Result result) throws InterruptedException {
        // A bare Activity acts as the caller. Robolectric does not launch the activity it starts,
        // so that intent is read from the shadow and built separately.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        UserLoginManager.getInstance().requireLogin(caller, result);
        Intent next = shadowOf(caller).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MobileActivity.class.getName(), next.getComponent().getClassName());
        MobileActivity login = Robolectric.buildActivity(MobileActivity.class, next).setup().get();
        // The login choice counts as ready once the expected login button text is shown.
        assertTrue(waitFor(() -> shows(login, "抖音一键登录")));
        return login;
    }

    /** A guest that signs in with Douyin through the gate; the account it becomes. */
    User douyinAccount() throws InterruptedException {
        guest();
        Result result = new Result();
        MobileActivity login = openGate(result);
        login.findViewById(R.id.dy_login_btn).performClick();
        // The intent started by the click is used to build TikTokLoginEntryActivity, which carries
        // the flow on to the account the gate's callback receives.
        Robolectric.buildActivity(TikTokLoginEntryActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        assertTrue(waitFor(() -> result.user.get() != null));
        return result.user.get();
    }

    @Before
    public void signedOut() {
        // Clears the stored user so each test starts signed out and guest() performs a fresh
        // sign-in.
        AppPreferences.getInstance().clearCurrentUser();
    }

    @Test
    public void guestIsSignedInAndStored() throws Exception {
        Events subscriber = new Events();
        List<GuestLoginEvent> events = subscriber.events;
        // Registered before the sign-in so its event is not missed, and unregistered before the
        // assertions.
        EventBus.getDefault().register(subscriber);
        User user = guest();
        EventBus.getDefault().unregister(subscriber);

        assertEquals("GUEST", user.loginType);
        assertEquals(user.openId, AppPreferences.getInstance().getCurrentUser().openId);
        assertEquals(user.openId, com.bd.ad.v.game.center.login.util.GuestLoginManager.getInstance().getOpenId());
        // Request strings are compared whole, so these entries must match the logged line exactly,
        // query included.
        assertTrue(backend.getRequests().contains("POST /game_sdk/light_game/guest_login"));
        assertTrue(backend.getRequests().contains("GET /vapp/account/info"));
        // The event arrives apart from the callback, so it is waited for instead of being checked
        // at once.
        assertTrue(waitFor(() -> !events.isEmpty() && events.get(0).isSuccess()));
    }

    @Test
    public void gateSendsGuestToLoginAndTellsTheCallerOnClose() throws Exception {
        guest();
        Result result = new Result();
        MobileActivity login = openGate(result);

        login.findViewById(R.id.btn_close).performClick();

        // -301 is the code the caller must receive when the login page is closed with btn_close.
        assertTrue(waitFor(() -> result.error == -301));
        assertTrue(login.isFinishing());
    }

    @Test
    public void loginChoiceOpensAgreementAndCopiesHelpNumber() throws Exception {
        guest();
        MobileActivity login = openGate(new Result());
        // The number is read from the view before the click, and the click must put exactly that
        // text on the clipboard.
        String qq = ((TextView) login.findViewById(R.id.help_qq_tv)).getText().toString();

        login.findViewById(R.id.help_qq_tv).performClick();
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                login.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals(qq, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        login.findViewById(R.id.btn_user_agreement).performClick();
        assertTrue(waitFor(() -> login.findViewById(R.id.ss_webview) != null));
        // The agreement loads in the login host's own web view; only the path in its URL is
        // checked.
        assertTrue(shadowOf((WebView) login.findViewById(R.id.ss_webview)).getLastLoadedUrl().contains("/fe/deal"));
    }

    @Test
    public void smsLoginChecksThePhoneThenSignsInWithTheCode() throws Exception {
        User guest = guest();
        Result result = new Result();
        MobileActivity login = openGate(result);
        login.findViewById(R.id.sms_login_btn).performClick();
        assertTrue(waitFor(() -> login.findViewById(R.id.tt_sms_login_phone_input) != null));

        EditText phone = login.findViewById(R.id.tt_sms_login_phone_input);
        // A number this short must make the format error visible; the valid number follows on the
        // same screen.
        phone.setText("12345");
        login.findViewById(R.id.tt_sms_login_enter_btn).performClick();
        assertEquals(View.VISIBLE, login.findViewById(R.id.lg_phone_format_error).getVisibility());

        phone.setText("13800138000");
        login.findViewById(R.id.tt_sms_login_enter_btn).performClick();
        assertTrue(waitFor(() -> login.findViewById(R.id.sms_code_et) != null));
        // The code field is a group. Text is written into its child at index 1, and no button is
        // clicked, so entering the code alone must complete the login.
        ViewGroup code = login.findViewById(R.id.sms_code_et);
        ((EditText) code.getChildAt(1)).setText("8000");

        assertTrue(waitFor(() -> result.user.get() != null));
        assertTrue(backend.getRequests().contains("POST /game_sdk/light_game/app_cloud_mobile_login_or_bind"));
        User user = AppPreferences.getInstance().getCurrentUser();
        assertEquals("APP_CLOUD_MOBILE", user.loginType);
        // The openId matches the guest's, so the mobile login kept the guest's account instead of
        // creating another.
        assertEquals(guest.openId, user.openId);
        assertTrue(UserLoginManager.getInstance().isAccountLogin());
    }

    @Test
    public void douyinAuthorizationSignsIn() throws Exception {
        User account = douyinAccount();

        assertTrue(backend.getRequests().contains("POST /game_sdk/light_game/authorized_login_or_bind"));
        assertEquals("DOUYIN_AUTH", account.loginType);
    }

    @Test
    public void webPageOpensInTheLoginHost() throws Exception {
        guest();
        // createWebIntent opens the given page under the given title inside the login host.
        Intent intent = MobileActivity.createWebIntent(
                org.robolectric.RuntimeEnvironment.getApplication(), "https://feedback.example/page", "搜索反馈");
        MobileActivity page = Robolectric.buildActivity(MobileActivity.class, intent).setup().get();

        assertTrue(waitFor(() -> shows(page, "搜索反馈")));
        String url = shadowOf((WebView) page.findViewById(R.id.ss_webview)).getLastLoadedUrl();
        // The loaded URL must be the given address with a channel query parameter appended.
        assertTrue(url, url.startsWith("https://feedback.example/page?channel="));
    }

    @Test
    public void refreshKeepsTheUserAndLogoutSignsInAgain() throws Exception {
        User first = guest();
        Events subscriber = new Events();
        List<GuestLoginEvent> events = subscriber.events;
        EventBus.getDefault().register(subscriber);
        UserLoginManager.getInstance().refreshAccountInfo();
        // The refresh must post an event marked as a refresh; the first such event is then checked
        // for the same user.
        assertTrue(waitFor(() -> !events.isEmpty() && events.get(0).isRefresh()));
        EventBus.getDefault().unregister(subscriber);

        assertEquals(first.openId, events.get(0).getUser().openId);

        // A guest that logs out comes back through its kept token (auto_login).
        UserLoginManager.getInstance().logout();
        // logout clears the user; the wait passes once a user is stored again.
        assertTrue(waitFor(() -> AppPreferences.getInstance().getCurrentUser() != null));
        assertTrue(backend.getRequests().contains("POST /game_sdk/light_game/auto_login"));
        assertEquals(first.openId, AppPreferences.getInstance().getCurrentUser().openId);
    }

    @Test
    public void outsideGameGetsABindTokenForTheAccount() throws Exception {
        douyinAccount();

        // A deep link carrying a bind token and a nickname, in the form an outside game sends.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("vgame://v_login?v_bind_token=x&v_nick_name=n"));
        VLoginActivity bind = Robolectric.buildActivity(VLoginActivity.class, link).setup().get();

        // VLoginActivity finishes by itself after the bind request; its result intent must carry
        // status 0 and a non-empty token.
        assertTrue(waitFor(bind::isFinishing));
        assertTrue(backend.getRequests().contains("POST /vapp/bind/token"));
        Intent answer = shadowOf(bind).getResultIntent();
        assertEquals(0, answer.getIntExtra("status", -1));
        assertTrue(answer.getStringExtra("v_bind_token").length() > 0);
    }

    /** Other version: the game's login page refreshes an account that is already signed in. */
    @Test
    public void gameLoginPageRefreshesTheSignedInAccount() throws Exception {
        douyinAccount();
        AccountEvents subscriber = new AccountEvents();
        EventBus.getDefault().register(subscriber);

        // Only building the game login page, with no clicks, must lead to a refresh event for the
        // signed-in account.
        Robolectric.buildActivity(GameMobileActivity.class).setup();

        assertTrue(waitFor(() -> subscriber.refreshed));
        EventBus.getDefault().unregister(subscriber);
    }

    /** Notes an account refresh (EventBus calls only public classes). */
    public static class AccountEvents {
        volatile boolean refreshed;

        @Subscribe
        public void on(AccountLoginEvent e) {
            // The OR-assignment keeps the flag true once any refresh has arrived, even if a later
            // event is not a refresh.
            refreshed |= e.isRefresh();
        }
    }
}
