package com.bd.ad.v.game.center.home.launcher.view.item;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bd.ad.v.game.center.AppPreferences;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.EventLogFactory;
import com.bd.ad.v.game.center.applog.GameLogInfo;
import com.bd.ad.v.game.center.applog.PageType;
import com.bd.ad.v.game.center.applog.SourceTracker;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.databinding.ItemHomeLauncherViewBinding;
import com.bd.ad.v.game.center.download.GameDownloadManager;
import com.bd.ad.v.game.center.download.widget.impl.DownloadManager;
import com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.event.game.GameOpenEvent;
import com.bd.ad.v.game.center.home.adapter.GameLogContext;
import com.bd.ad.v.game.center.home.launcher.bean.LauncherGameBean;
import com.bd.ad.v.game.center.home.launcherview.LocalGameLoader;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.ui.GameLoadingActivity;
import com.bd.ad.v.game.center.utils.TimeUtils;
import com.bd.ad.v.game.center.utils.ToastHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * Draws one HomeLauncherItemView (binding item_home_launcher_view) in the state of its game's
 * download: the progress strip over the icon (scrolling while downloading), the dimmed icon, the
 * prompt under it and the red dot of a game waiting to be installed or opened. Its ClickHandler
 * handles a tap on a launcher game.
 */
public class ItemPresenter {
    private final ItemHomeLauncherViewBinding binding;
    private final Context context;
    private final ClickHandler clickHandler;

    private String appName;
    private boolean pluginGame;

    public ItemPresenter(ItemHomeLauncherViewBinding binding, Context context) {
        this.binding = binding;
        this.context = context;
        this.clickHandler = new ClickHandler(context);
    }

    public ClickHandler getClickHandler() {
        return clickHandler;
    }

    /**
     * A new game is bound: the item starts plain, and the download listener then sets its state.
     */
    public void bindData(String appName, String packageName, DownloadedGameInfo gameInfo) {
        this.appName = appName;
        this.pluginGame = gameInfo != null && new GameDownloadModel(gameInfo).isPluginMode();
        showInit();
    }

    public void showInit() {
        hideProgress();
        binding.tvBottomShadow.setVisibility(View.GONE);
        binding.viewRedDot.setVisibility(View.GONE);
    }

    public void showDownloading(int progress) {
        showProgress(progress);
        binding.progressBarBg.startScroll();
        binding.tvBottomShadow.setText(context.getString(R.string.launcher_184_downloading, progress));
        binding.tvBottomShadow.setVisibility(View.VISIBLE);
        binding.viewRedDot.setVisibility(View.GONE);
    }

    public void showPaused(int progress) {
        showProgress(progress);
        binding.progressBarBg.stopScroll();
        binding.tvBottomShadow.setText(context.getString(R.string.launcher_184_paused, progress));
        binding.tvBottomShadow.setVisibility(View.VISIBLE);
        binding.viewRedDot.setVisibility(View.GONE);
    }

    /**
     * Downloaded, not installed: the install prompt ("open" for a plugin game) and the red dot,
     * which a plugin game loses once it was opened.
     */
    public void showDownloadFinished(String packageName) {
        hideProgress();
        binding.tvBottomShadow.setText(pluginGame ? R.string.launcher_184_open : R.string.launcher_184_install);
        binding.tvBottomShadow.setVisibility(View.VISIBLE);
        binding.viewRedDot.setVisibility(pluginGame && wasOpened(packageName) ? View.GONE : View.VISIBLE);
    }

    /**
     * Installed: the plain icon; a plugin game keeps the red dot until it is first opened.
     */
    public void showInstalled(String packageName, boolean plugin) {
        hideProgress();
        binding.tvBottomShadow.setVisibility(View.GONE);
        binding.viewRedDot.setVisibility(plugin && !wasOpened(packageName) ? View.VISIBLE : View.GONE);
    }

    public void showUpdate(String packageName, boolean plugin) {
        hideProgress();
        binding.tvBottomShadow.setText(R.string.launcher_184_update);
        binding.tvBottomShadow.setVisibility(View.VISIBLE);
        binding.viewRedDot.setVisibility(View.VISIBLE);
        AppLogger.logDebug("【启动器】", appName + " 有更新, 插件 = " + plugin);
    }

    /**
     * The downloaded file is gone: the game has to be downloaded again.
     */
    public void showFileDeleted(String packageName) {
        hideProgress();
        binding.tvBottomShadow.setText(R.string.launcher_184_redownload);
        binding.tvBottomShadow.setVisibility(View.VISIBLE);
        binding.viewRedDot.setVisibility(View.GONE);
    }

    private void showProgress(int progress) {
        binding.progressBar.setProgress(progress);
        binding.progressContainer.setVisibility(View.VISIBLE);
        binding.progressBarBg.setVisibility(View.VISIBLE);
        binding.avatarShadow.setVisibility(View.VISIBLE);
    }

    private void hideProgress() {
        binding.progressBarBg.stopScroll();
        binding.progressContainer.setVisibility(View.GONE);
        binding.progressBarBg.setVisibility(View.GONE);
        binding.avatarShadow.setVisibility(View.GONE);
    }

    /**
     * MissionManager stores CLICK_<package> when a game is opened.
     */
    static boolean wasOpened(String packageName) {
        return AppPreferences.getInstanceOrNull().getBoolean("CLICK_" + packageName, false);
    }

    /**
     * A tap on a launcher game, as the strip of the current home page handles it: an unfinished
     * download opens the game's detail page; a finished one is installed, or, for a plugin game,
     * opened through the loading page; an installed game (or one with no download) is started.
     */
    public static class ClickHandler {
        private final Context context;

        public ClickHandler(Context context) {
            this.context = context;
        }

        public void onItemClick(LauncherGameBean data, int position) {
            SourceTracker.push("launch");
            GameDownloadModel downloadModel = data.getItemType() == LauncherGameBean.TYPE_DOWNLOAD
                    ? DownloadManager.getInstance().getDownloadModel(data.packageName) : null;
            if (downloadModel != null && !LocalGameLoader.isPackageInstalled(data.packageName)) {
                GameSummaryBean summary = downloadModel.getGameInfo().toGameSummaryBean();
                if (!downloadModel.isFinished()) {
                    // 没有完成的游戏，点击跳详情
                    new GameLogContext(-1, PageType.LAUNCH, null).openDetail(context, position, summary, "", -1L, -1L);
                } else if (downloadModel.isPluginMode()) {
                    GameLoadingActivity.startOpening(context, downloadModel.getGameId());
                    reportOpen(data, position, summary, "plugin");
                } else {
                    // The action on a finished task installs it (the item's download listener
                    // keeps the task bound).
                    GameDownloadManager.getInstance().startDownloadWithEvents(downloadModel);
                    EventLogFactory.newBuilder().setEventName("game_install").addCurrentSource()
                            .putParam("pkg_name", data.packageName)
                            .putParam("game_name", data.appName).putParam("install_type", "install")
                            .logDebug().send();
                    EventLogFactory.newBuilder().setEventName("launch_game_install")
                            .putParam("pkg_name", data.packageName)
                            .putParam("game_name", data.appName).putParam("install_type", "install")
                            .logDebug().send();
                }
                return;
            }
            // 本地或已安装游戏，点击启动，数据上报open
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(data.packageName);
            try {
                context.startActivity(intent);
                reportOpen(data, position, downloadModel != null ? downloadModel.getGameInfo().toGameSummaryBean() : null, "install");
            } catch (Exception e) {
                ToastHelper.showText("启动失败");
                return;
            }
            EventBus.getDefault().post(new GameOpenEvent(data.packageName));
        }

        private void reportOpen(LauncherGameBean data, int position, GameSummaryBean summary, String installType) {
            EventLogFactory.LogEventBuilder builder = EventLogFactory.newBuilder().setEventName("game_open");
            if (summary != null) {
                builder.putParams(GameLogInfo.from(PageType.LAUNCH, null, -1, position, summary, null).toBundle());
            }
            builder.addCurrentSource().logDebug().send();
            EventLogFactory.newBuilder().setEventName("launch_game_open")
                    .putParam("pkg_name", data.packageName)
                    .putParam("game_name", data.appName)
                    .putParam("g_position", position)
                    .putParam("install_date", TimeUtils.formatCompactDate(data.installTime))
                    .putParam("install_type", installType)
                    .logDebug().send();
        }
    }
}
