/*
 * Holds one game category, either built directly from an id and a name or filled by Gson. It is
 * copied through a Parcel as id, then name.
 */
package com.bd.ad.v.game.center.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A game category: id and name.
 */
public class CategoryBean implements Parcelable, Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;

    public CategoryBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Must read id before name because writeToParcel writes them in that order; another order
     * would misread the int and string slots.
     */
    protected CategoryBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    public static final Creator<CategoryBean> CREATOR = new Creator<CategoryBean>() {
        @Override
        public CategoryBean createFromParcel(Parcel in) {
            return new CategoryBean(in);
        }

        @Override
        public CategoryBean[] newArray(int size) {
            return new CategoryBean[size];
        }
    };

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
