/*
 * Holds the common analytics fields of a game card interaction and converts them between forms.
 * Builder-style setters fill the fields, and from() derives them from a game and a card. toBundle
 * flattens them into string event parameters, Gson turns them into JSON, and the Parcelable
 * methods copy them across parcels. Every field starts at a sentinel (-1 for numbers, and "", "no"
 * or "novideo" for text), except installType, source, query, queryAttachedInfo, from and reports,
 * which stay null until set. Several setters write two fields at once, so the order of setter
 * calls decides what the paired fields hold.
 */
package com.bd.ad.v.game.center.applog;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.model.BaseCardBean;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.search.model.SearchResultModel;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;
import com.ss.android.common.applog.u;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通用打点参数类，对应游戏卡片点击交互事件通用打点字段
 */
public class GameLogInfo implements Parcelable, Cloneable {

    /**
     * The two values fillBasicInfo passes to setTodayFlag; the setter itself accepts any string.
     */
    public static final String FLAG_YES = "yes";
    public static final String FLAG_NO = "no";
    private static final String NO_VIDEO = "novideo";
    private static final String TAG = "GameLogInfo";

    /**
     * 是否为热门游戏，是就为yes，否就为no
     */
    @SerializedName("today_flag")
    private String todayFlag = FLAG_NO;


    /**
     * 设备id
     */
    @SerializedName("device_id")
    private String deviceId = "";

    /**
     * 游戏id
     */
    @SerializedName("game_id")
    private long gameId = -1;

    /**
     * 游戏名
     */
    @SerializedName("game_name")
    private String gameName = "";

    /**
     * 游戏包名
     */
    @SerializedName("pkg_name")
    private String packageName = "";

    /**
     * 游戏videoId, 如果没有videoId传 novideo
     */
    @SerializedName("video_id")
    private String videoId = NO_VIDEO;

    /**
     * 视频总时长（小于0表示没有视频）
     */
    @SerializedName("video_duration")
    private long videoDuration = -1;

    /**
     * 模块标题
     */
    @SerializedName("title")
    private String cardTitle = "";

    /**
     * 模块排序
     */
    @SerializedName("c_position")
    private int cardPosition = -1;

    /**
     * 游戏在组件内的排序
     */
    @SerializedName("g_position")
    private int gamePosition = -1;

    @SerializedName("subject_id")
    private long subjectId = -1;

    @SerializedName("tag")
    private String tag = "";

    /**
     * 同 tag 值一致
     */
    @SerializedName("v_tag")
    private String vTag = "";

    /**
     * 运营配置的card_id
     */
    @SerializedName("card_id")
    private long cardId = -1;

    /**
     * 安装方式：plugin 或 install
     */
    @SerializedName("install_type")
    private String installType;

    /**
     * 来源页面
     */
    @SerializedName("source")
    private PageType source;

    /**
     * Also overwritten by setGamePosition, so whichever of setGamePosition and setFromGamePosition
     * runs last decides this value.
     */
    @SerializedName("from_g_position")
    public int fromGPosition = -1;
    @SerializedName("from_c_position")
    public int fromCPosition = -1;

    @SerializedName("query")
    private String query;
    @SerializedName("search_attached_info")
    private String queryAttachedInfo;
    /**
     * Has no SerializedName, so both toBundle and Gson use the field name "from" as its key.
     */
    private String from;


    /**
     * Private: instances come from newInstance, from(), fromJson or the parcel constructor.
     */
    private GameLogInfo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding or moving a field in one
     * method without the other shifts every later value.
     */
    protected GameLogInfo(Parcel in) {
        gameId = in.readLong();
        gameName = in.readString();
        packageName = in.readString();
        videoId = in.readString();
        cardTitle = in.readString();
        deviceId = in.readString();
        cardPosition = in.readInt();
        gamePosition = in.readInt();
        fromCPosition = in.readInt();
        fromGPosition = in.readInt();
        subjectId = in.readLong();
        tag = in.readString();
        vTag = in.readString();
        cardId = in.readLong();
        videoDuration = in.readLong();
        int sourceOrdinal = in.readInt();
        // The -1 written for a null source comes back as null; any other number indexes
        // PageType.values(), so the result depends on the enum's declaration order.
        source = sourceOrdinal < 0 ? null : PageType.values()[sourceOrdinal];
        todayFlag = in.readString();
        query = in.readString();
        queryAttachedInfo = in.readString();
        from = in.readString();
        installType = in.readString();
        // reports is written last and read last, even though it is declared at the end of the
        // class.
        reports = in.readString();
    }

    public static GameLogInfo newInstance() {
        return new GameLogInfo();
    }

    /**
     * Uses the same ordinal adapter as toJsonString, so text from toJsonString reads back with the
     * same PageType.
     */
    public static GameLogInfo fromJson(String jsonInfo) {
        GsonBuilder gson = new GsonBuilder();
        gson.registerTypeAdapter(PageType.class, new PageType.PageTypeOrdinalAdapter()); // 反序列化需指定为序号
        return gson.create().fromJson(jsonInfo, GameLogInfo.class);
    }

    /**
     * gameInfo must not be null, because it is read right away; card may be null, which leaves
     * cardId at -1 and cardTitle empty.
     */
    public static GameLogInfo from(PageType tab, BaseCardBean card, int cardPos, int gamePos, GameSummaryBean gameInfo, String videoId) {
        GameLogInfo logInfo = GameLogInfo.newInstance()
                .setSource(tab)
                .setGameId(gameInfo.getId())
                .setGameName(gameInfo.getName())
                .setPackageName(gameInfo.getPackageName())
                .setGamePosition(gamePos)
                .setVideoId(videoId)
                .setInstallType(gameInfo.getBootMode())
                .fillBasicInfo(gameInfo).setCardPosition(cardPos).setDeviceId(u.a());

        // Search results also carry the query and its attached info; other game types leave both
        // null.
        if (gameInfo instanceof SearchResultModel.GameListItemBean) {
            SearchResultModel.GameListItemBean item = (SearchResultModel.GameListItemBean) gameInfo;
            logInfo.setQuery(item.getQuery()).setQueryAttachedInfo(item.getSearch_attached_info());
        }

        if (card != null) {
            logInfo.setCardId(card.getId()).setCardTitle(card.getHeader_title());
        }
        return logInfo;
    }

    /**
     * Each non-static field of this object's class becomes one string entry, keyed by its
     * SerializedName, or by its field name when it has none. For example, gameId -1 becomes
     * "game_id" -> "-1", and a source becomes its getValue() text.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        for (Field field : this.getClass().getDeclaredFields()) {
            // Skips constants such as TAG and CREATOR, which are static.
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            SerializedName name = field.getAnnotation(SerializedName.class);
            String key;
            if (name == null) {
                key = field.getName();
            } else {
                key = name.value();
            }
            try {
                field.setAccessible(true);
                Object value = field.get(this);
                // An unset query, source, from or reports therefore produces no key at all, rather
                // than the text "null".
                if (value == null) {
                    continue;
                }
                if (value instanceof PageType) {
                    bundle.putString(key, ((PageType) value).getValue());
                } else {
                    bundle.putString(key, String.valueOf(value));
                }
            } catch (IllegalAccessException e) {
                AppLogger.logDefault(e.getLocalizedMessage());
                e.printStackTrace();
            }
        }
        return bundle;
    }

    /**
     * Gson's default settings leave fields with null values out of this text.
     */
    public String toJsonString() {
        GsonBuilder gson = new GsonBuilder();
        gson.registerTypeAdapter(PageType.class, new PageType.PageTypeOrdinalAdapter());
        return gson.create().toJson(this);
    }

    /**
     * Registers PageTypeValueAdapter rather than the ordinal adapter used by toJsonString and
     * fromJson. Returns null if the Gson text cannot be parsed into a JSONObject.
     */
    public JSONObject toJsonObject() {
        JSONObject obj = null;
        try {
            GsonBuilder gson = new GsonBuilder();
            gson.registerTypeAdapter(PageType.class, new PageType.PageTypeValueAdapter());
            obj = new JSONObject(gson.create().toJson(this));
        } catch (JSONException e) {
            AppLogger.logError(TAG, "toJsonObject: " + e.getLocalizedMessage());
        }
        return obj;
    }

    public GameLogInfo setInstallType(String bootMode) {
        // Only "PLUGIN", in any letter case, maps to "plugin"; everything else, including null,
        // becomes "install". For example, "Plugin" gives "plugin" and "apk" gives "install".
        installType = "PLUGIN".equalsIgnoreCase(bootMode) ? "plugin" : "install";
        return this;
    }

    public String getInstallType() {
        return installType;
    }

    public GameLogInfo setGameId(long gameId) {
        this.gameId = gameId;
        return this;
    }

    public GameLogInfo setGameName(String gameName) {
        this.gameName = gameName;
        return this;
    }

    /**
     * 没有videoId时，可以不用些
     *
     * @param videoId videoId
     */
    public GameLogInfo setVideoId(String videoId) {
        // Null or empty falls back to "novideo". setNoVideoId calls back here with that non-empty
        // value, so the two calls end after one round.
        if (TextUtils.isEmpty(videoId)) {
            return setNoVideoId();
        }
        this.videoId = videoId;
        return this;
    }

    public GameLogInfo setNoVideoId() {
        return setVideoId(NO_VIDEO);
    }

    public GameLogInfo setCardTitle(String cardTitle) {
        this.cardTitle = cardTitle;
        return this;
    }

    /**
     * Also sets fromCPosition, so call setFromCardPosition after this one if the two must differ.
     */
    public GameLogInfo setCardPosition(int cardPosition) {
        this.cardPosition = cardPosition;
        this.fromCPosition = cardPosition;
        return this;
    }

    /**
     * Changes only fromCPosition and leaves cardPosition as it was.
     */
    public GameLogInfo setFromCardPosition(int cardPosition) {
        this.fromCPosition = cardPosition;
        return this;
    }

    public GameLogInfo setFromGamePosition(int gamePosition) {
        this.fromGPosition = gamePosition;
        return this;
    }

    /**
     * Also sets fromGPosition; as with card positions, setFromGamePosition must come afterwards to
     * keep a different value.
     */
    public GameLogInfo setGamePosition(int gamePosition) {
        this.gamePosition = gamePosition;
        this.fromGPosition = gamePosition;
        return this;
    }

    public GameLogInfo setSubjectId(long subjectId) {
        this.subjectId = subjectId;
        return this;
    }

    /**
     * Keeps tag and vTag equal; no setter writes vTag alone.
     */
    public GameLogInfo setTag(String tag) {
        this.tag = tag;
        this.vTag = tag;
        return this;
    }

    public GameLogInfo setFrom(String from) {
        this.from = from;
        return this;
    }

    public String getFrom() {
        return from;
    }

    public GameLogInfo setSource(PageType source) {
        this.source = source;
        return this;
    }

    public GameLogInfo setCardId(long cardId) {
        this.cardId = cardId;
        return this;
    }

    public String getPackageName() {
        return packageName;
    }

    public GameLogInfo setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public long getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getCardTitle() {
        return cardTitle;
    }

    public int getCardPosition() {
        return cardPosition;
    }

    public int getGamePosition() {
        return gamePosition;
    }

    public long getSubjectId() {
        return subjectId;
    }

    public String getTag() {
        return tag;
    }

    public long getCardId() {
        return cardId;
    }

    public PageType getSource() {
        return source;
    }

    public long getVideoDuration() {
        return videoDuration;
    }

    public GameLogInfo setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
        return this;
    }

    public GameLogInfo setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public GameLogInfo setTodayFlag(String todayFlag) {
        this.todayFlag = todayFlag;
        return this;
    }

    public String getQuery() {
        return query;
    }

    public GameLogInfo setQuery(String query) {
        this.query = query;
        return this;
    }

    public String getQueryAttachedInfo() {
        return queryAttachedInfo;
    }

    public GameLogInfo setQueryAttachedInfo(String queryAttachedInfo) {
        this.queryAttachedInfo = queryAttachedInfo;
        return this;
    }

    /**
     * In from(), this overwrites the id, name, install type and package set just before. It also
     * derives todayFlag from isHot(): "yes" for hot games, otherwise "no".
     */
    public GameLogInfo fillBasicInfo(GameSummaryBean gameInfo) {
        setGameId(gameInfo.getId());
        setGameName(gameInfo.getName());
        setInstallType(gameInfo.getBootMode());
        setPackageName(gameInfo.getPackageName());
        setTodayFlag(gameInfo.isHot() ? FLAG_YES : FLAG_NO);
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(gameId);
        dest.writeString(gameName);
        dest.writeString(packageName);
        dest.writeString(videoId);
        dest.writeString(cardTitle);
        dest.writeString(deviceId);
        dest.writeInt(cardPosition);
        dest.writeInt(gamePosition);
        dest.writeInt(fromCPosition);
        dest.writeInt(fromGPosition);
        dest.writeLong(subjectId);
        dest.writeString(tag);
        dest.writeString(vTag);
        dest.writeLong(cardId);
        dest.writeLong(videoDuration);
        // A null source is written as -1, which the parcel constructor turns back into null.
        dest.writeInt(source == null ? -1 : source.ordinal());
        dest.writeString(todayFlag);
        dest.writeString(query);
        dest.writeString(queryAttachedInfo);
        dest.writeString(from);
        dest.writeString(installType);
        dest.writeString(reports);
    }

    /**
     * Labels fromGPosition and fromCPosition as detailGPosition and detailCPosition, and leaves
     * out reports.
     */
    @Override
    public String toString() {
        return "GameLogInfo{" +
                "todayFlag='" + todayFlag + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", gameId=" + gameId +
                ", gameName='" + gameName + '\'' +
                ", packageName='" + packageName + '\'' +
                ", videoId='" + videoId + '\'' +
                ", videoDuration=" + videoDuration +
                ", cardTitle='" + cardTitle + '\'' +
                ", cardPosition=" + cardPosition +
                ", gamePosition=" + gamePosition +
                ", subjectId=" + subjectId +
                ", tag='" + tag + '\'' +
                ", vTag='" + vTag + '\'' +
                ", cardId=" + cardId +
                ", source=" + source +
                ", detailGPosition=" + fromGPosition +
                ", detailCPosition=" + fromCPosition +
                ", from='" + from + '\'' +
                ", query='" + query + '\'' +
                ", queryAttachedInfo='" + queryAttachedInfo + '\'' +
                ", installType='" + installType + '\'' +
                '}';
    }

    /**
     * Required by Parcelable: createFromParcel delegates to the protected constructor, which must
     * stay in step with writeToParcel.
     */
    public static final Parcelable.Creator<GameLogInfo> CREATOR = new Creator() {
        @Override
        public GameLogInfo createFromParcel(Parcel source) {
            return new GameLogInfo(source);
        }

        @Override
        public GameLogInfo[] newArray(int size) {
            return new GameLogInfo[size];
        }
    };

    /**
     * The server's report parameters of the game (classify game list), sent with the game's events
     * as one JSON text under "reports".
     */
    private String reports;

    /**
     * A null bean, or a bean whose reports are null, clears the field; otherwise the reports are
     * wrapped in a JSONObject and stored as its JSON text.
     */
    public GameLogInfo setReports(com.bd.ad.v.game.center.model.ReportsBean reports) {
        this.reports = reports == null || reports.getReports() == null ? null
                : new JSONObject(reports.getReports()).toString();
        return this;
    }
}
