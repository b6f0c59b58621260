package com.bd.ad.v.game.center.utils;

import com.ss.android.videoshop.mediaview.SimpleMediaView;
import com.ss.ttvideoengine.Resolution;

/**
 * Play configuration for the media views: plays the highest resolution whose level (ordinal) is not
 * above the given fallback level, or the lowest one offered when none is.
 */
public class FallbackVideoPlayConfig implements SimpleMediaView.VideoPlayConfiger {
    private final int maxLevel;

    public FallbackVideoPlayConfig(int maxLevel) {
        this.maxLevel = maxLevel;
    }

    @Override
    public Resolution selectResolution(Resolution[] available) {
        if (available == null || available.length == 0) {
            return null;
        }
        Resolution chosen = available[0];
        for (Resolution resolution : available) {
            if (resolution.ordinal() < chosen.ordinal()) {
                chosen = resolution;
            }
        }
        for (Resolution resolution : available) {
            if (resolution.ordinal() <= maxLevel && resolution.ordinal() >= chosen.ordinal()) {
                chosen = resolution;
            }
        }
        return chosen;
    }
}
