/*
 * Groups a listener interface for reporting a card's playback position and playback end.
 */
package com.bd.ad.v.game.center.home.adapter;

public class VideoCallbacks {

    public interface PositionListener {
        void onPlaybackPosition(int cardPosition, int position);

        void onPlaybackEnded(int cardPosition, int position, boolean finalVideo);
    }
}
