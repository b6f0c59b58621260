/*
 * Finds at most one recently downloaded game that still needs an install or open prompt and shows
 * a reminder dialog for it. All saved download records are filtered in turn by prompt flag, status
 * and file presence, then by age, sorted latest start first and cut to one. The prompt flag is
 * cleared before the dialog opens. The ViewModel also holds the LiveData that MainActivity uses to
 * relay plugin popup events. The subscription is tracked by addDisposable, and errors are only
 * printed.
 */
package com.bd.ad.v.game.center;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import com.bd.ad.v.game.center.base.mvvm.BaseViewModel;
import com.bd.ad.v.game.center.downloadcenter.model.DownloadGameDatabase;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.event.game.ShowRemindPluginPopupEvent;
import com.bd.ad.v.game.center.http.SchedulerTransformers;
import com.bd.ad.v.game.center.utils.FileUtils;
import com.bd.ad.v.game.center.view.dialog.activity.CustomDialogActivity;
import com.bd.ad.v.game.center.view.dialog.activity.RemindGameDialogActivity;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.Comparator;
import java.util.concurrent.TimeUnit;

public class MainViewModel extends BaseViewModel {
    /**
     * Written by MainActivity's EventBus handler and observed by MainActivity.initTabs.
     */
    public MutableLiveData<ShowRemindPluginPopupEvent> remindPluginPopupEvent = new MutableLiveData<>();

    public void checkDownloadedGames(Activity activity) {
        // sorted must gather every filtered record before emitting, so take(1) yields the single
        // latest match or nothing when none pass.
        addDisposable(DownloadGameDatabase.getInstance()
                .getAllGame()
                .filter((Predicate<GameDownloadModel>) MainViewModel::isPromptInstall)
                .filter((Predicate<GameDownloadModel>) MainViewModel::isDownloadFileValid)
                .filter((Predicate<GameDownloadModel>) MainViewModel::isRecentDownload)
                .sorted((Comparator<GameDownloadModel>) MainViewModel::compareDownloadTime)
                .take(1L)
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe((Consumer<GameDownloadModel>) gameDownloadModel -> showRemindDialog(activity, gameDownloadModel),
                        (Consumer<Throwable>) Throwable::printStackTrace));
    }

    /**
     * Descending comparator: by download start time when both have game info, else by initial
     * download status, higher first (statuses 1 and 3 return 2, putting the status-3 model ahead).
     * Models without game info are already dropped by isPromptInstall in checkDownloadedGames.
     */
    private static int compareDownloadTime(GameDownloadModel o1, GameDownloadModel o2) {
        boolean hasDownloadTime1 = o1.getGameInfo() != null;
        boolean hasDownloadTime2 = o2.getGameInfo() != null;
        //优先按照下载时间，其次按照下载状态
        if (hasDownloadTime1 && hasDownloadTime2) {
            // Later download start first: o1 at 1000 and o2 at 3000 sort o2 ahead.
            return Long.compare(o2.getGameInfo().getDownloadStartTime(), o1.getGameInfo().getDownloadStartTime());
        } else {
            return o2.getInitialDownloadStatus() - o1.getInitialDownloadStatus();
        }
    }

    private static boolean isPromptInstall(GameDownloadModel gd) throws Exception {
        return gd.getGameInfo() != null && gd.getGameInfo().isPromptInstall();
    }

    private static boolean isDownloadFileValid(GameDownloadModel gd) throws Exception {
        // Requires initial status -3 and either the file or its temp counterpart present in the
        // download path.
        return gd.getInitialDownloadStatus() == -3
                && FileUtils.containsFileOrTemp(gd.getFilePath(), gd.getFileName());
    }

    private static boolean isRecentDownload(GameDownloadModel gd) throws Exception {
        if (gd.getGameInfo() != null) {
            // Whole days between now and the download start must be at most 7.
            return TimeUnit.MILLISECONDS.toDays(Math.abs(System.currentTimeMillis() - gd.getGameInfo().getDownloadStartTime())) <= 7;
        } else {
            return false;
        }
    }


    private static void showRemindDialog(Activity activity, GameDownloadModel model) throws Exception {
        // The prompt flag is cleared and saved before the dialog opens, so isPromptInstall
        // filters this game out of later checks.
        model.getGameInfo().setPromptInstall(false);
        DownloadGameDatabase.getInstance().saveGame(model.getGameInfo());

        CustomDialogActivity.DialogBean dialogBean =
                new CustomDialogActivity.DialogBean();
        // Plugin-mode games get the open texts and others the install texts; game info is non-null
        // here because isPromptInstall filtered out models without it.
        dialogBean.setDownloadText(model.isPluginMode() ? "立即打开" : "立即安装")
                .setGameName(model.getName())
                .setGameInfo((model.getGameInfo() != null) ? model.getGameInfo().getIntro() : null)
                .setGameId(model.getGameId())
                .setDownloadUrl(model.getDownloadUrl())
                .setIconUrl(model.getAppIcon())
                .setTitle(model.isPluginMode() ?
                        activity.getResources().getString(R.string.download_button_remind_open) :
                        activity.getResources().getString(R.string.download_button_remind_install));

        RemindGameDialogActivity.start(activity, RemindGameDialogActivity.class, dialogBean);
    }
}
