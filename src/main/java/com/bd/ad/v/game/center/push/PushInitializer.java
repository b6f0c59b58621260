/*
 * Sets up the push library at application start: it fills an options object with fixed values,
 * builds a configuration that routes opened messages to openDeepLink and forwards the library's
 * events to the app loggers, then registers it. Badge setup runs one second later on the main
 * thread. registerDeviceInfo hands the device, install and channel ids to the same push service.
 */
package com.bd.ad.v.game.center.push;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.view.videoshop.layer.mainthread.MainThreadHandler;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bytedance.push.c_2;
import com.bytedance.push.d.c;
import com.ss.android.common.applog.u;
import com.ss.android.message.a.i;
import com.ss.android.newmedia.redbadge.d;

import org.json.JSONObject;

public class PushInitializer {
    public static void init(Application app) {
        MainThreadHandler.getMainHandler().postDelayed(() -> initBadge(app), 1000);
        com.bytedance.push.a_2 opt = new com.bytedance.push.a_2();
        opt.a(3171);
        opt.c("vproject_example");
        opt.b("V_APP");
        opt.c(com.bytedance.common.utility.a.b_2.a(app, "UPDATE_VERSION_CODE"));

        opt.b(160);
        opt.a("1.6.0");

        // Each of the anonymous object's two methods passes its arguments on unchanged; the
        // builder's final call yields the configuration.
        c_2 config = new c_2.a_2(app, opt).a(false).b(false)
                .b(app.getString(R.string.push_notification_channel_name))
                .a(i.a(app)).a(PushInitializer::openDeepLink).a(new c() {
                    @Override
                    public void a(Context context, String event, String type, String category,
                                  long value, long extValue, JSONObject extJson) {
                        u.a(context, event, type, category, value, extValue, extJson);
                    }

                    @Override
                    public void a(String eventName, JSONObject params) {
                        com.ss.android.common.b.a_2.a(eventName, params);
                    }
                }).a();
        // Any failure while registering, errors included, is printed and logged, so init still
        // returns normally.
        try {
            com.bytedance.push.b_2.a().a(config);
        } catch (Throwable t) {
            t.printStackTrace();
            AppLogger.logDefault("error " + t.getMessage());
        }
    }

    private static void initBadge(Application app) {
        d.a().a(app);
    }

    /**
     * msgId becomes the rule id extra of DeepLinkActivity; the method always returns null.
     */
    private static JSONObject openDeepLink(Context context, int type, long msgId, Uri uri, String extra) {
        Intent intent = DeepLinkActivity.createIntent(context, uri, msgId);
        // Starting an activity from a non-Activity context needs NEW_TASK, because Android rejects
        // it otherwise.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);

        return null;
    }


    public static void registerDeviceInfo(Context context) {
        String deviceId = u.a();
        String installId = u.c();
        String channel = u.b();
        com.bytedance.push.b_2.a().a(deviceId, installId, channel);
    }
}
