/*
 * Builds the download center list and removes downloaded games. loadDownloadList reads the saved
 * games from DownloadGameDatabase and orders them. updateDownloadList then flattens them into
 * title rows and game rows, publishes them through downloadItems, and clears the loading flag that
 * loadDownloadList set. removeGame tears down one game's download: the auto-install flag, a popup
 * dismissal event, the downloader row, its files, the stored game info and the cached URL.
 */
package com.bd.ad.v.game.center.downloadcenter.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.base.mvvm.BaseAPIViewModel;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.download.DownloadUrlManager;
import com.bd.ad.v.game.center.download.GameDownloadManager;
import com.bd.ad.v.game.center.downloadcenter.model.DownloadGameDatabase;
import com.bd.ad.v.game.center.downloadcenter.model.DownloadItem;
import com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.downloadcenter.model.TitleItem;
import com.bd.ad.v.game.center.event.game.DismissRemindPluginPopupEvent;
import com.bd.ad.v.game.center.http.SchedulerTransformers;
import com.bd.ad.v.game.center.utils.FileUtils;
import com.ss.android.b.a.b.c;

import io.reactivex.functions.Predicate;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class DownloadCenterViewModel extends BaseAPIViewModel {
    /**
     * Starts with an empty list, so observers get an empty list before the first load finishes;
     * each load replaces the whole list.
     */
    private MutableLiveData<List<DownloadItem>> downloadItems = new MutableLiveData<>(new ArrayList<>());
    private DownloadGameDatabase gameDatabase;
    public DownloadCenterViewModel(API api) {
        super(api);
        gameDatabase = DownloadGameDatabase.getInstance();
    }

    public void loadDownloadList() {
        setLoading(true);

        // cache() lets both filtered branches below share one database read and one sort, instead
        // of subscribing to getAllGame twice.
        Observable<GameDownloadModel> allGame = gameDatabase.getAllGame().sorted((Comparator<GameDownloadModel>) DownloadCenterViewModel::compareByDownloadTime).cache();
        Observable<GameDownloadModel> downloaded = allGame.filter((Predicate<GameDownloadModel>) GameDownloadModel::isInstalled);
        // concat emits every not-installed game before any installed one, each group keeping the
        // sorted order, and toList gathers them into one list for a single UI update.
        addDisposable(Observable.concat(allGame.filter((Predicate<GameDownloadModel>) DownloadCenterViewModel::isNotInstalled), downloaded).compose(SchedulerTransformers.<GameDownloadModel>observableTransformer()).toList()
            .subscribe(DownloadCenterViewModel.this::updateDownloadList, DownloadCenterViewModel.this::onLoadError));
    }

    /**
     * Sorts the newest download first: with start times 100 and 200, Long.compare(200, 100) is
     * positive, so the 200 game comes first. If either model lacks game info, the one with the
     * higher initial download status comes first instead.
     */
    private static int compareByDownloadTime(GameDownloadModel first, GameDownloadModel second) {
        if ((first.getGameInfo() != null) && (second.getGameInfo() != null)) {
            return Long.compare(second.getGameInfo().getDownloadStartTime(), first.getGameInfo().getDownloadStartTime());
        } else {
            return second.getInitialDownloadStatus() - first.getInitialDownloadStatus();
        }
    }

    private static boolean isNotInstalled(GameDownloadModel model) throws Exception {
        return !model.isInstalled();
    }

    private void updateDownloadList(List<GameDownloadModel> models) throws Exception {
        List<DownloadItem> downloadItems = new ArrayList<>();
        if (!models.isEmpty()) {
            int index = -1;
            for (int i = 0; i < models.size(); i++) {
                GameDownloadModel model = models.get(i);
                // Only models whose initial status is -3 are checked on disk; if neither the file
                // nor its temp copy is found, the model is marked deleted before it is shown.
                if (model.getInitialDownloadStatus() == -3) {
                    if (!FileUtils.containsFileOrTemp(model.getFilePath(), model.getFileName())) {
                        model.setFileDeleted();
                    }
                }
                // The 下载管理 title is added only when the first model is not installed, or is
                // installed but needs an update.
                if (i == 0 && (!model.isInstalled() || (model.isInstalled() && model.needUpdate()))) {
                    downloadItems.add(new TitleItem("下载管理"));
                }
                // index stays -1 until the first installed, up-to-date model, so the 下载完成 title
                // goes in at most once and every later model is listed under it. Example: [A not
                // installed, B needs update, C up to date] gives [下载管理, A, B, 下载完成, C].
                if (index == -1 && model.isInstalled() && !model.needUpdate()) {
                    downloadItems.add(new TitleItem("下载完成"));
                    index = i;
                }
                downloadItems.add(models.get(i));
            }
        }
        // An empty models list publishes an empty list with no titles.
        this.downloadItems.setValue(downloadItems);
        setLoading(false);
    }

    private void onLoadError(Throwable throwable) throws Exception {
        // On failure the loading flag is cleared, but downloadItems keeps its previous value.
        setLoading(false);
        String errorMessage = throwable.getLocalizedMessage();
        AppLogger.logError("DownloadCenterViewModel", errorMessage);
    }

    /**
     * If the database steps inside the try fail, they are only printed. The cached URL is still
     * removed afterwards, when the model has game info.
     */
    public void removeGame(GameDownloadModel model) {
        // The auto-install change and the popup dismissal event come before the try, so they take
        // effect even if the deletions below fail.
        GameDownloadManager.getInstance().setAutoInstall(model, true);
        org.greenrobot.eventbus.EventBus.getDefault().post(new DismissRemindPluginPopupEvent(model.getGamePackageName(), model.getGameId()));
        try {
            // Deletes downloader rows whose url matches this model. If this throws,
            // deleteGameInfo is skipped.
            com.ss.android.socialbase.downloader.db.a_2.a().getReadableDatabase().delete("downloader", "url=?", new String[]{model.getDownloadUrl()});
            // The file goes with the task (a running download stops once its row is gone).
            FileUtils.deleteFile(model.getFilePath() + "/" + model.getFileName());
            // Removes the .temp sibling as well, so neither copy of the download is left.
            FileUtils.deleteFile(model.getFilePath() + "/" + model.getFileName() + ".temp");
            if (model.getGameInfo() != null) {
                deleteGameInfo(model.getGameInfo());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (model.getGameInfo() != null) {
            // The cached URL is keyed by both game id and version code.
            DownloadUrlManager.getInstance().removeCachedUrl(model.getGameInfo().getGameId(), model.getVersionCode());
        }
    }

    /**
     * Runs the delete on the io scheduler and logs on the main thread once it completes;
     * removeGame returns without waiting for it.
     */
    private void deleteGameInfo(DownloadedGameInfo gameInfo) {
        DownloadGameDatabase.getInstance().getGameInfoDao().deleteGameInfo(gameInfo)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(() -> logDeleteSuccess());
    }

    private static void logDeleteSuccess() throws Exception {
        AppLogger.logVerbose("DownloadCenterViewModel", "deleteGameInfo: 删除成功！");
    }

    /**
     * Returns the mutable holder itself, so callers can also set its value.
     */
    public MutableLiveData<List<DownloadItem>> getDownloadItems() {
        return downloadItems;
    }
}
