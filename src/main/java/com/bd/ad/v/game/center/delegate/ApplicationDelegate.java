/*
 * Runs the app's start-up in two phases: one receives the application and a base context, the
 * other only the application. The first passes the lego.init attach-base stage constants through
 * a_2.a and a_2.b in order, then sets up crash reporting with the header values of
 * CrashConfigProvider. The second starts logging, the create stages and networking in any process
 * that runs it, and only in the main process goes on to preferences, login, routing, push,
 * activity tracking, downloads, the video cache, guest login and the launcher receiver. Device ids
 * reach logDeviceIds both from an AppLogManager listener and from onDeviceConfigUpdate.
 */
package com.bd.ad.v.game.center.delegate;

import android.app.Application;
import android.content.Context;

import com.bd.ad.v.game.center.AppPreferences;
import com.bd.ad.v.game.center.applog.AppLogManager;
import com.bd.ad.v.game.center.applog.DeviceConfigListener;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.download.GameDownloadManager;
import com.bd.ad.v.game.center.home.launcherview.HomeLauncherManager;
import com.bd.ad.v.game.center.http.NetInitializer;
import com.bd.ad.v.game.center.login.UserLoginManager;
import com.bd.ad.v.game.center.login.util.GuestLoginManager;
import com.bd.ad.v.game.center.push.PushInitializer;
import com.bd.ad.v.game.center.utils.ActivityStackManager;
import com.bd.ad.v.game.center.utils.AppUtils;
import com.bd.ad.v.game.center.utils.VideoDataLoaderListener;
import com.bd.ad.v.game.router.SmartRouter;
import com.bytedance.crash.g_2;
import com.bytedance.crash.m_2;
import com.ss.android.common.applog.u;
import com.ss.android.socialbase.downloader.b.i;
import com.ss.android.videoshop.a.l;
import com.ss.ttvideoengine.TTVideoEngine;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * module dispatcher of application
 *
 */
public class ApplicationDelegate extends BaseDelegate implements DeviceConfigListener{

    @Override
    public void init(Application application, Context base) {
        super.init(application, base);
        //LEGO 初始化
        com.bytedance.lego.init.d.c.b.a();
        com.bytedance.lego.init.a_2.a(new com.bytedance.lego.init.a.b_2.a_2(base, true, application.getPackageName()).a(true).a());
        com.bytedance.lego.init.a_2.b();
        // Each stage constant goes to a_2.a and then to a_2.b, and APP_ATTACHBASE2SUPER is handled
        // before APP_SUPER2ATTACHBASEEND.
        com.bytedance.lego.init.a_2.a(com.bytedance.lego.init.c.d.APP_ATTACHBASE2SUPER);
        com.bytedance.lego.init.a_2.b(com.bytedance.lego.init.c.d.APP_ATTACHBASE2SUPER);
        com.bytedance.lego.init.a_2.a(com.bytedance.lego.init.c.d.APP_SUPER2ATTACHBASEEND);
        com.bytedance.lego.init.a_2.b(com.bytedance.lego.init.c.d.APP_SUPER2ATTACHBASEEND);
        // init crash
        m_2.a(application);
        m_2.b().a(false);
        // The provider gets the Application, not base, because its header map reads the version
        // code and name from it.
        m_2.a(base, new CrashConfigProvider(application), true, true, true);
    }

    /**
     * Gives fixed answers: a new header map for each a() call, u.a() and u.d() for b and d, -1 for
     * c, and null for e and f.
     */
    private class CrashConfigProvider implements g_2 {
        private Application application;

        public CrashConfigProvider(Application app) {
            this.application = app;
        }

        @Override
        public Map<String, Object> a() {
            Map<String, Object> headerInfo = new HashMap<>();
            headerInfo.put("aid", 0);
            // update_version_code is parsed from a fixed string while version_code is read from
            // the application, so the two can differ.
            headerInfo.put("update_version_code", AppUtils.parseVersionCode("1.6.0.0"));
            headerInfo.put("version_code", AppUtils.getVersionCode(application));
            headerInfo.put("app_version", AppUtils.getVersionName(application));
            headerInfo.put("channel", "V_APP");
            headerInfo.put("release_build", "1.6.0.0_160");
            return headerInfo;
        }

        @Override
        public String b() {
            return u.a();
        }

        @Override
        public String d() {
            return u.d();
        }

        @Override
        public long c() {
            return -1L;
        }

        @Override
        public Map<String, Integer> e() {
            return null;
        }

        @Override
        public List<String> f() {
            return null;
        }
    }

    @Override
    public void init(Application application) {
        super.init(application);
        //log库的初始化
        AppLogger.init(application, true);
        AppLogger.logVerbose("hyim", "Vapplication.attachBaseContext");
        com.bytedance.lego.init.a_2.a(com.bytedance.lego.init.c.d.APP_ONCREATE2SUPER);
        i[] data = i.class.getEnumConstants();
        Field[] fields = i.class.getDeclaredFields();
        Field[] fields1 = i.class.getFields();

        com.bytedance.lego.init.e.a_2.a("app", application);
        com.bytedance.lego.init.a_2.a(com.bytedance.lego.init.c.d.APP_SUPER2ONCREATEEND);

        // Set up before the main-process check, so every process that runs this phase has
        // networking, not only the main one.
        NetInitializer.init(application);

        //判断是否是主进程
        if (AppUtils.isMainProcess(application)) {
            // Built here with the application, so the singleton already exists, tied to that
            // context, before the managers below start.
            AppPreferences.getInstance(application);
            com.bytedance.article.baseapp.app.slideback.a_2.a(application);

            UserLoginManager.getInstance().init();

            SmartRouter.init(application);

            // This listener and onDeviceConfigUpdate both end in logDeviceIds, so a change there
            // applies to ids from either source.
            AppLogManager.getInstance().addListener((did, iid) -> {
                logDeviceIds(did, iid);
            });
            PushInitializer.init(application);
            //注册activity生命周期
            ActivityStackManager.registerCallbacks(application);
            //下载模块
            GameDownloadManager.getInstance(application);

            // 初始化视频播放器
            initVideoCache(application);
            GuestLoginManager.setInstance(new GuestLoginManager(application, 2));

            HomeLauncherManager.getInstance().registerReceiver();
        }
    }

    /**
     * 视频缓存初始化
     *
     * @param application
     */
    private void initVideoCache(Application application) {
        l.a(application);

        // Any exception here is caught and printed, so a failed video setup does not stop the rest
        // of init.
        try {
            //缓存路径
            File cacheFile = new File(application.getCacheDir(), "video");
            // If the directory is missing and cannot be made, the method logs and returns before
            // any TTVideoEngine call, so the loader is never started.
            if (!cacheFile.exists()) {
                if (!cacheFile.mkdir()) {
                    AppLogger.logError("VApplication", "创建视频缓存目录失败");
                    return;
                }
            }
            // All four values are set before the listener and startDataLoader, so they are in
            // place when the loader starts.
            TTVideoEngine.setStringValue(0, cacheFile.getAbsolutePath());
            TTVideoEngine.setIntValue(1, 100 * 1024 * 1024);
            TTVideoEngine.setIntValue(3, 151000 * 1);
            TTVideoEngine.setIntValue(2, 151000 * 1);

            TTVideoEngine.setDataLoaderListener(new VideoDataLoaderListener());
            TTVideoEngine.startDataLoader(application);
        } catch (Exception e) {
            //异常处理
            e.printStackTrace();
        }
    }

    @Override
    public void onDeviceConfigUpdate(String did, String iid) {
        logDeviceIds(did, iid);
    }

    private void logDeviceIds(String did, String iid) {
        AppLogger.logVerbose("V_APP", "did=" + did + ",iid=" + iid);
        com.bytedance.news.common.settings.e.a(true);
    }

}
