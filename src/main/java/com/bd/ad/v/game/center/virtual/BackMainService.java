/*
 * Gives other processes a bound service whose single AIDL call either returns the user to this
 * app's main task or opens a game feedback page in a web screen. The binder reads an integer type
 * from the incoming bundle. Type 1 brings the main task forward. Type 2 looks the package up in
 * the downloaded-game table, builds a feedback URL and opens it, either over the current top
 * activity or through the router. Any other type is ignored. Task lookups scan at most 20 running
 * tasks, so a task outside that window is not found.
 */
package com.bd.ad.v.game.center.virtual;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.bd.ad.v.game.router.SmartRouter;
import com.bd.ad.v.game.center.MainActivity;
import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.base.web.BaseWebActivity;
import com.bd.ad.v.game.center.downloadcenter.model.DownloadGameDatabase;
import com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo;
import com.bd.ad.v.game.center.login.ActivityResultHelper;
import com.bytedance.article.baseapp.app.slideback.TopActivityHolder;
import com.syteto.IBackAidlInterface;
import com.syteto.core.MiraCore;

import java.util.List;

public class BackMainService extends Service {
    /**
     * Runs on a binder thread, so UI work below is posted to the main thread; a missing type reads
     * as -1 and does nothing.
     */
    private IBinder binder = new IBackAidlInterface.Stub() {
        @Override
        public void callMainApi(Bundle bundle) throws RemoteException {
            int type = bundle.getInt("type", -1);
            if (type != 1) {
                if (type == 2) {
                    String packageName = bundle.getString("packageName");
                    int taskId = bundle.getInt("taskId");
                    // Reads every downloaded-game row and keeps the first whose package matches;
                    // with a null packageName or no match, id 0, version code 0 and empty names go
                    // into the URL.
                    List<DownloadedGameInfo> infos = DownloadGameDatabase.getInstance().getGameInfoDao().getAll();
                    long gameId = 0;
                    String gameName = "", versionName = "";
                    int versionCode = 0;
                    for (DownloadedGameInfo info : infos) {
                        if (packageName == null || !packageName.equals(info.getPackageName())) {
                            continue;
                        }
                        gameId = info.getGameId();
                        gameName = info.getName();
                        versionCode = info.getVersionCode();
                        versionName = info.getVersionName();
                        break;
                    }
                    String url = "https://app.example/" + "v/front/feedback?game_id=%s&game_name=%s&game_version_code=%s&game_version_name=%s";
                    // Names are URL-encoded before formatting, e.g. game 12 named "My Game" at
                    // version code 3 and name "1.0" gives
                    // game_id=12&game_name=My%20Game&game_version_code=3&game_version_name=1.0.
                    url = String.format(url, gameId, Uri.encode(gameName), versionCode, Uri.encode(versionName));
                    final Activity activity = TopActivityHolder.getTopActivity();
                    if (activity != null) {
                        final String finalUrl = url;
                        // The activity start is moved onto the top activity's main thread, and
                        // that activity also hosts the result callback.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ActivityResultHelper activityResultHelper = new ActivityResultHelper(activity);
                                activityResultHelper.startForResult(new Intent(activity, BaseWebActivity.class)
                                        .putExtra("url", finalUrl).putExtra("requestCode", 100).putExtra("noTransition", true), new ActivityResultHelper.ResultCallback() {
                                    @Override
                                    public void onResult(int resultCode, Intent data) {
                                        // When the web page returns, whatever its result code, the
                                        // task whose id came in as taskId (0 if the key is absent)
                                        // is moved forward again if it is among the first 20
                                        // running tasks.
                                        ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
                                        for (ActivityManager.RunningTaskInfo info : activityManager.getRunningTasks(20)) {
                                            if (info.id == taskId) {
                                                activityManager.moveTaskToFront(info.id, ActivityManager.MOVE_TASK_WITH_HOME);
                                                break;
                                            }
                                        }
                                    }
                                });
                            }
                        });
                    } else {
                        // With no top activity the caller's own bundle becomes the router extras,
                        // so type, packageName and taskId travel along with the added url key; the
                        // main task is raised before the route is opened.
                        bundle.putString("url", url);
                        bringMainTaskToFront(VApplication.getInstance());
                        SmartRouter.open(MiraCore.a().i(), "//base/web", bundle);
                    }
                }
            } else {
                bringMainTaskToFront(VApplication.getInstance());
            }
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Brings the app's main screen back to the front (the download-finished popup's open action).
     */
    public static void start(Context context) {
        bringMainTaskToFront(context);
    }

    /**
     * Moves forward the first of up to 20 running tasks whose base activity belongs to this app,
     * with the home screen behind it, then starts MainActivity as a launcher intent; nothing
     * happens when no such task is listed.
     */
    public static void bringMainTaskToFront(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(20);
        for (ActivityManager.RunningTaskInfo info : runningTaskInfos) {
            if (info.baseActivity == null || !info.baseActivity.getPackageName().equals(context.getPackageName())) {
                continue;
            }
            activityManager.moveTaskToFront(info.id, ActivityManager.MOVE_TASK_WITH_HOME);
            Intent intent = new Intent(context, MainActivity.class);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setAction(Intent.ACTION_MAIN);
            // NEW_TASK is needed because the context may be the application rather than an
            // activity, and RESET_TASK_IF_NEEDED makes the launch behave like a launcher tap on
            // the existing task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            context.startActivity(intent);
            break;
        }
    }
}
