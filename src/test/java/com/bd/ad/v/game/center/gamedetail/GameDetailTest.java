/*
 * Drives the game detail page and the screens around it through Robolectric activities against a
 * local HTTP server. The tests cover the detail page for catalog game 1001, its hot reviews and
 * tab switch, the screenshot gallery, the reviews list, the review editor, reserving game 1013,
 * and the reserve, update and review-detail dialogs. Each test gets a fresh server in
 * startBackend, named by the vapp.host property, and stopBackend clears the stored user, stops the
 * server and removes the property. Assertions read screen text by walking the view tree, read
 * started intents through shadows, and read the server's request log.
 */
package com.bd.ad.v.game.center.gamedetail;

import static com.bd.ad.v.game.center.AppTestSupport.latestToastText;
import static com.bd.ad.v.game.center.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bd.ad.v.game.center.AppPreferences;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.PageType;
import com.bd.ad.v.game.center.gamedetail.adpter.ExtraInfoAdapter;
import com.bd.ad.v.game.center.gamedetail.adpter.GameReviewAdapter;
import com.bd.ad.v.game.center.image.ImageGalleryActivity;
import com.bd.ad.v.game.center.login.User;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.view.PluginButton;
import com.bd.ad.v.game.center.view.dialog.activity.CustomDialogActivityV2;
import com.bd.ad.v.game.center.view.dialog.activity.GameReserveDialogActivity;
import com.bd.ad.v.game.center.view.dialog.activity.GameUpdateTipDialogActivity;
import com.bd.ad.v.game.router.SmartRouter;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/**
 * The game detail page and its reviews, the review editor, the gallery and reservations,
 * each through the app's own screens against the backend stand-in (game 1001 of its catalog).
 */
@RunWith(RobolectricTestRunner.class)
public class GameDetailTest {
    private static final long GAME_ID = 1001;
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        // A new server per test keeps each request log to that test's own calls; its address is
        // read back with getBaseUrl rather than fixed.
        backend = BackendServer.start(0);
        System.setProperty("vapp.host", backend.getBaseUrl());
    }

    @After
    public void stopBackend() {
        // Without this, the user that signIn stores would stay in the preferences singleton and
        // leave later tests signed in.
        AppPreferences.getInstance().clearCurrentUser();
        backend.stop();
        System.clearProperty("vapp.host");
    }

    /** Opened by id, the page shows the game and its tags from game/{id}. */
    @Test
    public void detailPageShowsTheGame() throws Exception {
        Activity activity = openDetail();
        // The name and the tag must both be whole TextView texts; the tree is walked again on each
        // retry because the page fills after its request returns.
        assertTrue(waitFor(() -> texts(activity).contains("星海远征") && texts(activity).contains("太空")));
        assertTrue(backend.getRequests().contains("GET /vapp/game/" + GAME_ID));
    }

    /** The summary tab shows the hot reviews, and a tap on one selects the reviews tab. */
    @Test
    public void tapOnHotReviewSelectsReviewsTab() throws Exception {
        Activity activity = openDetail();
        // hotReviews stays null until a shown list has at least one row, so this wait also waits
        // for the reviews to bind.
        assertTrue(waitFor(() -> hotReviews(activity) != null));
        RecyclerView hot = hotReviews(activity);
        View row = hot.getChildAt(0);
        ViewGroup area = (ViewGroup) hot.getParent();
        // The events go to the list's parent, so coordinates are in the parent's frame: list
        // offset plus row offset plus a point a quarter across and a third down. For example, a
        // list at (0, 400) with a 1000x300 row at its top gives x = 250, y = 500.
        float x = hot.getLeft() + row.getLeft() + row.getWidth() / 4f;
        float y = hot.getTop() + row.getTop() + row.getHeight() / 3f;
        long now = android.os.SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make one tap through normal touch
        // dispatch rather than a performClick on the row.
        area.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        area.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Page 1 of the pager is the reviews tab; the wait allows for a page change that lands
        // later.
        assertTrue(waitFor(() -> ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem() == 1));
    }

    /** The summary tab fills the extra-info grid, and a screenshot tap opens the gallery there. */
    @Test
    public void summaryTabShowsInfoAndOpensGallery() throws Exception {
        Activity activity = openDetail();
        // The list and its count of at least four items are looked up again on each retry, since
        // the adapter may fill after the detail request.
        assertTrue(waitFor(() -> findList(activity, ExtraInfoAdapter.class) != null
                && findList(activity, ExtraInfoAdapter.class).getAdapter().getItemCount() >= 4));
        RecyclerView shots = findList(activity, com.bd.ad.v.game.center.gamedetail.adpter.ScreenshotAdapter.class);
        assertNotNull(shots);
        // The explicit layout gives the screenshot list a size so that it creates its rows.
        layout(activity);
        // A shot still showing its colour placeholder ignores taps, so wait for the image.
        assertTrue(waitFor(() -> shots.getChildCount() > 0
                && !(((ImageView) shots.getChildAt(0)).getDrawable() instanceof ColorDrawable)));
        // The click starts the gallery, and the started intent is read from the activity's shadow.
        // Its index must be 0 (the first shot), with -1 as the default if the extra is absent.
        shots.getChildAt(0).performClick();
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageGalleryActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals(0, gallery.getIntExtra("index", -1));
    }

    /** The reviews tab asks for this game's reviews (not game 0) and lists them. */
    @Test
    public void reviewsTabListsThisGamesReviews() throws Exception {
        Activity activity = openDetail();
        // The pager makes the reviews page when it lays out, so the list is looked up each time.
        assertTrue(waitFor(() -> {
            RecyclerView reviews = activity.findViewById(R.id.rv_game_evaluate);
            return reviews != null && reviews.getAdapter() != null && reviews.getAdapter().getItemCount() > 0;
        }));
        // The reviews must be fetched for 1001, and the absence of a game-0 request shows the id
        // reached the reviews page.
        assertTrue(backend.getRequests().contains("GET /vapp/game/" + GAME_ID + "/review"));
        assertFalse(backend.getRequests().contains("GET /vapp/game/0/review"));
    }

    /** A signed-in user publishes a score and text; back asks through the confirm dialog. */
    @Test
    public void reviewEditorPublishesAndAsksOnBack() throws Exception {
        signIn();
        Context context = RuntimeEnvironment.getApplication();
        // The route passes the game id, the package name and a starting score of 4 as query
        // parameters.
        Intent intent = SmartRouter.buildIntent(context, "//game/review?game_id=" + GAME_ID + "&pkg_name=com.example.game1001&score=4");
        Activity editor = Robolectric.buildActivity(GameReviewActivity.class, intent).setup().get();
        // The close button does not finish the editor at once; it must start the confirm dialog
        // activity.
        editor.findViewById(R.id.iv_close).performClick();
        assertEquals(CustomDialogActivityV2.class.getName(),
                shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        ((EditText) editor.findViewById(R.id.et_comment)).setText("画面很棒");
        // Finishing is the sign that publishing went through; the POST is checked after it.
        editor.findViewById(R.id.tv_publish).performClick();
        assertTrue(waitFor(editor::isFinishing));
        assertTrue(backend.getRequests().contains("POST /vapp/game/" + GAME_ID + "/review"));
        // The review mission's reward toast may come after it.
        assertTrue(shownToastTexts().contains("发布成功"));
    }

    /** A game that is not out yet (no package) is reserved and cancelled from its detail page. */
    @Test
    public void reserveAndCancelFromTheDetailPage() throws Exception {
        Activity activity = openDetail(1013);
        PluginButton button = activity.findViewById(R.id.btn_download_game);
        // Game 1013 has no package, so the button starts with the reserve label; the wait covers
        // the detail request.
        assertTrue(waitFor(() -> "预约".equals(button.getText())));
        button.performClick();
        // Each click must give both the toast and the new button label; the server must log a PUT
        // for the reserve and a DELETE for the cancel, in click order.
        assertTrue(waitFor(() -> "预约成功".equals(latestToastText()) && "已预约".equals(button.getText())));
        assertTrue(backend.getRequests().contains("PUT /vapp/reserve/game/1013"));
        button.performClick();
        assertTrue(waitFor(() -> "已取消预约".equals(latestToastText()) && "预约".equals(button.getText())));
        assertTrue(backend.getRequests().contains("DELETE /vapp/reserve/game/1013"));
    }

    /** After a reservation the prompt shows the game's reserve count, only the first time. */
    @Test
    public void reserveDialogShowsTheCountOnce() throws Exception {
        // A user who has not seen the prompt yet.
        AppPreferences.getInstance().putBoolean("game_sp_reverse", false);
        // The game is the first entry of ranking list 1, fetched over plain HTTP and parsed with
        // Gson into the bean the dialog takes, so its reserve count is the server's.
        GameSummaryBean game = new com.google.gson.Gson().fromJson(
                com.google.gson.JsonParser.parseString(get("/vapp/ranking/v1/1")).getAsJsonObject()
                        .getAsJsonArray("data").get(0), GameSummaryBean.class);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GameReserveDialogActivity.start(host, game);
        Intent intent = shadowOf(host).getNextStartedActivity();
        Activity first = Robolectric.buildActivity(GameReserveDialogActivity.class, intent).setup().get();
        // The first launch stays open and shows the count; for example, a game with 120 reserves
        // shows 120 followed by the suffix.
        assertFalse(first.isFinishing());
        assertEquals(game.getStat().reserves + "人已预约",
                ((TextView) first.findViewById(R.id.dialog_tv_game_info)).getText().toString());
        // Built again from the same intent, the dialog finishes at once, which is how showing only
        // the first time is seen.
        Activity second = Robolectric.buildActivity(GameReserveDialogActivity.class, intent).setup().get();
        assertTrue(second.isFinishing());
    }

    /** The gallery shows the place of the image it opened at and hands that index back. */
    @Test
    public void galleryShowsItsPlaceAndReturnsTheIndex() {
        String image = backend.getBaseUrl() + "/image/e53935/640x360.png";
        // Three copies of one image are opened at index 1, so the counter reads 2/3: the index is
        // zero-based and the counter one-based.
        Intent intent = ImageGalleryActivity.createIntent(RuntimeEnvironment.getApplication(), 1, image, image, image);
        ImageGalleryActivity gallery = Robolectric.buildActivity(ImageGalleryActivity.class, intent).setup().get();
        assertEquals("2/3", ((TextView) gallery.findViewById(R.id.tv_image_index)).getText().toString());
        gallery.onBackPressed();
        // The result intent must carry index 1; -1 would be read if the extra were absent.
        assertEquals(1, ImageGalleryActivity.getIndexExtra(shadowOf(gallery).getResultIntent(), -1));
    }

    /** Other version: the review detail page, started by its own intent, shows the review. */
    @Test
    public void reviewDetailShowsTheReview() throws Exception {
        // The review id goes in as a long extra; the request is matched by prefix because it may
        // carry a query.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReviewDetailActivity.class)
                .putExtra("review_id", 1L);
        Activity activity = Robolectric.buildActivity(ReviewDetailActivity.class, intent).setup().get();
        assertTrue(waitFor(() -> texts(activity).contains("很好玩，推荐！")));
        assertTrue(backend.getRequests().stream().anyMatch(r -> r.startsWith("GET /vapp/review/1/detail")));
    }

    /** Other version: the game-update prompt shows the update size once a day and answers "update" with 2. */
    @Test
    public void updateTipShowsOnceADay() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameUpdateTipDialogActivity.class)
                .putExtra("game_name", "星海远征").putExtra("game_size", 20 * 1024 * 1024);
        Activity first = Robolectric.buildActivity(GameUpdateTipDialogActivity.class, intent).setup().get();
        assertTrue(texts(first).contains("检测到新版本，更新包大小为20M"));
        first.findViewById(R.id.dialog_btn_commit).performClick();
        // The commit button must answer with result code 2; a second launch with the same intent
        // then finishes at once, since the prompt shows once a day.
        assertEquals(2, shadowOf(first).getResultCode());
        Activity second = Robolectric.buildActivity(GameUpdateTipDialogActivity.class, intent).setup().get();
        assertTrue(second.isFinishing());
    }

    /** Opening the detail page reports the BROWSE_GAME_DETAIL mission. */
    @Test
    public void openingDetailReportsMission() throws Exception {
        signIn();
        openDetail();
        // Only a POST to a path ending in /user_event is required; the wait covers a report sent
        // after the page has opened.
        assertTrue(waitFor(() -> backend.getRequests().stream().anyMatch(r -> r.startsWith("POST") && r.endsWith("/user_event"))));
    }

    private Activity openDetail() {
        return openDetail(GAME_ID);
    }

    /**
     * Each test that opens the page does so this way, with PageType.PUSH and false as the other
     * arguments, and gets the activity after the full setup lifecycle.
     */
    private Activity openDetail(long gameId) {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = GameDetailActivity.createIntent(context, gameId, PageType.PUSH, false);
        return Robolectric.buildActivity(GameDetailActivity.class, intent).setup().get();
    }

    /** Signs a mobile account in at the stand-in and stores it as the app's user. */
    private void signIn() throws Exception {
        // Posts a form body with a mobile number to the server's mobile login path and parses the
        // answer's data object as the user, so tests start signed in without driving the login
        // screens.
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.getBaseUrl() + "/game_sdk/light_game/mobile_login").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write("mobile=13800000000".getBytes(StandardCharsets.UTF_8));
        }
        String answer;
        // Reading the input stream sends the request and waits for the whole answer.
        try (InputStream in = connection.getInputStream()) {
            answer = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        User user = User.parseUser(new JSONObject(answer).getJSONObject("data").toString());
        AppPreferences.getInstance().setCurrentUser(user);
    }

    private String get(String path) throws Exception {
        // Reads the whole body at the given path of the test server as UTF-8.
        try (InputStream in = new URL(backend.getBaseUrl() + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static List<String> shownToastTexts() {
        List<String> texts = new ArrayList<>();
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            // Only toasts with a custom view holding msg_tv are read, so others are skipped rather
            // than failed on; all shown toasts are checked, so a later toast does not hide an
            // earlier one.
            TextView message = toast.getView() == null ? null : toast.getView().findViewById(R.id.msg_tv);
            if (message != null) {
                texts.add(message.getText().toString());
            }
        }
        return texts;
    }

    private static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Exact 1080x1920 specs, then a layout at the same bounds, so every view in the window
        // gets a size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static RecyclerView findList(Activity activity, Class<?> adapterType) {
        List<View> views = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), views);
        for (View view : views) {
            // isInstance is false for a null adapter, so lists without one are skipped; the first
            // match in walk order wins, and null means none matched.
            if (view instanceof RecyclerView && adapterType.isInstance(((RecyclerView) view).getAdapter())) {
                return (RecyclerView) view;
            }
        }
        return null;
    }

    /** The summary tab's hot-review list once it shows a review. */
    private static RecyclerView hotReviews(Activity activity) {
        List<View> views = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), views);
        for (View view : views) {
            // The reviews tab's list is excluded by id so that only the summary tab's list
            // matches; hidden lists and empty lists are skipped too.
            if (view instanceof RecyclerView && view.getId() != R.id.rv_game_evaluate && view.isShown()
                    && ((RecyclerView) view).getAdapter() instanceof GameReviewAdapter
                    && ((RecyclerView) view).getChildCount() > 0) {
                return (RecyclerView) view;
            }
        }
        return null;
    }

    private static List<String> texts(Activity activity) {
        List<View> views = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), views);
        List<String> texts = new ArrayList<>();
        for (View view : views) {
            // EditText and buttons are TextViews too, so their texts are collected as well.
            if (view instanceof TextView) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }

    private static void collect(View view, List<View> out) {
        // The walk is pre-order and depth-first: each view is added before its children, so the
        // root comes first.
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

}
