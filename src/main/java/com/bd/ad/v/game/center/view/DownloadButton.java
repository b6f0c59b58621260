/*
 * A progress button that runs one game's download and, when the game carries a reservation helper,
 * its reservation state. bindData attaches a GameDownloadModel: it resets earlier state, takes the
 * download URL from DownloadUrlManager's cache or waits for a preference change that supplies it,
 * and binds a WeakDownloadListener through GameDownloadManager. Downloader callbacks pass through
 * that listener into the private on* handlers, which set the downloading, pending, started,
 * installed and needUpdate flags and the progress, then forward to the optional status listener.
 * onClick handles reservation first, then opening an installed game, and otherwise gets a URL if
 * needed before performClickAction starts, pauses or launches. refreshStyle picks the look from
 * the same flags and progress, and reset restores the style saved by the constructor.
 */
package com.bd.ad.v.game.center.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.Toast;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.applog.GameEventLogger;
import com.bd.ad.v.game.center.applog.GameLogInfo;
import com.bd.ad.v.game.center.applog.SourceTracker;
import com.bd.ad.v.game.center.base.action.ActionCenter;
import com.bd.ad.v.game.center.common.util.ThreadPools;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.download.DownloadSpeedListener;
import com.bd.ad.v.game.center.download.DownloadUrlManager;
import com.bd.ad.v.game.center.download.GameDownloadManager;
import com.bd.ad.v.game.center.downloadcenter.model.DownloadGameDatabase;
import com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.event.GameReserveEvent;
import com.bd.ad.v.game.center.event.game.GameOpenEvent;
import com.bd.ad.v.game.center.http.SchedulerTransformers;
import com.bd.ad.v.game.center.reserve.ReserveManager;
import com.bd.ad.v.game.center.ui.GameLoadingActivity;
import com.bd.ad.v.game.center.utils.FileUtils;
import com.bd.ad.v.game.center.utils.PackageUtils;
import com.bd.ad.v.game.center.utils.ToastHelper;
import com.bd.ad.v.game.center.view.videoshop.layer.mainthread.MainThreadHandler;
import com.ss.android.b.a.b.a_2;
import com.ss.android.b.a.b.c;
import com.ss.android.b.a.b.d;
import com.ss.android.b.a.d.e;
import com.ss.android.socialbase.downloader.model.b_2;

import java.lang.ref.WeakReference;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The constructor registers the button as its own click listener, so outside code adds click
 * behaviour through setExtraClickListener rather than setOnClickListener.
 */
public class DownloadButton extends LoadingProgressButton implements View.OnClickListener {
    /**
     * Null until bindData gets a non-null model; most methods return early while it is null, and
     * reset keeps it so a reattached button can bind it again.
     */
    private GameDownloadModel downloadModel;
    /**
     * Set from the finished callback's info; stays null until a download finishes while this
     * button is bound.
     */
    private String downloadedFilePath;
    /**
     * Change it only through setDownloading, which also sets the base class's in-progress flag so
     * both stay in step.
     */
    private boolean downloading = false;
    /**
     * Set by onApkNeedUpdate and cleared by resetFlags; while true, a click on an installed
     * package goes on to download instead of opening the game.
     */
    private boolean needUpdate = false;
    /**
     * Set by onInstalled; applyCompletedStyle and onDownloadCancel read it to keep the installed
     * look.
     */
    private boolean installed = false;
    /**
     * True after an active or paused callback; it keeps the button out of the idle style even when
     * progress is still 0.
     */
    private boolean hasStarted = false;
    /**
     * True once applyDownloadUrl has stored a URL in the model; while false, onClick asks
     * DownloadUrlManager for one before acting. resetProgress clears it.
     */
    private boolean urlReady = false;
    /**
     * Created by ensureDownloadListener and set to null by reset, so each binding gets a fresh
     * listener.
     */
    private DownloadSpeedListener downloadListener;
    /**
     * Each state's text is filled by the constructor from the layout attributes or a built-in
     * default and shown by the style and callback methods.
     */
    private String installedText;
    private String pausedText;
    /**
     * 插件模式：正在下载文案
     */
    private String downloadingPluginText;
    /**
     * 插件模式：打开游戏
     */
    private String openPluginText;
    private String downloadingText;
    private String needUpdateText;
    /**
     * Receives every download callback after the button has updated itself; the cancel,
     * package-info and reserve callbacks reach it only when it is a DownloadSpeedListener.
     */
    private d statusListener;
    private String failedText;
    /**
     * Told by notifyStatusChanged which action a click is about to take, and told of reservation
     * changes.
     */
    private ClickEventListener clickListener;
    /**
     * Runs on every click, before the bound-model check, so it fires even when no model is bound.
     */
    private OnClickListener extraClickListener;
    /**
     * Used for event reporting and copied into the model's game info; every use checks it for null
     * first.
     */
    private GameLogInfo logInfo;
    /**
     * 预约组件
     */
    private ReserveManager reserveHelper;
    /**
     * Snapshot of the base class's style taken at the end of the constructor; restoreSavedStyle
     * writes it back so reserve colours do not carry over to the next bound model.
     */
    private SparseArray<Integer> savedStyles = new SparseArray<>();
    ///////////////////////////////////////////////////////////////////////////
    // 以下是恢复样式数据使用
    ///////////////////////////////////////////////////////////////////////////
    private int textColorKey = 257;
    /**
     * These keys, with textColorKey, only need to differ from each other inside savedStyles.
     */
    private int backgroundColorKey = 258;
    private int borderWidthKey = 259;
    private int borderColorKey = 260;
    private int fillProgressKey = 261;
    /**
     * Exists only while a binding waits for its URL; it is unregistered and set to null once a URL
     * arrives or on reset.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener prefChangeListener;

    /**
     * 文件完整性状态，默认为200，下载中检测到文件存在后置为201。
     */
    private volatile int fileCheckState = 200;

    ///////////////////////////////////////////////////////////////////////////
    // 以下是预约模式用到的颜色值
    ///////////////////////////////////////////////////////////////////////////
    private int reservedTextColor;
    /**
     * Text colour for the unreserved look; reservedTextColor is used once the game is reserved.
     */
    private int normalTextColor;
    private int reservedBackgroundColor;
    private int reservedBorderColor;
    /**
     * Border width for the reserved look; the unreserved look always uses 0.
     */
    private int reservedBorderWidth;
    private String reservedText;
    private String unreservedText;
    /**
     * When true, the in-progress text drops the percentage while not downloading, for example
     * while paused.
     */
    private boolean plainProgressText;
    /**
     * When false, setLoading always passes false to the base class, so a pending download never
     * shows the loading animation.
     */
    private boolean loadingEnabled;
    /**
     * When true, a cancel callback clears progress, or shows the update text if an update is due.
     */
    private boolean resetOnCancel;

    /**
     * Delegates with null attributes, so every text and colour takes its default.
     */
    public DownloadButton(Context context) {
        this(context, null);
    }

    /**
     * Reads the DownloadButton attributes by index; every text falls back to its Chinese default
     * when the attribute is missing or empty.
     */
    public DownloadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.DownloadButton);

        setApkInstalledText(orDefault(typedArray.getString(2), "打开"));
        String openPlugin = typedArray.getString(9);
        setOpenPluginText(TextUtils.isEmpty(openPlugin) ? "打开" : openPlugin);
        // The pause text also seeds the in-progress text, so a button showing progress before any
        // callback reads as paused.
        String is = orDefault(typedArray.getString(1), "继续");
        setApkDownloadPauseText(is);
        setInProgressText(is); //进度条的初始值。
        setDownloadingText(orDefault(typedArray.getString(7), "下载中"));
        setDownloadingPluginText(orDefault(typedArray.getString(6), "加载中"));
        String needUpdate = typedArray.getString(3);
        setApkNeedUpdateText(TextUtils.isEmpty(needUpdate) ? "更新" : needUpdate);
        setApkDownloadFailedText(orDefault(typedArray.getString(0), "重试"));

        // Reservation colours and texts are kept in fields and applied only by updateReserveStyle.
        normalTextColor = typedArray.getColor(13, 0xFF2B2318);
        reservedTextColor = typedArray.getColor(15, 0x772B2318);
        reservedBackgroundColor = typedArray.getColor(10, 0xFFF7F7F7);
        reservedBorderColor = typedArray.getColor(11, 0x1A2B2318);
        reservedBorderWidth = typedArray.getDimensionPixelSize(12, 0);
        reservedText = orDefault(typedArray.getString(16), "已预约");
        unreservedText = orDefault(typedArray.getString(14), "预约");

        plainProgressText = typedArray.getBoolean(8, false);
        loadingEnabled = typedArray.getBoolean(5, true);
        resetOnCancel = typedArray.getBoolean(4, true);
        // Recycled only after the last read, since a recycled TypedArray must not be read again.
        typedArray.recycle();
        setOnClickListener(this);
        // Taken after the super constructor, so the snapshot holds the base class's styled values;
        // these are what reset brings back.
        savedStyles.put(textColorKey, textColor);
        savedStyles.put(backgroundColorKey, backgroundColor);
        savedStyles.put(borderWidthKey, innerBorderWidth);
        savedStyles.put(borderColorKey, innerBorderColor);
        // SparseArray<Integer> holds no booleans, so the fill flag is stored as 1 or 0 and
        // restoreSavedStyle compares it with 1.
        savedStyles.put(fillProgressKey, fillProgressColor ? 1 : 0);
    }

    /**
     * Deletes the file recorded by the last finished download and returns FileUtils's result;
     * before any finish the path is null.
     */
    public boolean cancelRotation() {
        return FileUtils.deleteFile(downloadedFilePath);
    }

    /**
     * @see DownloadUrlManager#requestDownloadUrl(GameDownloadModel, DownloadUrlManager.Callback) <br/>
     */
    @Override
    public void onClick(View v) {
        // Pushes the game's source onto the tracker only when the current entry is "home" and
        // logInfo carries a source.
        if ("home".equals(SourceTracker.peekCurrent()) && logInfo != null && logInfo.getSource() != null) {
            SourceTracker.push(logInfo.getSource().getValue());
        }

        if (extraClickListener != null) extraClickListener.onClick(v);

        // Everything after this needs a bound model; with none, only the extra listener above has
        // run.
        if (downloadModel == null) return;
        // Runs while the reservation is under review or already reserved; during review the log
        // info is passed with the toggle, otherwise null is.
        if (reserveHelper != null &&
                (reserveHelper.isReviewPending() || reserveHelper.isReserved())) {
            // Both reservation outcomes reach the download listener, which forwards them to a
            // DownloadSpeedListener status listener, and the click listener.
            reserveHelper.toggleReserve(
                    reserveHelper.isReviewPending() ? logInfo : null,
                    downloadModel.getGameInfo().getGameId(),
                    reserveHelper.isReviewPending(),
                    new ReserveManager.ReserveCallback() {
                        @Override
                        public void onReserveDone() {
                            if (downloadListener != null) {
                                downloadListener.onReserveChanged(ReserveAction.GAME_RESERVE, downloadModel);
                            }
                            if (clickListener != null) {
                                clickListener.onReserveChanged(ReserveAction.GAME_RESERVE, downloadModel);
                            }
                        }

                        @Override
                        public void onCancelled() {
                            if (downloadListener != null) {
                                downloadListener.onReserveChanged(ReserveAction.GAME_RESERVE_CANCEL, downloadModel);
                            }
                            if (clickListener != null) {
                                clickListener.onReserveChanged(ReserveAction.GAME_RESERVE_CANCEL, downloadModel);
                            }
                        }
                    }
            );
            // Under review the click ends here; a game that is only reserved goes on to the open
            // or download steps below.
            if (reserveHelper.isReviewPending()) return;
        }

        // An installed package with no update due is opened: the open is reported, GameOpenEvent
        // is posted and the click listener is told, and no download runs.
        if (PackageUtils.isPackageInstalled(downloadModel.getGamePackageName())
                && !needUpdate) {
            if (logInfo != null) {
                GameEventLogger.reportGameOpen(logInfo);
            }

            com.bytedance.sdk.open.aweme.f.a_2.b(getContext(), downloadModel.getGamePackageName());
            EventBus.getDefault().post(new GameOpenEvent(downloadModel.getGamePackageName()));
            if (clickListener != null) {
                clickListener.onOpenApp(downloadModel);
            }
            return;
        }
        // Reports to the click listener from the current state, before the click changes it.
        notifyStatusChanged();
        // With no URL yet, the manager is asked for one; its callbacks act only if this button is
        // still bound to the same model object, since the button may have been rebound meanwhile.
        if (!urlReady) {
            DownloadUrlManager.getInstance().requestDownloadUrl(downloadModel,
                    new DownloadUrlManager.Callback() {
                        @Override
                        public void onErrorMessage(GameDownloadModel model, String msg) {
                            AppLogger.logInfo("DownloadButton", "url 更新：" + model.getName());
                            // Compared by identity, so a callback for a model this button no
                            // longer holds is ignored.
                            if (model == downloadModel) {
                                performClickAction();
                            }
                        }

                        @Override
                        public void onError(GameDownloadModel model, Exception exception) {
                            // Passes null info into the listener's failure callback, which reaches
                            // onDownloadFailed; calculateProgress turns null info into 0.
                            if (model == downloadModel && downloadListener != null) {
                                downloadListener.a((e) null);
                            }
                        }
                    });
        } else {
            performClickAction();
        }
    }

    /**
     * Toggles the download: pauses it while downloading, and otherwise launches a finished plugin
     * game or starts the download.
     */
    private void performClickAction() {
        // Binds before reading the state so the callbacks this action triggers reach this button.
        registerDownloadListener();
        boolean isDownloading = isDownloading();
        if (isDownloading) {
            pauseDownload();
        } else {
            if (logInfo != null) {
                AppLogger.logVerbose("DownloadButton", "performClickAction: set game log info:" + logInfo);
                downloadModel.getGameInfo().setGameLogInfo(logInfo);
            }
            GameDownloadModel model = getBindModel();
            // A finished plugin-mode game whose file or temp file still exists is launched instead
            // of downloaded: its stored game info is loaded from the database through the
            // schedulers, then applyGameInfo opens the loading screen.
            if (model.isPluginMode() && model.isFinished() &&
                    FileUtils.containsFileOrTemp(model.getFilePath(), model.getFileName())) {
                //已经下载完成，且插件
                onBeforeGameLaunch();
                DownloadGameDatabase.getInstance().getGameInfoDao()
                        .getGameInfoByPackageName(model.getGamePackageName())
                        .compose(SchedulerTransformers.singleTransformer())
                        .subscribe(this::applyGameInfo);
            } else {
                // Plugin mode outside PluginButton opens the loading screen in downloading mode
                // and starts the download as well.
                if (model.isPluginMode() && !(this instanceof PluginButton)) {
                    GameLoadingActivity.startDownloading(getContext(), downloadModel.getGameId());
                }
                startDownload();
            }
        }
    }

    /**
     * Empty hook that runs just before a finished plugin game is launched.
     */
    protected void onBeforeGameLaunch() {
    }

    /**
     * Swaps in the database copy of the game info before launching, so the loading screen opens
     * with the stored details.
     */
    private void applyGameInfo(DownloadedGameInfo gameInfo) throws Exception {
        downloadModel.setGameInfo(gameInfo);
        launchLoading();
    }

    /**
     * Called from the database subscription, after the button may have been reset, hence the null
     * check.
     */
    private void launchLoading() {
        if (downloadModel == null) return;
        if (logInfo != null) {
            GameEventLogger.reportGameOpen(logInfo);
        }
        GameLoadingActivity.startOpening(getContext(), downloadModel.getGameId());
    }

    /**
     * Chooses at most one click-listener callback from progress, downloading and completion.
     * Example: progress 40, not downloading, not completed gives onPaused with 40. Progress 0
     * while downloading matches no branch unless isCompleted is true, so nothing is reported.
     */
    private void notifyStatusChanged() {
        if (Float.compare(getProgress(), 0) <= 0 && !isDownloading()) { //已停止 or 等待下载
            if (needUpdate) {
                if (logInfo != null) {
                    GameEventLogger.reportGameUpdate(logInfo);
                }
                if (clickListener != null) clickListener.onUpdateRequired(downloadModel);
            } else {
                if (logInfo != null) {
                    GameEventLogger.reportGameDownload(logInfo);
                }
                if (clickListener != null) clickListener.onStartDownload(downloadModel);
            }
        } else if (Float.compare(getProgress(), 0) > 0 && isDownloading()) { //下载中 >0
            if (clickListener != null) clickListener.onDownloading(downloadModel, getProgress());
        } else if (!isCompleted() && !isDownloading()) {  //下载停止
            if (clickListener != null) clickListener.onPaused(downloadModel, getProgress());
        } else if (isCompleted()) {  //下载完成
            // A completed download reports onInstalled when PackageUtils finds an update
            // available, and onInstallRequired otherwise.
            if (PackageUtils.isUpdateAvailable(downloadModel)) {
                if (clickListener != null) clickListener.onInstalled(downloadModel);
            } else {
                if (clickListener != null) clickListener.onInstallRequired(downloadModel);
            }
        }
    }

    /**
     * A null model is ignored and the current binding stays; onAttachedToWindow calls this again
     * with the held model to rebind after a detach.
     */
    public void bindData(GameDownloadModel model) {
        AppLogger.logVerbose("DownloadButton", "bindData: old model:" + (downloadModel == null ? "null" : downloadModel.getName())
                + ",new model=" + (model == null ? "" : model.getName()));
        if (model == null) {
            return;
        }
        // Reset runs before the field is replaced, so unBind releases the old model's listener.
        reset();
        this.downloadModel = model;
        // The model's id keys this button's listener in the downloader: a model without one takes
        // the button's, so two buttons of one game do not replace each other's listener.
        if (model.getId() == 0) {
            model.setDownloadId(hashCode());
        }
        AppLogger.logVerbose("HYIM", "DownloadButton.bindData: " + model.getGamePackageName() + ", isPlugin: " + model.isPluginMode());
        // Cleared first so a model without a reservation helper does not keep the previous model's
        // one.
        this.reserveHelper = null;
        if (downloadModel.getGameInfo() != null && downloadModel.getGameInfo().getGameReverseHelper() != null) {
            this.reserveHelper = downloadModel.getGameInfo().getGameReverseHelper();
            // Registers for reservation events only when a helper exists; the isRegistered check
            // matters because EventBus throws on a second registration.
            if (reserveHelper != null && !EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
        // pluginMode is set before refreshStyle so the completed style can pick the plugin text.
        pluginMode = downloadModel.isPluginMode();
        refreshStyle();
        bindInternal();
    }

    private void bindInternal() {
        // After the reset above the listener is null, so this creates a new one.
        ensureDownloadListener();
        String apkDownloadUrl = DownloadUrlManager.getInstance()
                .getCachedUrl(downloadModel.getGameInfo().getGameId(), downloadModel.getVersionCode());
        // With no cached URL, the model is bound to the manager without a URL and the button waits
        // for the URL manager to report a stored one.
        if (TextUtils.isEmpty(apkDownloadUrl)) {
            AppLogger.logVerbose("DownloadButton", "bindInternal: url为空" + downloadModel.getName());
            urlReady = false;
            GameDownloadManager.getInstance().bindModel(downloadModel, downloadListener);
            prefChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
                @Override
                public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                    // Acts only on the key built from this model's game id and version code; other
                    // keys are ignored.
                    if (DownloadUrlManager.getInstance()
                            .buildKey(downloadModel.getGameInfo().getGameId(), downloadModel.getVersionCode()).equals(key)) {
                        String url = sharedPreferences.getString(key, "");
                        AppLogger.logVerbose("DownloadButton", "bindInternal: SP 中更新了Url=" + url);
                        // An empty value leaves the listener registered to wait for a later
                        // change.
                        if (!TextUtils.isEmpty(url)) {
                            // Unregistered before applying, so the URL is applied once.
                            DownloadUrlManager.getInstance().unregisterListener(prefChangeListener);
                            prefChangeListener = null;
                            applyDownloadUrl(url);
                        }
                    }
                }
            };
            DownloadUrlManager.getInstance().registerListener(prefChangeListener);
        } else {
            applyDownloadUrl(apkDownloadUrl);
        }
    }

    /**
     * Stores the URL in the model's game info, marks it ready and binds the listener so downloads
     * can start.
     */
    private void applyDownloadUrl(String apkDownloadUrl) {
        downloadModel.getGameInfo().setApkDownloadUrl(apkDownloadUrl);
        urlReady = true;
        registerDownloadListener();
    }

    /**
     * Binding repeats in bindInternal, applyDownloadUrl and performClickAction; it needs a bound
     * model and is skipped without one.
     */
    private void registerDownloadListener() {
        if (downloadModel == null) return;
        GameDownloadManager.getInstance().bind(getContext(), downloadModel, downloadListener);
    }

    /**
     * An existing listener is reset and kept; a new WeakDownloadListener is made only when none
     * exists.
     */
    private void ensureDownloadListener() {
        if (downloadListener != null) {
            downloadListener.reset();
            return;
        }
        downloadListener = new WeakDownloadListener(this);
    }

    /**
     * Rebinds the held model after a detach; with no model bindData does nothing.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        bindData(downloadModel);
        if (reserveHelper != null && reserveHelper.isReviewPending() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Reset unbinds the model and drops the listeners, and unregistering stops reservation events
     * while detached; the model is kept for the next attach.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        reset();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The unboxing here needs every key put by the constructor; get returns null for a missing
     * key.
     */
    private void restoreSavedStyle() {
        setTextColor(savedStyles.get(textColorKey));
        setBackgroundColor(savedStyles.get(backgroundColorKey));
        setInnerBorderWidth(savedStyles.get(borderWidthKey));
        setInnerBorderColor(savedStyles.get(borderColorKey));
        setFillProgressColor(savedStyles.get(fillProgressKey) == 1);
    }

    /**
     * Applies only to events for the bound game's id, then redraws so the reserve look follows the
     * new state.
     */
    @Subscribe
    public void onReserveStateChangedEvent(GameReserveEvent event) {
        if (reserveHelper != null &&
                downloadModel != null &&
                event.getGameId() == downloadModel.getGameInfo().getGameId()) {
            reserveHelper.setReserved(event.isReserved());
            refreshStyle();
        }
    }

    /**
     * Example: text "下载中" and progress 37.6 give "下载中 38%", because %.0f rounds and the default
     * locale formats the number.
     */
    @Override
    protected void applyInProgressStyle() {
        //下载中的样式
        setTextColor(getInProgressTextColor());
        if (shouldShowProgress()) {
            if (plainProgressText && !isDownloading()) {
                setText(getInProgressText());
            } else {
                setText(String.format(Locale.getDefault(), "%s %.0f%%", getInProgressText(), getProgress()));
            }
        } else {
            setText(getInProgressText());
        }
    }

    /**
     * 是否未开始下载
     */
    @Override
    protected boolean isNotStarted() {
        // Progress above 0, a running download or any earlier start callback counts as started.
        return !hasStarted && Float.compare(getProgress(), 0) <= 0 && !isDownloading();
    }

    /**
     * Keeps downloadModel, so a later bindData or attach can rebind it.
     */
    public void reset() {
        restoreSavedStyle();
        resetFlags();
        if (downloadModel != null) {
            GameDownloadManager.getInstance().unBind(downloadModel);
        }
        // Cleared after unBind so ensureDownloadListener builds a fresh listener for the next
        // binding.
        downloadListener = null;
        if (prefChangeListener != null) {
            DownloadUrlManager.getInstance().unregisterListener(prefChangeListener);
            prefChangeListener = null;
        }
    }

    /**
     * Clears the state flags and, through resetProgress, progress and URL readiness; pending is
     * cleared through setLoading.
     */
    private void resetFlags() {
        //重置所有标志位
        needUpdate = false;
        installed = false;
        setDownloadPending(false);
        setHasStarted(false);
        resetProgress();
    }

    /**
     * Also clears urlReady, so after a cancel with resetOnCancel the next click asks for the URL
     * again.
     */
    private void resetProgress() {
        urlReady = false;
        setDownloading(false);
        setProgress(0f);
    }

    /**
     * The result is a percentage rather than a fraction, since refreshStyle compares progress with
     * 100.
     */
    private float calculateProgress(e info) {
        // An unknown total (c <= 0, before the first bytes) counts as no progress.
        if (info == null || info.c <= 0) return 0;
        // Worked example: d = 512 and c = 2048 give 25.0.
        return info.d / (float) info.c * 100;
    }

    /**
     * Progress of exactly 100 is what makes refreshStyle choose the completed style.
     */
    public void markComplete() {
        setProgress(100);
    }

    /**
     * A repeated start while downloading is ignored; when the manager's task limit is reached and
     * the download is not complete, the button shows pending before the start is handed over.
     */
    public void startDownload() {
        if (downloadModel == null) return;
        if (isDownloading()) {
            AppLogger.logVerbose("DownloadButton", "startDownload: " + downloadModel.getName() + ",已经在下载中了");
            return;
        }
        AppLogger.logVerbose("DownloadButton", "startDownload: " + downloadModel.getName());
        if (!isCompleted() && GameDownloadManager.getInstance().isTaskLimitReached()) {
            setDownloadPending(true);
        }
        GameDownloadManager.getInstance().startDownload(downloadModel);
        setPause(false);
    }

    /**
     * Acts only while downloading; the base class's pause state is set after the model is handed
     * to GameDownloadManager.
     */
    public void pauseDownload() {
        if (downloadModel == null) return;
        if (!isDownloading()) {
            AppLogger.logVerbose("DownloadButton", "pauseDownload: " + downloadModel.getName() + ",未开始下载");
            return;
        }
        AppLogger.logVerbose("DownloadButton", "pauseDownload: " + downloadModel.getName());
        GameDownloadManager.getInstance().startDownloadTask(downloadModel);
        setPause(true);
    }

    /**
     * 刷新按钮样式
     */
    @Override
    protected void refreshStyle() {
        // Order matters: a reservation under review overrides every download state; idle needs
        // progress 0, no download and no earlier start; only exactly 100 is completed; everything
        // else, paused downloads included, takes the in-progress style.
        if (reserveHelper != null && reserveHelper.isReviewPending()) {
            updateReserveStyle();
        } else if (Float.compare(getProgress(), 0) <= 0 && !isDownloading() && !isHasStarted()) {
            applyIdleStyle(); //未开始下载
        } else if (Float.compare(getProgress(), 100) == 0) {
            applyCompletedStyle(); //已完成的样式
        } else {
            applyInProgressStyle(); //下载中的样式
        }
    }

    /**
     * Turns off the progress fill; the reserved look uses the layout's colours and border, the
     * unreserved look fixed colours and no border.
     */
    private void updateReserveStyle() {
        setFillProgressColor(false);
        if (reserveHelper.isReserved()) {
            setText(reservedText);
            setTextColor(reservedTextColor);
            setBackgroundColor(reservedBackgroundColor);
            setInnerBorderWidth(reservedBorderWidth);
            setInnerBorderColor(reservedBorderColor);
        } else {
            setText(unreservedText);
            setTextColor(normalTextColor);
            setInnerBorderWidth(0);
            setBackgroundColor(0xFFFFD300);
            setInnerBorderColor(0xFFFFD300);
        }
    }

    @Override
    protected void applyCompletedStyle() {
        //下载完成的样式
        setTextColor(getCompletedTextColor());
        if (needUpdate) {
            setText(needUpdateText);
        } else if (installed) {
            setText(installedText);
        } else if (downloadModel != null && downloadModel.isPluginMode()) {
            setText(openPluginText);
        } else {
            super.applyCompletedStyle();
        }
    }

    /**
     * These setters only store the text; it appears when a style or callback method next reads it.
     */
    public void setOpenPluginText(String openPluginText) {
        this.openPluginText = openPluginText;
    }

    public void setApkInstalledText(String installedText) {
        this.installedText = installedText;
    }

    public void setApkDownloadPauseText(String pausedText) {
        this.pausedText = pausedText;
    }

    public void setDownloadingText(String downloadingText) {
        this.downloadingText = downloadingText;
    }

    public void setDownloadingPluginText(String downloadingPluginText) {
        this.downloadingPluginText = downloadingPluginText;
    }

    public void setApkNeedUpdateText(String needUpdateText) {
        this.needUpdateText = needUpdateText;
    }

    /**
     * Replaces any earlier listener; only one status listener is kept.
     */
    public void setDownloadStatusChangeListener(d listener) {
        this.statusListener = listener;
    }

    public void setApkDownloadFailedText(String failedText) {
        this.failedText = failedText;
    }

    public GameDownloadModel getBindModel() {
        return downloadModel;
    }

    public boolean isDownloading() {
        return downloading;
    }

    /**
     * Keeps the base class's in-progress flag equal to the downloading flag.
     */
    public void setDownloading(boolean downloading) {
        this.downloading = downloading;
        setInProgress(downloading);
    }

    public void setOnClickEventListener(ClickEventListener listener) {
        this.clickListener = listener;
    }

    /**
     * Also copies the info into the bound model's game info; performClickAction copies it again
     * before a download starts.
     */
    public void setGameLogInfo(GameLogInfo gameLogInfo) {
        this.logInfo = gameLogInfo;
        if (downloadModel != null && downloadModel.getGameInfo() != null){
            downloadModel.getGameInfo().setGameLogInfo(gameLogInfo);
        }
    }

    @Override
    protected void onProgressUpdated(float progress) {}

    @Override
    protected void setLoading(boolean loading) {
        loading = loadingEnabled && loading;
        super.setLoading(loading);
        if (loading) {
            setInProgress(true);
        }
    }

    /**
     * Forwards the listener's no-argument callback to the status listener, if any.
     */
    private void notifyIdle() {
        if (statusListener != null) {
            statusListener.a();
        }
    }

    /**
     * The pending-info update for the task runs on the main handler 200 ms later, after the button
     * has marked itself downloading.
     */
    private void onDownloadStart(c task, a_2 actionBind) {
        AppLogger.logVerbose("DownloadButton", "onDownloadStart: " + downloadModel.getName());
        MainThreadHandler.getMainHandler().postDelayed(() -> removeTask(task), 200);
        setDownloading(true);
        if (statusListener != null) {
            statusListener.a(task, actionBind);
        }
    }

    private static void removeTask(c task) {
        GameDownloadManager.getInstance().updatePendingDownloadInfo(task);
    }

    /**
     * Progress is set only when positive, so a pause with no computable progress keeps the bar
     * where it was. The status listener gets the truncated value, for example 62.9 as 62.
     */
    private void onDownloadPaused(e info) {
        AppLogger.logVerbose("DownloadButton", "onDownloadPaused: intro:"
                + downloadModel.getName());
        setDownloadPending(false);
        setDownloading(false);
        setHasStarted(true);
        setInProgressText(pausedText);
        setPause(true);
        float progress = calculateProgress(info);
        if (progress > 0) {
            setProgress(progress);
        }
        if (statusListener != null) {
            statusListener.b(info, (int) progress);
        }
    }

    /**
     * Statuses 2 and 1 also dispatch a task-update action keyed by the model's download URL.
     */
    private void onDownloadActive(e info, int percent) {
        AppLogger.logVerbose("DownloadButton", "onDownloadActive: intro:" + downloadModel.getName()
                + ",cur status=" + GameDownloadManager.findConstantName(info.b));
        if (info.b == 2 || info.b == 1) {
            ActionCenter.getInstance().dispatch("action_download_task_update", downloadModel.getDownloadUrl());
        }
        setDownloading(true);
        setPause(false);
        setHasStarted(true);
        // Progress is updated before status 1 returns below, so a pending download still shows its
        // percentage.
        onDownloadProgress(info);
        if (statusListener != null) {
            statusListener.a(info, percent);
        }
        // Status 1 shows only the loading animation: the in-progress text and the file check are
        // skipped.
        if (info.b == 1) {  //排队只显示加载动画
            setDownloadPending(true);
            return;
        }
        setDownloadPending(false);
        setInProgressText(downloadModel.isPluginMode() ? downloadingPluginText : downloadingText);
        // Checks on a background executor only while the state is 200; once the file is seen the
        // state is 201 and no more checks are scheduled.
        if (fileCheckState == 200) {
            ThreadPools.getCachedExecutor("DownloadButton").execute(this::updateFileCheckState);
        }
    }

    /**
     * Runs off the main thread, which is why fileCheckState is volatile.
     */
    private void updateFileCheckState() {
        if (FileUtils.containsFileOrTemp(downloadModel.getFilePath(), downloadModel.getFileName())) {
            fileCheckState = 201;
        }
    }

    /**
     * Shows 100% before clearing downloading, and records the finished file path that
     * cancelRotation deletes.
     */
    private void onDownloadFinished(e info) {
        AppLogger.logVerbose("DownloadButton", "onDownloadFinished: :" + downloadModel.getName());
        showFinished(); //先显示已完成
        setDownloading(false);
        getBindModel().setInitialDownloadStatus(-3);
        downloadedFilePath = info.e;
        if (statusListener != null) {
            statusListener.c(info);
        }
    }

    /**
     * An installed game always shows 100% with the installed text, whatever the download progress
     * was.
     */
    private void onInstalled(e info) {
        AppLogger.logVerbose("DownloadButton", "onInstalled: " + downloadModel.getName() + ",loginfo=" + logInfo);
        installed = true;
        markComplete(); //已安装的游戏固定显示百分百
        setText(installedText);
        if (statusListener != null) {
            statusListener.b(info);
        }
    }

    /**
     * Stops the downloading and pending looks and shows the update text; the package info reaches
     * the status listener only when it is a DownloadSpeedListener.
     */
    private void onApkNeedUpdate(e info, PackageInfo packageInfo) {
        needUpdate = true;
        setDownloading(false);
        setDownloadPending(false);
        setText(needUpdateText);
        AppLogger.logVerbose("DownloadButton", "onApkNeedUpdate: " + downloadModel.getName() + "," + this.hashCode());
        if (statusListener instanceof DownloadSpeedListener) {
            ((DownloadSpeedListener) statusListener).onPackageInfo(info, packageInfo);
        }
    }

    /**
     * Reuses the paused handling for progress and text. If a file was seen during the download and
     * neither it nor its temp file is there now, the model is marked deleted, the info's status is
     * overwritten and the idle style is shown; any other failure shows a throttled toast.
     */
    private void onDownloadFailed(e info) {
        AppLogger.logVerbose("DownloadButton", "onDownloadFailed: " + downloadModel.getName());
        setDownloading(false);
        setDownloadPending(false);
        onDownloadPaused(info);
        if (fileCheckState == 201 &&
                !FileUtils.containsFileOrTemp(downloadModel.getFilePath(), downloadModel.getFileName())) {
            ToastHelper.showRes(R.string.v_label_download_file_deleted);
            fileCheckState = 200;
            downloadModel.setFileDeleted();
            if (info != null) {
                info.b = -531;
            }
            applyIdleStyle();
        } else {
            ToastHelper.makeText(VApplication.getInstance(), R.string.v_toast_download_failed, Toast.LENGTH_LONG)
                    .showThrottled(false);
        }
        if (statusListener != null) {
            statusListener.a(info);
        }
    }

    /**
     * Clears the downloading, pending and started flags. An installed game needing no update keeps
     * its look; otherwise, with resetOnCancel, a due update resets progress and shows the update
     * text, and any other case clears progress and URL readiness.
     */
    private void onDownloadCancel(b_2 cancelInfo) {
        AppLogger.logVerbose("DownloadButton", "onDownloadCancel: " + downloadModel.getName());
        setDownloading(false);
        setDownloadPending(false);
        setHasStarted(false);
        if (statusListener instanceof DownloadSpeedListener) {
            ((DownloadSpeedListener) statusListener).onDownloadCanceled(cancelInfo);
        }
        //已安装而且不需要更新的情况
        if (installed && !needUpdate) return;
        //需要更新，并且可以重置的情况
        if (resetOnCancel && needUpdate) {
            setProgressAndDownloading(0f, false);
            setText(needUpdateText);
        } else if (resetOnCancel) {
            //可以重置的情况
            resetProgress();
        }
    }

    /**
     * Only a DownloadSpeedListener status listener is told of reservation changes.
     */
    private void onReserveChanged(ReserveAction action) {
        if (statusListener != null && statusListener instanceof DownloadSpeedListener) {
            ((DownloadSpeedListener) statusListener).onReserveChanged(action, downloadModel);
        }
    }

    /**
     * Progress is set with downloading passed as false.
     */
    private void onDownloadProgress(e event) {
        setProgressAndDownloading(calculateProgress(event), false);
    }

    /**
     * Pending is shown as the base class's loading state, so loadingEnabled can hide it.
     */
    public void setDownloadPending(boolean downloadPending) {
        this.setLoading(downloadPending);
    }

    /**
     * The bar shows 100%, and the update text replaces the completed text while an update is due.
     */
    public void showFinished() {
        markComplete(); //用户看到的下载进度为100%，但是要点击才能安装。
        setDownloadPending(false);
        if (needUpdate) {
            setText(needUpdateText);
        }
    }

    public boolean isHasStarted() {
        return hasStarted;
    }

    /**
     * Invalidates because idle versus in-progress drawing depends on this flag.
     */
    public void setHasStarted(boolean hasStarted) {
        this.hasStarted = hasStarted;
        invalidate();
    }

    public void setExtraClickListener(OnClickListener listener) {
        this.extraClickListener = listener;
    }

    /**
     * Each action carries a string value returned by getValue.
     */
    public enum ReserveAction {
        //预约
        GAME_RESERVE("game_reserve"),
        //取消预约
        GAME_RESERVE_CANCEL("game_reserve_cancel");

        private String value;

        ReserveAction(String value) {
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }
    }

    /**
     * Every callback has an empty or logging default, so a subclass overrides only the events it
     * needs.
     */
    public static abstract class ClickEventListener {
        protected void onOpenApp(GameDownloadModel model){
            AppLogger.logVerbose("OnClickEventListener", "onOpenApp: ");
        }

        protected void onDownloading(GameDownloadModel model, float progress) {
        }

        protected void onReserveChanged(ReserveAction gameReserve, GameDownloadModel model) {
        }

        protected void onInstallRequired(GameDownloadModel model) {}

        protected void onPaused(GameDownloadModel model, float progress) {
        }

        protected void onUpdateRequired(GameDownloadModel model) {
        }

        protected void onInstalled(GameDownloadModel model) {
        }

        protected void onStartDownload(GameDownloadModel model) {
        }
    }

    /**
     * Holds the button only weakly; once the button is collected, each callback returns without
     * acting.
     */
    private static class WeakDownloadListener extends DownloadSpeedListener {
        private WeakReference<DownloadButton> buttonRef;

        public WeakDownloadListener(DownloadButton widget) {
            buttonRef = new WeakReference<>(widget);
        }

        @Override
        public void a() {
            super.a();
            if (buttonRef.get() == null) return;
            buttonRef.get().notifyIdle();
        }

        @Override
        public void onDownloadCanceled(b_2 cancelInfo) {
            super.onDownloadCanceled(cancelInfo);
            if (buttonRef.get() == null) return;
            buttonRef.get().onDownloadCancel(cancelInfo);
        }

        @Override
        public void a(c task, a_2 actionBind) {
            super.a(task, actionBind);
            if (buttonRef.get() == null) return;
            buttonRef.get().onDownloadStart(task, actionBind);
        }

        @Override
        public void a(e info, int percent) {
            super.a(info, percent);
            // Null info is dropped here, so onDownloadActive never sees it.
            if (buttonRef.get() == null || info == null) return;
            buttonRef.get().onDownloadActive(info, percent);
        }

        @Override
        public void b(e info, int percent) {
            super.b(info, percent);
            if (buttonRef.get() == null) return;
            buttonRef.get().onDownloadPaused(info);
        }

        @Override
        public void a(e info) {
            super.a(info);
            if (buttonRef.get() == null) return;
            buttonRef.get().onDownloadFailed(info);
        }

        @Override
        public void b(e info) {
            if (buttonRef.get() == null) return;
            buttonRef.get().onInstalled(info);
        }

        @Override
        public void onPackageInfo(e info, PackageInfo packageInfo) {
            if (buttonRef.get() == null) return;
            buttonRef.get().onApkNeedUpdate(info, packageInfo);
        }

        @Override
        public void c(e info) {
            super.c(info);
            if (buttonRef.get() == null) return;
            buttonRef.get().onDownloadFinished(info);
        }

        @Override
        public void onReserveChanged(ReserveAction action, GameDownloadModel model) {
            if (buttonRef.get() == null) return;
            buttonRef.get().onReserveChanged(action);
        }
    }

    /**
     * The layout's text, or the default when the layout sets none.
     */
    private static String orDefault(String text, String defaultText) {
        // Null and empty both count as unset, since TextUtils.isEmpty is true for either.
        return TextUtils.isEmpty(text) ? defaultText : text;
    }
}
