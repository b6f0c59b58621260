/*
 * Cover view for the layer above: a RelativeLayout inflated from one layout whose cover image is
 * loaded with Glide from the url and color in a bound Bundle. The owning layer calls bind with
 * data, show to fade it in and hide to fade it out. Both animators are built lazily on first use
 * and reused. The fade-out's end listener passes GONE to n.a, which is why show has to cancel it
 * before making the view visible.
 */
package com.bd.ad.v.game.center.home.views.videoshop.layer.beforeplay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.view.NiceImageView;
import com.bd.ad.v.game.center.view.videoshop.layer.beforeplay.ForePlayContract;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bytedance.common.utility.n;

public class HomeForePlayLayout extends RelativeLayout implements View.OnClickListener, ForePlayContract.ForePlayView {

    private NiceImageView coverView;
    private String coverUrl;
    private int mode = 0;


    private ForePlayContract.Callback callback;

    public HomeForePlayLayout(Context context) {
        super(context);
        initView();
    }

    public HomeForePlayLayout(Context context, int mode, String coverUrl) {
        super(context);
        this.mode = mode;
        this.coverUrl = coverUrl;
        initView();
    }

    private void initView() {
        // Inflates into this view itself; cover_drawee_view must exist in that layout for
        // coverView to be non-null.
        inflate(getContext(), R.layout.v_home_vs_fore_play_layer_layout, this);
        coverView = findViewById(R.id.cover_drawee_view);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void setCallback(ForePlayContract.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void bind(Bundle bundle) {
        // A missing url falls back to an empty default and a missing color to 0xFFE7DEC4.
        String coverUrl = bundle.getString("video_cover_url", "");
        int videoCoverColor = bundle.getInt("video_cover_color", 0xFFE7DEC4);
        // The same color drawable serves as placeholder and error image, so a pending or failed
        // load shows one solid color; dontAnimate makes the loaded image replace it without a
        // transition.
        ColorDrawable placeholder = new ColorDrawable(videoCoverColor);
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(getContext()).load(coverUrl)
                .error(placeholder)).placeholder(placeholder)).dontAnimate()).listener(
                new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        AppLogger.logVerbose("HomeForePlayLayout", "onLoadFailed");
                        // Returning false lets Glide go on to set the error drawable on coverView.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        AppLogger.logVerbose("HomeForePlayLayout", "onResourceReady");

                        // Returning false lets Glide put the loaded drawable into coverView
                        // itself.
                        return false;
                    }
                }
        ).into(coverView);
    }


    @Override
    public void show() {
        // Cancelling a running fade-out fires its onAnimationEnd right away, which passes GONE to
        // n.a.
        getDismissAnimator().cancel();
        // Set after the cancel so the GONE from the cancelled fade-out does not leave the view
        // hidden.
        setVisibility(View.VISIBLE);
        // Starts at alpha 0.6, not 0, and rises to full opacity over 500 ms.
        getShowAnimator().start();
    }

    @Override
    public void hide() {
        // Visibility only changes once the 300 ms fade has ended.
        getDismissAnimator().start();
    }

    private Animator showAnimator;
    private Animator dismissAnimator;

    private Animator getShowAnimator() {
        if (showAnimator == null) {
          showAnimator = ObjectAnimator.ofFloat(this, "alpha", 0.6f,1f).setDuration(
                    500
            );
        }
        return showAnimator;
    }

    private Animator getDismissAnimator() {
        if (dismissAnimator == null) {
            dismissAnimator = ObjectAnimator.ofFloat(this, "alpha", 1f , 0f).setDuration(300);
            dismissAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Also runs when show cancels this animator, since cancel ends it.
                    n.a(HomeForePlayLayout.this, GONE);
                }
            });
        }
        return dismissAnimator;
    }
}
