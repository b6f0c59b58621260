/*
 * Starts HomeFragment184 on its own inside a bare AppCompatActivity and checks two things: that
 * its feed fills, and that its launcher strip lists a game installed through the shadow package
 * manager. A second test starts HomeLauncherFirstGuide184Activity with a bundled game item. It
 * expects the game's name to appear on screen and the activity to finish without any click. Both
 * tests poll with AppTestSupport.waitFor instead of idling for a fixed time, because the loads
 * complete later than the calls that start them.
 */
package com.bd.ad.v.game.center.home;

import static com.bd.ad.v.game.center.AppTestSupport.findText;
import static com.bd.ad.v.game.center.AppTestSupport.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.AppPreferences;
import com.bd.ad.v.game.center.AppTestSupport;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.SourceTracker;
import com.bd.ad.v.game.center.home.launcher.guide184.HomeLauncherFirstGuide184Activity;
import com.bd.ad.v.game.center.home.launcher.view.HomeLauncherContainerView;
import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * From another version of the app: the 1.8.4 home page, started on its own, shows the feed and the
 * launcher strip with the installed games of the server list; the strip's first-use guide.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragment184Test {

    @Test
    public void showsTheFeedAndTheInstalledGamesInItsStrip() throws Exception {
        // The returned server is not kept. The call only has to happen before the fragment is
        // attached, so that the fragment's first requests find a backend.
        AppTestSupport.backend();
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.game1003";
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = installed.packageName;
        // Registers the package with the shadow package manager so that the strip's installed-game
        // check can find com.example.game1003.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        // Sets the scan flag so the installed packages are matched against the server list again,
        // even if an earlier test in the same JVM cleared it.
        AppPreferences.getInstance().setNeedScan(true);

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeFragment184 home = new HomeFragment184();
        // commitNow attaches the fragment synchronously, so requireView() below already has a view
        // and does not throw.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();

        RecyclerView feed = home.requireView().findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> feed.getAdapter().getItemCount() > 0));
        HomeLauncherContainerView strip = home.requireView().findViewById(R.id.launcher);
        assertTrue(waitFor(() -> strip.getAdapter().getItems().stream()
                .anyMatch(game -> "com.example.game1003".equals(game.packageName))));
    }

    @Test
    public void launcherGuideNamesTheGameOverTheHomeTabAndClosesItself() throws Exception {
        // Puts "home" on SourceTracker before the activity is built, so the guide starts with a
        // source already set.
        SourceTracker.push("home");
        Bundle item = new Bundle();
        item.putBoolean("is_v", true);
        item.putString("app_name", "游戏1003");
        item.putString("packageName", "com.example.game1003");
        // The guide reads its game from the bundle_view extra, under the keys is_v, app_name and
        // packageName.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeLauncherFirstGuide184Activity.class)
                .putExtra("bundle_view", item);
        HomeLauncherFirstGuide184Activity guide = Robolectric.buildActivity(HomeLauncherFirstGuide184Activity.class, intent).setup().get();

        assertTrue(waitFor(() -> findText(guide.findViewById(android.R.id.content), "游戏1003") != null));
        // No click is performed: the guide must close itself, so the test only waits for
        // isFinishing.
        assertTrue(waitFor(guide::isFinishing));
    }
}
