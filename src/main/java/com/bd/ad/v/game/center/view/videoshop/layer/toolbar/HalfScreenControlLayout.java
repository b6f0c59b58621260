/*
 * Shows playback progress as a percentage on a disabled progress bar. It keeps an audio icon and a
 * muted flag in step with the static PlayerDefaults flags. A tap on the audio icon flips muted and
 * passes it to setPlayerFullscreen. setFullscreenMode only records the mode that a surface tap
 * reads. show, setSecondaryProgress and showError do nothing.
 */
package com.bd.ad.v.game.center.view.videoshop.layer.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.view.videoshop.PlayerDefaults;
import com.bd.ad.v.game.center.view.videoshop.layer.progressbar.SSProgressBar;

/**
 * Half-screen overlay whose visibility follows setPlaying. A tap on its surface enters or leaves
 * full screen: startPlay (command 103) enters it and pausePlay (command 104) leaves it, as
 * ToolbarLayer implements them.
 */
class HalfScreenControlLayout extends RelativeLayout implements ToolbarContract.ToolbarView {
    private ToolbarContract.PlaybackControl callback;
    private boolean muted = false;
    public SSProgressBar progressBar;
    /**
     * Set only by setFullscreenMode. It decides whether a surface tap calls pausePlay or
     * startPlay.
     */
    private boolean fullscreen = false;
    private ImageView audioIcon;

    public HalfScreenControlLayout(Context context) {
        this(context, null);
    }

    public HalfScreenControlLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.v_layout_game_detail_half_screen_video_control, this, true);
        this.progressBar = (SSProgressBar) findViewById(R.id.progress_bar);
        // Disabled; its value is set from code through setPlayProgress.
        this.progressBar.setEnabled(false);
        this.audioIcon = (ImageView) findViewById(R.id.iv_audio_config);
        // Must run after audioIcon is found, since setLocked sets its image.
        setLocked(PlayerDefaults.cacheEnabled);
        this.audioIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HalfScreenControlLayout.this.toggleMute();
            }
        });
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSurfaceClick(view);
            }
        });
    }

    private void onSurfaceClick(View view) {
        ToolbarContract.PlaybackControl playbackControl = this.callback;
        if (playbackControl == null) {
            return;
        }
        // The layer may refuse clicks in its current state
        if (playbackControl instanceof AutoHideToolbarLayer && !((AutoHideToolbarLayer) playbackControl).getEnabled()) {
            return;
        }
        if (this.fullscreen) {
            this.callback.pausePlay();
        } else {
            this.callback.startPlay();
        }
    }

    /**
     * muted follows the shared flag via setLocked and flips on each tap. callback must be
     * set first.
     */
    private void toggleMute() {
        this.muted = !this.muted;
        this.callback.setPlayerFullscreen(this.muted);
    }

    @Override
    public void setCallback(ToolbarContract.PlaybackControl playbackControl) {
        this.callback = playbackControl;
    }

    @Override
    public void show() {
    }

    @Override
    public void setSecondaryProgress(int percent) {
    }

    @Override
    public void setProgress(long position, long duration) {
        // Gives a percentage, e.g. position 30000 of duration 120000 gives 25.0. A duration of
        // zero or less shows 0 instead of dividing by zero.
        this.progressBar.setPlayProgress(duration > 0 ? ((float) position) / ((float) duration) * 100.0f : 0.0f);
    }

    @Override
    public void showError() {
    }

    @Override
    public void setFullscreenMode(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

    @Override
    public void setLocked(boolean locked) {
        // Rewrites the shared flags so that autoRotate is always the opposite of locked, and muted
        // restarts from locked.
        PlayerDefaults.cacheEnabled = locked;
        this.muted = locked;
        PlayerDefaults.autoRotate = !locked;
        this.audioIcon.setImageResource(locked ? R.drawable.v_icon_video_audio_off : R.drawable.v_icon_video_audio_on);
    }

    @Override
    public void setPlaying(boolean playing) {
        setVisibility(playing ? View.VISIBLE : View.GONE);
    }
}
