/*
 * A floating download indicator that queues game downloads by URL and shows the first one's icon
 * and progress ring. addTask and removeTask edit the queue, and initView binds the first queued
 * model to GameDownloadManager with a listener, or dismisses the floating view through
 * FloatingViewManager when the queue is empty. The listener holds the view weakly; its callbacks
 * update the ring and, on cancel and two other callbacks, drop a task and rebind the next. Adding
 * to a non-empty queue can play a scale animation with a one-shot Lottie overlay.
 */
package com.bd.ad.v.game.center.view.floatingview;

import android.animation.Animator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.download.DownloadSpeedListener;
import com.bd.ad.v.game.center.download.GameDownloadManager;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.gamedetail.GameDetailActivity;
import com.bd.ad.v.game.center.utils.ActivityStackManager;
import com.bd.ad.v.game.center.utils.DimenUtils;
import com.bd.ad.v.game.center.view.NiceImageView;
import com.bumptech.glide.Glide;
import com.ss.android.b.a.d.e;
import com.ss.android.socialbase.downloader.model.b_2;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class VFloatingView extends FloatingMagnetView {
    private ProgressRingView ringView;
    private NiceImageView iconView;
    private FrameLayout lottieContainer;
    private DownloadSpeedListener downloadListener;

    // taskMap 记录所有的下载任务，currentModel 记录当前正在下载的 model
    private final HashMap<String, GameDownloadModel> taskMap;
    private GameDownloadModel currentModel;

    public VFloatingView(Context context) {
        super(context, null);
        inflate(context, R.layout.v_floating_view, this);

        ringView = (ProgressRingView) findViewById(R.id.floating_view);
        iconView = (NiceImageView) findViewById(R.id.iv_game_icon);
        lottieContainer = (FrameLayout) findViewById(R.id.fl_lottie);

        taskMap = new LinkedHashMap<>();

        // Created once per view, so every bind reuses the same listener instance.
        downloadListener = new WeakDownloadListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A down in the top 40 dp returns false, so this view does not take that gesture and
            // it is neither dragged nor clicked.
            if ((int) event.getY() < DimenUtils.dp2px(getContext(), 40)) {
                return false;
            }
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void addTask(GameDownloadModel downloadModel, boolean needAnim) {
        // With needAnim and two or more tasks already queued, the animation plays here even if the
        // URL turns out to be a duplicate.
        if (needAnim && taskMap.size() > 1) {
            playTaskAddedAnimation();
        }

        // Keys are download URLs, so a second add for the same URL changes nothing beyond the
        // animation above.
        if (taskMap.containsKey(downloadModel.getDownloadUrl())) {
            AppLogger.logVerbose("VFloatingView", "return task: " + downloadModel.getName());
            return;
        }

        AppLogger.logVerbose("VFloatingView", "add task: " + downloadModel.getName());
        // With tasks already queued, non-plugin tasks animate unless the needAnim animation above
        // already played. Plugin-mode tasks animate only when GameDetailActivity is the previous
        // activity.
        if (!(needAnim && taskMap.size() > 1) && taskMap.size() > 0 && (!downloadModel.isPluginMode() || ActivityStackManager.isPreviousActivity(GameDetailActivity.class))) {
            // For example, with needAnim false and one task queued, a native task animates here;
            // with needAnim true and one task queued, the first check fails, so it animates here
            // instead; the very first task never animates.
            playTaskAddedAnimation();
        }

        // LinkedHashMap keeps insertion order, so the oldest queued task is the one initView binds
        // next.
        taskMap.put(downloadModel.getDownloadUrl(), downloadModel);
        // Only the first task triggers a bind; later tasks wait until the current one leaves the
        // queue.
        if (currentModel == null) {
            initView();
        }
    }

    @Override
    public void removeTask(String downloadUrl) {
        super.removeTask(downloadUrl);

        // Unknown URLs are ignored, and removing a queued task that is not current leaves the
        // bound one in place.
        GameDownloadModel model = taskMap.remove(downloadUrl);
        if (model != null) {
            AppLogger.logVerbose("VFloatingView", "remove task: " + downloadUrl);
            if (currentModel.getDownloadUrl().equals(downloadUrl)) {
                currentModel = null;
                initView();
            }
        }
    }

    public ProgressRingView getRingView() {
        return ringView;
    }

    public int getTaskNum() {
        return taskMap == null ? 0 : taskMap.size();
    }

    public GameDownloadModel getCurrentModel() {
        return currentModel;
    }

    private void removeDownloadingTask(b_2 downloadInfo) {
        // Removes the entry keyed by downloadInfo.j(); if one was removed, initView binds the task
        // now first or dismisses the view when none is left.
        GameDownloadModel model = taskMap.remove(downloadInfo.j());
        if (model != null) {
            AppLogger.logVerbose("VFloatingView", "cancel downloading task: " + downloadInfo.j());
            initView();
        }
    }

    /**
     * Unbinds the current model from GameDownloadManager before removing it, then initView binds
     * the next queued task or dismisses the view.
     */
    private void removeCurrentTask(e downloadTask) {
        if (currentModel != null) {
            // Paused and failed downloads are both unbound, dropped from the queue, and
            // the next task is bound.
            GameDownloadManager.getInstance().unBind(currentModel);
            taskMap.remove(currentModel.getDownloadUrl());
            currentModel = null;
            initView();
        }
    }

    /**
     * Static with a WeakReference so the listener does not hold the view strongly; each callback
     * does nothing once the view has been collected.
     */
    private static class WeakDownloadListener extends DownloadSpeedListener {
        private WeakReference<VFloatingView> activityRef;

        public WeakDownloadListener(VFloatingView view) {
            activityRef = new WeakReference<>(view);
        }

        @Override
        public void a(e downloadTask, int progress) {
            // The superclass a(e, int) runs first, then the ring shows the same progress value,
            // which setProgress clamps to 0 to 100.
            super.a(downloadTask, progress);
            if (activityRef != null && activityRef.get() != null) {
                activityRef.get().getRingView().setProgress(progress);
            }
        }

        @Override
        public void onDownloadCanceled(b_2 downloadInfo) {
            if (activityRef != null && activityRef.get() != null) {
                activityRef.get().removeDownloadingTask(downloadInfo);
            }
        }

        @Override
        public void b(e downloadTask, int progress) {
            if (activityRef != null && activityRef.get() != null) {
                AppLogger.logVerbose("VFloatingView", "task pause: " + downloadTask.e);
                // The ring is updated before the task is dropped, so the last progress value is
                // drawn before the next task is bound.
                activityRef.get().getRingView().setProgress(progress);
                activityRef.get().removeCurrentTask(downloadTask);
            }
        }

        @Override
        public void a(e downloadTask) {
            if (activityRef != null && activityRef.get() != null) {
                AppLogger.logError("VFloatingView", "download fail: " + downloadTask.e);
                activityRef.get().removeCurrentTask(downloadTask);
            }
        }
    }

    private void initView() {
        // no task, remove floatingView
        if (taskMap.isEmpty()) {
            AppLogger.logVerbose("VFloatingView", "remove floatingView");
            FloatingViewManager.getInstance().dismiss();
            // Clearing currentModel makes the next addTask call bind its task as the first one.
            currentModel = null;
        } else {
            // bind the first remaining task
            Iterator<String> iterator = taskMap.keySet().iterator();
            if (iterator.hasNext()) {
                String url = iterator.next();
                currentModel = taskMap.get(url);
            }

            if (currentModel != null) {
                // Each bind stamps the model with the current time as its download id before
                // handing it to GameDownloadManager with the shared listener.
                currentModel.setDownloadId(System.currentTimeMillis());
                GameDownloadManager.getInstance().bind(getContext(), currentModel, downloadListener);

                AppLogger.logVerbose("VFloatingView", "bind task: " + currentModel.getName());
                // The ring is made visible on every bind and the icon is loaded with Glide from
                // the model's app icon.
                ringView.setVisibility(VISIBLE);
                Glide.with(this).load(currentModel.getAppIcon()).into(iconView);
            }
        }
    }

    @Override
    public void playTaskAddedAnimation() {
        iconView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.floating_view_image_scale));
        // A fresh LottieAnimationView per call lets overlapping animations play side by side; each
        // removes itself from the container when it ends.
        LottieAnimationView lottieAnimationView = new LottieAnimationView(getContext());
        lottieAnimationView.setAnimation("v_task_added_animation.json");
        lottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                lottieContainer.removeView(lottieAnimationView);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        lottieContainer.addView(lottieAnimationView);
        lottieAnimationView.playAnimation();
    }

    @Override
    public void clearAnimations() {
        // Cancels the icon's scale animation and removes every Lottie overlay from the container,
        // including ones still playing.
        iconView.clearAnimation();
        lottieContainer.removeAllViews();
    }

}
