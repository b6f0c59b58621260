/*
 * Drives the debug menu under Robolectric. The first test lays out the menu list by hand, opens
 * the row at adapter position 6, confirms its dialog and checks that ApiProvider now reports the
 * debug host, then sets debug_host back to false. The second test checks the title of the settings
 * page.
 */
package com.bd.ad.v.game.center.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.AppPreferences;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.debug.setting.DebugSettingActivity;
import com.bd.ad.v.game.center.http.ApiProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The debug menu's environment row switches the backend host setting.
 */
@RunWith(RobolectricTestRunner.class)
public class DebugMainActivityTest {

    @Test
    public void environmentRowSwitchesTheBackendHost() {
        DebugMainActivity activity = Robolectric.buildActivity(DebugMainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Measuring and laying out at a fixed 1080 by 4000 pixels makes the RecyclerView bind its
        // rows; findViewHolderForAdapterPosition returns null for a row that was never laid out,
        // and the tall height leaves room for row 6.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        shadowOf(Looper.getMainLooper()).idle();
        // Starting on the default host is what makes the switch observable.
        assertFalse(ApiProvider.isDebugHost());

        // Rows: 性能调试, 性能监控, 常用工具, 应用信息, 埋点调试, gameId设置, 环境配置 ...
        ViewGroup row = (ViewGroup) list.findViewHolderForAdapterPosition(6).itemView;
        assertEquals("环境配置", ((TextView) row.getChildAt(1)).getText().toString());
        row.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button applies the debug host; the message it posts is run by the idle
        // below.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog hands the click to its listener through a message on the main looper.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ApiProvider.isDebugHost());
        // The preferences singleton outlives this test; later tests expect the default host.
        AppPreferences.getInstanceOrNull().putBoolean("debug_host", false);
    }

    @Test
    public void settingsPageShowsItsTitle() {
        DebugSettingActivity activity = Robolectric.buildActivity(DebugSettingActivity.class).setup().get();
        // Idles the main looper so work posted during setup finishes before the title is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("埋点调试", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }
}
