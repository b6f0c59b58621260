package com.bd.ad.v.game.center.downloadcenter.model;

/**
 * A row of the download center list: a section title or a game download.
 */
public interface DownloadItem {
}
