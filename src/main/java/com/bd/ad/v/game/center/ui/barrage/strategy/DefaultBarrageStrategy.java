/*
 * Adds one bubble per data item to the BarrageView and slides each one from the right edge to the
 * left with its own ObjectAnimator. Call setData and setCallback before attach. attach starts all
 * the animators in one pass, with staggered start delays. Each bubble removes itself when its
 * animation ends, and the end of the last bubble reports onAllShown. release cancels the animators
 * without running those end steps.
 */
package com.bd.ad.v.game.center.ui.barrage.strategy;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.RelativeLayout;

import com.bd.ad.v.game.center.ui.barrage.BarrageTextView;
import com.bd.ad.v.game.center.ui.barrage.BarrageView;
import com.bd.ad.v.game.center.ui.barrage.bean.BarrageBean;
import com.bd.ad.v.game.center.utils.DimenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 默认弹幕：按行错开，从右向左依次飘过，每条间隔 1.5 秒
 */
public class DefaultBarrageStrategy implements BarrageStrategy {
    /**
     * Bubble i goes on row i % 3, so items 0 to 4 land on rows 0, 1, 2, 0, 1.
     */
    private static final int LINES = 3;
    private static final long DURATION = 6000;
    private static final long INTERVAL = 1500;
    private List<BarrageBean> data = new ArrayList<>();
    private final List<Animator> animators = new ArrayList<>();
    private BarrageCallback callback;

    public void setData(List<BarrageBean> data) {
        // The list is copied, so later changes to the caller's list have no effect. A null list
        // gives an empty one, and then attach adds nothing.
        this.data = data == null ? new ArrayList<>() : new ArrayList<>(data);
    }

    public void setCallback(BarrageCallback callback) {
        this.callback = callback;
    }

    protected BarrageTextView createView(BarrageView barrageView, BarrageBean bean) {
        BarrageTextView view = new BarrageTextView(barrageView.getContext());
        view.setText(bean.content);
        view.setImage(bean.icon);
        return view;
    }

    @Override
    public void attach(BarrageView barrageView) {
        int lineHeight = DimenUtils.dp2px(barrageView.getContext(), 40.0F);
        for (int i = 0; i < data.size(); i++) {
            final View view = createView(barrageView, data.get(i));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // For example, i = 4 gives row 1, a top margin of one 40 dp line.
            params.topMargin = (i % LINES) * lineHeight;
            barrageView.addView(view, params);
            // Before layout the width is 0, so the screen width is used instead.
            int width = barrageView.getWidth() > 0 ? barrageView.getWidth() : barrageView.getResources().getDisplayMetrics().widthPixels;
            view.setTranslationX(width);
            // Moving from +width to -width starts the bubble just off the right edge and carries
            // it out past the left edge.
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", width, -width);
            animator.setDuration(DURATION);
            // Item 3 starts at 4500 ms and ends at 10500 ms.
            animator.setStartDelay(i * INTERVAL);
            // All bubbles share one duration and the last one starts latest, so its end is the
            // last end.
            final boolean last = i == data.size() - 1;
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    barrageView.removeView(view);
                    if (last && callback != null) {
                        callback.onAllShown();
                    }
                }
            });
            animators.add(animator);
            animator.start();
        }
    }

    public void release() {
        for (Animator animator : animators) {
            // Listeners are removed first because cancel triggers onAnimationEnd, which would
            // remove views and fire onAllShown.
            animator.removeAllListeners();
            animator.cancel();
        }
        animators.clear();
        callback = null;
    }
}
