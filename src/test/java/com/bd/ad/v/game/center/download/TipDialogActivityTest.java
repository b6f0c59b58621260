/*
 * Starts the tip dialog activity with a title extra and a content extra, and checks that both
 * strings appear among the window's visible texts. No server is involved. The text is read right
 * after setup without waiting, so both must be set while the activity is created.
 */
package com.bd.ad.v.game.center.download;

import com.bd.ad.v.game.center.AppTestSupport;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bd.ad.v.game.center.view.dialog.activity.TipDialogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Reminders: the tip dialog shows the title and content it is started with. */
@RunWith(RobolectricTestRunner.class)
public class TipDialogActivityTest {

    @Test
    public void showsTitleAndContent() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TipDialogActivity.class)
                .putExtra("title", "任务规则")
                .putExtra("content", "每日签到可获得金币");
        TipDialogActivity activity = Robolectric.buildActivity(TipDialogActivity.class, intent).setup().get();
        List<String> text = AppTestSupport.visibleText(activity.getWindow().getDecorView());
        // Both strings must match whole text entries; the list is the failure message.
        assertTrue(text.toString(), text.contains("任务规则") && text.contains("每日签到可获得金币"));
    }
}
