/*
 * Gson model for a feedback response: on top of the base response fields it carries one data
 * object holding the list of feedback tags and two flags, reviewed and is_feedback. Each field
 * maps to its JSON key through SerializedName, and the toString methods only build debug text.
 */
package com.bd.ad.v.game.center.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedbackResp extends BaseResponseModel {

    @SerializedName("data")
    private FeedbackModel data;

    public FeedbackModel getData() {
        return data;
    }

    public void setData(FeedbackModel data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "FeedBackResp{" +
                "data=" + data +
                '}';
    }

    public static class FeedbackModel {
        @SerializedName("feedback_tags")
        public List<FeedbackTag> feedback_tags;

        @SerializedName("reviewed")
        public boolean reviewed;
        @SerializedName("is_feedback")
        public boolean is_feedback;

        @Override
        public String toString() {
            return "FeedbackModel{" +
                    "feedback_tags=" + feedback_tags +
                    ", reviewed=" + reviewed +
                    ", is_feedback=" + is_feedback +
                    '}';
        }
    }

    /**
     * One tag with its id, display name and seq value; seq is kept as received and this class does
     * not order tags by it.
     */
    public static class FeedbackTag {
        @SerializedName("id")
        public int id;

        @SerializedName("name")
        public String name;

        @SerializedName("seq")
        public int seq;

        @Override
        public String toString() {
            return "FeedbackTag{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", seq=" + seq +
                    '}';
        }
    }
}
