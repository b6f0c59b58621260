/*
 * Gson response model for a timeline page: a list of game cards, a next-page cursor and feedback
 * monitor URLs, with the wrapper fields inherited from BaseResponseModel.
 */
package com.bd.ad.v.game.center.home.model;

import com.bd.ad.v.game.center.home.model.bean.FeedBackBean;
import com.bd.ad.v.game.center.home.model.bean.GameCardBean;
import com.bd.ad.v.game.center.model.BaseResponseModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TimeLineModel extends BaseResponseModel {


    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<GameCardBean> list;
        /**
         * Without a SerializedName this field is matched by its own name, so the JSON key is
         * "next_page", and renaming the field changes the key.
         */
        private NextPage next_page;

        /**
         * The JSON key "feedback" maps here even though the field has a different name.
         */
        @SerializedName("feedback")
        private FeedBackBean mFeedBackBean;

        public List<GameCardBean> getList() {
            return list;
        }

        public void setList(List<GameCardBean> list) {
            this.list = list;
        }

        public NextPage getNextPage() {
            return next_page;
        }

        public void setNextPage(NextPage next_page) {
            this.next_page = next_page;
        }

        public FeedBackBean getFeedBackBean() {
            return mFeedBackBean;
        }

        public void setFeedBackBean(FeedBackBean feedBackBean) {
            mFeedBackBean = feedBackBean;
        }

        /**
         * Both fields are filled straight from the JSON and stay 0 when absent.
         */
        public static class NextPage{

            public int from;
            public int offset;
        }
    }
}
