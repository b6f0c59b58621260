/*
 * Carries a mission reward between processes. Gson fills rewardId and the nested mission title and
 * reward amount from JSON, and gameId, code and message are plain fields with no JSON key. The
 * object and its nested Mission and Reward travel as Parcelables. Each one writes its fields in a
 * fixed order, and its Parcel constructor reads them back in that same order. Mission and Reward
 * are written inside the parent through writeParcelable and rebuilt through their own CREATOR.
 */
package com.bd.ad.mira.virtual.floating.mission;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The reward a game mission paid out: {"reward_id", "mission": {"title", "reward": {"amount"}}}.
 * gameId, and code and message of a failed claim, are filled in by the client before it is handed
 * to the game.
 */
public class RewardData implements Parcelable {
    @SerializedName("reward_id")
    public long rewardId;
    @SerializedName("mission")
    public Mission mission;
    /**
     * These three fields have no SerializedName, so Gson can match them only by their field names;
     * code stays 0 and message stays null unless set.
     */
    public int gameId;
    public int code;
    public String message;

    public RewardData() {
    }

    /**
     * Reads a long, a parcelable, two ints and a string, the exact order writeToParcel writes
     * them. Any change on one side must be mirrored on the other, or every later field reads the
     * wrong bytes.
     */
    protected RewardData(Parcel in) {
        rewardId = in.readLong();
        // Mission's class loader lets the nested CREATOR be found when the parcel is read in
        // another process. A null mission that was written comes back as null.
        mission = in.readParcelable(Mission.class.getClassLoader());
        gameId = in.readInt();
        code = in.readInt();
        message = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild a RewardData from a parcel; newArray
     * backs typed arrays of it.
     */
    public static final Creator<RewardData> CREATOR = new Creator<RewardData>() {
        @Override
        public RewardData createFromParcel(Parcel in) {
            return new RewardData(in);
        }

        @Override
        public RewardData[] newArray(int size) {
            return new RewardData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(rewardId);
        // Writes the class name and then the Mission's own fields, which is what readParcelable
        // expects on the reading side.
        dest.writeParcelable(mission, flags);
        dest.writeInt(gameId);
        dest.writeInt(code);
        dest.writeString(message);
    }

    public static class Mission implements Parcelable {
        @SerializedName("title")
        public String title;
        @SerializedName("reward")
        public Reward reward;

        protected Mission(Parcel in) {
            title = in.readString();
            reward = in.readParcelable(Reward.class.getClassLoader());
        }

        public static final Creator<Mission> CREATOR = new Creator<Mission>() {
            @Override
            public Mission createFromParcel(Parcel in) {
                return new Mission(in);
            }

            @Override
            public Mission[] newArray(int size) {
                return new Mission[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeParcelable(reward, flags);
        }
    }

    public static class Reward implements Parcelable {
        @SerializedName("amount")
        public String amount;

        protected Reward(Parcel in) {
            amount = in.readString();
        }

        public static final Creator<Reward> CREATOR = new Creator<Reward>() {
            @Override
            public Reward createFromParcel(Parcel in) {
                return new Reward(in);
            }

            @Override
            public Reward[] newArray(int size) {
                return new Reward[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(amount);
        }
    }
}
