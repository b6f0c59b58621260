/*
 * Popup view that shows one GameDownloadModel's game and lets the user open it through the bound
 * download button or close it. It tracks a display session in showStartTime. Binding a model ends
 * any open session with a duration report and starts a new one. An open or close tap reports the
 * click, ends the session and sets the start time to zero. Closing also posts a
 * DismissRemindPluginPopupEvent on the default EventBus with the game's package name and id.
 */
package com.bd.ad.v.game.center.view.game;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.EventLogFactory;
import com.bd.ad.v.game.center.applog.GameLogInfo;
import com.bd.ad.v.game.center.databinding.ViewRemindOpenPluginGameBinding;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.event.game.DismissRemindPluginPopupEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * @description: 提醒插件游戏的弹窗
 **/
public class RemindOpenGamePopupView extends FrameLayout {
    private ViewRemindOpenPluginGameBinding binding;
    private GameDownloadModel downloadModel;

    /**
     * 0 means no session is open, so each binding reports its duration at most once.
     */
    private long showStartTime;

    public RemindOpenGamePopupView(Context context) {
        this(context, null);
    }

    public RemindOpenGamePopupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RemindOpenGamePopupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Attached on inflate, so the layout's root becomes a child of this FrameLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_remind_open_plugin_game, this, true);

        binding.containerLayout.setOnClickListener(this::onDownloadClick);
        binding.closeImage.setOnClickListener(this::onCloseClick);
    }

    private void onDownloadClick(View view) {
        // Taps before any model is bound do nothing.
        if (downloadModel == null) {
            return;
        }
        // A tap anywhere on the container is forwarded to the download button's own click
        // handling, with the button passed as the view.
        binding.downloadButton.onClick(binding.downloadButton);
        reportClick("open");
        if (showStartTime > 0) {
            // The duration is in whole seconds; a model bound at 10000 ms and tapped at 25500 ms
            // reports 15.
            reportShowDuration((System.currentTimeMillis() - showStartTime) / 1000);
        }
        showStartTime = 0;
    }

    private void onCloseClick(View view) {
        // Without a model no event is posted, and both reports below also return early.
        if (downloadModel != null) {
            EventBus.getDefault().post(new DismissRemindPluginPopupEvent(downloadModel.getGamePackageName(), downloadModel.getGameId()));
        }

        reportClick("close");
        if (showStartTime > 0) {
            reportShowDuration((System.currentTimeMillis() - showStartTime) / 1000);
        }
        showStartTime = 0;
    }

    public void setGameDownloadModel(GameDownloadModel downloadModel) {
        if (binding == null) {
            return;
        }

        // 在绑定新的元素之前，上报一次时长
        long startTime = System.currentTimeMillis();
        // A rebind while a session is open closes that session against the previous model, because
        // downloadModel is replaced only after this report.
        if (showStartTime > 0) {
            reportShowDuration((startTime - showStartTime) / 1000);
        }
        showStartTime = startTime;

        // downloadModel must not be null, since its getters are called below.
        this.downloadModel = downloadModel;
        binding.setGameDownloadModel(downloadModel);

        // 设置按钮对应的游戏日志统计信息
        GameLogInfo gameLogInfo = GameLogInfo.newInstance()
                .setGameId(downloadModel.getGameId())
                .setGameName(downloadModel.getName())
                .setPackageName(downloadModel.getGamePackageName())
                .setInstallType(downloadModel.isPluginMode() ? "PLUGIN" : "NATIVE");
        // Gives the button the game id, name, package and an install type of PLUGIN or NATIVE,
        // taken from the model's plugin mode.
        binding.downloadButton.setGameLogInfo(gameLogInfo);
    }

    /**
     * packageName must not be null, since equals is called on it; the result is false when no
     * model is bound.
     */
    public boolean isSamePackage(String packageName) {
        return downloadModel != null && packageName.equals(downloadModel.getGamePackageName());
    }

    private void reportClick(String click) {
        if (downloadModel == null) {
            return;
        }
        EventLogFactory.newBuilder()
                .event("remind_floating_click")
                .put("game_id", downloadModel.getGameInfo().getGameId())
                .put("pkg_name", downloadModel.getGamePackageName())
                .put("game_name", downloadModel.getName())
                .put("click", click)
                .report();
    }

    private void reportShowDuration(long duration) {
        if (downloadModel == null) {
            return;
        }
        EventLogFactory.newBuilder()
                .event("remind_floating_show")
                .put("game_id", downloadModel.getGameInfo().getGameId())
                .put("pkg_name", downloadModel.getGamePackageName())
                .put("game_name", downloadModel.getName())
                .put("duration", duration)
                .withCommonParams()
                .report();
    }
}
