/*
 * Holds a game's detail page as Gson reads it: the inherited summary keys plus the detail keys
 * named in @SerializedName, with nested types for vendor rows, awards, the description, a quoted
 * review and the viewer's own state. Keys missing from the answer leave lists and objects null,
 * numbers 0 and booleans false, so readers must check before use. Only tags can be replaced after
 * parsing. MyReview is the one nested type that also crosses Parcels, and its Parcel constructor
 * must read back in exactly the order writeToParcel writes.
 */
package com.bd.ad.v.game.center.gamedetail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.model.ImageBean;
import com.bd.ad.v.game.center.model.TagsBean;
import com.bd.ad.v.game.center.model.VideoBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A game's detail page: the summary keys plus head video, banner, tags, screenshots, related
 * games, update time (seconds), vendors, language, description and awards.
 */
public class GameDetailBean extends GameSummaryBean {
    @SerializedName("head_video")
    private VideoBean headVideo;
    @SerializedName("banner")
    private ImageBean banner;
    @SerializedName("tags")
    private List<TagsBean> tags;
    @SerializedName("screen_shots")
    private List<ImageBean> screenShots;
    @SerializedName("relates")
    private List<GameSummaryBean> relates;
    /**
     * Stays 0 when the answer has no update_time, so 0 means no time was sent rather than the
     * epoch.
     */
    @SerializedName("update_time")
    private long updateTime;
    /**
     * Each entry is a label and company pair, so several vendor roles can be listed in the order
     * the answer gives them.
     */
    @SerializedName("vendors")
    private List<Vendor> vendors;
    @SerializedName("language")
    private String language;
    /**
     * The description arrives as an object with a text key rather than a plain string, so readers
     * go through getDescription().getText() and must check both for null.
     */
    @SerializedName("description")
    private DescriptionBean description;
    @SerializedName("awards")
    private List<AwardsBean> awards;

    public VideoBean getHeadVideo() {
        return headVideo;
    }

    public ImageBean getBanner() {
        return banner;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    /**
     * The only setter among the detail fields, so tags is the single list a caller can swap after
     * parsing; the other lists keep whatever the answer held.
     */
    public void setTags(List<TagsBean> tags) {
        this.tags = tags;
    }

    public List<ImageBean> getScreenShots() {
        return screenShots;
    }

    public List<GameSummaryBean> getRelates() {
        return relates;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public List<Vendor> getVendors() {
        return vendors;
    }

    public String getLanguage() {
        return language;
    }

    public DescriptionBean getDescription() {
        return description;
    }

    public List<AwardsBean> getAwards() {
        return awards;
    }

    /**
     * The viewer's own state for a game: whether it is reserved, and the viewer's score review.
     */
    public static class MyReview implements Parcelable, Serializable {
        @SerializedName("reserved")
        private boolean reserved;
        @SerializedName("score_review")
        private ScoreReview scoreReview;

        /**
         * Gson builds instances through this no-argument constructor; the Parcel constructor below
         * serves only CREATOR.
         */
        public MyReview() {
        }

        /**
         * Reads the fields in the order writeToParcel wrote them, a byte for reserved and then the
         * serialized ScoreReview; reordering either side breaks unparceling.
         */
        protected MyReview(Parcel in) {
            reserved = in.readByte() != 0;
            // A null scoreReview written by writeSerializable comes back as null here, so the cast
            // needs no check.
            scoreReview = (ScoreReview) in.readSerializable();
        }

        /**
         * Android looks this field up by the name CREATOR to rebuild MyReview from a Parcel, so it
         * must stay public static and keep that name.
         */
        public static final Creator<MyReview> CREATOR = new Creator<MyReview>() {
            @Override
            public MyReview createFromParcel(Parcel in) {
                return new MyReview(in);
            }

            @Override
            public MyReview[] newArray(int size) {
                return new MyReview[size];
            }
        };

        @Override
        public int describeContents() {
            // 0 because no file descriptors are written into the Parcel.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The boolean travels as one byte, 1 for true and 0 for false, which the Parcel
            // constructor turns back with != 0.
            dest.writeByte((byte) (reserved ? 1 : 0));
            // ScoreReview is Serializable, so it is written with Java serialization; with no
            // fields of its own, it carries only its class.
            dest.writeSerializable(scoreReview);
        }

        public boolean isReserved() {
            return reserved;
        }

        public void setReserved(boolean reserved) {
            this.reserved = reserved;
        }

        public ScoreReview getScoreReview() {
            return scoreReview;
        }
    }

    /**
     * The viewer's score review of the game. Callers only pass it along; it carries no keys they
     * read.
     */
    public static class ScoreReview implements Serializable {
    }

    /**
     * A vendor row: type is the label shown (e.g. developer), name the company.
     */
    public static class Vendor implements Serializable {
        @SerializedName("type")
        private String type;
        @SerializedName("name")
        private String name;

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * An award as two strings, the award's name and the prize; either stays null when its key is
     * missing.
     */
    public static class AwardsBean implements Serializable {
        @SerializedName("name")
        private String name;
        @SerializedName("prize")
        private String prize;

        public String getName() {
            return name;
        }

        public String getPrize() {
            return prize;
        }
    }

    /**
     * Wraps the text so that the answer's description object maps straight onto it.
     */
    public static class DescriptionBean implements Serializable {
        @SerializedName("text")
        private String text;

        public String getText() {
            return text;
        }
    }

    /**
     * A review quoted on the detail page; only its text is shown.
     */
    public static class ReviewBean implements Serializable {
        /**
         * Has only text, unlike GameReviewModel.ReviewBean, so it cannot stand in for a full
         * player review.
         */
        @SerializedName("text")
        private String text;

        public String getText() {
            return text;
        }
    }
}
