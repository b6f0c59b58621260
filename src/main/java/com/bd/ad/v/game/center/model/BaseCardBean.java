/*
 * Abstract serializable base for feed cards. Gson fills it with the card id and name, type and
 * style strings, header and body text, a label and feedback data. The TYPE_ constants enumerate
 * the layouts a cardType may take. getGameSummaryBeanList is a hook for a subclass's game list and
 * returns null here.
 */
package com.bd.ad.v.game.center.model;

import com.bd.ad.v.game.center.home.model.bean.FeedBackBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public abstract class BaseCardBean implements Serializable {
    public static final String TAG = "BaseCardBean";
    public static final int TYPE_HORIZONTAL_TOP_VIDEO = 1;
    public static final int TYPE_HORIZONTAL_GAME_SUMMARY_LIST = 2;
    public static final int TYPE_HORIZONTAL_PIC_LIST = 3;
    public static final int TYPE_HORIZONTAL_PIC_SINGLE = 4;
    public static final int TYPE_HORIZONTAL_TAB_VIDEO_LIST = 5;
    public static final int TYPE_HORIZONTAL_SMALL_VIDEO_LIST = 6;
    public static final int TYPE_PIC_SINGLE_EVENT = 7;
    public static final int TYPE_TIME_LINE_ITEM = 8;
    public static final int TYPE_WEBVIEW_ITEM = 9;//webview容器


    /**
     * Initialised to 1, which is the TYPE_HORIZONTAL_TOP_VIDEO value.
     */
    public int cardType = 1;
    public long id;
    public String name;
    /**
     * The JSON keys type and style land in typeX and styleX; the other plain fields match JSON
     * keys by their own names, such as header_title.
     */
    @SerializedName("type")
    private String typeX;
    @SerializedName("style")
    private String styleX;

    private String header_title;

    private String header_content;

    private String title;

    private String content;

    private String label;

    /**
     * Read from the JSON key feedback; toString prints it through FeedBackBean's own toString.
     */
    @SerializedName("feedback")
    private FeedBackBean mFeedBackBean;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTypeX() {
        return typeX;
    }

    public void setTypeX(String typeX) {
        this.typeX = typeX;
    }

    public String getStyleX() {
        return styleX;
    }

    public void setStyleX(String styleX) {
        this.styleX = styleX;
    }

    public String getHeader_title() {
        return header_title;
    }

    public void setHeader_title(String header_title) {
        this.header_title = header_title;
    }

    public String getHeader_content() {
        return header_content;
    }

    public void setHeader_content(String header_content) {
        this.header_content = header_content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public FeedBackBean getFeedBackBean() {
        return mFeedBackBean;
    }

    public void setFeedBackBean(FeedBackBean mFeedBackBean) {
        this.mFeedBackBean = mFeedBackBean;
    }

    @Override
    public String toString() {
        // Prints every field and wraps string values in single quotes, so a null string shows as
        // 'null' inside the quotes.
        return "BaseCardBean{" +
                "cardType=" + cardType +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", typeX='" + typeX + '\'' +
                ", styleX='" + styleX + '\'' +
                ", header_title='" + header_title + '\'' +
                ", header_content='" + header_content + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", label='" + label + '\'' +
                ", mFeedBackBean=" + mFeedBackBean +
                '}';
    }

    /**
     * Base cards carry no game list, so callers must handle null unless a subclass overrides this.
     */
    public List<GameSummaryBean> getGameSummaryBeanList() {
        return null;
    }
}
