/*
 * Indeterminate progress spinner that also turns itself with a rotation animator. It starts
 * hidden. Show makes it visible and starts the rotation only when k.b(getContext()) is true or
 * networkType equals 3. Hide always hides it and cancels the rotation.
 */
package com.bd.ad.v.game.center.view.videoshop.layer.loading;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.bd.ad.v.game.center.R;
import com.bytedance.common.utility.k;

/**
 * 播放loading视图
 */
public class DefaultLoadingView extends ProgressBar implements LoadingLayerController.LoadingIndicator {

    private int networkType;
    private ObjectAnimator loadingAnimator;

    public DefaultLoadingView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        setIndeterminateDrawable(ContextCompat.getDrawable(getContext(), R.drawable.v_icon_loading));
        setIndeterminate(true);
        // Starts GONE, so nothing appears until show passes its check.
        setVisibility(GONE);
    }

    @Override
    public void show() {
        // If neither condition holds, show does nothing and the view keeps its current visibility.
        if (k.b(getContext()) || (networkType == 3)) {
            setVisibility(VISIBLE);
            getLoadingAnimator().start();
        }
    }

    /**
     * Built on first use and cached, so show and hide always act on the same animator.
     */
    private ObjectAnimator getLoadingAnimator() {
        if (loadingAnimator == null) {
            // Animates the View's rotation property through one full turn.
            loadingAnimator = ObjectAnimator.ofFloat(this, "rotation", 0.0F, 360.0F);
            loadingAnimator.setDuration(800);
            loadingAnimator.setInterpolator(new DecelerateInterpolator());
            // Repeats forever; each 800 ms turn restarts at 0 degrees, slowing toward 360.
            loadingAnimator.setRepeatCount(ValueAnimator.INFINITE);
            loadingAnimator.setRepeatMode(ValueAnimator.RESTART);
        }

        return loadingAnimator;
    }

    @Override
    public void hide() {
        setVisibility(GONE);
        // Calling hide before any show still builds the animator, and cancelling one that never
        // started has no visible effect.
        getLoadingAnimator().cancel();
    }
}
