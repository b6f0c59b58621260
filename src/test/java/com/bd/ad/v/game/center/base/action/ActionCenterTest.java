/*
 * Checks ActionCenter routing: a receiver registered for one action gets only that action, with
 * its download URL in the extra. After unregister it gets nothing more, including from the
 * three-argument dispatch. Delivery goes through the main looper, so each group of dispatches is
 * followed by an idle.
 */
package com.bd.ad.v.game.center.base.action;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Robolectric builds a plain Application instead of the app's own class, so the app's startup code
 * stays out of this test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActionCenterTest {

    @Test
    public void receiverGetsOnlyItsActionsWithTheUrlUntilUnregistered() {
        List<String> received = new ArrayList<>();
        ActionCenter.ActionReceiver receiver = new ActionCenter.ActionReceiver() {
            @Override
            public void onReceive(Intent intent) {
                received.add(intent.getAction() + " " + intent.getStringExtra(ActionCenter.EXTRA_DOWNLOAD_URL));
            }

            @Override
            public String[] getActions() {
                return new String[]{"action_download_task_added"};
            }
        };
        ActionCenter.getInstance().register(receiver);
        ActionCenter.getInstance().dispatch("action_download_task_added", "http://apk/1");
        ActionCenter.getInstance().dispatch("action_download_task_removed", "http://apk/2");
        // Idling before unregister delivers the first two dispatches; if they were still queued
        // when the receiver is removed, the expected single delivery could not be counted.
        shadowOf(Looper.getMainLooper()).idle();
        ActionCenter.getInstance().unregister(receiver);
        ActionCenter.getInstance().dispatch("action_download_task_added", "http://apk/3", true);
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one entry: the removed action is not in getActions, and apk/3 was dispatched
        // after unregister.
        assertEquals(1, received.size());
        assertEquals("action_download_task_added http://apk/1", received.get(0));
    }
}
