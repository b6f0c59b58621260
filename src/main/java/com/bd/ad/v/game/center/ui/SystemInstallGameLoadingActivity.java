/*
 * Shows a full-screen loading page for a game that is downloading, with progress bar, speed, a
 * moving GIF thumb and barrage comments fed by a download listener. The static start method opens
 * it only for a known, non-plugin download whose status is not 5, passing the package name in the
 * intent. onCreate resolves the download model, registers a listener through setupViews and may
 * fetch a game mission, while an EventBus subscription closes the page when the download finishes.
 * Leaving goes through onBackPressed, which either finishes normally or plays a shrink animation
 * toward a floating window before finish. Analytics send a show event once (on the first progress
 * update or on destroy) and an exit event from onDestroy.
 */
package com.bd.ad.v.game.center.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.bd.ad.mira.virtual.floating.mission.FloatingMissionManager;
import com.bd.ad.mira.virtual.floating.mission.GameMissionModel;
import com.bd.ad.v.game.router.SmartRouter;
import com.bd.ad.v.game.center.MainActivity;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.applog.EventLogFactory;
import com.bd.ad.v.game.center.base.BaseActivity;
import com.bd.ad.v.game.center.constants.LoadingConstants;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.databinding.ActivitySystemInstallGameLoadingBinding;
import com.bd.ad.v.game.center.download.listener.DownloadModelListener;
import com.bd.ad.v.game.center.download.widget.impl.DownloadManager;
import com.bd.ad.v.game.center.download.widget.impl.DownloadWidgetManager;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.event.game.DownloadActionEvent;
import com.bd.ad.v.game.center.http.ApiProvider;
import com.bd.ad.v.game.center.http.ApiObserver;
import com.bd.ad.v.game.center.http.SchedulerTransformers;
import com.bd.ad.v.game.center.model.WrapperResponseModel;
import com.bd.ad.v.game.center.settings.LoadingSettings;
import com.bd.ad.v.game.center.ui.barrage.BarrageItemListener;
import com.bd.ad.v.game.center.ui.barrage.bean.BarrageBean;
import com.bd.ad.v.game.center.utils.ActivityStackManager;
import com.bd.ad.v.game.center.utils.AppUtils;
import com.bd.ad.v.game.center.view.floatingview.FloatingViewManager;
import com.bd.ad.v.game.center.view.videoshop.layer.mainthread.MainThreadHandler;
import com.bumptech.glide.Glide;
import com.bytedance.common.utility.n;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SystemInstallGameLoadingActivity extends BaseActivity {
    private static final String TAG = "SystemInstallGameLoadingActivity";
    /**
     * Horizontal distance the GIF thumb can travel across the progress bar; set in onCreate before
     * any progress update uses it.
     */
    private int progressTrackWidth;
    /**
     * Shift subtracted from the thumb's X so the GIF sits centred over the progress point instead
     * of starting at it.
     */
    private float progressThumbOffset;
    /**
     * Scale of the progress bar; download progress values above it are dropped by updateProgress.
     */
    private int maxProgress = 100;
    private int loadType;
    /**
     * Cleared when the page closes because of bad input, so the main screen is not opened in that
     * case.
     */
    private boolean needOpenMain = true;
    /**
     * 上报时间用户退出类型
     */
    private String exitType = "close";
    /**
     * One of "first", "hot" or "cold", worked out in onCreate and sent with both analytics events.
     */
    private String launchType;
    /**
     * Makes game_loading_show fire at most once per page instance.
     */
    private boolean hasReportedShow = false;
    /**
     * Taken from elapsedRealtime so the reported duration is not affected by wall-clock changes.
     */
    private long startTime;
    /**
     * Guards playExitAnimation against a second run; this field is separate from the Activity's
     * own isFinishing() method used in onBackgroundClick.
     */
    private boolean isFinishing;
    ActivitySystemInstallGameLoadingBinding binding;
    private GameDownloadModel gameDownloadModel;
    private String pkgName;
    private DownloadModelListener downloadListener;
    /**
     * Becomes "yes" only after barrage items load; the reports send whatever value it holds at the
     * moment they fire.
     */
    private String isBullet="no";

    /**
     * A null context falls back to the application context, which is why FLAG_ACTIVITY_NEW_TASK is
     * added before starting.
     */
    public static void start(Context context, String pkgName) {
        if (context == null) {
            context = VApplication.getContext();
        }

        GameDownloadModel downloadModel = DownloadManager.getInstance().getDownloadModel(pkgName);
        // The page is not opened when the download is unknown, runs in plugin mode or has status
        // 5; the call then returns silently.
        if (downloadModel == null || downloadModel.isPluginMode() || downloadModel.getStatus() == 5) {
            return;
        }

        Intent intent = new Intent(context, SystemInstallGameLoadingActivity.class);
        intent.putExtra("extra_pkg_name", pkgName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", 1);
        context.startActivity(intent);
        AppLogger.logDebug(TAG, "【游戏loading】 startLoadingForDownload");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_system_install_game_loading);
        startTime = SystemClock.elapsedRealtime();
        EventBus.getDefault().register(this);
        pkgName = getIntent().getStringExtra("extra_pkg_name");
        // With no package name there is nothing to show, so the page exits as "exception" without
        // opening the main screen; the return skips all view setup.
        if (TextUtils.isEmpty(pkgName)) {
            exitType = "exception";
            needOpenMain = false;
            onBackPressed();
            AppLogger.logWarn(TAG, "【游戏loading】包名为空 !");
            return;
        }
        loadType = getIntent().getIntExtra("type", 1);
        AppLogger.logInfo(TAG, "【游戏loading】pkgName = " + pkgName + " type = " + loadType);
        // The track width is the screen width less a fixed margin, so the thumb stays inside the
        // bar.
        progressTrackWidth = (int) (n.a(activity) - n.a(activity, 80));
        progressThumbOffset = n.a(activity, 10);
        gameDownloadModel = DownloadManager.getInstance().getDownloadModel(pkgName);
        // Same early exit as an empty package name when no download model exists for it.
        if (gameDownloadModel == null) {
            exitType = "exception";
            needOpenMain = false;
            onBackPressed();
            AppLogger.logWarn(TAG, "【游戏loading】GameDownloadModel = null");
            return;
        }
        AppLogger.logInfo(TAG, "【游戏loading】model=" + gameDownloadModel.toString());

        // A game never opened counts as a first launch; otherwise it is "hot" when its process is
        // already running and "cold" when it is not.
        if(!gameDownloadModel.getGameInfo().isOpen()){
            launchType="first";
        }else {
            launchType=AppUtils.isAppRunning(activity, gameDownloadModel.getGamePackageName())?"hot": "cold";
        }

        setupViews();

        if (LoadingSettings.isGameMissionEnabled()){
            loadGameMission(gameDownloadModel.getGameId());
        }
    }

    /**
     * Either callback shows the static description and hides the animated one; only a successful
     * load sets isBullet to "yes".
     */
    private void loadBarrage() {
        binding.barrageView.addBarrage(gameDownloadModel.getGameId(), new BarrageItemListener() {
            @Override
            public void onLoaded(List<BarrageBean> barrageBeans) {
                binding.barrageView.loadBarrages(barrageBeans);
                binding.downloadDesStatic.setVisibility(View.VISIBLE);
                binding.downloadDes.setVisibility(View.INVISIBLE);
                isBullet="yes";
            }

            @Override
            public void onError(String errorMsg) {
                AppLogger.logError("jdoe", "弹幕获取失败：" + errorMsg);
                binding.downloadDes.setVisibility(View.INVISIBLE);
                binding.downloadDesStatic.setVisibility(View.VISIBLE);
                isBullet="no";
            }
        });
    }

    private void setupViews() {
        binding.setGameInfo(gameDownloadModel.getGameInfo());
        // Puts the thumb at the zero-progress position before any update arrives.
        binding.ivGif.setX(0 - progressThumbOffset);
        Glide.with(activity).load(R.drawable.gif_game_loading).into(binding.ivGif);
        binding.progressBar.setMax(maxProgress);
        // Tags the model with this binding's hash code; the same value is written again on exit
        // and in onDestroy.
        gameDownloadModel.setDownloadId(binding.hashCode());

        loadBarrage();

        // Kept in a field so the same listener instance can be unregistered in playExitAnimation
        // and onDestroy.
        downloadListener = model -> {
            onDownloadModelUpdate(model);
        };
        DownloadWidgetManager.getInstance().registerListener(gameDownloadModel, downloadListener);
    }

    private void onDownloadModelUpdate(GameDownloadModel downloadModel) {
        // Only status 1 updates the UI; updates with other statuses are ignored.
        if (downloadModel.getStatus() == 1) {
            updateProgress(downloadModel.getProgress(), false);
            double speed = downloadModel.getGameInfo().getSpeed();
            // A positive speed below 0.1 MB/s is drawn in red, while zero and faster speeds use
            // the normal colour.
            if (speed < 0.1 && speed > 0.0) {
                binding.speedText.setTextColor(0xFFFF4050);
            } else {
                binding.speedText.setTextColor(0x662B2318);
            }
            binding.speedText.setText(String.format("%.2f MB/S", speed));
            // The first qualifying update sends the show event; later calls return at once.
            reportLoadingShow();
        }
    }

    /**
     * The mission result is handed to FloatingMissionManager under the game's package name;
     * failures are only logged and do not affect the page.
     */
    private void loadGameMission(long gameId) {
        AppLogger.logDebug(TAG, "mmm game task model loading");
        ApiProvider.getApi().getGameMission(gameId)
            .compose(SchedulerTransformers.applySchedulers())
            .subscribe(new ApiObserver<WrapperResponseModel<GameMissionModel>>() {
                @Override
                protected void onSuccess(WrapperResponseModel<GameMissionModel> wrapperResponseModel) {
                    // Checked because the response arrives asynchronously.
                    if (gameDownloadModel != null) {
                        FloatingMissionManager.getInstance()
                            .setGameMission(gameDownloadModel.getGamePackageName(), wrapperResponseModel.getData());
                    }

                    AppLogger.logDebug(TAG, "mmm game task model:" + wrapperResponseModel.getData());
                }

                @Override
                protected void onFailure(int code, String msg) {
                    AppLogger.logError(TAG, "mmm game task model" + " failure code:" + code + " msg:" + msg);
                }
            });

    }

    private void updateProgress(int progress, boolean enableAnimate) {
        // Values above the bar's maximum are dropped, so the bar, thumb and text keep their last
        // state.
        if (progress > binding.progressBar.getMax()) {
            return;
        }

        binding.progressBar.setProgress(progress);

        // Example: max 100, progress 50 and a track of 1000 px put the thumb at 500 px minus
        // progressThumbOffset.
        binding.ivGif.setX(1f * progress * progressTrackWidth / binding.progressBar.getMax() - progressThumbOffset);

        // Clamped to 0..100 so negative input still prints sensibly; with max 100 and progress 37
        // the text reads "下载中 37.0%".
        float percent = 1f * progress * 100 / binding.progressBar.getMax();
        if (percent < 0) {
            percent = 0;
        }
        if (percent > 100) {
            percent = 100;
        }

        binding.progressText.setText(String.format("%s %.1f%%", getProgressText(), percent));
    }

    /**
     * Runs on the main thread because it calls onBackPressed, which touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void launchPluginGame(DownloadActionEvent event) {
        // Only "action_finish" closes the page, marking the exit type as "finish"; any other
        // action is ignored.
        if (event.action.equals("action_finish")) {
            exitType = "finish";
            onBackPressed();
            AppLogger.logDebug(TAG, "【游戏loading】 游戏下载完成");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppLogger.logDebug(TAG, "onPause: ");
        // Passing 0, 0 removes the window transition, so only the custom shrink animation is seen.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public void onBackgroundClick(View view) {
        // Ignores taps once the Activity is already finishing, so a second tap does not repeat the
        // exit path.
        if (activity.isFinishing()) {
            return;
        }

        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Runs before either exit branch, so the main screen is opened even when the shrink
        // animation path is taken.
        openMainIfNeeded();

        // With floating tasks present the page shrinks away instead of closing at once; otherwise
        // the default back behaviour finishes the Activity.
        if (FloatingViewManager.getInstance().getTaskCount() > 0) {
            if (gameDownloadModel != null && gameDownloadModel.getStatus() != 5) {
                // Delayed 500 ms to match the animation length, so the floating window appears as
                // the page disappears.
                MainThreadHandler.getMainHandler().postDelayed(this::showFloatingWindow, 500);
            }

            playExitAnimation();
        } else {
            super.onBackPressed();
        }
    }

    private void showFloatingWindow() {
        FloatingViewManager.getInstance().bindGameDownload(gameDownloadModel, true);
    }

    private void playExitAnimation() {
        if (isFinishing) {
            return;
        }
        // Set before any work, so a second back press during the animation returns at the guard
        // above.
        isFinishing = true;

        if (gameDownloadModel != null) {
            gameDownloadModel.setDownloadId(binding.hashCode());
            if (downloadListener != null) {
                // Removed here as well as in onDestroy so progress updates stop touching views
                // that are being hidden.
                DownloadWidgetManager.getInstance().unregisterListener(gameDownloadModel, downloadListener);
            }
        }

        binding.backLayout.setVisibility(View.GONE);
        binding.titleText.setVisibility(View.GONE);
        binding.progressText.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.GONE);
        binding.ivGif.setVisibility(View.GONE);
        binding.downloadDes.setVisibility(View.GONE);
        binding.speedText.setVisibility(View.GONE);
        binding.speedTempText.setVisibility(View.GONE);
        final int padding = (int) com.bytedance.common.utility.n.a(activity, 10);
        final int edgeMargin = (int) com.bytedance.common.utility.n.a(activity, 45);
        final int yOffset = (int) com.bytedance.common.utility.n.a(activity, 85);

        // Start sizes and positions are read once before animating; each frame scales from these
        // fixed values, not from the changing current ones.
        final ViewGroup.LayoutParams rootParams = binding.rootLayout.getLayoutParams();
        final int rootWidth = binding.rootLayout.getWidth();
        final int rootHeight = binding.rootLayout.getHeight();

        final ConstraintLayout.LayoutParams iconParams = (ConstraintLayout.LayoutParams) binding.iconImage.getLayoutParams();
        final int iconWidth = binding.iconImage.getWidth();
        final int iconHeight = binding.iconImage.getHeight();
        final float iconX = binding.iconImage.getX();
        final float iconY = binding.iconImage.getY();
        binding.iconImage.setShrinkMode(true);

        final float reduceSize = com.bytedance.common.utility.n.a(activity, 16);
        final float moveOffset = com.bytedance.common.utility.n.a(activity, 13);

        // The vertical target is a stored raw Y plus a fixed offset, so the page shrinks toward
        // that height.
        final int rawY = yOffset + com.ss.android.a.a_2.a(activity).b("KEY_RAW_Y", LoadingConstants.DEFAULT_RAW_Y);

        final boolean isLeft = com.ss.android.a.a_2.a(activity).a("KEY_IS_LEFT", Boolean.valueOf(false));
        // Runs from 1 to 0; each frame multiplies sizes by the value and moves positions by 1
        // minus the value.
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();

                // Example: at value 0.5 a 1000 px wide root is drawn 500 px wide.
                rootParams.width = (int) (rootWidth * value);
                rootParams.height = (int) (rootHeight * value);
                binding.rootLayout.setLayoutParams(rootParams);

                // The icon shrinks linearly and loses reduceSize in full at the end, independent
                // of the root scale.
                iconParams.width = (int) (iconWidth - reduceSize * (1 - value));
                iconParams.height = (int) (iconHeight - reduceSize * (1 - value));
                binding.iconImage.setLayoutParams(iconParams);

                // On the left side the root slides toward edgeMargin and the icon glides from its
                // original X to padding plus moveOffset; on the right only the root moves, toward
                // rootWidth minus edgeMargin.
                if (isLeft) {
                    binding.rootLayout.setX(edgeMargin * (1 - value));
                    binding.iconImage.setX((padding + moveOffset) * (1 - value) + iconX * value);
                } else {
                    binding.rootLayout.setX((rootWidth - edgeMargin) * (1 - value));
                }

                binding.rootLayout.setY(rawY * (1 - value));

                // finish is called only on the frame whose value is exactly 0.
                if (value == 0) {
                    isFinishing = false;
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

        // Sends the exit event, which first sends the show event if no progress update has done so
        // yet.
        reportLoadingExit();

        EventBus.getDefault().unregister(this);

        // Repeated here because the plain back path finishes without running playExitAnimation,
        // which otherwise does this cleanup.
        if (gameDownloadModel != null) {
            gameDownloadModel.setDownloadId(binding.hashCode());
            if (downloadListener != null) {
                DownloadWidgetManager.getInstance().unregisterListener(gameDownloadModel, downloadListener);
            }
        }
    }

    private void openMainIfNeeded() {
        // Opens the main screen only when it is not already in the Activity stack, so back from
        // this page lands somewhere.
        if (needOpenMain && !ActivityStackManager.isActivityRunning(MainActivity.class)) {
            AppLogger.logDebug(TAG, "主界面需要拉起 -> ");
            SmartRouter.open(this, "//main/main");
        }
    }

    private void reportLoadingShow() {
        if (hasReportedShow) {
            return;
        }

        // Returns before setting the flag, so a later call with a model can still report.
        if(gameDownloadModel == null) {
            return;
        }

        hasReportedShow = true;

        float progress = 0f;
        try {
            // Example: 37 of 100 formats as ".37" and parses to 0.37. The format always uses a dot
            // as decimal separator, whatever the device locale.
            progress = Float.parseFloat(new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US)).format(binding.progressBar.getProgress() * 1f / binding.progressBar.getMax()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

       EventLogFactory.newBuilder()
                .setEvent("game_loading_show")
                .addCommonParams()
                .put("game_id", gameDownloadModel.getGameId())
                .put("pkg_name", gameDownloadModel.getGameInfo().getPackageName())
                .put("game_name", gameDownloadModel.getName())
                .put("period",  "downloading" )
                .put("loading_percent", progress)
               .put("launch_type",launchType )
               .put("is_bullet",isBullet )
                .build()
                .send();

    }

    private void reportLoadingExit() {
        reportLoadingShow();

        if(gameDownloadModel == null) {
            return;
        }

        float progress = 0f;
        try {
            progress = Float.parseFloat(new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US)).format(binding.progressBar.getProgress() * 1f / binding.progressBar.getMax()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        EventLogFactory.newBuilder()
                .setEvent("game_loading_exit")
                .addCommonParams()
                .put("game_id", gameDownloadModel.getGameId())
                .put("pkg_name", gameDownloadModel.getGameInfo().getPackageName())
                .put("game_name", gameDownloadModel.getName())
                .put("duration", (SystemClock.elapsedRealtime() - startTime) / 1000)
                .put("period","downloading")
                .put("loading_percent", progress)
                .put("exit_type", exitType)
               .put("launch_type",launchType )
               .put("is_bullet",isBullet )
                .build()
                .send();

    }

    @Override
    public String getPageName() {
        return "game_loading";
    }

    private String getProgressText() {
        // Fixed label placed before the percentage in the progress text.
        return "下载中";
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        // Swipe-back is turned off, so leaving always goes through onBackPressed and its exit
        // handling.
        return false;
    }
}
