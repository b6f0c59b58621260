/*
 * Holds rating and download statistics that are parcelled and serialized together with a game
 * summary. Its helpers format the download count in ten-thousand and hundred-million units and
 * turn the score string into a whole star count.
 */
package com.bd.ad.v.game.center.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Locale;

public class StatBean implements Parcelable,Serializable{

    @SerializedName("score")
    private String score;

    @SerializedName("downloads")
    private long downloads;

    /**
     * Public and without SerializedName, so Gson reads it from the JSON key reserves.
     */
    public String reserves;

    /**
     * downloads is taken as an int here and in setDownloads, so only Gson or a Parcel can store a
     * count beyond the int range in the long field.
     */
    public StatBean(String score, int downloads) {
        this.score = score;
        this.downloads = downloads;
    }

    /**
     * Reads score, downloads and reserves in the same order writeToParcel writes them.
     */
    protected StatBean(Parcel in) {
        score = in.readString();
        downloads = in.readLong();
        reserves = in.readString();
    }

    public static final Creator<StatBean> CREATOR = new Creator<StatBean>() {
        @Override
        public StatBean createFromParcel(Parcel in) {
            return new StatBean(in);
        }

        @Override
        public StatBean[] newArray(int size) {
            return new StatBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(score);
        dest.writeLong(downloads);
        dest.writeString(reserves);
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public long getDownloads() {
        return downloads;
    }

    public void setDownloads(int downloads) {
        this.downloads = downloads;
    }

    /**
     * 格式化下载次数为万、亿
     */
    public String getFormattedDownloadNumber() {
        if (downloads < 10000) {
            return String.format(Locale.CHINA, "%d", downloads);
        } else if (downloads < 100000000) {
            // Integer division truncates: 123456 gives 12 with the ten-thousand unit, and 99999999
            // gives 9999 with that unit.
            return String.format(Locale.CHINA, "%d万", downloads / 10000);
        } else {
            // From 100000000 up the hundred-million unit applies; for example, 250000000 gives 2.
            return String.format(Locale.CHINA, "%d亿", downloads / 100000000);
        }
    }

    /**
     * 获取亮星的数量（向下取整）
     */
    public int getLightHalfStarCount() {
        // A non-numeric score counts as 0. A null score makes Float.parseFloat throw
        // NullPointerException, which this catch also handles, so it counts as 0 too.
        float scoreValue;
        try {
            scoreValue = Float.parseFloat(score);
        } catch (NumberFormatException | NullPointerException e) {
            scoreValue = 0;
        }
        // Math.floor rounds down, so "4.7" gives 4 and "-0.5" gives -1.
        return (int) Math.floor(scoreValue);
    }
}
