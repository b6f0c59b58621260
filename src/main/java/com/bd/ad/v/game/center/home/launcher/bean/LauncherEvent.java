package com.bd.ad.v.game.center.home.launcher.bean;

/**
 * Something happened that the 1.8.4 launcher strip should react to; HomeLauncherManager listens.
 * TYPE_BACK_FROM_GAME (4): the user came back to the home page from a game opened there, so the
 * list is shown again from the manager's current games.
 */
public class LauncherEvent {
    public static final int TYPE_BACK_FROM_GAME = 4;

    private final int type;

    public LauncherEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
