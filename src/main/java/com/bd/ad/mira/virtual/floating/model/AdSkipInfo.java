package com.bd.ad.mira.virtual.floating.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the ad-skip service tells a game's floating view: whether the game supports skipping ads,
 * the coupon counts, whether one can be used now and whether the player is signed in.
 */
public class AdSkipInfo implements Parcelable {
    public boolean isSupported;
    public int adCount;
    public int skipCount;
    public boolean canSkip;
    public boolean isLogin;

    public AdSkipInfo() {
    }

    protected AdSkipInfo(Parcel in) {
        isSupported = in.readByte() != 0;
        adCount = in.readInt();
        skipCount = in.readInt();
        canSkip = in.readByte() != 0;
        isLogin = in.readByte() != 0;
    }

    public static final Creator<AdSkipInfo> CREATOR = new Creator<AdSkipInfo>() {
        @Override
        public AdSkipInfo createFromParcel(Parcel in) {
            return new AdSkipInfo(in);
        }

        @Override
        public AdSkipInfo[] newArray(int size) {
            return new AdSkipInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isSupported ? 1 : 0));
        dest.writeInt(adCount);
        dest.writeInt(skipCount);
        dest.writeByte((byte) (canSkip ? 1 : 0));
        dest.writeByte((byte) (isLogin ? 1 : 0));
    }
}
