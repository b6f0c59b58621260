/*
 * Tests the classify and ranking tabs of MainActivity, plus the hot ranking adapter on its own.
 * What the lists show is read with AppTestSupport.visibleText, and waitFor is used for polling
 * because the data arrive from the server on background threads. openTab builds a fresh
 * MainActivity and clicks a tab, and findRowWithText walks a view tree to the list row that holds
 * a label so a test can click it. The hot-ranking test fetches a real ranking response, trims it
 * to two games and feeds it to RankingHotAdapter directly.
 */
package com.bd.ad.v.game.center.classify;

import static com.bd.ad.v.game.center.AppTestSupport.waitFor;
import static com.bd.ad.v.game.center.AppTestSupport.visibleText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bd.ad.v.game.center.MainActivity;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.gamedetail.GameDetailActivity;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.ranking.adapter.RankingHotAdapter;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** The classify and ranking tabs and the tag screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ClassifyRankingTest {

    /**
     * Reassigned before each test from AppTestSupport.backend(); the tests only read its base URL
     * and request list.
     */
    static BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = com.bd.ad.v.game.center.AppTestSupport.backend();
    }

    /**
     * Returns right after the click, without idling; callers wait for the content they need with
     * waitFor.
     */
    private static Activity openTab(int tabId) {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(tabId).performClick();
        return main;
    }

    /**
     * Searches depth-first for a TextView whose text equals the label, returning null if none
     * does. When the match lies inside a direct child of a RecyclerView, that child is returned
     * instead of the TextView, so performClick reaches the row's listener. For example, a title
     * TextView inside an item layout comes back up to the item view, whose parent is the
     * RecyclerView, so the item view is returned; a TextView that is itself the item is returned
     * as is, because found equals view.
     */
    private static View findRowWithText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findRowWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return view.getParent() instanceof RecyclerView && found != view ? view : found;
                }
            }
        }
        return null;
    }

    /** Categories from category/all, the selected one's games, a game opens its detail. */
    @Test
    public void classifyTabShowsCategoriesAndTheirGames() throws Exception {
        Activity main = openTab(R.id.video_tab);
        // Waiting on a game of the default category shows its list has loaded; the category list
        // and the category/all request are then checked without further waiting.
        assertTrue(waitFor(() -> visibleText(main.findViewById(R.id.v_classify_game_list_rv)).contains("三国战记")));
        assertTrue(visibleText(main.findViewById(R.id.v_classify_game_type_rv)).contains("竞速"));
        assertTrue(backend.getRequests().contains("GET /vapp/category/all"));

        // Clicking the category reloads the game list; the earlier game disappearing shows the
        // list was replaced, not appended to.
        findRowWithText(main.findViewById(R.id.v_classify_game_type_rv), "竞速").performClick();
        assertTrue(waitFor(() -> visibleText(main.findViewById(R.id.v_classify_game_list_rv)).contains("山地越野")));
        assertFalse(visibleText(main.findViewById(R.id.v_classify_game_list_rv)).contains("三国战记"));

        findRowWithText(main.findViewById(R.id.v_classify_game_list_rv), "极速狂飙").performClick();
        // The row click starts GameDetailActivity, read from the shadow's started intents.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), started.getComponent().getClassName());
    }

    /** Hot and new pages in a pager; tapping the new tab shows the new page. */
    @Test
    public void rankingTabSwitchesBetweenHotAndNew() throws Exception {
        Activity main = openTab(R.id.ranking_tab);
        // The ranking pager may only appear after the tab click is processed, so the test waits
        // for it before reading it.
        assertTrue(waitFor(() -> main.findViewById(R.id.vp_ranking) != null));
        ViewPager pager = main.findViewById(R.id.vp_ranking);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        // Clicking the new tab moves the pager to page 1, and the new list's data is then
        // requested as /vapp/ranking/v1/2; the hot data come from /vapp/ranking/v1/1, as used in
        // the last test.
        main.findViewById(R.id.tab_new).performClick();
        assertTrue(waitFor(() -> pager.getCurrentItem() == 1));
        assertTrue(waitFor(() -> backend.getRequests().contains("GET /vapp/ranking/v1/2")));
    }

    /** Hot ranking shows the top three in the card and the rest with ranks; new ranking lists the newest. */
    @Test
    public void rankingListsShowGamesAndOpenDetails() throws Exception {
        Activity main = openTab(R.id.ranking_tab);
        assertTrue(waitFor(() -> visibleText(main.findViewById(R.id.rv_ranking)).containsAll(
                List.of("三国战记", "方块消除", "极速狂飙", "剑影江湖"))));
        findRowWithText(main.findViewById(R.id.rv_ranking), "剑影江湖").performClick();
        assertEquals(GameDetailActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.tab_new).performClick();
        assertTrue(waitFor(() -> visibleText(main.findViewById(R.id.rv_new)).contains("数独大师")));
        // Each list shows its own rank: 山地越野 is the fifth newest game (and the tenth hottest).
        RecyclerView newList = main.findViewById(R.id.rv_new);
        // RecyclerView lays out only rows near the visible area, so position 4 is scrolled into
        // view first and waitFor covers the layout pass; position 4 showing "5" means the rank
        // counts from 1 within this list.
        newList.scrollToPosition(4);
        assertTrue(waitFor(() -> findRowWithText(newList, "山地越野") != null));
        assertEquals("5", ((TextView) findRowWithText(newList, "山地越野").findViewById(R.id.v_ranking_list_item_rank_tv)).getText().toString());
    }

    /** With fewer than three games, one of them without icon or rankings, the hot card shows those there are. */
    @Test
    public void hotRankingShowsFewerThanThreeGames() throws Exception {
        // Reads the hot ranking JSON straight from the server, so the adapter gets the real
        // payload shape; removing icon and rankings from the second game covers data with those
        // fields absent.
        String answer = new String(new java.net.URL(backend.getBaseUrl() + "/vapp/ranking/v1/1").openStream().readAllBytes(),
                java.nio.charset.StandardCharsets.UTF_8);
        JsonArray data = JsonParser.parseString(answer).getAsJsonObject().getAsJsonArray("data");
        data.get(1).getAsJsonObject().remove("icon");
        data.get(1).getAsJsonObject().remove("rankings");
        List<GameSummaryBean> games = new ArrayList<>(List.of(
                new Gson().fromJson(data.get(0), GameSummaryBean.class), new Gson().fromJson(data.get(1), GameSummaryBean.class)));
        // A bare Activity hosts the list, so only the adapter's own binding runs, outside the
        // ranking fragment.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        // Built with an empty list and filled through setGames before it is attached to the
        // RecyclerView.
        RankingHotAdapter adapter = new RankingHotAdapter(new ArrayList<>());
        adapter.setGames(games);
        list.setAdapter(adapter);
        host.setContentView(list);
        assertTrue(waitFor(() -> visibleText(list).containsAll(List.of(games.get(0).getName(), games.get(1).getName()))));
    }
}
