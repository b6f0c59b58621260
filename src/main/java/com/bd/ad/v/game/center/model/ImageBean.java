/*
 * Describes one image, given by the backend or built in code through the setters, and can travel
 * as a Parcel or as a Serializable. url and color are written as strings and width and height as
 * ints, and the Parcel constructor reads them back in that same order.
 */
package com.bd.ad.v.game.center.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An image: url, placeholder color ("#RRGGBB") and pixel size.
 */
public class ImageBean implements Parcelable, Serializable {
    @SerializedName("url")
    private String url;
    @SerializedName("color")
    private String color;
    @SerializedName("width")
    private int width;
    @SerializedName("height")
    private int height;

    /**
     * Used by VideoBean.CoverBean.toImageBean, which sets only url and color, so width and height
     * stay 0.
     */
    public ImageBean() {
    }

    /**
     * The read order must match writeToParcel: url, color, width, height. Reading height before
     * width would swap the image's dimensions without any error.
     */
    protected ImageBean(Parcel in) {
        url = in.readString();
        color = in.readString();
        width = in.readInt();
        height = in.readInt();
    }

    public static final Creator<ImageBean> CREATOR = new Creator<ImageBean>() {
        @Override
        public ImageBean createFromParcel(Parcel in) {
            return new ImageBean(in);
        }

        @Override
        public ImageBean[] newArray(int size) {
            return new ImageBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(color);
        dest.writeInt(width);
        dest.writeInt(height);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
