/*
 * Carries one GameDownloadModel in a public field; it holds no logic.
 */
package com.bd.ad.v.game.center.event.game;

import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;

public class ShowRemindPluginPopupEvent {
    public GameDownloadModel model;

    public ShowRemindPluginPopupEvent(GameDownloadModel model) {
        this.model = model;
    }
}
