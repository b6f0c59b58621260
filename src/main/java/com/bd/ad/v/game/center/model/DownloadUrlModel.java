/*
 * Adds to the base code and message a data object whose url getData().getUrl() returns; getData()
 * is null when the answer carries no data key.
 */
package com.bd.ad.v.game.center.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of download/latest/v1: {"data": {"url": real download url}}.
 */
public class DownloadUrlModel extends BaseResponseModel {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        @SerializedName("url")
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
