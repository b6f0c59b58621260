/*
 * Runs AutoTestActivity end to end: a three-byte apk is written where downloads are kept, and the
 * activity is started with data of the form package@apk. The main looper is then pumped until the
 * result text reports both install and open success, and the plugin core must list the package as
 * installed.
 */
package com.bd.ad.v.game.center.autotest;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.bd.ad.v.game.center.R;
import com.syteto.core.MiraCore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The auto test page installs "pkg@apk" through the plugin manager, launches it and shows the
 * recorded results.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoTestActivityTest {

    @Test
    public void installsAndOpensThePackageAndShowsTheResults() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File(app.getExternalFilesDir(null), "downloadApks");
        dir.mkdirs();
        // The content does not matter to this test; what matters is that the file exists under
        // downloadApks with the name that follows the @ in the intent data.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "game1003.apk"))) {
            out.write(new byte[]{1, 2, 3});
        }

        Intent intent = new Intent(app, AutoTestActivity.class).setData(Uri.parse("com.example.game1003@game1003.apk"));
        AutoTestActivity activity = Robolectric.buildActivity(AutoTestActivity.class, intent).setup().get();
        TextView text = activity.findViewById(R.id.text);

        // Polls at most 100 times with 50 ms sleeps, about five seconds, and stops early once
        // "open success" appears; if the text never gets there, the assertions that follow fail.
        for (int i = 0; i < 100 && !text.getText().toString().contains("open success"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(text.getText().toString().contains("install success"));
        assertTrue(text.getText().toString().contains("open success"));
        assertTrue(MiraCore.get().isInstalled("com.example.game1003"));
    }
}
