/*
 * Drives SearchActivity and SearchResultActivity under Robolectric against one BackendServer
 * shared by the class. Each test then checks two things: what the screen shows, and which requests
 * reached the server. Tests open a screen from an Intent and type or submit words through the
 * et_search field. Because results arrive off the main thread, the tests poll with waitFor until
 * the expected text appears. Request checks use contains rather than counts, because the server
 * and its log are shared by every test in the class. The history test relies on history outliving
 * the activity that wrote it, and reopens the page to read it.
 */
package com.bd.ad.v.game.center.search;

import static com.bd.ad.v.game.center.AppTestSupport.waitFor;
import static com.bd.ad.v.game.center.AppTestSupport.visibleText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.bd.ad.v.game.center.AppTestSupport;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.PageType;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** Search home, suggestions, results and history, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Assigned once in startBackend, before any test runs, and shared by all of them.
     */
    static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppTestSupport.backend();
    }

    /**
     * setup() creates, starts and resumes the activity before it is returned. The first test shows
     * that extra_hint_word becomes the search field's hint.
     */
    private static Activity openSearch(PageType from, String hint) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra("extra_from", from)
                .putExtra("extra_hint_word", hint);
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    /**
     * Submits a word as the keyboard's search key would: the text is set first, then
     * onEditorAction with IME_ACTION_SEARCH runs the field's editor-action listener.
     */
    private static void search(Activity activity, String word) {
        EditText input = activity.findViewById(R.id.et_search);
        input.setText(word);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The hint word, today's hot words and hot labels from search/hot. */
    @Test
    public void searchHomeShowsHintHotWordsAndLabels() throws Exception {
        Activity activity = openSearch(PageType.HOME_PAGE, "三国");
        View root = activity.findViewById(android.R.id.content);
        assertEquals("三国", ((EditText) activity.findViewById(R.id.et_search)).getHint().toString());
        // Both a hot word and a hot label must be visible before the wait succeeds, so one list
        // loading alone is not enough.
        assertTrue(waitFor(() -> visibleText(root).contains("三国战记") && visibleText(root).contains("休闲")));
        assertTrue(backend.getRequests().contains("GET /vapp/search/hot"));
    }

    /** Typing shows suggestions from search/sug; clearing returns to history. */
    @Test
    public void typingShowsSuggestionsAndClearingReturnsToHistory() throws Exception {
        Activity activity = openSearch(PageType.HOME_PAGE, "三国");
        View root = activity.findViewById(android.R.id.content);
        EditText input = activity.findViewById(R.id.et_search);
        input.setText("剑影");
        // Setting text without submitting is enough to trigger the suggestion request. Only the
        // recommend list is searched for the suggested game.
        assertTrue(waitFor(() -> visibleText(activity.findViewById(R.id.rv_search_recommend)).contains("剑影江湖")));
        assertTrue(backend.getRequests().contains("POST /vapp/search/sug"));
        assertEquals(View.GONE, activity.findViewById(R.id.layout_history).getVisibility());

        // Clearing the field switches panels at once: the visibility checks that follow run
        // without waiting.
        input.setText("");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_history).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_recommend).getVisibility());
    }

    /** The results page lists the games matching the word from search/search. */
    @Test
    public void resultsListMatchingGames() throws Exception {
        // The results page is opened directly rather than through SearchActivity. Two matching
        // games must be listed, and a non-matching one must not be.
        Intent intent = SearchResultActivity.createIntent(RuntimeEnvironment.getApplication(), "竞速", "query");
        Activity activity = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        View list = activity.findViewById(R.id.rv_game_list);
        assertTrue(waitFor(() -> visibleText(list).contains("极速狂飙")));
        assertTrue(visibleText(list).contains("山地越野"));
        assertFalse(visibleText(list).contains("数独大师"));
        assertTrue(backend.getRequests().contains("POST /vapp/search/search"));
    }

    /** A searched word is saved, an old one moves to the top, at most 10 are kept. */
    @Test
    public void historyKeepsTenNewestFirst() throws Exception {
        Activity activity = openSearch(PageType.HOME_PAGE, "三国");
        // Eleven distinct words are searched, one more than the history keeps, so the oldest,
        // word1, has to be dropped.
        for (int i = 1; i <= 11; i++) {
            search(activity, "word" + i);
            // Real time passes for any work off the main thread, and the paused main looper is
            // advanced by the same 60 ms so that work posted to it runs.
            Thread.sleep(60);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
        }
        // Searching word3 again must move it to the front rather than add a duplicate, so the
        // count stays at 10.
        search(activity, "word3");
        Thread.sleep(200);
        activity.finish();

        Activity again = openSearch(PageType.HOME_PAGE, "三国");
        ViewGroup history = again.findViewById(R.id.layout_history_search);
        // Worked order: after word11 the list is word11 down to word2, and word1 is gone. Moving
        // word3 to the front gives word3, word11, word10 … word4, word2, so index 9 is word2.
        assertTrue(waitFor(() -> historyWords(history).size() == 10 && "word3".equals(historyWords(history).get(0))));
        List<String> words = historyWords(history);
        assertEquals("word11", words.get(1));
        assertEquals("word2", words.get(9));
        assertFalse(words.contains("word1"));
    }

    /**
     * Reads tv_keyword from each direct child in display order. Children that have no such view
     * are skipped, so the list holds only the words.
     */
    private static List<String> historyWords(ViewGroup history) {
        List<String> words = new ArrayList<>();
        for (int i = 0; i < history.getChildCount(); i++) {
            TextView keyword = history.getChildAt(i).findViewById(R.id.tv_keyword);
            if (keyword != null) {
                words.add(keyword.getText().toString());
            }
        }
        return words;
    }
}
