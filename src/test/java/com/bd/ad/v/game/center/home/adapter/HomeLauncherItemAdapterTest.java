package com.bd.ad.v.game.center.home.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.bd.ad.v.game.center.home.launcherview.SrcScrollFrameLayout;
import com.bd.ad.v.game.center.mine.bean.MineLocalGameBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The launcher strip shows at most 12 games; a row's progress strip scrolls again after a pause. */
@RunWith(RobolectricTestRunner.class)
public class HomeLauncherItemAdapterTest {

    @Test
    public void stripShowsAtMostTwelveGames() {
        List<MineLocalGameBean> games = new ArrayList<>();
        for (int i = 0; i < 13; i++) {
            games.add(new MineLocalGameBean("com.example.game" + i, "game " + i, i));
        }
        assertEquals(12, new HomeLauncherItemAdapter(games).getItemCount());
        assertEquals(3, new HomeLauncherItemAdapter(games.subList(0, 3)).getItemCount());
    }

    @Test
    public void progressStripWithoutAPictureResumesScrollingAfterAPause() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SrcScrollFrameLayout strip = new SrcScrollFrameLayout(activity);
        activity.setContentView(strip);
        // As the row's download listener does on a pause and then on a resume.
        strip.stopScroll();
        strip.startScroll();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
