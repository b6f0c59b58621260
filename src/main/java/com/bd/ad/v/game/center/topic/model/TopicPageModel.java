package com.bd.ad.v.game.center.topic.model;

import android.graphics.Color;
import android.text.TextUtils;

import com.bd.ad.v.game.center.home.model.bean.GameCardBean;
import com.bd.ad.v.game.center.model.BaseResponseModel;
import com.bd.ad.v.game.center.model.ImageBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of event/{eventId} (a topic page):
 * {"data": {"banner": image, "content": {"text"}, "games": [game cards]}}.
 */
public class TopicPageModel extends BaseResponseModel {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The page takes the color of its banner; 0 (none) when there is no banner color or it does
     * not parse.
     */
    public int getBgColor() {
        if (data == null || data.getBanner() == null || TextUtils.isEmpty(data.getBanner().getColor())) {
            return 0;
        }
        try {
            return Color.parseColor(data.getBanner().getColor());
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }

    public static class DataBean {
        @SerializedName("banner")
        private ImageBean banner;
        @SerializedName("content")
        private ContentBean content;
        @SerializedName("games")
        private List<GameCardBean> games;

        public ImageBean getBanner() {
            return banner;
        }

        public ContentBean getContent() {
            return content;
        }

        public List<GameCardBean> getGames() {
            return games;
        }

        public static class ContentBean {
            @SerializedName("text")
            private String text;

            public String getText() {
                return text;
            }
        }
    }
}
