package com.bd.ad.mira.virtual.floating.mission;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A game's missions as the floating mission view gets them from the app. The app only stores and
 * hands it on, so it reads none of its keys.
 */
public class GameMissionModel implements Parcelable {

    public GameMissionModel() {
    }

    protected GameMissionModel(Parcel in) {
    }

    public static final Creator<GameMissionModel> CREATOR = new Creator<GameMissionModel>() {
        @Override
        public GameMissionModel createFromParcel(Parcel in) {
            return new GameMissionModel(in);
        }

        @Override
        public GameMissionModel[] newArray(int size) {
            return new GameMissionModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
