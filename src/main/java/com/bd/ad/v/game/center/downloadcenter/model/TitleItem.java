package com.bd.ad.v.game.center.downloadcenter.model;

/**
 * A section title row of the download center list.
 */
public class TitleItem implements DownloadItem {
    private final String title;

    public TitleItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
