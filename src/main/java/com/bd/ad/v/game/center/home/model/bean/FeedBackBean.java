/*
 * Holds six monitor URL templates parsed from JSON and passed between components as a Parcelable.
 * Each URL has a raw getter and a varargs getter that replaces the recommend-id placeholder with
 * the given ids joined by '-'. Parceling writes and reads the six strings in one fixed order.
 */
package com.bd.ad.v.game.center.home.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FeedBackBean implements Parcelable {

    private static final char JOIN_CHAR = '-';
    /**
     * Placeholder looked for in each template; String.replace swaps every occurrence, not only the
     * first.
     */
    private static final String PLACEHOLDER_STR = "${RECOMMEND_IDS}";



    /**
     * JSON keys use snake_case and differ from the field names, so renaming a field does not
     * change parsing, but changing an annotation does.
     */
    @SerializedName("show_monitor_url")
    private String mShowMonitorUrl;
    @SerializedName("click_monitor_url")
    private String mClickMonitorUrl;
    @SerializedName("installed_monitor_url")
    private String mInstalledMonitorUrl;
    @SerializedName("like_monitor_url")
    private String mLikeMonitorUrl;
    @SerializedName("dislike_monitor_url")
    private String mDislikeMonitorUrl;
    @SerializedName("setup_monitor_url")
    private String mSetupMonitorUrl;

    /**
     * Reads the fields in the exact order writeToParcel writes them; reordering either side alone
     * shifts every value into the wrong field.
     */
    protected FeedBackBean(Parcel in) {
        mShowMonitorUrl = in.readString();
        mClickMonitorUrl = in.readString();
        mInstalledMonitorUrl = in.readString();
        mLikeMonitorUrl = in.readString();
        mDislikeMonitorUrl = in.readString();
        mSetupMonitorUrl = in.readString();
    }

    /**
     * Joins with '-' and adds no trailing separator: ("12","34","56") gives "12-34-56", a single
     * id comes back unchanged, and a null element is appended as "null".
     */
    private static String joinStr(String... contents) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < contents.length; i++) {
            if (i != 0) {
                stringBuilder.append(JOIN_CHAR);
            }
            stringBuilder.append(contents[i]);
        }
        return stringBuilder.toString();
    }

    /**
     * A null template gives null, and no ids or a missing placeholder leave the template
     * unchanged. With "a?ids=${RECOMMEND_IDS}" and ids "1","2", the result is "a?ids=1-2".
     */
    private static String handleReplaceRecommendId(String srcStr, String... recommendIds) {
        String result;
        if (srcStr == null) {
            return null;
        }
        if (recommendIds == null || recommendIds.length == 0) {
            return srcStr;
        }
        if (srcStr.indexOf(PLACEHOLDER_STR) < 0) {
            return srcStr;
        }
        result = srcStr.replace(PLACEHOLDER_STR, joinStr(recommendIds));
        return result;
    }

    public String getShowMonitorUrl() {
        return mShowMonitorUrl;
    }

    public void setShowMonitorUrl(String showMonitorUrl) {
        mShowMonitorUrl = showMonitorUrl;
    }

    /**
     * A call with no arguments resolves to the no-argument getter above instead of this varargs
     * form, so the raw template comes back either way; the same holds for every URL pair below.
     */
    public String getShowMonitorUrl(String... recommendIds) {
        return handleReplaceRecommendId(mShowMonitorUrl, recommendIds);
    }

    public String getClickMonitorUrl() {
        return mClickMonitorUrl;
    }

    public void setClickMonitorUrl(String clickMonitorUrl) {
        mClickMonitorUrl = clickMonitorUrl;
    }

    public String getClickMonitorUrl(String... recommendIds) {
        return handleReplaceRecommendId(mClickMonitorUrl, recommendIds);
    }

    public String getInstalledMonitorUrl() {
        return mInstalledMonitorUrl;
    }

    public void setInstalledMonitorUrl(String installedMonitorUrl) {
        mInstalledMonitorUrl = installedMonitorUrl;
    }

    public String getInstalledMonitorUrl(String... recommendIds) {
        return handleReplaceRecommendId(mInstalledMonitorUrl, recommendIds);
    }

    public String getLikeMonitorUrl() {
        return mLikeMonitorUrl;
    }

    public void setLikeMonitorUrl(String likeMonitorUrl) {
        mLikeMonitorUrl = likeMonitorUrl;
    }

    public String getLikeMonitorUrl(String... recommendIds) {
        return handleReplaceRecommendId(mLikeMonitorUrl, recommendIds);
    }

    public String getDislikeMonitorUrl() {
        return mDislikeMonitorUrl;
    }

    public void setDislikeMonitorUrl(String dislikeMonitorUrl) {
        mDislikeMonitorUrl = dislikeMonitorUrl;
    }

    public String getDislikeMonitorUrl(String... recommendIds) {
        return handleReplaceRecommendId(mDislikeMonitorUrl, recommendIds);
    }

    public String getSetupMonitorUrl() {
        return mSetupMonitorUrl;
    }

    public void setSetupMonitorUrl(String setupMonitorUrl) {
        mSetupMonitorUrl = setupMonitorUrl;
    }

    public String getSetupMonitorUrl(String... recommendIds) {
        return handleReplaceRecommendId(mSetupMonitorUrl, recommendIds);
    }

    @Override
    public String toString() {
        return "FeedBackBean{" +
                "mShowMonitorUrl='" + mShowMonitorUrl + '\'' +
                ", mClickMonitorUrl='" + mClickMonitorUrl + '\'' +
                ", mInstalledMonitorUrl='" + mInstalledMonitorUrl + '\'' +
                ", mLikeMonitorUrl='" + mLikeMonitorUrl + '\'' +
                ", mDislikeMonitorUrl='" + mDislikeMonitorUrl + '\'' +
                ", mSetupMonitorUrl='" + mSetupMonitorUrl + '\'' +
                '}';
    }

    /**
     * Parcelable needs this to rebuild single instances and arrays from a Parcel.
     */
    public final static Creator<FeedBackBean> CREATOR = new Creator<FeedBackBean>() {
        @Override
        public FeedBackBean createFromParcel(Parcel in) {
            return new FeedBackBean(in);
        }

        @Override
        public FeedBackBean[] newArray(int size) {
            return new FeedBackBean[size];
        }
    };

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order must match the Parcel constructor's read order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mShowMonitorUrl);
        dest.writeString(mClickMonitorUrl);
        dest.writeString(mInstalledMonitorUrl);
        dest.writeString(mLikeMonitorUrl);
        dest.writeString(mDislikeMonitorUrl);
        dest.writeString(mSetupMonitorUrl);
    }
}
