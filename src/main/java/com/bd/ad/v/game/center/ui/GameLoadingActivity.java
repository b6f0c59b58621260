/*
 * Shows a loading page for one game in three phases: downloading (type 1), waiting for the plugin
 * install (type 2) and opening (type 3). onCreate reads the game id and phase from the intent,
 * builds a GameDownloadModel from the stored game info, and startLoading then either binds a
 * download listener or starts the opening right away. Two EventBus handlers move the page from
 * downloading to installing to opening, matching events by package name. The handler drives the
 * simulated progress ticks, the timeouts, the delayed exit and a delayed show report. Exiting
 * either plays a shrink animation or takes the normal back path, and onDestroy logs the exit.
 */
package com.bd.ad.v.game.center.ui;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.bd.ad.v.game.center.AppPreferences;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.EventLogFactory;
import com.bd.ad.v.game.center.base.BaseActivity;
import com.bd.ad.v.game.center.base.action.ActionCenter;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.databinding.ActivityGameLoadingBinding;
import com.bd.ad.v.game.center.download.AbstractDownloadListener;
import com.bd.ad.v.game.center.download.GameDownloadManager;
import com.bd.ad.v.game.center.download.widget.impl.DownloadManager;
import com.bd.ad.v.game.center.downloadcenter.model.DownloadGameDatabase;
import com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.event.game.DownloadFinishEvent;
import com.bd.ad.v.game.center.event.game.PluginInstalledEvent;
import com.bd.ad.v.game.center.http.SchedulerTransformers;
import com.bd.ad.v.game.center.utils.PluginUtils;
import com.bd.ad.v.game.center.utils.ToastHelper;
import com.bd.ad.v.game.center.view.floatingview.FloatingViewManager;
import com.bd.ad.v.game.center.view.videoshop.layer.mainthread.MainThreadHandler;
import com.bumptech.glide.Glide;
import com.bytedance.common.utility.n;
import com.syteto.core.MiraCore;
import com.ss.android.socialbase.downloader.b.f;
import com.ss.android.socialbase.downloader.model.b_2;

import io.reactivex.functions.Function;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameLoadingActivity extends BaseActivity {

    private final String TAG = "GameLoadingActivity";

    /**
     * True while a loading page is in the foreground.
     */
    public static boolean isActive;

    /**
     * Besides choosing the phase, type picks the status text, the tick step and the "period"
     * reported in both log events; it goes from 1 to 2 in the download-finished handler and to 3
     * in startOpeningPhase.
     */
    private int type;//1为下载原包,2为下载插件，3为打开
    /**
     * Stays null until the model has loaded, which is why the event handlers, reportShow and
     * reportExit all check it first.
     */
    private GameDownloadModel gameModel;
    /**
     * Time of the previous speed sample; 0 means no sample yet, so the first progress callback
     * only records a baseline.
     */
    private long lastSpeedTime;
    private long lastDownloadedBytes;
    private ActivityGameLoadingBinding binding;
    /**
     * In the download phase the bar runs to 140: the download percent fills 0..100, install ticks
     * climb from 100, and the opening phase starts at 120 and ticks up to 140.
     */
    private int maxProgress = 140;
    private int progressAfterInstall = 120;
    private int progressWidth;
    private float startOffset;
    private boolean resumed;
    private long gameId;
    /**
     * A float, so the half steps of the install phase add up (100, 100.5, 101...) and are
     * truncated only when drawn.
     */
    private float progress;
    private boolean exiting;
    /**
     * Sent as exit_type in reportExit; it stays "close" unless a timeout, completion or missing id
     * overwrites it.
     */
    private String exitType = "close";
    private int MSG_PROGRESS = 0x101;
    private int MSG_TIMEOUT = 0x102;
    private int MSG_DONE = 0x103;
    private int MSG_CLOSE = 0x104;
    private long startTime;
    private long openStartTime;
    /**
     * 1000 ms between ticks while installing, 100 ms once the opening phase sets it.
     */
    private int progressInterval = 1000;
    /**
     * Created with the no-argument constructor, so it uses the looper of the thread that
     * constructs the activity; this is the main thread for an activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_PROGRESS) {
                // Dropping any other pending tick keeps a single tick chain when a second
                // MSG_PROGRESS was queued, for example by the download-finished handler and then
                // startOpeningPhase.
                handler.removeMessages(MSG_PROGRESS);
                progress += getProgressStep();
                updateProgress((int) progress, false);

                // The chain stops once the bar is full. For example, opening from 120 in steps of
                // 1 every 100 ms reaches 140 after 20 ticks, which takes 2 s.
                if (progress < binding.progressBar.getMax()) {
                    handler.sendEmptyMessageDelayed(MSG_PROGRESS, progressInterval);
                }
            } else if (msg.what == MSG_TIMEOUT) {
                // The failure toast appears only while the page is in the foreground; the page
                // exits either way.
                if (resumed) {
                    ToastHelper.showText("游戏启动失败，请稍后重试");
                }
                exitType = "time_out";
                onBackPressed();
            } else if (msg.what == MSG_DONE) {
                exitType = "done";
                onBackPressed();
            } else if (msg.what == MSG_CLOSE) {
                // Logs the show event 2 s into the download phase even if no progress callback has
                // arrived by then; reportShow itself keeps it to one event.
                reportShow();
            }
        }
    };

    /**
     * The first call for the game stored as the startup game does nothing except clear the
     * "can_open_adgame" flag, which defaults to true; later calls for that game open the page
     * normally.
     */
    public static void startDownloading(Context context, long id) {
        if (AppPreferences.getInstanceOrNull().getStartUpGameId() == id && AppPreferences.getInstanceOrNull().getBoolean("can_open_adgame", true)) {
            AppPreferences.getInstanceOrNull().putBoolean("can_open_adgame", false);
            return;
        }
        Intent intent = new Intent(context, GameLoadingActivity.class);
        intent.putExtra("extra_id", id);
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("type", 1);
        context.startActivity(intent);
    }

    /**
     * The loading page of the downloaded game with this package: the opening phase when its
     * download has finished, else the download phase. Nothing opens for a package that has no
     * download.
     */
    public static void start(Context context, String packageName) {
        // No page opens for a package that has no download model.
        GameDownloadModel model = DownloadManager.getInstance().getDownloadModel(packageName);
        if (model == null) {
            return;
        }
        if (model.isFinished()) {
            startOpening(context, model.getGameId());
        } else {
            startDownloading(context, model.getGameId());
        }
    }

    /**
     * Opens the page directly in the opening phase (type 3).
     */
    public static void startOpening(Context context, long id) {
        Intent intent = new Intent(context, GameLoadingActivity.class);
        intent.putExtra("extra_id", id);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("type", 3);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Start of the page's lifetime, used for the duration in the exit report.
        startTime = SystemClock.elapsedRealtime();

        // Registered before the id check so that onDestroy's unregister always has a matching
        // registration.
        EventBus.getDefault().register(this);

        gameId = getIntent().getLongExtra("extra_id", 0);
        // A missing id reads as 0 and leaves with exit type "exception" before any view is set, so
        // onBackPressed takes the plain back path.
        if (gameId == 0) {
            exitType = "exception";
            onBackPressed();
            return;
        }
        AppLogger.logInfo(TAG, "game id = " + gameId);

        type = getIntent().getIntExtra("type", 1);
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_game_loading);
        // The gif marker travels across progressWidth and is shifted left by startOffset;
        // updateProgress uses both values to place it along the bar.
        progressWidth = (int) (n.a(activity) - n.a(activity, 80));
        startOffset = n.a(activity, 10);

        //load data
        DownloadGameDatabase.getInstance().getGameInfoDao()
                .getGameInfoById(gameId)
                .map((Function<DownloadedGameInfo, GameDownloadModel>) info -> loadGameModel(info))
                .compose(SchedulerTransformers.singleTransformer())
                .subscribe(model -> this.onGameModelLoaded(model),
                        error -> this.onGameModelError(error));
    }

    /**
     * Pairs the stored row with the downloader's record, looked up by the row's apk download URL.
     */
    private static GameDownloadModel loadGameModel(DownloadedGameInfo info) throws Exception {
        b_2 info2 = GameDownloadManager.getInstance().loadDownloadInfo(info.getApkDownloadUrl());
        return new GameDownloadModel(info, info2);
    }

    /**
     * A null model closes the page. Because gameModel stays null, no show or exit event is logged.
     */
    private void onGameModelLoaded(GameDownloadModel model) throws Exception {
        if (model == null) {
            AppLogger.logInfo(TAG, "model == null " + gameId);
            finish();
            return;
        }
        gameModel = model;
        gameModel.setDownloadId(System.currentTimeMillis());
        startLoading();
    }

    /**
     * Any failure to load the row or build the model also closes the page without logging.
     */
    private void onGameModelError(Throwable error) throws Exception {
        AppLogger.logInfo(TAG, "no found game " + gameId);
        finish();
    }

    private void startLoading() {
        binding.setGameInfo(gameModel.getGameInfo());
        binding.gifView.setX(0 - startOffset);

        Glide.with(activity)
                .load(R.drawable.gif_game_loading)
                .into(binding.gifView);

        // The overridden listener callback receives a percent, moves the bar and marker, refreshes
        // the speed and logs the show event once.
        if (type == 1) {
            binding.progressBar.setMax(maxProgress);

            GameDownloadManager.getInstance().bind(GameLoadingActivity.this, gameModel, new AbstractDownloadListener() {
                @Override
                public void a(com.ss.android.b.a.d.e info, int percent) {
                    super.a(info, percent);
                    updateProgress(percent, false);
                    updateDownloadSpeed(info);
                    reportShow();
                }
            });

            handler.sendEmptyMessageDelayed(MSG_CLOSE, 2000);
            // A short download can finish and install before the model loads; its install event
            // then found no model, so the opening starts here.
            if (gameModel.isFinished() && MiraCore.get().isInstalled(gameModel.getGamePackageName())) {
                // Starts at 120, the same point the install event uses, so the opening ticks fill
                // only the last 20 units.
                progress = progressAfterInstall;
                startOpeningPhase();
            }
        } else {
            long openCount = AppPreferences.getInstanceOrNull().getLong("open_count", 1);
            long openTime = AppPreferences.getInstanceOrNull().getLong("open_time", 6);
            // Resets the bar before its max is sized for the opening phase.
            binding.progressBar.setProgress(0);
            // The average open time (s) * 15 sizes the bar: with the defaults 6 / 1 * 15 the max
            // is 90, which takes 9 s at one step per 100 ms, just inside the 10 s open timeout.
            // It never drops below 1, so the percent always has a divisor.
            binding.progressBar.setMax(Math.max(1, (int) (openTime * 15.0f / Math.max(1, openCount))));
            progressInterval = 100;

            progress = 0;
            startOpeningPhase();

            // The opening path logs the show event right away instead of waiting for MSG_CLOSE.
            reportShow();
        }
    }

    /**
     * Values above the max are ignored. Example with max 140 and p = 70: the marker goes to
     * progressWidth * 0.5 - startOffset and the text shows the status followed by "50.0%".
     */
    private void updateProgress(int p, boolean immediate) {
        if (p > binding.progressBar.getMax()) {
            return;
        }
        binding.progressBar.setProgress(p);
        binding.gifView.setX(progressWidth * p * 1.0f / binding.progressBar.getMax() - startOffset);

        // Clamped to 0..100 so the displayed percent stays in range even for a negative p.
        float ratio = 100.0f * p / binding.progressBar.getMax();
        if (ratio < 0) {
            ratio = 0;
        } else if (ratio > 100) {
            ratio = 100;
        }
        String progressText = String.format("%s %.1f%%", getStatusText(), ratio);
        binding.progressView.setText(progressText);
    }

    /**
     * Type 1 shows the loading text, types 2 and 3 the launching text, and any other type shows an
     * empty string.
     */
    private String getStatusText() {
        switch (type) {
            case 1:
                return "加载中";
            case 2:
            case 3:
                return "启动中";
        }
        return "";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void launchPluginGame(DownloadFinishEvent event) {
        // Once the opening phase runs (the install event came first), a late download-finished
        // event must not put the page back into the install phase.
        if (event.model == null || event.model.getGameInfo() == null || gameModel == null || type == 3) {
            return;
        }
        String packageName = gameModel.getGamePackageName();
        if (packageName.equals(event.model.getGameInfo().getPackageName())) {
            // Jumps to 100 and ticks at half a unit per second. Over the 40 s install timeout that
            // is 40 ticks of 0.5, so the bar reaches 120 of 140 if no install event comes.
            progress = 100;
            handler.sendEmptyMessage(MSG_PROGRESS);
            binding.speedTempView.setVisibility(View.GONE);
            binding.speedView.setVisibility(View.GONE);
            type = 2;

            // If no install event cancels it, this timeout exits the page with "time_out".
            handler.sendEmptyMessageDelayed(MSG_TIMEOUT, 40 * 1000);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void launchPluginGame(PluginInstalledEvent event) {
        // Already opening (started from the loaded model above): no second launch.
        if (event.model == null || event.model.getGameInfo() == null || gameModel == null || type == 3) {
            return;
        }
        String packageName = gameModel.getGamePackageName();
        if (packageName.equals(event.model.getGameInfo().getPackageName())) {
            // Cancels the 40 s install timeout before the opening phase schedules its own 10 s
            // one.
            handler.removeMessages(MSG_TIMEOUT);

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progress = progressAfterInstall;
                    updateProgress(progressAfterInstall, true);

                    startOpeningPhase();
                }
            });
        }
    }

    /**
     * Launches the plugin with onLoadingFinished as its callback, starts the open timer and the 10
     * s timeout, hides the speed, back and description views, and starts ticking.
     */
    private void startOpeningPhase() {
        PluginUtils.launchPlugin(activity, gameModel, v -> onLoadingFinished(v));
        openStartTime = SystemClock.elapsedRealtime();
        // The opening ticks run every 100 ms on every path, so the bar fills inside the timeout.
        progressInterval = 100;

        handler.sendEmptyMessageDelayed(MSG_TIMEOUT, 10 * 1000);

        binding.speedTempView.setVisibility(View.GONE);
        binding.speedView.setVisibility(View.GONE);
        binding.backView.setVisibility(View.GONE);
        handler.sendEmptyMessage(MSG_PROGRESS);
        binding.downloadDesView.setVisibility(View.GONE);

        // Set last, so events arriving after this point are ignored by both handlers.
        type = 3;
    }

    /**
     * On success the bar is filled, every pending message is cleared (ticks and timeout) and the
     * open time is recorded. In every case the timeout is removed and the page exits with "done" 1
     * s later.
     */
    private void onLoadingFinished(boolean active) { //game active
        if (active) {
            updateProgress(binding.progressBar.getMax(), true);
            binding.progressView.setText("启动完成");
            handler.removeCallbacksAndMessages(null);

            // Whole seconds, truncated. Only launches under 20 s of a game that is not already
            // open feed the stored average used for the opening bar; the sums start from the
            // same seed (1 launch, 6 s) the reads use.
            long elapsedSeconds = (SystemClock.elapsedRealtime() - openStartTime) / 1000;
            if (elapsedSeconds < 20 && !gameModel.getGameInfo().isOpen()) {
                // Example: with the seeds and a 4 s open, open_count goes from 1 to 2 and
                // open_time from 6 to 10, so the next opening bar has max 10 * 15 / 2 = 75.
                AppPreferences.getInstanceOrNull().putLong("open_count", AppPreferences.getInstanceOrNull().getLong("open_count", 1) + 1);
                AppPreferences.getInstanceOrNull().putLong("open_time", AppPreferences.getInstanceOrNull().getLong("open_time", 6) + elapsedSeconds);
            }
        }
        handler.removeMessages(MSG_TIMEOUT);

        handler.sendEmptyMessageDelayed(MSG_DONE, 1000);
    }

    private void updateDownloadSpeed(com.ss.android.b.a.d.e info) {
        // Speed is the change in this byte count over the change in wall-clock time.
        long downloadedBytes = info.d;
        long bytesCount = downloadedBytes - lastDownloadedBytes;
        long currentTimeMillis = System.currentTimeMillis();
        long timeCount = currentTimeMillis - lastSpeedTime;
        double speed = 0;
        if (lastSpeedTime != 0) {
            // Bytes per millisecond times 1000 gives bytes per second. For example, 2,097,152
            // bytes in 1000 ms gives 2,097,152 B/s, which showSpeed displays as "2.00 MB/S".
            speed = bytesCount * 1.0 / timeCount * 1000;
            if (speed > 0) {
                showSpeed(speed);
            }
        }
        lastDownloadedBytes = downloadedBytes;
        lastSpeedTime = currentTimeMillis;
    }

    /**
     * Converts bytes per second to MB/s. A speed above 0 but below 0.1 MB/s gets the first text
     * colour and any other speed the second.
     */
    public void showSpeed(double speed) {
        double megabytesPerSecond = speed / 1024 / 1024;

        if (megabytesPerSecond < 0.1 && megabytesPerSecond > 0) {
            binding.speedTempView.setTextColor(0xFFFF4050);
        } else {
            binding.speedTempView.setTextColor(0x662B2318);
        }
        String desc = String.format("%.2f MB/S", speed / 1024 / 1024);
        binding.speedTempView.setText(desc);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // resumed gates the timeout toast, and isActive is the page-wide flag that tells other
        // code a loading page is in front.
        resumed = true;
        isActive = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
        isActive = false;
        // Turns off the transition animation when the page leaves the foreground.
        overridePendingTransition(0, 0);
    }

    private float getProgressStep() {
        // Half-unit steps only while waiting for the install; the download and opening phases step
        // by 1.
        return type == 2 ? 0.5f : 1f;
    }

    public void onBackgroundClick(View view) {
        // Ignores taps once the page is already finishing.
        if (activity.isFinishing()) {
            return;
        }
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // When floating-view tasks exist, the page shrinks away through the animation, which
        // finishes it at the end; otherwise it takes the normal back path.
        if (binding != null && FloatingViewManager.getInstance().getTaskCount() > 0) {
            playExitAnimation();
        } else {
            super.onBackPressed();
        }

        // When the model's initial download status passes this check, the download task update is
        // dispatched 500 ms after leaving.
        if (gameModel != null && f.b(gameModel.getInitialDownloadStatus())) {
            MainThreadHandler.getMainHandler().postDelayed(() -> notifyDownloadTask(), 500);
        }
    }

    private void notifyDownloadTask() {
        // Dispatches the update action with this game's download URL.
        ActionCenter.getInstance().dispatch("action_download_task_update", gameModel.getDownloadUrl(), true);
    }

    private void playExitAnimation() {
        // Repeated back presses during the animation do nothing; the flag resets only on the last
        // frame.
        if (exiting) {
            return;
        }
        exiting = true;
        // Unbinds the download listener first, so progress callbacks stop updating the hidden
        // views.
        GameDownloadManager.getInstance().unBind(gameModel);

        //hide
        binding.backView.setVisibility(View.GONE);
        binding.titleView.setVisibility(View.GONE);
        binding.progressView.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.GONE);
        binding.gifView.setVisibility(View.GONE);
        binding.downloadDesView.setVisibility(View.GONE);
        binding.speedTempView.setVisibility(View.GONE);
        binding.speedView.setVisibility(View.GONE);

        int offset = (int) n.a(activity, 10);
        int bottomOffset = (int) n.a(activity, 85);
        final int smallSize = (int) n.a(activity, 45);
        final ViewGroup.LayoutParams rootParams = binding.rootLayout.getLayoutParams();
        final int rootWidth = binding.rootLayout.getWidth();
        final int rootHeight = binding.rootLayout.getHeight();

        final ConstraintLayout.LayoutParams iconParams = (ConstraintLayout.LayoutParams) binding.iconView.getLayoutParams();
        final int iconWidth = binding.iconView.getWidth();
        final int iconHeight = binding.iconView.getHeight();
        final float iconStartX = binding.iconView.getX();
        final float iconStartY = binding.iconView.getY();

        binding.iconView.setShrinkMode(true);
        final float round_24 = n.a(activity, 16);

        final float betweenMargin = n.a(activity, 13);
        // saved position of the floating view, with the bottom offset added
        final int rawY = com.ss.android.a.a_2.a(activity).b("KEY_RAW_Y", rootHeight - (int) n.a(activity, 243)) + bottomOffset;
        // Side of the saved floating position; it decides whether the root slides toward the left
        // or the right edge.
        final boolean isLeft = com.ss.android.a.a_2.a(activity).a("KEY_IS_LEFT", Boolean.valueOf(false));

        // Animates from 1 to 0 over 500 ms. At 0.5, for example, the root is half its width and
        // height and the icon has shrunk by half of round_24.
        ValueAnimator animator = ValueAnimator.ofFloat(1, 0);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();

                rootParams.width = (int) (rootWidth * value);
                rootParams.height = (int) (rootHeight * value);
                binding.rootLayout.setLayoutParams(rootParams);

                iconParams.width = (int) (iconWidth - round_24 * (1 - value));
                iconParams.height = (int) (iconHeight - round_24 * (1 - value));
                binding.iconView.setLayoutParams(iconParams);

                // On the left side the root slides in by up to smallSize. On the right side it
                // slides to rootWidth - smallSize, and the icon moves toward that same column.
                if (isLeft) {
                    binding.rootLayout.setX(smallSize * (1 - value));
                    binding.iconView.setX(iconStartX * value + (offset + betweenMargin) * (1 - value));
                } else {
                    binding.rootLayout.setX((rootWidth - smallSize) * (1 - value));

                    float newIconX = iconStartX + (rootWidth - smallSize - iconWidth * 1.f / 2 - iconStartX + round_24 / 2) * (1 - value);
                    binding.iconView.setX(newIconX);
                }
                // The root and the icon move down toward rawY as the value approaches 0.
                binding.rootLayout.setY(rawY * (1 - value));
                float newY = iconStartY + (1 - value) * (rawY - iconStartY - iconHeight * 1.f / 2 + round_24 / 2);
                binding.iconView.setY(newY);

                // The last frame delivers the end value 0, which finishes the page.
                if (value == 0) {
                    exiting = false;
                    finish();
                }
            }
        });
        animator.setDuration(500);
        animator.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Logs the exit before the listener and handler are torn down, reading the bar as it was
        // last drawn.
        reportExit();

        EventBus.getDefault().unregister(this);
        GameDownloadManager.getInstance().unBind(gameModel);
        // Clears pending ticks, timeouts and the delayed exit so none of them runs against a
        // destroyed page.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Keeps the show event to at most one per page, whichever of MSG_CLOSE, a progress callback,
     * the opening path or reportExit calls first.
     */
    private boolean logged;

    /**
     * The loading_percent value is the bar fraction rounded to two decimals using US symbols, so
     * parseFloat reads it in any locale. For example, 70 of 140 formats as ".50" and is sent as
     * 0.5.
     */
    private void reportShow() {
        if (logged) {
            return;
        }
        if (gameModel == null) {
            return;
        }
        logged = true;

        EventLogFactory.newBuilder()
                .setEventName("game_loading_show")
                .addPreviousSource()
                .putParam("game_id", gameModel.getGameId())
                .putParam("pkg_name", gameModel.getGameInfo().getPackageName())
                .putParam("game_name", gameModel.getName())
                .putParam("period", type == 1 ? "downloading" : type == 3 ? "opening" : "resolving")
                .putParam("loading_percent", Float.parseFloat(new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US)).format(binding.progressBar.getProgress() * 1.f / binding.progressBar.getMax())))
                .send();
    }

    /**
     * Calls reportShow first so a show event always precedes the exit event. The duration is the
     * whole seconds since onCreate, and exit_type is the last exitType set.
     */
    private void reportExit() {
        reportShow();

        if (gameModel == null) {
            return;
        }
        EventLogFactory.newBuilder()
                .setEventName("game_loading_exit")
                .addPreviousSource()
                .putParam("game_id", gameModel.getGameId())
                .putParam("pkg_name", gameModel.getGameInfo().getPackageName())
                .putParam("game_name", gameModel.getName())
                .putParam("duration", (SystemClock.elapsedRealtime() - startTime) / 1000)
                .putParam("period", type == 1 ? "downloading" : type == 3 ? "opening" : "resolving")
                .putParam("loading_percent", Float.parseFloat(new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US)).format(binding.progressBar.getProgress() * 1.f / binding.progressBar.getMax())))
                .putParam("exit_type", exitType)
                .send();
    }

    @Override
    protected boolean needsFloatingView() {
        return false;
    }

    @Override
    public String getPageName() {
        return "game_loading";
    }
}
