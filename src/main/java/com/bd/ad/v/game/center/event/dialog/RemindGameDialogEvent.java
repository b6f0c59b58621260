/*
 * Carries one GameDownloadModel in a public field; it holds no logic.
 */
package com.bd.ad.v.game.center.event.dialog;

import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;

public class RemindGameDialogEvent {
    public GameDownloadModel model;

    public RemindGameDialogEvent(GameDownloadModel model) {
        this.model = model;
    }
}
