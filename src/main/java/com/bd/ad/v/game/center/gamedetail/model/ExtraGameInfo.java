package com.bd.ad.v.game.center.gamedetail.model;

/**
 * One row of the detail page's extra information (version, update time, vendor ...): a label and
 * its value.
 */
public class ExtraGameInfo {
    private final String title;
    private final String content;

    public ExtraGameInfo(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
