package com.bd.ad.v.game.center.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A video: its id for the video engine, cover, duration in seconds and pixel size. hasEnded is
 * kept on the client only (whether playback reached the end).
 */
public class VideoBean implements Serializable {
    @SerializedName("video_id")
    private String video_id;
    @SerializedName("cover")
    private CoverBean cover;
    @SerializedName("duration")
    private int duration;
    @SerializedName("width")
    private int width;
    @SerializedName("height")
    private int height;

    private transient boolean hasEnded;

    public String getVideo_id() {
        return video_id;
    }

    public CoverBean getCover() {
        return cover;
    }

    public int getDuration() {
        return duration;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isHasEnded() {
        return hasEnded;
    }

    public void setHasEnded(boolean hasEnded) {
        this.hasEnded = hasEnded;
    }

    /**
     * The video's cover picture: url and placeholder color.
     */
    public static class CoverBean implements Serializable {
        @SerializedName("url")
        private String url;
        @SerializedName("color")
        private String color;

        public String getUrl() {
            return url;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public ImageBean toImageBean() {
            ImageBean imageBean = new ImageBean();
            imageBean.setUrl(url);
            imageBean.setColor(color);
            return imageBean;
        }
    }
}
