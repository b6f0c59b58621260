/*
 * Tests SpecialTopicActivity against a BackendServer that is started fresh before each test and
 * stopped after it, so request counts begin at zero in every test. setUp publishes the server's
 * base URL through the vapp.host property before any activity is built. Each test builds the page
 * from an Intent carrying topic_id and an EventCardBean. It then waits until either the topic list
 * fills or the error view shows, and acts on that state. The three tests cover the loaded page and
 * its back button, a retry after an unknown event, and a double tap on the title scrolling the
 * list to the top.
 */
package com.bd.ad.v.game.center.topic;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.home.model.bean.EventCardBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;

/**
 * The special topic page: opened for event 501 it loads event/501 and shows the
 * topic's text and games; the back button closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class SpecialTopicActivityTest {
    /**
     * One server per test, unlike the class-wide one in the search tests.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start(0);
        // The app's requests are aimed at this server through the vapp.host property, which is set
        // here before each test builds its activity.
        System.setProperty("vapp.host", backend.getBaseUrl());
    }

    @After
    public void tearDown() {
        // Pairs with the start in setUp, so no server outlives its test.
        backend.stop();
    }

    /**
     * Depth-first walk of the view tree. It returns true as soon as any TextView's text contains
     * the fragment, so a partial match is enough. Views that are neither TextViews nor groups end
     * the walk with false.
     */
    private static boolean hasText(android.view.View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (hasText(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void showsTheTopicAndGoesBack() throws Exception {
        // With the extras the home feed's event card puts (SpecialTopicActivity.start).
        EventCardBean card = new EventCardBean();
        card.setEvent_id(501L);
        card.setHeader_title("冬日益智专题");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecialTopicActivity.class)
                .putExtra("card_position", 4).putExtra("topic_id", 501L).putExtra("topic_name", "冬日益智专题")
                .putExtra("card_bean", card);
        ActivityController<SpecialTopicActivity> controller = Robolectric.buildActivity(SpecialTopicActivity.class, intent).setup();
        SpecialTopicActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.topic_rv);
        // Polls for at most 200 rounds of looper idle plus a 25 ms sleep, about 5 s in all, until
        // the adapter exists and has items. The loop never fails by itself; the assertions after
        // it do.
        for (int i = 0; i < 200 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(backend.getRequests().contains("GET /vapp/event/501"));
        // More than one item must be bound, not just a single row.
        assertTrue(list.getAdapter().getItemCount() > 1);
        // The search covers the whole decor view, since the text can sit in any row or header.
        assertTrue(hasText(activity.getWindow().getDecorView(), "寒冷的冬天"));
        // The page takes the banner's colour as its background.
        assertTrue(((android.graphics.drawable.ColorDrawable) activity.findViewById(R.id.root_view).getBackground()).getColor() == 0xFF283593);
        // The back button only starts finishing the activity, so isFinishing is already true
        // straight after the click, with no looper idle in between.
        activity.findViewById(R.id.back_iv).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Builds a minimal Intent, without card position or topic name, whose card carries the same
     * event id as topic_id. Used by the last two tests.
     */
    private static SpecialTopicActivity open(long topicId) throws Exception {
        EventCardBean card = new EventCardBean();
        card.setEvent_id(topicId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecialTopicActivity.class)
                .putExtra("topic_id", topicId).putExtra("card_bean", card);
        return Robolectric.buildActivity(SpecialTopicActivity.class, intent).setup().get();
    }

    @Test
    public void retryAfterAFailureLoadsTheTopicAgain() throws Exception {
        // Event 999 is unknown to the stand-in, so the page fails and offers its retry view.
        SpecialTopicActivity activity = open(999L);
        android.view.View error = activity.findViewById(R.id.network_error_layout_include);
        assertTrue(com.bd.ad.v.game.center.AppTestSupport.waitFor(() -> error.getVisibility() == android.view.View.VISIBLE));
        error.findViewById(R.id.reload_tv).performClick();
        // Exactly two GET requests for event 999, the first load and the one the retry triggers.
        // The count begins at zero because this test has its own server.
        assertTrue(com.bd.ad.v.game.center.AppTestSupport.waitFor(() ->
                backend.getRequests().stream().filter("GET /vapp/event/999"::equals).count() == 2));
    }

    @Test
    public void doubleTapOnTheTitleScrollsToTheTop() throws Exception {
        SpecialTopicActivity activity = open(501L);
        RecyclerView list = activity.findViewById(R.id.topic_rv);
        assertTrue(com.bd.ad.v.game.center.AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() > 1));
        // Scrolling to the last item sets up the precondition asserted next: the first visible
        // position is past 0.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((androidx.recyclerview.widget.LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() > 0);
        // The title bar's first child is its title text (bound by tag, it has no id).
        android.view.View title = ((android.view.ViewGroup) activity.findViewById(R.id.title_bar_rl)).getChildAt(0);
        // Two clicks back to back, with no clock advance between them, form the double tap. The
        // idle that follows runs the resulting scroll.
        title.performClick();
        title.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((androidx.recyclerview.widget.LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() == 0);
    }
}
