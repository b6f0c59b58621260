package com.bd.ad.v.game.center.mission;

import static com.bd.ad.v.game.center.AppTestSupport.findText;
import static com.bd.ad.v.game.center.AppTestSupport.waitFor;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.bd.ad.v.game.center.AppPreferences;
import com.bd.ad.v.game.center.AppTestSupport;
import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.event.game.GameOpenEvent;
import com.bd.ad.v.game.center.exchange.ExchangeCenterActivity;
import com.bd.ad.v.game.center.login.UserLoginManager;
import com.bd.ad.v.game.center.mission.event.MissionManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/**
 * The mission center, mission reporting, the daily sign-in and the exchange center.
 */
@RunWith(RobolectricTestRunner.class)
public class MissionTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.backend();
        AppTestSupport.signIn();
    }

    private MissionCenterActivity openMissionCenter() {
        return Robolectric.buildActivity(MissionCenterActivity.class,
                new Intent(VApplication.getInstance(), MissionCenterActivity.class)).setup().get();
    }

    /** The day's sign-in strip and the missions with "去完成". */
    @Test
    public void missionCenterShowsSignInAndMissions() throws Exception {
        MissionCenterActivity activity = openMissionCenter();
        View root = activity.findViewById(android.R.id.content);
        assertTrue(waitFor(() -> findText(root, "启动一款游戏") != null));
        assertNotNull(findText(root, "今日"));
        assertNotNull(findText(root, "去完成"));
    }

    /** Opening a game reports START_GAME with its sign; the stand-in counts it and the center shows it done. */
    @Test
    public void openingAGameCompletesTheStartGameMission() throws Exception {
        MissionManager.getInstance();
        EventBus.getDefault().post(new GameOpenEvent("com.example.game"));
        assertTrue(waitFor(() -> backend.getRequests().contains("POST /vapp/user_event")));
        assertTrue(waitFor(() -> ShadowToast.getLatestToast() != null));
        MissionCenterActivity activity = openMissionCenter();
        View root = activity.findViewById(android.R.id.content);
        assertTrue(waitFor(() -> findText(root, "已完成") != null));
    }

    /** A new guest's daily sign-in is posted on login and its reward toasted once the Mine tab is ready. */
    @Test
    public void dailySignInIsPostedAndToasted() throws Exception {
        MissionManager.getInstance().flushPendingSignIn();
        long signIns = backend.getRequests().stream().filter("POST /vapp/sign_in"::equals).count();
        com.bd.ad.v.game.center.login.util.GuestLoginManager.getInstance().reset(VApplication.getInstance());
        UserLoginManager.getInstance().logout();
        // The new guest's own sign-in, not one of an earlier test's guest.
        assertTrue(waitFor(() -> backend.getRequests().stream().filter("POST /vapp/sign_in"::equals).count() > signIns));
        assertTrue(waitFor(() -> ShadowToast.getLatestToast() != null));
    }

    /** The awards are listed and the coin balance from award-center is kept for the user. */
    @Test
    public void exchangeCenterListsAwardsAndKeepsTheBalance() throws Exception {
        AppPreferences.getInstanceOrNull().getCurrentUser().money = "-1";
        ExchangeCenterActivity activity = Robolectric.buildActivity(ExchangeCenterActivity.class,
                new Intent(VApplication.getInstance(), ExchangeCenterActivity.class)).setup().get();
        View root = activity.findViewById(android.R.id.content);
        assertTrue(waitFor(() -> findText(root, "免广告券") != null));
        assertTrue(backend.getRequests().contains("GET /vapp/award-center"));
        String kept = AppPreferences.getInstanceOrNull().getCurrentUser().money;
        assertNotEquals("-1", kept);
        assertNotNull(findText(root, kept));
    }
}
