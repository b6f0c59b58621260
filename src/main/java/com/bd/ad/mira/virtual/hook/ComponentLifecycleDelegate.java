/*
 * Hooks sandboxed apps' application and activity lifecycles to drive play statistics, the floating
 * menu and game-open notices. An app is registered in afterApplicationCreate or, failing that, at
 * its first beforeActivityCreate. Either way the Application goes into appPackages and the shared
 * lifecycleCallbacks are attached; beforeActivityCreate skips apps already in the map. The
 * callbacks feed PlaySessionManager and attach or detach the floating window around resume and
 * pause. appPackages has weak keys, so an entry disappears once its Application is collected.
 */
package com.bd.ad.mira.virtual.hook;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.bd.ad.mira.virtual.comm.statistic.PlaySessionManager;
import com.bd.ad.mira.virtual.comm.statistic.VirtualGameStatisticService;
import com.bd.ad.mira.virtual.floating.FloatingWindowManager;
import com.syteto.core.MiraCore;
import com.syteto.hook.callback.ComponentDelegate;
import com.syteto.util.GameCenterBridge;

import java.util.WeakHashMap;

public class ComponentLifecycleDelegate implements ComponentDelegate {
    // 调试用
    private String tag = "MyComponentDelegate";
    // mira软件的环境
    private Context hostContext;
    // 虚拟沙盒app的包名
    private WeakHashMap<Application, String> appPackages = new WeakHashMap<>();

    public ComponentLifecycleDelegate(Context hostContext) {
        this.hostContext = hostContext;
    }

    @Override
    public void afterApplicationCreate(Application app) {
        // Recording the app here makes beforeActivityCreate skip registering lifecycleCallbacks
        // again.
        appPackages.put(app, app.getPackageName());
        // 启动数据统计 service
        Intent service = new Intent(MiraCore.get().getContext(), VirtualGameStatisticService.class);
        service.putExtra("package_name", app.getPackageName());
        service.putExtra("process_id", android.os.Process.myPid());
        // Started from the sandboxed app but aimed at a class in the core context, with this app's
        // package and pid as extras.
        app.startService(service);

        // 收集应用 activity 生命周期数据
        app.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        Log.d(tag, "afterApplicationCreate " + app.getPackageName());
    }

    /**
     * One shared instance serves every registered app; per-app work is keyed by
     * activity.getPackageName().
     */
    Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Creation only releases the package's session; resumeSession on resume is what starts
            // counting.
            PlaySessionManager.getInstance().releaseSession(activity.getPackageName());
            notifyGameCenter(activity);
            Log.d(tag, "onActivityCreated");
        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            notifyGameCenter(activity);
            // attach 悬浮球 view
            GameCenterBridge.create().attachFloatingMenu(activity);
            FloatingWindowManager.getInstance().attachToContentView(activity);
            PlaySessionManager.getInstance().resumeSession(activity.getPackageName());
            Log.d(tag, "onActivityResumed");
        }

        @Override
        public void onActivityPaused(Activity activity) {
            FloatingWindowManager.getInstance().detachFromActivity(activity);
            PlaySessionManager.getInstance().pauseSession(activity.getPackageName());
            Log.d(tag, "onActivityPaused");
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Stop only flushes if due, since pause has already paused the session.
            PlaySessionManager.getInstance().flushIfDue(activity.getPackageName());
            Log.d(tag, "onActivityStopped");
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };

    /**
     * Explicit broadcast carrying the package name and current pid; sent on activity create, on
     * resume, and when beforeActivityCreate first meets an app.
     */
    private void notifyGameCenter(Context ctx) {
        Intent intent = new Intent();
        intent.setAction("GAME_OPEN");
        intent.putExtra("packageName", ctx.getPackageName());
        intent.putExtra("processId", android.os.Process.myPid());
        intent.setComponent(new ComponentName("com.bd.ad.v.game.center",
                "com.bd.ad.v.game.center.virtual.VirtualGameCallbackReceiver"));
        ctx.sendBroadcast(intent);
    }

    @Override
    public void beforeApplicationCreate(Application app) {

    }

    @Override
    public void beforeActivityCreate(Activity activity) {
        Application app = activity.getApplication();
        // Catches apps whose afterApplicationCreate never reached this delegate.
        if (!appPackages.containsKey(app)) {
            // 首次遇到该 Application 时注册 activity 生命周期监听器
            appPackages.put(app, activity.getPackageName());
            app.registerActivityLifecycleCallbacks(lifecycleCallbacks);
            notifyGameCenter(app);
        }
        Log.d(tag, "beforeActivityCreate");
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void afterActivityCreate(Activity activity) {

    }

    @Override
    public void beforeActivityResume(Activity activity) {

    }

    @Override
    public void afterActivityResume(Activity activity) {

    }

    @Override
    public void beforeActivityPause(Activity activity) {

    }

    @Override
    public void afterActivityPause(Activity activity) {

    }

    @Override
    public void beforeActivityStop(Activity activity) {

    }

    @Override
    public void afterActivityStop(Activity activity) {

    }

    @Override
    public void beforeActivityDestroy(Activity activity) {

    }
}
