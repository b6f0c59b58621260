/*
 * Checks that SmartRouter, after init with the application, turns a route URL into an explicit
 * activity Intent, read back from the shadow application. Query parameters become extras typed as
 * the target reads them: game_id as a long, score as an int and pkg_name as a String. A Bundle
 * passed with a route ends up in the extras, and a stray percent sign in a query value does not
 * stop the route from opening.
 */
package com.bd.ad.v.game.router;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SmartRouterTest {

    @Test
    public void routeOpensItsActivityWithExtrasOfTheTypesItReads() {
        Application app = RuntimeEnvironment.getApplication();
        // Each test initialises the router with the application before opening any route.
        SmartRouter.init(app);

        SmartRouter.open(app, "//game/review?game_id=5&score=4&pkg_name=com.example.game");
        Intent review = shadowOf(app).getNextStartedActivity();
        assertEquals("com.bd.ad.v.game.center.gamedetail.GameReviewActivity", review.getComponent().getClassName());
        assertEquals(5L, review.getLongExtra("game_id", 0));
        assertEquals(4, review.getIntExtra("score", 0));
        assertEquals("com.example.game", review.getStringExtra("pkg_name"));

        Bundle bundle = new Bundle();
        bundle.putInt("from", 2);
        // A route with the vgame scheme resolves as well as the scheme-less form above. The
        // Bundle's int reaches the started Intent as an int extra.
        SmartRouter.open(app, "vgame://exchange/center", bundle);
        Intent exchange = shadowOf(app).getNextStartedActivity();
        assertEquals("com.bd.ad.v.game.center.exchange.ExchangeCenterActivity", exchange.getComponent().getClassName());
        assertEquals(2, exchange.getIntExtra("from", 0));
    }

    @Test
    public void urlWithAStrayPercentSignStillOpens() {
        Application app = RuntimeEnvironment.getApplication();
        SmartRouter.init(app);

        // 100% is not a complete percent escape, yet the route still resolves and game_id is still
        // read as 5.
        SmartRouter.open(app, "//game/review?game_id=5&pkg_name=100%");
        Intent review = shadowOf(app).getNextStartedActivity();
        assertEquals("com.bd.ad.v.game.center.gamedetail.GameReviewActivity", review.getComponent().getClassName());
        assertEquals(5L, review.getLongExtra("game_id", 0));
    }
}
