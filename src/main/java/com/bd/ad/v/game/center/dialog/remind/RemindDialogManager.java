/*
 * Decides when a game remind dialog event is posted on EventBus. If the app is in the background
 * or the game loading or detail page is on top, the model is queued; otherwise it is posted at
 * once. scheduleShow drains the queue on the main thread 800 ms later, in arrival order, unless
 * one of those pages is on top. Queue changes are locked on the queue itself.
 */
package com.bd.ad.v.game.center.dialog.remind;

import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.event.dialog.RemindGameDialogEvent;
import com.bd.ad.v.game.center.gamedetail.GameDetailActivity;
import com.bd.ad.v.game.center.ui.GameLoadingActivity;
import com.bd.ad.v.game.center.utils.ActivityStackManager;
import com.bd.ad.v.game.center.view.videoshop.layer.mainthread.MainThreadHandler;

import java.util.LinkedList;
import java.util.Queue;

import org.greenrobot.eventbus.EventBus;

public class RemindDialogManager {

    /**
     * volatile makes the double-checked locking below publish a fully constructed instance to
     * other threads.
     */
    private static volatile RemindDialogManager instance;

    private final Queue<GameDownloadModel> pendingModels = new LinkedList<>();

    public static RemindDialogManager getInstance() {
        if (instance == null) {
            synchronized (RemindDialogManager.class) {
                if (instance == null) {
                    instance = new RemindDialogManager();
                }
            }

        }

        return instance;
    }

    public void showOrQueue(GameDownloadModel gameDownloadModel) {
        // Queue while in the background or while either game page is on top, and post immediately
        // otherwise.
        if (
                !ActivityStackManager.isInForeground()
                        || ActivityStackManager.isTopActivity(GameLoadingActivity.class, GameDetailActivity.class)
        ) {

            synchronized (pendingModels) {
                AppLogger.logVerbose("RemindDialogManager", "add model:" + gameDownloadModel.getName());
                pendingModels.offer(gameDownloadModel);
            }


        } else {
            AppLogger.logVerbose("RemindDialogManager", "post model:" + gameDownloadModel.getName());
            EventBus.getDefault().post(
                    new RemindGameDialogEvent(gameDownloadModel)
            );
        }
    }

    public void removeQueued(GameDownloadModel gameDownloadModel) {
        synchronized (pendingModels) {
            // The log includes remove's result, which is true only if an equal model was still
            // queued.
            AppLogger.logVerbose("RemindDialogManager", "remove model:" + gameDownloadModel.getName() + pendingModels.remove(gameDownloadModel));
        }
    }

    public void scheduleShow() {
        // Each call posts a separate delayed run. A run that finds the queue empty just returns.
        MainThreadHandler.getMainHandler().postDelayed(() -> publishPending(), 800);

    }

    private void publishPending() {
        // While a game page is on top, or nothing is queued, the models stay queued for a later
        // scheduleShow.
        if (ActivityStackManager.isTopActivity(GameDetailActivity.class, GameLoadingActivity.class)
                || pendingModels.size() == 0
        ) {
            AppLogger.logVerbose("RemindDialogManager", "GameDetailActivity or GameLoadingActivity, return");
            return;
        }

        synchronized (pendingModels) {
            // Drains the whole queue, posting one event per model in the order they were offered.
            while (pendingModels.peek() != null) {
                GameDownloadModel gameDownloadModel = pendingModels.poll();
                AppLogger.logVerbose("RemindDialogManager", "publish model:" + gameDownloadModel.getName());
                EventBus.getDefault().post(
                        new RemindGameDialogEvent(gameDownloadModel)
                );
            }
        }
    }
}
