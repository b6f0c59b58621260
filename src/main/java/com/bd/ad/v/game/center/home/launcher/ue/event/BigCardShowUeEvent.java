/*
 * Carries one GameDownloadModel as an event payload; the constructor stores the model as given,
 * and toString embeds the model's own string form.
 */
package com.bd.ad.v.game.center.home.launcher.ue.event;

import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;

/**
 * 大图卡片事件
 */
public class BigCardShowUeEvent {
    public GameDownloadModel gameDownloadModel;

    public BigCardShowUeEvent(GameDownloadModel model) {
        this.gameDownloadModel = model;
    }

    @Override
    public String toString() {
        return "BigCardShowUeEvent{" +
                "gameDownloadModel=" + gameDownloadModel +
                '}';
    }
}
