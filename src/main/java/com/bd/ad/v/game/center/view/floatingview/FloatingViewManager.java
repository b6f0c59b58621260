/*
 * Keeps one app-wide floating view that can move between activity content layouts. Callers set a
 * container with attachToActivity or attachToLayout. Then show builds the view, places it from
 * saved preferences and adds it to that container, and a later attach moves the same view. The
 * container is held weakly, while the view and the listener are held strongly. Show and dismiss
 * mark out a visible period whose length is reported in seconds, and clearing floatingView on
 * dismiss makes the next show build a new view.
 */
package com.bd.ad.v.game.center.view.floatingview;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.applog.EventLogger;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.utils.DimenUtils;
import com.ss.android.prefs.PrefsHelper;

import java.lang.ref.WeakReference;

public class FloatingViewManager {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile FloatingViewManager instance;
    /**
     * Held weakly so the manager does not keep an activity's content layout alive; the reference
     * may be null or already cleared.
     */
    private WeakReference<FrameLayout> containerRef;
    private FloatingMagnetView floatingView;
    private MagnetViewListener magnetListener;

    private long showStartTime;

    public static FloatingViewManager getInstance() {
        if (instance == null) {
            synchronized (FloatingViewManager.class) {
                if (instance == null) {
                    instance = new FloatingViewManager();
                }
            }
        }
        return instance;
    }

    /**
     * True only when a view exists, a container reference was stored, and the view is attached to
     * a window; the referenced container may itself be cleared.
     */
    public boolean isShowing() {
        return floatingView != null && containerRef != null && ViewCompat.isAttachedToWindow(floatingView);
    }

    public void dismiss() {
        if (floatingView == null) {
            return;
        }
        if (ViewCompat.isAttachedToWindow(floatingView) && getContainer() != null) {
            getContainer().removeView(floatingView);

            // 上报一次真实展现消失
            long endTime = System.currentTimeMillis();
            // Integer division truncates, so a view shown for 15500 ms reports 15 seconds.
            EventLogger.reportFloatingDuration((endTime - showStartTime) / 1000);

            if (magnetListener != null) {
                magnetListener.onClick();
            }
        }
        // Cleared even when the view was never attached, so the next show always builds a new
        // view.
        floatingView = null;
    }

    private void createFloatingView() {
        // A repeated show reuses the current view and does not reset the start time or report
        // again.
        if (floatingView != null) {
            return;
        }

        VFloatingView newFloatingView = new VFloatingView(VApplication.getInstance());
        floatingView = newFloatingView;
        newFloatingView.setLayoutParams(createLayoutParams());
        addToContainer(newFloatingView);

        // 上报一次真实展现开始
        showStartTime = System.currentTimeMillis();
        // The listener is wired and the show event reported only when a listener was set before
        // show ran.
        if (magnetListener != null) {
            newFloatingView.setMagnetViewListener(magnetListener);

            EventLogger.reportFloatingShow();
            magnetListener.onMagnetAdded(floatingView);
        }
    }

    /**
     * Requires show to have run first, since it calls straight into the current view.
     */
    public FloatingViewManager bindGameDownload(GameDownloadModel downloadModel, boolean isJustShowToast) {
        floatingView.addTask(downloadModel, isJustShowToast);
        return this;
    }

    public void setAlpha(float alpha) {
        if (floatingView != null) {
            floatingView.setAlpha(alpha);
        }
    }

    public int getTaskCount() {
        // Only VFloatingView exposes a task count; any other view type, or no view, gives 0.
        if (floatingView != null && floatingView instanceof VFloatingView) {
            return ((VFloatingView) floatingView).getTaskNum();
        }
        return 0;
    }

    public FloatingViewManager show() {
        createFloatingView();
        return this;
    }

    public FloatingViewManager attachToActivity(Activity activity) {
        FrameLayout layout = findContentLayout(activity);
        return attachToLayout(layout);
    }

    public FloatingViewManager attachToLayout(FrameLayout layout) {
        if (layout != null && floatingView != null) {
            // Re-attaching to the current parent does nothing, so addView is never called for a
            // parent the view already has.
            if (floatingView.getParent() == layout) {
                return this;
            }

            // The view leaves the previously stored container before it joins the new one, because
            // a view can have only one parent.
            if (getContainer() != null && floatingView.getParent() == getContainer()) {
                getContainer().removeView(floatingView);
            }

            containerRef = new WeakReference<>(layout);
            layout.addView(floatingView);
        } else {
            // With no view yet, the layout is only remembered so a later show adds the view there;
            // a null layout leaves no container.
            containerRef = new WeakReference<>(layout);
        }

        return this;
    }

    public FloatingViewManager detachFromActivity(Activity activity) {
        FrameLayout layout = findContentLayout(activity);
        return detachFromLayout(layout);
    }

    public FloatingViewManager detachFromLayout(FrameLayout layout) {
        if (isShowing()) {
            floatingView.clearAnimations();
            layout.removeView(floatingView);
        }
        // The stored container is cleared only when it matches the given layout, so detaching an
        // older activity after a newer one attached keeps the newer container.
        if (getContainer() == layout) {
            containerRef = null;
        }
        return this;
    }

    public FloatingMagnetView getFloatingView() {
        return floatingView;
    }

    public FloatingViewManager setMagnetListener(MagnetViewListener magnetListener) {
        this.magnetListener = magnetListener;
        return this;
    }

    public FloatingViewManager clearMagnetListener() {
        magnetListener = null;
        return this;
    }

    private void addToContainer(View view) {
        if (getContainer() == null) {
            return;
        }
        getContainer().addView(view);
    }

    private FrameLayout getContainer() {
        if (containerRef == null) {
            return null;
        }
        return containerRef.get();
    }

    private FrameLayout.LayoutParams createLayoutParams() {
        VApplication application = VApplication.getInstance();
        // -1000 marks that no vertical position was saved.
        int rawY = PrefsHelper.getInstance(application).getInt("KEY_RAW_Y", -1000);
        boolean isLeft = PrefsHelper.getInstance(application).getBoolean("KEY_IS_LEFT", false);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        );

        // Side and margin come from saved preferences, defaulting to the right edge with a 10 dp
        // margin.
        if (isLeft) {
            layoutParams.gravity = Gravity.START | Gravity.TOP;
            layoutParams.leftMargin = DimenUtils.dp2px(application, 10);
        } else {
            layoutParams.gravity = Gravity.END | Gravity.TOP;
            layoutParams.rightMargin = DimenUtils.dp2px(application, 10);
        }

        if (rawY != -1000) {
            layoutParams.topMargin = rawY;
        } else {
            // Without a saved Y the view sits 200 dp above the screen bottom; for example, a 2340
            // px screen at density 3 gives a top margin of 2340 - 600 = 1740.
            layoutParams.topMargin = DimenUtils.getScreenHeight(VApplication.getInstance()) - DimenUtils.dp2px(application, 200);
        }

        return layoutParams;
    }

    private FrameLayout findContentLayout(Activity activity) {
        if (activity == null) {
            return null;
        }
        // The content view is cast to FrameLayout; a failed cast or any other exception is logged
        // and gives null.
        try {
            View content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
            return (FrameLayout) content;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
