/*
 * Starts GameTagDetailActivity and ClassifyMainFragment outside the tab flow and checks the game
 * names they show. The tag detail test looks up a tag's id by name in the server's tag group list,
 * opens the activity for that tag, and expects its games but not a game outside it. The second
 * test swaps ClassifyMainFragment into MainActivity's container with commitNow and waits for a
 * category title and a game to appear.
 */
package com.bd.ad.v.game.center.classify;

import static com.bd.ad.v.game.center.AppTestSupport.backend;
import static com.bd.ad.v.game.center.AppTestSupport.visibleText;
import static com.bd.ad.v.game.center.AppTestSupport.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.bd.ad.v.game.center.MainActivity;

import com.bd.ad.v.game.center.classify.model.bean.GameTagBean;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The tag-based classify screens, started by themselves, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TagClassifyTest {

    @Test
    public void tagDetailListsGamesOfTheTag() throws Exception {
        String groups = new String(new URL(backend().getBaseUrl() + "/vapp/tag/group/list").openStream().readAllBytes(),
                StandardCharsets.UTF_8);
        // Stays -1 if no tag has the name; a later match overwrites an earlier one, so the last
        // match in group order wins.
        int tagId = -1;
        for (JsonElement group : JsonParser.parseString(groups).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("list")) {
            for (JsonElement tag : group.getAsJsonObject().getAsJsonArray("tags")) {
                if ("竞速".equals(tag.getAsJsonObject().get("name").getAsString())) {
                    tagId = tag.getAsJsonObject().get("id").getAsInt();
                }
            }
        }
        // createIntent takes an array of tags; here it holds one tag built from the id found
        // above.
        Activity activity = Robolectric.buildActivity(GameTagDetailActivity.class, GameTagDetailActivity.createIntent(
                RuntimeEnvironment.getApplication(), new GameTagBean[]{new GameTagBean(tagId, "竞速", 0)})).setup().get();
        View root = activity.findViewById(android.R.id.content);
        assertTrue(waitFor(() -> visibleText(root).contains("极速狂飙") && visibleText(root).contains("山地越野")));
        assertFalse(visibleText(root).contains("数独大师"));
    }

    @Test
    public void classifyMainShowsCategoryTitlesAndTheChoicePage() throws Exception {
        // The return value is unused; the call makes sure AppTestSupport.backend() has run before
        // the activity is built.
        backend();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // commitNow applies the replace at once, so the fragment's views are already under content
        // when the wait starts.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(com.bd.ad.v.game.center.R.id.fragment_containerLayout, new ClassifyMainFragment()).commitNow();
        View root = activity.findViewById(android.R.id.content);
        assertTrue(waitFor(() -> visibleText(root).contains("策略") && visibleText(root).contains("星海远征")));
    }
}
