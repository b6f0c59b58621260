/*
 * Carries a game's package file data, filled by Gson from the name, size, version_code and
 * version_name keys, and passed between Android components as a Parcel or as a Serializable. The
 * Parcel constructor and writeToParcel must handle the four fields in the same order: name, size,
 * versionCode, versionName.
 */
package com.bd.ad.v.game.center.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The game's package file: apk name, size in bytes and version.
 */
public class ApkBean implements Parcelable, Serializable {
    @SerializedName("name")
    private String name;
    @SerializedName("size")
    private int size;
    @SerializedName("version_code")
    private int versionCode;
    @SerializedName("version_name")
    private String versionName;

    public ApkBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Swapping the two readInt
     * calls would give versionCode the size value with no error, since both slots are plain ints.
     */
    protected ApkBean(Parcel in) {
        name = in.readString();
        size = in.readInt();
        versionCode = in.readInt();
        versionName = in.readString();
    }

    /**
     * Lets a Parcel rebuild ApkBean objects; newArray only allocates an array of nulls.
     */
    public static final Creator<ApkBean> CREATOR = new Creator<ApkBean>() {
        @Override
        public ApkBean createFromParcel(Parcel in) {
            return new ApkBean(in);
        }

        @Override
        public ApkBean[] newArray(int size) {
            return new ApkBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(size);
        dest.writeInt(versionCode);
        dest.writeString(versionName);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
