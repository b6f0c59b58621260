/*
 * Carries a single package name in a public field.
 */
package com.bd.ad.v.game.center.event.game;

public class GameOpenEvent {

    public String packageName;

    public GameOpenEvent(String packageName) {
        this.packageName = packageName;
    }
}
