/*
 * Two contracts: ToolbarView is what the layer drives on screen, and PlaybackControl is what
 * ToolbarLayer implements and passes to the view through setCallback, so the view can query the
 * player and issue commands.
 */
package com.bd.ad.v.game.center.view.videoshop.layer.toolbar;

public interface ToolbarContract {
    interface ToolbarView {
        void show();

        void setSecondaryProgress(int percent);

        void setProgress(long pos, long percent);

        void showError();

        void setPlaying(boolean playing);

        void setFullscreenMode(boolean fullscreen);

        void setLocked(boolean locked);

        void setCallback(PlaybackControl callback);
    }

    interface PlaybackControl {
        long getPositionForRatio(float ratio);

        void scheduleHide();

        void seekTo(float ratio);

        void toggleMute();

        void setPlayerFullscreen(boolean fullscreen);

        void startPlay();

        void pausePlay();

        int getDuration();

        int getSpeed();

        boolean isPlaying();

        String getTitle();

        void cancelHide();
    }
}
