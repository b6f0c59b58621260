/*
 * Lists the pages or entry points an event can come from, each paired with the string sent in
 * logs. Two nested Gson adapters convert the enum, one by that string and one by declaration
 * position, so the two produce incompatible JSON for the same constant.
 */
package com.bd.ad.v.game.center.applog;

import android.text.TextUtils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public enum PageType {
    /**
     * 顶部卡位
     */
    TOP_CARD("top_card"),
    /**
     * 主页视频tag
     */
    TAG_VIDEO_CARD("tag_video_card"),
    /**
     * 视频卡位
     */
    VIDEO_CARD("video_card"),
    /**
     * 图标卡位
     */
    ICON_CARD("icon_card"),
    /**
     * 时间线
     */
    TIMELINE("timeline"),
    /**
     * 专题
     */
    SUBJECT_PAGE("subject_page"),
    /**
     * 分类页面
     */
    CATEGORY("category"),
    /**
     * 热门游戏列表
     */
    HOT_GAME("hot_game"),
    /**
     * 新游列表
     */
    NEW_GAME("new_game"),
    /**
     * 开屏页面
     */
    LAUNCH("launch"),
    /**
     * 详情页相关
     */
    DETAIL_PAGE_RELEVANT("detailpage_relevant"),
    /**
     * 详情页
     */
    DETAIL_PAGE("detailpage"),
    /**
     * 下载中心
     */
    DOWNLOAD_CENTER("download_center"),
    /**
     * 广告游戏
     */
    AD_GAME("adgame"),
    /**
     * 预约弹窗
     */
    DIALOG_REVERSE("reserve_popup"),
    /**
     * 搜索结果页面
     */
    SEARCH_RESULT("search_result"),
    /**
     * 搜索想象页面
     */
    SEARCH_IMAGINE("search_imagine"),
    /**
     * 主页面
     */
    HOME_PAGE("home_page"),
    /**
     * 分类页
     */
    CLASSIFY_PAGE("classify_page"),
    /**
     * 详情页标签
     */
    DETAIL_TAG("tag"),
    /**
     * 任务中心
     */
    TASK_CENTER("task_center"),
    /**
     * 兑换中心
     */
    EXCHANGE_CENTER("exchange_center"),
    /**
     * 推送
     */
    PUSH("push"),
    /**
     * 分类标签页
     */
    CATEGORY_TAG("labelpage"),
    /**
     * 标签详情页
     */
    TAG_DETAIL("labeldetail"),
    /**
     * 评论详情页
     */
    COMMENT_DETAIL("comment_detail"),
    /**
     * 空间清理
     */
    CLEAR_SPACE("clear_space"),
    /**
     * 桌面游戏图标
     */
    LAUNCHER_GAME_ICON("launcher_game_icon"),
    /**
     * The ordinal adapter writes each constant's position, so new constants belong at the end of
     * the list; inserting or reordering changes which constant every stored number maps to.
     */
    ;
    private String value;

    PageType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public static class PageTypeValueAdapter implements JsonDeserializer, JsonSerializer<PageType> {

        /**
         * Gson calls this through the raw JsonDeserializer interface, so the Object result is the
         * PageType or null returned by readValue.
         */
        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return readValue(json, typeOfT, context);
        }

        /**
         * Scans the constants in order for one whose log string equals the text exactly. Case
         * matters, so "top_card" gives TOP_CARD but "TOP_CARD" gives null, and empty or unknown
         * text also gives null rather than an error.
         */
        public PageType readValue(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            String value = json.getAsString();
            if (TextUtils.isEmpty(value)) {
                return null;
            }
            for (PageType pageType : PageType.values()) {
                if (value.equals(pageType.getValue())) {
                    return pageType;
                }
            }
            return null;
        }

        @Override
        public JsonElement serialize(PageType src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.getValue());
        }
    }

    public static class PageTypeOrdinalAdapter implements JsonDeserializer, JsonSerializer<PageType> {

        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return readOrdinal(json, typeOfT, context);
        }

        /**
         * Maps a number back to the constant at that position: 0 gives TOP_CARD, 2 gives
         * VIDEO_CARD, and with 28 constants any value of 28 or more gives null.
         */
        public PageType readOrdinal(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            int value = json.getAsInt();
            if (value < PageType.values().length) {
                return PageType.values()[value];
            }
            return null;
        }

        @Override
        public JsonElement serialize(PageType src, Type typeOfSrc, JsonSerializationContext context) {
            // Writes the declaration position, for example 27 for LAUNCHER_GAME_ICON, not the log
            // string.
            return new JsonPrimitive(src.ordinal());
        }
    }
}
