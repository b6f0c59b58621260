/*
 * Sets up two SimpleMediaView cards through VideoPlayerHelper.Builder, with ids v1 and v2, looping
 * off and autoplay off. The first card is started by calling onCloseClick on its BeforePlayLayer.
 * The main looper is then advanced in virtual time. After 2 s, first.i() must be true, its
 * position above zero, and VideoContext's k() must return the first view. After 20 s more, the
 * layer must report the end and onNext must have been called once. The listener's start of the
 * second card must also have moved those checks over to the second view.
 */
package com.bd.ad.v.game.center.view.videoshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.bd.ad.v.game.center.home.model.bean.GameCardBean;
import com.bd.ad.v.game.center.home.views.videoshop.layer.beforeplay.BeforePlayLayer;
import com.bd.ad.v.game.center.view.videoshop.layer.LayerIds;
import com.ss.android.videoshop.context.VideoContext;
import com.ss.android.videoshop.mediaview.SimpleMediaView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The video kit of the cards: a card's video set up by VideoPlayerHelper plays
 * through the video stand-in when its fore-play layer is told to, and when it ends the layer hands
 * over to the next card, which becomes the one playing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoCardPlaybackTest {

    @Test
    public void cardVideoPlaysToTheEndAndTheNextOneFollows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SimpleMediaView first = new SimpleMediaView(activity);
        SimpleMediaView second = new SimpleMediaView(activity);
        // Both views get the default layers, which is what lets BEFORE_PLAY_LAYER be fetched from
        // each of them below.
        for (SimpleMediaView view : new SimpleMediaView[]{first, second}) {
            new VideoPlayerHelper.Builder(view).setVideoId(view == first ? "v1" : "v2")
                    .setLooping(false).setAutoPlay(false).enableDefaultLayers().play();
        }
        // Records the index of each onNext call; exactly one call is expected.
        List<Integer> handedOver = new ArrayList<>();
        BeforePlayLayer layer = (BeforePlayLayer) first.a(LayerIds.BEFORE_PLAY_LAYER);
        // The test's listener is the only path to the second card: onNext starts it through the
        // second view's own layer.
        layer.setListener(new BeforePlayLayer.PlayListener() {
            @Override
            public void onNext(int nextPlayIndex) {
                handedOver.add(nextPlayIndex);
                ((BeforePlayLayer) second.a(LayerIds.BEFORE_PLAY_LAYER)).onCloseClick();
            }

            @Override
            public void onPreRelease(GameCardBean gameCardBean, long playedDuration) {
            }
        });

        // The main looper stays paused after this call, so no playback time passes until idleFor.
        layer.onCloseClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(first.i());
        assertTrue(first.getCurrentPosition() > 0);
        assertSame(first, VideoContext.a(activity).k());

        // The test assumes 20 s of virtual time is enough for v1 to reach its end and hand over.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(1, handedOver.size());
        assertTrue(layer.isPlayEnd());
        assertFalse(first.i());
        assertTrue(second.i());
        assertSame(second, VideoContext.a(activity).k());
    }
}
