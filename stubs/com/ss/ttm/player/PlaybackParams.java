// Stands in for the maker's player PlaybackParams (playback speed), read by the toolbar layer.
package com.ss.ttm.player;

public class PlaybackParams {
    private float speed = 1.0f;

    public float getSpeed() {
        return speed;
    }

    public PlaybackParams setSpeed(float speed) {
        this.speed = speed;
        return this;
    }
}
