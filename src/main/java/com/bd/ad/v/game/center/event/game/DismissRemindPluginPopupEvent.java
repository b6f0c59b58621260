/*
 * Posted on the default EventBus by removeGame, carrying the removed game's package name and id.
 */
package com.bd.ad.v.game.center.event.game;

public class DismissRemindPluginPopupEvent {
    public String pkgName;
    public long gameId;

    public DismissRemindPluginPopupEvent(String pkgName, long gameId) {
        this.pkgName = pkgName;
        this.gameId = gameId;
    }
}
