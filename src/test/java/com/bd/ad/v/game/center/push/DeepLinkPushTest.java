/*
 * Sends ACTION_VIEW intents carrying links to DeepLinkActivity and checks, through Robolectric
 * shadows, which activity it starts next and with which extras. One test answers the started
 * screen with a result to check the return to MainActivity. Another goes through the push
 * library's openMessage call and checks the intent the application receives.
 */
package com.bd.ad.v.game.center.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.bd.ad.v.game.center.MainActivity;
import com.bd.ad.v.game.center.downloadcenter.DownloadCenterActivity;
import com.bd.ad.v.game.center.gamedetail.GameDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Deep links open their screens, and a push click reaches DeepLinkActivity. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkPushTest {

    /**
     * Builds the activity with the link as the intent's data, runs it through setup(), and returns
     * the first activity it started, or null if it started none.
     */
    private static Intent open(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        Activity activity = Robolectric.buildActivity(DeepLinkActivity.class, intent).setup().get();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void linksOpenTheirScreens() {
        // The "id" query value arrives as the long extra "game_id": "id=12" becomes 12L.
        Intent detail = open("snssdk3171://detail?id=12");
        assertEquals(GameDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The default of 0 means a missing extra fails this check.
        assertEquals(12L, detail.getLongExtra("game_id", 0));
        assertEquals(DownloadCenterActivity.class.getName(),
                open("snssdk3171://download/center").getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), open("snssdk3171://mainpage").getComponent().getClassName());
    }

    @Test
    public void fromAColdStartItReturnsToTheMainScreen() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("snssdk3171://detail?id=12"));
        DeepLinkActivity activity = Robolectric.buildActivity(DeepLinkActivity.class, intent).setup().get();
        // The detail screen was started first; receiveResult hands RESULT_OK back to
        // DeepLinkActivity as that screen's result.
        Intent forResult = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(forResult, Activity.RESULT_OK, null);

        // After the result, the next started screen is MainActivity and the activity is finishing.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pushClickReachesDeepLinkActivity() {
        Application app = RuntimeEnvironment.getApplication();

        // Rule id 77 and the link are passed to openMessage on the object returned by b_2.a(); no
        // activity exists here, so the start is recorded on the application's shadow.
        com.bytedance.push.b_2.a().openMessage(77, Uri.parse("snssdk3171://mainpage"));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(DeepLinkActivity.class.getName(), started.getComponent().getClassName());
        // The default of -1 lets a missing "ruleId" extra fail this check.
        assertEquals(77L, started.getLongExtra("ruleId", -1));
        assertEquals("snssdk3171://mainpage", started.getDataString());
    }
}
