/*
 * Stacks a DefaultToolbarLayout under a full-size HalfScreenControlLayout and sends each
 * ToolbarView call to both. While playing, only one is shown: the toolbar in full screen, the
 * half-screen overlay otherwise. The choice comes from the flag stored by setFullscreenMode.
 * Seek-bar changes on the toolbar are copied into the overlay's progress bar.
 */
package com.bd.ad.v.game.center.view.videoshop.layer.toolbar;

import android.content.Context;
import android.widget.RelativeLayout;

import com.bd.ad.v.game.center.view.videoshop.layer.SSSeekBar;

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
        addView(this.halfScreenLayout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // Passes each accepted seek bar value straight to setPlayProgress, so the overlay follows
        // a drag before the seek is applied.
        this.toolbarLayout.setOnSSSeekBarChangeListener(new SSSeekBar.SeekBarChangeListener() {
            @Override
            public void onProgressChanged(SSSeekBar seekBar, float progress, boolean fromUser) {
                ToolbarContainerLayout.this.halfScreenLayout.progressBar.setPlayProgress(progress);
            }

            @Override
            public void onStartTrackingTouch(SSSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SSSeekBar seekBar) {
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
    public void setPlaying(boolean playing) {
        // Uses the fullscreen flag from the last setFullscreenMode. Before any such call it is
        // false, so only the half-screen overlay is shown.
        if (playing) {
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
    public void setSecondaryProgress(int percent) {
        this.toolbarLayout.setSecondaryProgress(percent);
        this.halfScreenLayout.setSecondaryProgress(percent);
    }

    @Override
    public void setProgress(long position, long duration) {
        this.toolbarLayout.setProgress(position, duration);
        this.halfScreenLayout.setProgress(position, duration);
    }

    @Override
    public void showError() {
        this.halfScreenLayout.showError();
        this.toolbarLayout.showError();
    }

    @Override
    public void setFullscreenMode(boolean fullscreen) {
        this.fullscreen = fullscreen;
        // Switches the visibility of both children at once, whatever the container's last
        // setPlaying value was.
        this.toolbarLayout.setPlaying(fullscreen);
        this.halfScreenLayout.setPlaying(!fullscreen);
        this.toolbarLayout.setFullscreenMode(fullscreen);
        // Must come after toolbarLayout.setFullscreenMode, which sets the more icon VISIBLE in
        // full screen.
        this.toolbarLayout.setMoreButtonVisible(false);
        this.halfScreenLayout.setFullscreenMode(fullscreen);
    }

    @Override
    public void setLocked(boolean locked) {
        // Both children write the same values to the PlayerDefaults flags, so the call order does
        // not change the result.
        this.toolbarLayout.setLocked(locked);
        this.halfScreenLayout.setLocked(locked);
    }
}
