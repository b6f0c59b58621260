/*
 * Overlay that fades itself with lazily built 160 ms alpha animators, 0 to 1 for showing and 1 to
 * 0 for dismissing. A click on textView starts the fade-out and notifies callback immediately,
 * before the fade finishes. When the fade-out ends, the listener hands this view and GONE to n.a.
 */
package com.bd.ad.v.game.center.view.videoshop.layer.traffictip;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.common.utility.n;

/**
 * 播放器的 耗流量弹层提示。
 */
public class TrafficTipView extends LinearLayout implements View.OnClickListener {
  private TextView textView;

  private Animator showAnimator;
  private Animator dismissAnimator;

  private TrafficTipContract.DismissListener callback;

  @Override public void onClick(View v) {
    if (v == textView) {
      dismiss();
      if (callback != null) {
        callback.onDismiss();
      }
    }
  }

  public void setCallback(TrafficTipContract.DismissListener callback) {
    this.callback = callback;
  }

  public void dismiss() {
    getDismissAnimator().start();
  }

  private Animator getShowAnimator() {
    if (showAnimator == null) {
      showAnimator = ObjectAnimator.ofFloat(this, "alpha", 0.f, 1.f).setDuration(160L);
    }
    return showAnimator;
  }

  /**
   * Created once, so the end listener is attached only a single time even across repeated dismiss
   * calls.
   */
  private Animator getDismissAnimator() {
    if (dismissAnimator == null) {
      dismissAnimator = ObjectAnimator.ofFloat(this, "alpha", 1.f, 0.f).setDuration(160L);
      dismissAnimator.addListener(new AnimatorListenerAdapter() {
        @Override public void onAnimationEnd(Animator animation) {
          n.a(TrafficTipView.this, GONE);
        }
      });
    }
    return dismissAnimator;
  }

  protected TrafficTipView(Context context) {
    super(context);
  }
}
