/*
 * Shows a reminder dialog for one game download and reports what the user does with it. setupViews
 * loads the download record for the dialog bean's download URL asynchronously, pairs it with the
 * game row from DownloadGameDatabase and, when that row exists, binds the result to the download
 * button and keeps it in gameDownloadModel. Show, click, install and duration events are logged
 * only once that model is set. Closing in plugin mode posts a ShowRemindPluginPopupEvent, and
 * finish disposes the pending load so a late result is not bound after the dialog has closed.
 */
package com.bd.ad.v.game.center.view.dialog.activity;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.EventLogger;
import com.bd.ad.v.game.center.applog.GameLogInfo;
import com.bd.ad.v.game.center.download.AbstractDownloadListener;
import com.bd.ad.v.game.center.download.GameDownloadManager;
import com.bd.ad.v.game.center.downloadcenter.model.DownloadGameDatabase;
import com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.event.game.ShowRemindPluginPopupEvent;
import com.bd.ad.v.game.center.http.SchedulerTransformers;
import com.bd.ad.v.game.center.utils.ActivityStackManager;
import com.bd.ad.v.game.center.utils.ViewBindingAdapters;
import com.ss.android.b.a.d.e;
import com.ss.android.socialbase.downloader.model.b_2;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class RemindGameDialogActivity extends CustomDialogActivity {
    /**
     * Null until the async load delivers a model whose game info is present; every logging path
     * checks it, so events raised before that point are dropped.
     */
    private GameDownloadModel gameDownloadModel;
    private Disposable disposable;
    /**
     * Set at the start of setupViews and read by finish to compute how long the dialog was open.
     */
    private long startTimeMillis;

    @Override
    protected void setupViews() {
        startTimeMillis = System.currentTimeMillis();
        // Without a dialog bean or a download URL nothing is loaded, gameDownloadModel stays null
        // and no popup event is ever reported.
        if (getDialogBean() != null && getDialogBean().getDownloadUrl() != null) {
            // The filter runs after the map, so bindGameModel only receives models whose game info
            // is non-null; errors are printed and otherwise ignored.
            disposable = GameDownloadManager.getInstance()
                    .loadDownloadInfoAsync(getDialogBean().getDownloadUrl())
                    .map(RemindGameDialogActivity::queryGameModel)
                    .compose(SchedulerTransformers.flowableTransformer())
                    .filter(RemindGameDialogActivity::hasGameInfo)
                    .subscribe(this::bindGameModel, Throwable::printStackTrace);
        }

        // The listener's b callback reports an install event when a model is bound and closes the
        // dialog in either case.
        downloadButton.setDownloadStatusChangeListener(new AbstractDownloadListener() {
            @Override
            public void b(e downloadTask) {
                if (gameDownloadModel != null) {
                    EventLogger.reportRemindPopupInstall(
                            gameDownloadModel.getGameInfo().getName(),
                            gameDownloadModel.getGameInfo().getGameId(),
                            gameDownloadModel.getGameInfo().getPackageName(),
                            gameDownloadModel.getGameInfo().getBootMode());
                }
                finish();
            }
        });
        // 透明背景
        if (ActivityStackManager.isPreviousActivity(getClass())) {
            // Applied only when ActivityStackManager reports this same class as the previous
            // activity.
            mainLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        }

    }

    /**
     * Returns a model without game info when the database has no game row for this download URL.
     */
    private static GameDownloadModel queryGameModel(b_2 download) throws Exception {
        // A null lookup still yields a model here; hasGameInfo is what keeps such a model from
        // being bound.
        DownloadedGameInfo gameInfo = DownloadGameDatabase.getInstance().getGameInfoDao().getGameInfoByDownloadUrl(download.j());
        return new GameDownloadModel(gameInfo, download);
    }

    private static boolean hasGameInfo(GameDownloadModel gameDownloadModel) throws Exception {
        return gameDownloadModel.getGameInfo() != null;
    }

    private void bindGameModel(GameDownloadModel gameDownloadModel) throws Exception {
        this.gameDownloadModel = gameDownloadModel;
        ViewBindingAdapters.bindDownloadModel(downloadButton, gameDownloadModel);
        // Game id and name come from the dialog bean, while package name and install type are read
        // from the button's bound model after bindDownloadModel has run; the install type is
        // PLUGIN for a plugin-mode model and NATIVE otherwise.
        GameLogInfo logInfo = GameLogInfo.newInstance().setGameId(getDialogBean().getGameId()).setGameName(getDialogBean().getGameName())
                .setPackageName(downloadButton.getBindModel().getGamePackageName())
                .setInstallType(downloadButton.getBindModel().isPluginMode() ? "PLUGIN" : "NATIVE");
        downloadButton.setGameLogInfo(logInfo);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The show event is reported 500 ms after each resume, and only if the async load has
        // bound a model by then; a slower load means no show event for that resume.
        downloadButton.postDelayed(this::reportShow, 500);
    }

    private void reportShow() {
        if (gameDownloadModel != null) {
            EventLogger.reportRemindPopupShow(
                    gameDownloadModel.getGameInfo().getName(),
                    gameDownloadModel.getGameInfo().getGameId(),
                    gameDownloadModel.getGameInfo().getPackageName(),
                    gameDownloadModel.getGameInfo().getBootMode());
        }
    }

    @Override
    public void finish() {
        super.finish();
        if (gameDownloadModel != null) {
            // Elapsed time is truncated to whole seconds, so a dialog open for 4,700 ms reports 4.
            long time = (System.currentTimeMillis() - startTimeMillis) / 1000;
            EventLogger.reportRemindPopupDuration(
                    gameDownloadModel.getGameInfo().getName(),
                    gameDownloadModel.getGameInfo().getGameId(),
                    gameDownloadModel.getGameInfo().getPackageName(), time,
                    gameDownloadModel.getGameInfo().getBootMode());
        }
        // Disposing stops a pending load from calling bindGameModel after the dialog has finished.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void onCloseClick() {
        if (gameDownloadModel != null) {
            EventLogger.reportRemindPopupClick(
                    gameDownloadModel.getGameInfo().getName(),
                    gameDownloadModel.getGameInfo().getGameId(),
                    gameDownloadModel.getGameInfo().getPackageName(),
                    "close", gameDownloadModel.getGameInfo().getBootMode());

            // Only plugin-mode games post the event, after the close click is logged and before
            // the dialog closes.
            if (gameDownloadModel.isPluginMode()) {
                EventBus.getDefault().post(new ShowRemindPluginPopupEvent(gameDownloadModel));
            }
        }
        finish();
    }

    @Override
    public void onConfirmClick(View view) {
    }

    @Override
    public void onDownloadButtonClick(View view) {
        if (gameDownloadModel != null) {
            EventLogger.reportRemindPopupClick(
                    gameDownloadModel.getGameInfo().getName(),
                    gameDownloadModel.getGameInfo().getGameId(),
                    gameDownloadModel.getGameInfo().getPackageName(),
                    "install", gameDownloadModel.getGameInfo().getBootMode());
            // In non-plugin mode the click is only logged and the dialog stays open; in plugin
            // mode the game's prompt-install flag is cleared and saved to the database before
            // closing.
            if (gameDownloadModel.isPluginMode()) {
                gameDownloadModel.getGameInfo().setPromptInstall(false);
                DownloadGameDatabase.getInstance().saveGame(gameDownloadModel.getGameInfo());
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back behaves exactly like the close button, including the close click event and the
        // plugin popup event.
        onCloseClick();
    }

    @Override
    public String getPageName() {
        return "remind_game_dialog";
    }
}
