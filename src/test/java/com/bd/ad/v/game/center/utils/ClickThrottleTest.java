/*
 * Checks ClickThrottle.isNotFastClick on Robolectric's controlled clock. The first click after an
 * hour's gap passes, a click 200 ms later is dropped, and a click a further 400 ms later passes.
 */
package com.bd.ad.v.game.center.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClickThrottleTest {

    @Test
    public void secondClickWithinHalfASecondIsDropped() {
        // Well past any click an earlier test in this JVM left in the throttle's static.
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        assertTrue(ClickThrottle.isNotFastClick());
        ShadowSystemClock.advanceBy(Duration.ofMillis(200));
        assertFalse(ClickThrottle.isNotFastClick());
        ShadowSystemClock.advanceBy(Duration.ofMillis(400));
        // This click is 600 ms after the accepted one and 400 ms after the dropped one.
        assertTrue(ClickThrottle.isNotFastClick());
    }
}
