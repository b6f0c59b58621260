package com.bd.ad.v.game.center.home.launcher.view.item184;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.bd.ad.v.game.center.AppPreferences;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.databinding.ItemHomeLauncherView184Binding;
import com.bd.ad.v.game.center.home.launcher.bean.LauncherGameBean;
import com.bd.ad.v.game.center.home.launcher.view.item.ItemPresenter;

/**
 * Draws one HomeLauncherItemView184 (binding item_home_launcher_view_184) in the state of its
 * game's download: the progress bar with the dimmed icon, the turning loading mark while
 * downloading, the state line under the name and the red dot of a downloaded game not yet
 * opened. A tap goes to the launcher's ItemPresenter.ClickHandler with the bound game.
 */
public class ItemPresenter184 {
    private final ItemHomeLauncherView184Binding binding;
    private final Context context;
    private final ClickHandler clickHandler;
    private LauncherGameBean data;
    private ObjectAnimator loadingAnimator;

    public ItemPresenter184(ItemHomeLauncherView184Binding binding, Context context) {
        this.binding = binding;
        this.context = context;
        this.clickHandler = new ClickHandler(new ItemPresenter.ClickHandler(context));
    }

    public ClickHandler getClickHandler() {
        return clickHandler;
    }

    public void bindData(LauncherGameBean data) {
        this.data = data;
        // Nothing of the launcher's games carries a gift.
        binding.csGift.setVisibility(View.GONE);
    }

    public void showDefault() {
        hideProgress();
        binding.tvGameDesc.setVisibility(View.GONE);
        binding.viewRedDot.setVisibility(View.GONE);
    }

    /**
     * The download stands still (not started, failed or paused) at this percent.
     */
    public void showProgress(int progress) {
        showProgressBar(progress);
        stopLoading();
        showDesc(context.getString(R.string.launcher_184_paused, progress));
        binding.viewRedDot.setVisibility(View.GONE);
    }

    public void showDownloading(int progress) {
        showProgressBar(progress);
        binding.ivLoading.setVisibility(View.VISIBLE);
        if (loadingAnimator == null) {
            loadingAnimator = ObjectAnimator.ofFloat(binding.ivLoading, View.ROTATION, 0f, 360f);
            loadingAnimator.setDuration(1000);
            loadingAnimator.setRepeatCount(ValueAnimator.INFINITE);
            loadingAnimator.setInterpolator(new LinearInterpolator());
        }
        if (!loadingAnimator.isStarted()) {
            loadingAnimator.start();
        }
        showDesc(context.getString(R.string.launcher_184_downloading, progress));
        binding.viewRedDot.setVisibility(View.GONE);
    }

    /**
     * Downloaded, not installed: the install prompt and the red dot until the game is opened.
     */
    public void showDownloadFinished() {
        hideProgress();
        showDesc(context.getString(R.string.launcher_184_install));
        binding.viewRedDot.setVisibility(wasOpened() ? View.GONE : View.VISIBLE);
    }

    public void showInstalled() {
        hideProgress();
        binding.tvGameDesc.setVisibility(View.GONE);
        binding.viewRedDot.setVisibility(View.GONE);
    }

    public void showUpdate() {
        hideProgress();
        showDesc(context.getString(R.string.launcher_184_update));
        binding.viewRedDot.setVisibility(View.VISIBLE);
    }

    /**
     * The downloaded file is gone: the game has to be downloaded again.
     */
    public void showFileDeleted() {
        hideProgress();
        showDesc(context.getString(R.string.launcher_184_redownload));
        binding.viewRedDot.setVisibility(View.GONE);
    }

    private void showProgressBar(int progress) {
        binding.progress.setProgress(progress);
        binding.progressContainer.setVisibility(View.VISIBLE);
        binding.progressShadow.setVisibility(View.VISIBLE);
    }

    private void hideProgress() {
        stopLoading();
        binding.progressContainer.setVisibility(View.GONE);
        binding.progressShadow.setVisibility(View.GONE);
    }

    private void stopLoading() {
        if (loadingAnimator != null) {
            loadingAnimator.cancel();
        }
        binding.ivLoading.setRotation(0f);
        binding.ivLoading.setVisibility(View.GONE);
    }

    private void showDesc(String text) {
        binding.tvGameDesc.setText(text);
        binding.tvGameDesc.setVisibility(View.VISIBLE);
    }

    /**
     * MissionManager stores CLICK_<package> when a game is opened.
     */
    private boolean wasOpened() {
        return data != null && AppPreferences.getInstanceOrNull().getBoolean("CLICK_" + data.packageName, false);
    }

    /**
     * Hands a tap at this position to the launcher's click handling with the bound game.
     */
    public class ClickHandler {
        private final ItemPresenter.ClickHandler handler;

        ClickHandler(ItemPresenter.ClickHandler handler) {
            this.handler = handler;
        }

        public void onItemClick(int position) {
            if (data != null) {
                handler.onItemClick(data, position);
            }
        }
    }
}
