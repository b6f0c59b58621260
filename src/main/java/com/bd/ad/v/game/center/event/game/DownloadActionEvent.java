/*
 * Pairs an action string with the GameDownloadModel it applies to. It is a mutable holder with
 * public fields, and toString prints both fields inside braces after the class name.
 */
package com.bd.ad.v.game.center.event.game;

import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;

public class DownloadActionEvent {
    public String action;
    public GameDownloadModel model;

    public DownloadActionEvent(String action, GameDownloadModel model) {
        this.action = action;
        this.model = model;
    }

    @Override
    public String toString() {
        return "DownloadActionEvent{" +
                "action='" + action + '\'' +
                ", model=" + model +
                '}';
    }
}
