package com.bd.ad.v.game.center.flags;

public class FeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}
