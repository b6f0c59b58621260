package com.bd.ad.v.game.center.home.adapter;

import static org.junit.Assert.assertEquals;

import com.bd.ad.v.game.center.mine.bean.MineLocalGameBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The launcher strip shows at most 12 games. */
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
}
