/*
 * Runs one full launch under Robolectric. The backend is started once for the class. The test then
 * resolves the launcher intent through the package manager and builds that activity up to resumed.
 * It polls until the backend has received the homepage request and more than eight texts are
 * shown. The texts and the PNG are written even if the twenty-second wait runs out, because
 * waitFor's result is not asserted.
 */
package com.bd.ad.v.game.center;

import static com.bd.ad.v.game.center.AppTestSupport.visibleText;
import static com.bd.ad.v.game.center.AppTestSupport.waitFor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendServer;

/**
 * The start (README): the backend stand-in on loopback, the shared storage mounted as on a phone,
 * the manifest's Application, and its MAIN/LAUNCHER activity created and resumed the way the
 * launcher starts it. Prints the screen's visible text and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppTestSupport.backend();
    }

    /**
     * Renders the whole view tree into an ARGB_8888 bitmap of the root's size, so the root must
     * already be laid out with a non-zero width and height. PNG is lossless, so the quality value
     * of 100 has no effect.
     */
    static void writePng(View root, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void start() throws Exception {
        // Set before the activity is built, so code that checks the storage state during startup
        // sees it as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityController<?> controller = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(android.app.Activity.class), launch).setup();
        View root = controller.get().getWindow().getDecorView();
        waitFor(() -> backend.getRequests().contains("GET /vapp/homepage") && visibleText(root).size() > 8);
        System.out.println("---- screen ----");
        for (String text : visibleText(root)) {
            System.out.println(text);
        }
        writePng(root, new File("target/screen.png"));
        System.out.println("---- written target/screen.png ----");
    }
}
