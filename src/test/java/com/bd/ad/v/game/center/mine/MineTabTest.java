package com.bd.ad.v.game.center.mine;

import static com.bd.ad.v.game.center.AppTestSupport.findText;
import static com.bd.ad.v.game.center.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.bd.ad.v.game.center.AppPreferences;
import com.bd.ad.v.game.center.AppTestSupport;
import com.bd.ad.v.game.center.MainActivity;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.event.GameReserveEvent;
import com.bd.ad.v.game.center.utils.CacheManager;
import com.bd.ad.v.game.center.utils.TimeUtils;
import com.ss.android.common.applog.u;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The Mine tab, opened from the main screen's tab bar, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    private MainActivity host;
    private View root;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.backend();
        AppTestSupport.signIn();
    }

    private void openMineTab() throws InterruptedException {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        host = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        host.findViewById(R.id.mine_tab).performClick();
        root = host.findViewById(R.id.fragment_containerLayout);
        waitFor(() -> findText(root, "登录后获得更多福利") != null);
    }

    /** A guest sees the sign-in prompt, the coins and the undone missions, which open the mission center. */
    @Test
    public void headerShowsGuestPromptCoinsAndMissions() throws Exception {
        openMineTab();
        assertNotNull(findText(root, "登录后获得更多福利"));
        // Without a page error the network error view stays hidden and takes no taps.
        View tab = host.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof MineFragment).findFirst().get().requireView();
        assertEquals(View.GONE, tab.findViewById(R.id.network_error_layout_include).getVisibility());
        String coins = AppPreferences.getInstanceOrNull().getCurrentUser().money;
        assertNotNull(findText(root, coins == null ? "0" : coins));
        View missions = findText(root, "个任务待完成");
        assertNotNull(missions);
        missions.performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals("com.bd.ad.v.game.center.mission.MissionCenterActivity", next.getComponent().getClassName());
    }

    /** A reserved game comes last in the grid and opens its detail page. */
    @Test
    public void reservedGameIsListedAndOpensDetail() throws Exception {
        AppTestSupport.request("PUT", "/vapp/reserve/game/1013?device_id=" + u.a());
        openMineTab();
        assertTrue(waitFor(() -> findText(root, "机甲纪元") != null));
        ((View) findText(root, "机甲纪元").getParent()).findViewById(R.id.fly_game_icon).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals("com.bd.ad.v.game.center.gamedetail.GameDetailActivity", next.getComponent().getClassName());
    }

    /** A cancelled reservation leaves the grid; the pending first sign-in reward is toasted. */
    @Test
    public void reservationEventAndPendingSignInReward() throws Exception {
        CacheManager cache = CacheManager.getInstance(VApplication.getInstance());
        cache.putString("firstSignIn", TimeUtils.formatDateDots(System.currentTimeMillis()));
        cache.putString("sign_title", "签到成功");
        cache.putString("sign_content", "获得10金币");
        cache.putString("sign_coin", "10");
        AppTestSupport.request("PUT", "/vapp/reserve/game/1009?device_id=" + u.a());
        openMineTab();
        assertNotNull(ShadowToast.getLatestToast());
        assertNull(cache.getString("firstSignIn"));
        String name = "剑影江湖";
        assertTrue(waitFor(() -> findText(root, name) != null));
        AppTestSupport.request("DELETE", "/vapp/reserve/game/1009?device_id=" + u.a());
        // The grid's data (its removal animation needs frames the test clock may not give). A list
        // load the stand-in answered before the cancellation may land after the event and bring
        // the game back, so the event is posted until the game stays out.
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> grid = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>)
                ((androidx.recyclerview.widget.RecyclerView) root.findViewById(R.id.rv_game_list)).getAdapter();
        assertTrue(waitFor(() -> {
            EventBus.getDefault().post(new GameReserveEvent(1009, false));
            return grid.getData().stream().map(game -> ((com.bd.ad.v.game.center.mine.bean.MineLocalGameBean) game).summaryBean)
                    .noneMatch(game -> game != null && game.getId() == 1009);
        }));
    }
}
