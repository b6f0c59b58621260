/*
 * Wraps an external download library behind one process-wide instance. The constructor registers
 * library callbacks, permission and dialog handling, toasts, HTTP, settings and a three-thread
 * executor, and the public methods let screens bind, start, unbind and query downloads. Finish,
 * install and "download_uncompleted" callbacks carry a package name; performGameAction looks that
 * name up in DownloadGameDatabase on an RxJava io thread, builds a GameDownloadModel and hands it
 * to handleGameAction, which logs, saves, installs plugins and dispatches ActionCenter actions.
 * boundModels holds bound models by id. getInstance(Context) must run before the no-argument
 * getInstance, which returns null until then.
 */
package com.bd.ad.v.game.center.download;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.bd.ad.v.game.center.AppPreferences;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.applog.EventLogger;
import com.bd.ad.v.game.center.applog.GameEventLogger;
import com.bd.ad.v.game.center.base.action.ActionCenter;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.dialog.remind.RemindDialogManager;
import com.bd.ad.v.game.center.downloadcenter.model.DownloadGameDatabase;
import com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.event.game.DownloadFinishEvent;
import com.bd.ad.v.game.center.notification.DelayedNotifier;
import com.bd.ad.v.game.center.gamedetail.GameDetailActivity;
import com.bd.ad.v.game.center.mission.event.MissionManager;
import com.bd.ad.v.game.center.settings.ISetting;
import com.bd.ad.v.game.center.utils.ActivityStackManager;
import com.bd.ad.v.game.center.utils.AppUtils;
import com.bd.ad.v.game.center.utils.PackageUtils;
import com.bd.ad.v.game.center.utils.PluginUtils;
import com.bd.ad.v.game.center.utils.ToastHelper;
import com.bd.ad.v.game.center.view.videoshop.layer.mainthread.MainThreadHandler;
import com.ss.android.b.a.a.k;
import com.ss.android.b.a.a.o;
import com.ss.android.b.a.a.q;
import com.ss.android.downloadlib.addownload.CommonDownloadHandler;
import com.ss.android.downloadlib.c_2;
import com.ss.android.socialbase.appdownloader.d_2;
import com.ss.android.socialbase.downloader.model.b_2;

import io.reactivex.FlowableOnSubscribe;

import java.lang.ref.SoftReference;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * DownloadManager 统一处理下载相关接口
 */
public class GameDownloadManager {
    public static String TAG = "DownloadManager";
    /**
     * Created lazily by getInstance(Context) and never replaced afterwards; static helpers such as
     * toGameDownloadModel and setAutoInstallDelayed reach the manager through it.
     */
    private static GameDownloadManager instance;
    /**
     * Always the application context, because getInstance(Context) converts whatever it receives
     * before calling the constructor.
     */
    private Context context;
    /**
     * Keyed by the model's id. bindModel keeps the first model stored for an id, unBind removes
     * it, and isBound and hasGame read it. A plain HashMap, so it has no locking of its own.
     */
    private Map<Long, com.ss.android.b.a.b.c> boundModels = new HashMap<>();
    /**
     * Read by the library's event callback, which uses the long from eventInfo.b() as the key; an
     * id with no entry gets no forwarded event.
     */
    private Map<Long, DownloadEventListener> downloadListeners = new HashMap<>();

    /**
     * Registration with the library happens once, here, because the constructor only runs when
     * getInstance(Context) finds no instance yet.
     */
    private GameDownloadManager(Context context) {
        this.context = context;

        initDownloader();
    }

    /**
     * Returns null if getInstance(Context) has not yet been called.
     */
    public static GameDownloadManager getInstance() {
        return instance;
    }

    /**
     * Synchronized so that two first calls racing on different threads still create a single
     * instance. Only the application context is kept, so no Activity passed in stays referenced.
     */
    public synchronized static GameDownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new GameDownloadManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Fixed pool of three threads with a 128-slot queue. Core threads are allowed to time out, so
     * all three can exit after 15 idle seconds. With three tasks running and 128 queued, a further
     * task goes to ThreadPoolExecutor's default rejection handler, which throws
     * RejectedExecutionException.
     */
    private ThreadPoolExecutor createExecutor() {
        int DEFAULT_CORE_POOL_SIZE = 3;
        int DEFAULT_MAX_POOL_SIZE = 3;
        int DEFAULT_KEEP_ALIVE_TIME = 15;
        ThreadPoolExecutor pool = new ThreadPoolExecutor(DEFAULT_CORE_POOL_SIZE, DEFAULT_MAX_POOL_SIZE, DEFAULT_KEEP_ALIVE_TIME, TimeUnit.SECONDS, new LinkedBlockingQueue<>(128), new com.ss.android.socialbase.downloader.i.a_2("DownloadThreadPool-mix-fixed", true));
        try {
            // A failure here is only printed; the pool is still returned, with its core threads
            // then staying alive while idle.
            pool.allowCoreThreadTimeOut(true);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return pool;
    }

    private void initDownloader() {

        com.ss.android.downloadlib.g
                adDownloader = com.ss.android.downloadlib.g.a(context);
        // Lifecycle callbacks from the library. The overload taking a package string with an item
        // triggers "action_finish", the one logged as onInstalled triggers "action_installed", and
        // the single-argument overload handles cancellation.
        adDownloader.a(new com.ss.android.b.a.b.a.a_2() {
            @Override
            public void a(com.ss.android.b.a.b.c downloadModel, com.ss.android.b.a.b.a_2 downloadController, com.ss.android.b.a.b.b_2 downloadEventConfig) {
                AppLogger.logVerbose(TAG, "onDownloadStart: " + downloadModel.getName());
            }

            @Override
            public void a(b_2 item, String str) {
                // performGameAction only subscribes and returns, so the ActionCenter dispatch
                // below usually runs before the database lookup and handleGameAction have
                // finished.
                performGameAction(str, "action_finish");
                ActionCenter.getInstance().dispatch("action_download_task_finished", item.j());
            }

            @Override
            public void b(b_2 item, String str) {
                AppLogger.logVerbose(TAG, "onInstalled: intro" + str);
                // str is the package name used for the database lookup; a package with no record
                // produces nothing beyond the log line.
                performGameAction(str, "action_installed");
            }

            @Override
            public void a(b_2 item, com.ss.android.socialbase.downloader.c.a_2 baseException, String str) {
            }

            @Override
            public void a(b_2 item) {
                AppLogger.logVerbose(TAG, "onCanceled: " + item.h());
                // Cancellation listeners are told first, and the ActionCenter removal action
                // follows with the same item.j() key.
                notifyDownloadCancel(item);
                ActionCenter.getInstance().dispatch("action_download_task_removed", item.j());
            }
        });
        // Configures the library through a chain of setters on the object returned by
        // adDownloader.a(). Each call passes one handler: permissions, event reporting, toasts and
        // dialogs, HTTP requests, URI opening, click logging, settings JSON, a provider authority
        // string, a storage callback and the downloader core.
        adDownloader.a()
                .a(buildPermissionHandler())
                .a(new com.ss.android.b.a.a.f() {
                    @Override
                    public void a(com.ss.android.b.a.d.d eventInfo) {
                        AppLogger.logVerbose(TAG, "onV3Event :" + eventInfo.d() + "   " + eventInfo.e());
                        EventLogger.reportEventWithJson(eventInfo.d(), eventInfo.e());
                        if ("download_uncompleted".equals(eventInfo.d())) {
                            try {
                                String packageName = eventInfo.e().getString("pkg_name");
                                performGameAction(packageName, "action_uncompleted");

                            } catch (Exception e) {
                                AppLogger.logError(TAG, e.toString());
                            }
                        }
                    }

                    @Override
                    public void b(com.ss.android.b.a.d.d eventInfo) {
                        AppLogger.logVerbose(TAG, "onEvent:" + eventInfo.a());
                        AppLogger.logVerbose(TAG, "onEvent:" + eventInfo.toString());
                        DownloadEventListener listener = downloadListeners.get(eventInfo.b());
                        if (listener != null) {
                            listener.onDownloadEvent(eventInfo);
                        }
                    }
                })
                .a(new k() {
                    @Override
                    public void a(int scene, Context context, com.ss.android.b.a.b.c downloadModel, String text, Drawable bg, int extra) {
                        AppLogger.logError(TAG, "toast: " + text + " scene: " + scene + (downloadModel == null ? "" : downloadModel.getName()));
                        if (downloadModel instanceof GameDownloadModel) {
                            if (((GameDownloadModel) downloadModel).isPluginMode()) {
                                if (ActivityStackManager.isTopActivity(GameDetailActivity.class)) {
                                    ToastHelper.makeText(context, text.replace("下载", "加载"), Toast.LENGTH_LONG).show();
                                }
                            } else {
                                ToastHelper.makeText(context, text, Toast.LENGTH_LONG).show();
                            }
                        }
                    }

                    @Override
                    public Dialog a(com.ss.android.b.a.d.c dialogInfo) {
                        return createDownloadDialog(dialogInfo);
                    }
                })
                .a(new com.ss.android.b.a.a.g() {
                    @Override
                    public void a(String type, String url, Map<String, Object> headers, o callback) {
                        final int POST = 1;
                        final int GET = 0;
                        int getOrPost = -1;
                        try {
                            switch (type) {
                                case "GET":
                                    getOrPost = GET;
                                    break;
                                case "POST":
                                    getOrPost = POST;
                                    break;
                                default:
                                    break;
                            }
                            switch (getOrPost) {
                                case GET:
                                    OkHttpUtils.getWithCallback(url, callback);
                                    break;
                                case POST:
                                    OkHttpUtils.postWithCallback(url, headers, callback);
                                    break;
                                default:
                                    break;
                            }
                        } catch (Exception e) {
                            AppLogger.logError(TAG, "Exception:" + e.getMessage());
                        }
                    }
                })
                .a(new q() {
                    @Override
                    public boolean a(Context context, String uri) {
                        // The URI is opened through an implicit intent with a custom action.
                        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from
                        // the application object rather than an Activity. The handler returns true
                        // regardless of whether anything handles the intent.
                        Intent intent = new Intent("com.bg.ad.v.game.center.action_view_download").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setData(Uri.parse(uri));
                        VApplication.getInstance().startActivity(intent);
                        return true;
                    }
                })
                .a(new com.ss.android.b.a.a.c() {
                    @Override
                    public void a(Context context, com.ss.android.b.a.b.c downloadModel, com.ss.android.b.a.b.a_2 controller, com.ss.android.b.a.b.b_2 downloadEventConfig) {
                        // Both click callbacks only log; no navigation or state change happens
                        // here.
                        AppLogger.logVerbose(TAG, "onItemClick");
                    }

                    @Override
                    public void a(Context context, com.ss.android.b.a.b.c downloadModel, com.ss.android.b.a.b.a_2 controller, com.ss.android.b.a.b.b_2 downloadEventConfig, String result) {

                        AppLogger.logVerbose(TAG, "onOpenApp");
                    }
                })
                .a(new c_2() {
                    @Override
                    public void a(b_2 downloadInfo, com.ss.android.socialbase.downloader.c.a_2 baseException, int status) {
                        super.a(downloadInfo, baseException, status);
                    }
                })
                .a(new com.ss.android.b.a.a.i() {
                    @Override
                    public JSONObject a() {
                        return ((ISetting) com.bytedance.news.common.settings.e.a(ISetting.class)).getDownloadConfig();
                    }
                })
                .a(new com.ss.android.b.a.a.b_2() {
                    @Override
                    public boolean a() {
                        return false;
                    }
                })
                .a(new com.ss.android.b.a.a.d() {
                    @Override
                    public boolean a(boolean disableWifi) {
                        return false;
                    }
                })
                .a(context.getPackageName() + ".TTSSFileProvider")
                .a(new com.ss.android.b.a.a.e() {
                    @Override
                    public void a() {
                        // Only logs; this callback frees no storage.
                        AppLogger.logVerbose(TAG, "clearStorageSpace 开始清理空间");
                    }
                })
                .a(new com.ss.android.socialbase.downloader.downloader.g(context)
                        .a(new com.ss.android.socialbase.downloader.depend.s() {
                            @Override
                            public JSONObject a() {
                                return ((ISetting) com.bytedance.news.common.settings.e.a(ISetting.class)).getDownloadConfig();
                            }
                        })
                        .a(new DownloadUrlHasher())
                        .a(new OkHttpDownloadFetcher())
                        .a(createExecutor())
                );
    }

    private void reportGameInstalled(DownloadedGameInfo downloadedGameInfo) {
        // If PackageUtils finds no installed package, the method returns before anything is
        // reported or saved, and the record stays unchanged.
        PackageInfo installedPackage = PackageUtils.getPackageInfo(downloadedGameInfo.getPackageName());
        if (installedPackage == null) {
            return;
        }
        AppLogger.logVerbose(TAG, "reportGameInstalled: " + downloadedGameInfo.getGameLogInfo());
        // Integer.MIN_VALUE in curVersionCode marks a record never seen installed, so this counts
        // as a first install. The ad variant is used when the game id equals the startup game id.
        // Otherwise an event is sent only when the installed versionCode is higher: stored 5 and
        // installed 7 reports an update; stored 7 and installed 7 reports nothing.
        if (downloadedGameInfo.getCurVersionCode() == Integer.MIN_VALUE) {
            if (downloadedGameInfo.getGameId() == AppPreferences.getInstanceOrNull().getStartUpGameId()) {
                GameEventLogger.reportAdGameInstall(downloadedGameInfo);
            } else {
                GameEventLogger.reportGameInstall(downloadedGameInfo.getGameLogInfo());
            }
        } else if (installedPackage.versionCode > downloadedGameInfo.getCurVersionCode()) {//更新
            GameEventLogger.reportGameInstallUpdate(downloadedGameInfo.getGameLogInfo());
        }
        // The installed version is stored so that a repeated install callback for the same version
        // reports nothing. promptInstall, set by reportDownloadFinished, is cleared.
        downloadedGameInfo.setCurVersionCode(installedPackage.versionCode);
        downloadedGameInfo.setPromptInstall(false);
        DownloadGameDatabase.getInstance().saveGame(downloadedGameInfo);
    }

    private void performGameAction(String packageName, String action) {

        // The lookup, the mapping through toGameDownloadModel (which also queries the downloader
        // table) and handleGameAction all run on an io thread. No observeOn is applied, so the
        // handler is not moved to the main thread. Any error along the chain goes to
        // reportActionError.
        DownloadGameDatabase.getInstance().getGameInfoDao().getGameInfoByPackageName(packageName)
                .map(GameDownloadManager::toGameDownloadModel)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(downloadModel -> handleGameAction(action, downloadModel),
                        GameDownloadManager::reportActionError
                );

    }

    private static GameDownloadModel toGameDownloadModel(DownloadedGameInfo downloadedGameInfo) throws Exception {
        // Uses the static instance, so getInstance(Context) must already have run. A URL with no
        // downloader record passes null as the download info, which handleGameAction checks before
        // plugin work.
        return new GameDownloadModel(downloadedGameInfo, getInstance().loadDownloadInfo(downloadedGameInfo.getApkDownloadUrl()));
    }

    private void handleGameAction(String action, GameDownloadModel downloadModel) throws Exception {
        AppLogger.logVerbose(TAG, action + downloadModel.getName() + "," + downloadModel.getPackageName());
        // The action strings come only from the library callbacks in initDownloader; any other
        // value falls to default and does nothing.
        switch (action) {
            case "action_finish":
                // Plugin work needs the stored download info: a notification is scheduled from
                // downloadInfo.g() and the plugin installed, with showGameDialog as the completion
                // callback.
                if (downloadModel.isPluginMode() && downloadModel.getDownloadInfo() != null) {
                    DelayedNotifier.scheduleNotification(downloadModel.getDownloadInfo().g());
                    PluginUtils.installPlugin(downloadModel, (success, detailMsg) -> showGameDialog(downloadModel, success, detailMsg));
                }
                // Runs for plugin and normal downloads alike, right away, without waiting for the
                // plugin install callback.
                reportDownloadFinished(downloadModel);
                //插件的下载安装结束通知
                org.greenrobot.eventbus.EventBus.getDefault().post(new DownloadFinishEvent(downloadModel));
                //任务达成统计
                MissionManager.getInstance().reportMission("DOWNLOAD_AND_INSTALL", String.valueOf(downloadModel.getGameId()));
                break;
            case "action_installed":
                reportGameInstalled(downloadModel.getGameInfo());
                ActionCenter.getInstance().dispatch("action_download_task_installed", downloadModel.getDownloadUrl());
                break;
            case "action_uncompleted":
                ActionCenter.getInstance().dispatch("action_download_task_uncompleted", downloadModel.getDownloadUrl());
                if (downloadModel.isPluginMode()) {
                    // Plugin-mode downloads that end uncompleted get auto-install turned off; this
                    // matches what startDownload sets 500 ms after a plugin download begins.
                    getInstance().setAutoInstall(downloadModel, false);
                }
                break;
            default:
                break;
        }
    }

    private static void showGameDialog(GameDownloadModel downloadModel, boolean success, String detailMsg) {
        // success and detailMsg are ignored, so the remind dialog is shown or queued whether or
        // not the plugin install succeeded.
        RemindDialogManager.getInstance().showOrQueue(downloadModel);
    }

    private static void reportActionError(Throwable e) throws Exception {
        // Errors are only logged at verbose level; the failed action is not retried.
        AppLogger.logVerbose(TAG, "reportPerformGameActionError: " + e.getMessage());
    }


    private void reportDownloadFinished(GameDownloadModel downloadedModel) {
        AppLogger.logVerbose(TAG, "reportDownloadFinished: DownloadFinishReporting");
        // promptInstall is set before saving so the stored record carries it. reportGameInstalled
        // clears it once the package is installed.
        downloadedModel.getGameInfo().setPromptInstall(true);
        // Same ad-versus-normal choice as in reportGameInstalled, keyed on the startup game id.
        if (AppPreferences.getInstanceOrNull().getStartUpGameId() == downloadedModel.getGameInfo().getGameId()) {
            GameEventLogger.reportAdGameDownloadSuccess(downloadedModel.getGameInfo());
        } else {
            GameEventLogger.reportDownloadSuccess(downloadedModel.getGameInfo());
        }
        DownloadGameDatabase.getInstance().saveGame(downloadedModel.getGameInfo());
    }

    private void notifyDownloadCancel(b_2 item) {
        // Listeners are read out of the library's handler for this item's key. Only
        // DownloadSpeedListener instances are told about the cancel; other listener types are
        // skipped.
        List<com.ss.android.b.a.b.d> listeners = getDownloadListeners(item.j());
        if (listeners.isEmpty()) {
            AppLogger.logVerbose(TAG, "notifyDownloadCancel: 没有listener");
            return;
        }
        AppLogger.logVerbose(TAG, "notifyDownloadCancel: listener count=" + listeners.size());

        for (com.ss.android.b.a.b.d listener : listeners) {
            if (listener instanceof DownloadSpeedListener) {
                ((DownloadSpeedListener) listener).onDownloadCanceled(item);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private List<com.ss.android.b.a.b.d> getDownloadListeners(String url) {
        List<com.ss.android.b.a.b.d> listeners = new ArrayList<>();
        if (TextUtils.isEmpty(url)) {
            return listeners;
        }
        try {
            CommonDownloadHandler commonDownloadHandler = getCommonDownloadHandler(url);
            if (commonDownloadHandler == null) {
                AppLogger.logVerbose(TAG, "getAllDownloadStatusListenerForUrl: commonDownloadHandler==null");
                return listeners;
            }
            // The handler keeps its listeners in a private map, held directly or via SoftReference
            Field field = commonDownloadHandler.getClass().getDeclaredField("mStatusChangeListenerMap");
            field.setAccessible(true);
            Map<Object, Object> mMap = (Map<Object, Object>) field.get(commonDownloadHandler);
            if (mMap.isEmpty()) {
                return listeners;
            }

            for (Object value : mMap.values()) {
                if (value instanceof com.ss.android.b.a.b.d) {
                    listeners.add((com.ss.android.b.a.b.d) value);
                } else if (value instanceof SoftReference) {
                    Object listener = ((SoftReference) value).get();
                    if (listener instanceof com.ss.android.b.a.b.d) {
                        listeners.add((com.ss.android.b.a.b.d) listener);
                    }
                }
            }
        } catch (NoSuchFieldException e) {
            AppLogger.logWarnWithThrowable(TAG, "getAllDownloadStatusListenerForUrl: ", e);
        } catch (IllegalAccessException e) {
            AppLogger.logWarnWithThrowable(TAG, "getAllDownloadStatusListenerForUrl: ", e);
        }
        return listeners;
    }

    private CommonDownloadHandler getCommonDownloadHandler(String url) {
        // An empty or null URL returns null without asking the library.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return com.ss.android.downloadlib.f.a().a(url);
    }

    public void setAutoInstall(GameDownloadModel downloadModel, boolean autoInstall) {
        // The id is computed from the URL with a null second argument, and the override below is
        // registered for that id. Its method returns the negation of autoInstall, so
        // setAutoInstall(model, false) makes it return true whatever hasPermission is.
        int downloadId = com.ss.android.socialbase.downloader.downloader.b_2.a(downloadModel.getDownloadUrl(), (String) null);
        AppLogger.logVerbose(TAG, "set " + downloadModel.getName() + " autoInstall: " + autoInstall + ",id: " + downloadId);
        d_2.k().a(downloadId, new AbstractAppDownloadListener() {
            @Override
            public boolean a(boolean hasPermission) {
                return !autoInstall;
            }
        });
    }

    public void bind(Context context, com.ss.android.b.a.b.c downloadModel, com.ss.android.b.a.b.d downloadStatusChangeListener) {
        // A null context or model is only logged, and nothing is recorded or bound.
        if (null != context && null != downloadModel) {
            AppLogger.logVerbose(TAG, "bind called for " + downloadModel.getName() + ",bind id=" + downloadModel.getId());
            // The model is recorded before the library bind, so isBound already reports true while
            // the library handles it.
            bindModel(downloadModel, downloadStatusChangeListener);
            // The long id is narrowed to int for the library: an id of 4294967297 becomes 1, and
            // different models can then share an int id.
            getAdDownloader().a(context, (int) downloadModel.getId(), downloadStatusChangeListener, downloadModel);

        } else {
            AppLogger.logVerbose(TAG, "bind: context == null || downloadModel == null");
        }
    }

    public void bindModel(com.ss.android.b.a.b.c downloadModel, com.ss.android.b.a.b.d downloadStatusChangeListener) {
        long id = downloadModel.getId();
        // A second model with an id already present does not replace the first; only unBind clears
        // the slot.
        if (boundModels.get(downloadModel.getId()) == null) {
            boundModels.put(id, downloadModel);
        }
        // Version status is pushed to the listener on every bind, but only when both the listener
        // and the model have the game-specific types.
        if ((downloadStatusChangeListener instanceof DownloadSpeedListener) &&
                downloadModel instanceof GameDownloadModel) {
            notifyVersionStatus((GameDownloadModel) downloadModel, (DownloadSpeedListener) downloadStatusChangeListener);
        }

    }

    private void notifyVersionStatus(GameDownloadModel downloadModel, DownloadSpeedListener listener) {
        // Nothing is sent when the package is not installed. If the model's versionCode exceeds
        // the installed one (model 12, installed 10), onPackageInfo gets the installed
        // PackageInfo; otherwise, as when both are 10, listener.b(null) is called.
        if (PackageUtils.isPackageInstalled(downloadModel.getGamePackageName())) {
            PackageInfo installedPackage = PackageUtils.getPackageInfo(downloadModel.getGamePackageName());
            boolean newVersion = installedPackage != null && downloadModel.getVersionCode() > installedPackage.versionCode;
            if (newVersion) {
                listener.onPackageInfo(null, installedPackage);
            } else {
                listener.b(null);
            }
        }
    }

    public void unBind(com.ss.android.b.a.b.c downloadModel) {
        if (downloadModel == null) {
            return;
        }
        AppLogger.logVerbose(TAG, "unBind: called for " + downloadModel.getName() + ",bind id =" + downloadModel.getId());
        try {
            // The entry is removed before the library call, so it is gone from boundModels even if
            // the library throws; that exception is only logged.
            boundModels.remove(downloadModel.getId());
            getAdDownloader().a(downloadModel.getDownloadUrl(), (int) downloadModel.getId());
        } catch (Exception e) {
            AppLogger.logError(TAG, "unBind Exception:" + e.getLocalizedMessage());
        }
    }

    public boolean isBound(com.ss.android.b.a.b.c downloadModel) {
        // Matches by id only, so a different model object with the same id also counts as bound.
        return boundModels.containsKey(downloadModel.getId());
    }

    public void startDownload(com.ss.android.b.a.b.c downloadModel) {
        AppLogger.logVerbose(TAG, "startDownload()" + downloadModel.getName());
        // Goes through the static instance, which is this object once getInstance(Context) has
        // run.
        GameDownloadManager.getInstance().startDownloadWithEvents(downloadModel);
        if (downloadModel instanceof GameDownloadModel) {
            // The game record is saved after the start request, so a later package lookup from
            // performGameAction finds it.
            DownloadGameDatabase.getInstance().saveGame(((GameDownloadModel) downloadModel).getGameInfo());
            if (((GameDownloadModel) downloadModel).isPluginMode()) {
                // For plugin mode, auto-install is turned off 500 ms later on the main thread,
                // after startDownloadWithEvents has returned.
                MainThreadHandler.getMainHandler().postDelayed(() -> setAutoInstallDelayed(downloadModel), 500);
            }
        }
    }

    private static void setAutoInstallDelayed(com.ss.android.b.a.b.c downloadModel) {
        getInstance().setAutoInstall((GameDownloadModel) downloadModel, false);
    }

    public void updatePendingDownloadInfo(com.ss.android.b.a.b.c downloadModel) {
        // This id comes from the URL and the file path; if the cache check below finds no entry
        // for it, the stored info is read through b_2.x().d and pushed into the cache with
        // updateDownloadInfo.
        int downloadId = com.ss.android.socialbase.downloader.downloader.b_2.a(downloadModel.getDownloadUrl(), downloadModel.getFilePath());
        if (!com.ss.android.socialbase.downloader.downloader.b_2.s().cacheExist(downloadId)) {
            b_2 downloadInfo = com.ss.android.socialbase.downloader.downloader.b_2.x().d(downloadId);

            if (downloadInfo == null) {
                AppLogger.logVerbose(TAG, "startDownload: downloadInfo==null" + downloadModel.getName());
            } else {
                AppLogger.logVerbose(TAG, "startDownload: downloadInfo!=null" + downloadModel.getName());
                com.ss.android.socialbase.downloader.downloader.b_2.s().updateDownloadInfo(downloadInfo);
                // The ActionCenter update is posted 500 ms later on the main thread, after
                // updateDownloadInfo has returned.
                MainThreadHandler.getMainHandler().postDelayed(() -> notifyTaskUpdate(downloadInfo), 500);
            }
        } else {
            // When the cache already holds the id, nothing is updated or dispatched.
            AppLogger.logVerbose(TAG, "updatePendingDownloadInfo: 缓存已存在" + downloadModel.getName());
        }
    }

    private static void notifyTaskUpdate(b_2 downloadInfo) {
        ActionCenter.getInstance().dispatch("action_download_task_update", downloadInfo.j());
    }

    public void startDownloadTask(com.ss.android.b.a.b.c downloadModel) {
        // Plain alias for startDownloadWithEvents, without the saving and plugin handling that
        // startDownload adds.
        startDownloadWithEvents(downloadModel);
    }

    public void startDownloadWithEvents(com.ss.android.b.a.b.c downloadModel) {
        try {
            // The event config is built before the null check, so a null model is built for and
            // then returns silently.
            com.ss.android.b.a.b.f downloadEventConfig = buildEventConfig();
            if (null == downloadModel) {
                return;
            }
            getAdDownloader().a(downloadModel.getDownloadUrl(),2,downloadEventConfig);
        } catch (Exception e) {
            // Any exception from the library call is logged with its stack trace and not rethrown.
            AppLogger.logError(TAG, "startDownload:Exception:" + AppLogger.getStackTraceString(e));
        }
    }

    public void setDownloadAutoInstall(com.ss.android.b.a.b.c downloadModel, boolean auto) {
        // Passes the URL and flag straight to the library; unlike setAutoInstall, no listener is
        // registered here.
        getAdDownloader().a(downloadModel.getDownloadUrl(), auto);
    }

    public com.ss.android.downloadlib.g getAdDownloader() {
        // Fetched from the library on every call instead of being cached in a field.
        return com.ss.android.downloadlib.g.a(context.getApplicationContext());
    }

    /**
     * @return 下载任务是否达到上限
     */
    public boolean isTaskLimitReached() {
        boolean isFull = false;
        // The limit is checked only when the library's list object is the e implementation; with
        // any other implementation the method always returns false.
        com.ss.android.socialbase.downloader.impls.a_2 list = com.ss.android.socialbase.downloader.downloader.b_2.x();
        if (list instanceof com.ss.android.socialbase.downloader.impls.e) {
            List<Integer> downloadingTasks = ((com.ss.android.socialbase.downloader.impls.e) list).a();
            // A null task list counts as 0. Two running tasks give false, and three or more give
            // true.
            int count = downloadingTasks == null ? 0 : downloadingTasks.size();
            AppLogger.logVerbose(TAG, "before download: 当前任务数：" + count);
            if (count >= 3) {
                isFull = true;
            }
        }
        return isFull;
    }

    private com.ss.android.b.a.b.f buildEventConfig() {
        // Click and failure events get these fixed label strings; the four boolean flags are
        // passed through as given.
        return new com.ss.android.b.a.b.f.a_2().a("click_button").b("click_start").c("click_pause")
                .d("click_continue").e("click_install").f("click_open")
                .g("download_failed").a(true).d(true).b(true).c(true).a();
    }

    private com.ss.android.b.a.a.h buildPermissionHandler() {
        return new com.ss.android.b.a.a.h() {
            @Override
            public boolean a(Context context, String permission) {
                // The permission check is delegated to AppUtils.hasPermission.
                return AppUtils.hasPermission(context, permission);
            }

            @Override
            public void a(Activity activity, String[] permission, com.ss.android.b.a.a.p permissionListener) {
                // No system permission request is made here: the listener's a() is called
                // immediately, or nothing happens when the listener is null.
                if (permissionListener != null) {
                    permissionListener.a();
                }
            }

            @Override
            public void a(Activity activity, int hashCode, String[] permission, int[] grantResults) {
            }
        };
    }

    private static Dialog createDownloadDialog(final com.ss.android.b.a.d.c dialogInfo) {
        // A null dialogInfo returns null without showing anything.
        if (dialogInfo == null) {
            return null;
        }
        // When dialogInfo.i is set, it is used as the whole content of a non-cancelable dialog,
        // and the title, message and buttons below are not used.
        if (dialogInfo.i != null) {
            final AlertDialog alertDialog = new AlertDialog.Builder(dialogInfo.a).create();
            alertDialog.setView(dialogInfo.i);
            alertDialog.setCancelable(false);
            alertDialog.show();
            return alertDialog;
        }
        // Devices below API level 21 get the Old dialog style; 21 and later get the other style.
        int theme = Build.VERSION.SDK_INT < 21 ? R.style.U_Theme_Dialog_TTDownloadOld : R.style.U_Theme_Dialog_TTDownload;
        AlertDialog.Builder builder = new AlertDialog.Builder(dialogInfo.a, theme)
                .setTitle(dialogInfo.b)
                .setMessage(dialogInfo.c_3)
                .setPositiveButton(dialogInfo.d, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Each button and the cancel path call the matching method on dialogInfo.h
                        // only when h is non-null; otherwise the dialog just closes.
                        if (dialogInfo.h != null) {
                            dialogInfo.h.a(dialog);
                        }
                    }
                }).setNegativeButton(dialogInfo.e, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (dialogInfo.h != null) {
                            dialogInfo.h.b(dialog);
                        }
                    }

                }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (dialogInfo.h != null) {
                            dialogInfo.h.c(dialog);
                        }
                    }
                });

        if (dialogInfo.g != null) {
            builder.setIcon(dialogInfo.g);
        }
        // builder.show() creates and shows the dialog, so both branches return a dialog that is
        // already visible. setCanceledOnTouchOutside is applied after showing, from dialogInfo.f.
        AlertDialog adDialog = builder.show();
        adDialog.setCanceledOnTouchOutside(dialogInfo.f);
        return adDialog;
    }

    public io.reactivex.Flowable<b_2> loadDownloadInfoAsync(String downloadUrl) {
        // A cold Flowable: each subscription runs its own query, on whatever thread subscribes.
        // Zero rows emit a RuntimeException; otherwise only the first row is turned into an item,
        // even when count is larger.
        return io.reactivex.Flowable.create(new FlowableOnSubscribe<b_2>() {
            @Override
            public void subscribe(io.reactivex.FlowableEmitter<b_2> emitter) throws Exception {
                Cursor cursor = null;
                try {
                    SQLiteDatabase database = com.ss.android.socialbase.downloader.db.a_2.a().getReadableDatabase();
                    cursor = database.rawQuery("select * from downloader where url=?", new String[]{downloadUrl});
                    int count = cursor.getCount();
                    if (count == 0) {
                        emitter.onError(new RuntimeException("No record found for url:" + downloadUrl));
                    } else {
                        AppLogger.logVerbose(TAG, "loadDownloadInfo: 共有下载记录" + count + "条");
                        cursor.moveToFirst();
                        b_2 info = new b_2(cursor);
                        emitter.onNext(info);
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                } finally {
                    // onComplete always runs in finally. After onNext it ends the stream normally.
                    // After onError the emitter is already terminated, so RxJava ignores this
                    // call.
                    emitter.onComplete();
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        }, io.reactivex.BackpressureStrategy.BUFFER);
    }

    public b_2 loadDownloadInfo(String downloadUrl) {
        // Synchronous counterpart of loadDownloadInfoAsync, used by toGameDownloadModel on an io
        // thread. It returns null both for zero rows and for any exception, so callers cannot tell
        // the two apart. The cursor is closed in finally on every path.
        Cursor cursor = null;
        try {
            final SQLiteDatabase database = com.ss.android.socialbase.downloader.db.a_2.a().getReadableDatabase();
            String sql = "select * from downloader where url=?";

            cursor = database.rawQuery(sql, new String[]{downloadUrl});
            int count = cursor.getCount();
            if (count == 0) {
                return null;
            }
            AppLogger.logVerbose(TAG, "loadDownloadInfo: 共有下载记录" + count + "条");
            cursor.moveToFirst();
            b_2 info = new b_2(cursor);
            AppLogger.logVerbose(TAG, "loadDownloadInfo: " + info.h());
            return info;
        } catch (Exception e) {

            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    // Returns the name of the static final int constant with the given value in the status class
    public static String findConstantName(int statusCode) {
        // getDeclaredFields returns fields in no set order, so if two static final fields share a
        // value, the name returned depends on that order.
        for (Field field : com.ss.android.socialbase.downloader.b.f.class.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) && Modifier.isFinal(field.getModifiers())) {
                try {
                    if (statusCode == field.getInt(null)) {
                        return field.getName();
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }


    /**
     * The package of the game the launcher opens, or an empty string.
     */
    public static String getLaunchPackage() {
        // A missing preferences object and a null stored value both yield the empty string.
        AppPreferences preferences = AppPreferences.getInstanceOrNull();
        String packageName = preferences == null ? null : preferences.getLauncherOpenGame();
        return packageName == null ? "" : packageName;
    }

    /**
     * The directory game files are downloaded into (as GameDownloadModel.getFilePath), or an empty
     * string before the application exists.
     */
    public static String getDownloadPath() {
        // Before the application object exists, the empty string is returned instead of a path.
        if (VApplication.getInstance() == null) {
            return "";
        }
        // If getExternalFilesDir returns null, the File(File, String) constructor treats
        // "downloadApks" alone as the path, which getAbsolutePath then resolves against the
        // working directory.
        return new java.io.File(VApplication.getInstance().getExternalFilesDir(null), "downloadApks").getAbsolutePath();
    }

    /**
     * Whether a download model of this package is bound (its button or task is shown).
     */
    public boolean hasGame(String packageName) {
        // Linear scan over bound models, skipping non-game models. TextUtils.equals treats two
        // nulls as equal, so a null packageName matches a bound game whose package name is null.
        for (com.ss.android.b.a.b.c model : boundModels.values()) {
            if (model instanceof GameDownloadModel && TextUtils.equals(((GameDownloadModel) model).getGamePackageName(), packageName)) {
                return true;
            }
        }
        return false;
    }
}
