package com.bd.ad.v.game.center.view.videoshop.layer.toolbar;

import android.content.Context;
import android.widget.RelativeLayout;

import com.bd.ad.v.game.center.view.videoshop.layer.SSSeekBar;

/**
 * Stacks the full toolbar under a half-screen overlay that fills the parent, and forwards each
 * contract call to both.
 */
class ToolbarContainerLayout extends RelativeLayout implements ToolbarContract.ToolbarView {
    ToolbarContract.PlaybackControl callback;
    private boolean fullscreen;
    private DefaultToolbarLayout toolbarLayout;
    private HalfScreenControlLayout halfScreenLayout;

    public ToolbarContainerLayout(Context context) {
        super(context);
        this.toolbarLayout = new DefaultToolbarLayout(context);
        this.halfScreenLayout = new HalfScreenControlLayout(context);
        addView(this.toolbarLayout);
        addView(this.halfScreenLayout, new RelativeLayout.LayoutParams(-1, -1));
        // Mirrors every seek-bar ratio from the toolbar into the half-screen progress bar.
        this.toolbarLayout.setOnSSSeekBarChangeListener(new SSSeekBar.SeekBarChangeListener() {
            @Override
            public void onProgressChanged(SSSeekBar sSSeekBar, float f, boolean z) {
                ToolbarContainerLayout.this.halfScreenLayout.progressBar.setPlayProgress(f);
            }

            @Override
            public void onStartTrackingTouch(SSSeekBar sSSeekBar) {
            }

            @Override
            public void onStopTrackingTouch(SSSeekBar sSSeekBar) {
            }
        });
    }

    @Override
    public void setCallback(ToolbarContract.PlaybackControl playbackControl) {
        this.callback = playbackControl;
        this.toolbarLayout.setCallback(playbackControl);
        this.halfScreenLayout.setCallback(playbackControl);
    }

    @Override
    public void setPlaying(boolean z) {
        // While playing, only the layer that matches the stored mode becomes visible. Stopping
        // hides both.
        if (z) {
            this.toolbarLayout.setPlaying(this.fullscreen);
            this.halfScreenLayout.setPlaying(!this.fullscreen);
            return;
        }
        this.toolbarLayout.setPlaying(false);
        this.halfScreenLayout.setPlaying(false);
    }

    @Override
    public void show() {
        this.toolbarLayout.show();
        this.halfScreenLayout.show();
    }

    @Override
    public void setSecondaryProgress(int i) {
        this.toolbarLayout.setSecondaryProgress(i);
        this.halfScreenLayout.setSecondaryProgress(i);
    }

    @Override
    public void setProgress(long j, long j2) {
        this.toolbarLayout.setProgress(j, j2);
        this.halfScreenLayout.setProgress(j, j2);
    }

    @Override
    public void showError() {
        this.halfScreenLayout.showError();
        this.toolbarLayout.showError();
    }

    @Override
    public void setFullscreenMode(boolean z) {
        // The mode is stored first so later setPlaying calls pick the right layer.
        this.fullscreen = z;
        this.toolbarLayout.setPlaying(z);
        this.halfScreenLayout.setPlaying(!z);
        this.toolbarLayout.setFullscreenMode(z);
        // This must come after setFullscreenMode, which shows the more button in full screen.
        this.toolbarLayout.setMoreButtonVisible(false);
        this.halfScreenLayout.setFullscreenMode(z);
    }

    @Override
    public void setLocked(boolean z) {
        this.toolbarLayout.setLocked(z);
        this.halfScreenLayout.setLocked(z);
    }
}
