/*
 * Overlay shown before playback with a title, play count, duration, cover image and close button,
 * faded in and out through alpha animations. bind reads the video fields from a Bundle, formats
 * the play count and loads the cover URL with Glide. show cancels any running fade-out, makes the
 * view visible and fades it in; hide starts a 300 ms fade-out whose end listener passes this view
 * and GONE to n.a. A close click notifies the callback, if one is set, and then hides.
 */
package com.bd.ad.v.game.center.view.videoshop.layer.beforeplay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.view.NiceImageView;
import com.bumptech.glide.Glide;
import com.bytedance.common.utility.n;

import java.text.DecimalFormat;

public class ForePlayLayout extends RelativeLayout implements View.OnClickListener, ForePlayContract.ForePlayView {
    private TextView titleText;
    private TextView playCountText;
    private TextView durationText;
    private ImageView closeButton;
    private NiceImageView coverImage;
    private ForePlayContract.Callback callback;
    private Animator showAnimator;
    private Animator dismissAnimator;

    @Override
    public void onClick(View v) {
        // Clicks from any other view are ignored.
        if (v == closeButton) {
            if (callback != null) {
                callback.onCloseClick();
            }
            // Hides even when no callback is set.
            hide();
        }
    }

    @Override
    public void setCallback(ForePlayContract.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void bind(Bundle data) {
        this.playCountText.setText(this.formatPlayCount(data));
        this.durationText.setText(com.ss.android.videoshop.l.a_2.a(data.getInt("video_duration", 0)));
        this.durationText.setVisibility(VISIBLE);
        // Each key has a default, so a Bundle missing any of them still binds.
        String cover_url = data.getString("video_cover_url", "");
        Context context = this.getContext();
        Glide.with(context).load(cover_url).into(this.coverImage);
        this.titleText.setText(data.getString("video_title", ""));
    }

    @Override
    public void show() {
        // cancel() also runs the dismiss listener's onAnimationEnd, so VISIBLE is applied after it
        // rather than before.
        this.getDismissAnimator().cancel();
        this.setVisibility(VISIBLE);
        // Alpha always restarts from 0, even if a fade-out was only partly done.
        this.getShowAnimator().start();
    }

    @Override
    public void hide() {
        // The view stays visible until the fade ends; a show in between cancels it.
        this.getDismissAnimator().start();
    }

    private String formatPlayCount(Bundle data) {
        int playCount = data.getInt("video_play_count", 0);
        String s;
        // Example: 9999 uses play_count with 9999; 12345 becomes 1.2345, which the ".0" pattern
        // rounds to "1.2" for play_count_ten_thousand.
        if (playCount < 10000) {
            s = this.getContext().getString(R.string.play_count, playCount);
        } else {
            DecimalFormat fnum = new DecimalFormat(".0");
            String res = fnum.format(playCount * 1.0f / 10000);
            s = this.getContext().getString(R.string.play_count_ten_thousand, res);
        }
        return s;
    }

    private Animator getShowAnimator() {
        if (showAnimator == null) {
            this.showAnimator = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f).setDuration(300);
        }
        return showAnimator;
    }

    private Animator getDismissAnimator() {
        if (dismissAnimator == null) {
            this.dismissAnimator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f).setDuration(300);
            // Added once, at creation, so repeated hides do not stack listeners.
            this.dismissAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    n.a(ForePlayLayout.this, GONE);
                }
            });
        }
        return dismissAnimator;
    }

    protected ForePlayLayout() {
        super(null);
    }
}
