/*
 * Static helpers that turn game-detail and review actions into analytics events. Most methods copy
 * fields from a GameLogInfo, or take plain arguments, into a Bundle and pass it with an event name
 * to EventLogger.dispatchEvent. reportDetailPageShow instead goes through the EventLogFactory
 * builder, which also attaches whatever withCommonParams and withGameParams add. Every method
 * except reportEventWithMode writes a verbose log line first. No state is kept between calls, so
 * the methods can be called in any order.
 */
package com.bd.ad.v.game.center.gamedetail;

import android.os.Bundle;
import android.text.TextUtils;

import com.bd.ad.v.game.center.applog.EventLogFactory;
import com.bd.ad.v.game.center.applog.EventLogger;
import com.bd.ad.v.game.center.applog.GameLogInfo;
import com.bd.ad.v.game.center.common.log.AppLogger;

public class GameDetailEventLogger {

    /**
     * A null gameInfo does not stop the event: the builder gets null params and still sends
     * "detailpage_show" with the common and game parameters.
     */
    public static void reportDetailPageShow(GameLogInfo gameInfo) {
        AppLogger.logVerbose("GameDetailEventLogger", "onDetailPageShow: " + gameInfo);
        EventLogFactory.newBuilder()
                .setEvent("detailpage_show")
                .setParams(gameInfo != null ? gameInfo.toBundle() : null).withCommonParams().withGameParams().send();
    }

    /**
     * Returns without sending anything when gameInfo is null. The bundle is filled field by field,
     * and scroll_type is "manual" when isManual is true and "auto" otherwise.
     */
    public static void reportDetailPageScroll(GameLogInfo gameInfo, boolean isManual) {
        AppLogger.logVerbose("GameDetailEventLogger", "onDetailPageScroll: isManual?" + isManual);
        if (gameInfo == null) {
            return;
        }
        Bundle extra = new Bundle();
        extra.putLong("game_id", gameInfo.getGameId());
        extra.putString("game_name", gameInfo.getGameName());
        extra.putString("pkg_name", gameInfo.getPackageName());
        extra.putString("source", gameInfo.getSource().getValue());
        extra.putString("from", gameInfo.getFrom());
        extra.putString("scroll_type", isManual ? "manual" : "auto");
        // query and search_attached_info are added only when non-empty, so events not reached from
        // a search leave these keys out instead of sending empty strings.
        if (!TextUtils.isEmpty(gameInfo.getQuery())) {
            extra.putString("query", gameInfo.getQuery());
        }
        if (!TextUtils.isEmpty(gameInfo.getQueryAttachedInfo())) {
            extra.putString("search_attached_info", gameInfo.getQueryAttachedInfo());
        }
        EventLogger.dispatchEvent("detailpage_scroll", extra);
    }

    /**
     * Unlike the scroll and relevant-show reporters, this one has no null check, so gameInfo must
     * be non-null. It starts from gameInfo.toBundle(), and each put replaces any key of the same
     * name that toBundle already wrote. Both durations are passed through unchanged.
     */
    public static void reportDetailPageDuration(GameLogInfo gameInfo, long pageDurationSecond, long videoDurationSecond) {
        AppLogger.logVerbose("GameDetailEventLogger", "onDetailPageDuration: pageDurationSecond=" + pageDurationSecond + "videoDurationSecond=" + videoDurationSecond);
        Bundle durationBundle = gameInfo.toBundle();
        durationBundle.putLong("duration", pageDurationSecond);
        durationBundle.putString("from", gameInfo.getFrom());
        durationBundle.putString("install_type", gameInfo.getInstallType());
        durationBundle.putLong("video_duration", videoDurationSecond);
        if (!TextUtils.isEmpty(gameInfo.getQuery())) {
            durationBundle.putString("query", gameInfo.getQuery());
        }
        if (!TextUtils.isEmpty(gameInfo.getQueryAttachedInfo())) {
            durationBundle.putString("search_attached_info", gameInfo.getQueryAttachedInfo());
        }
        EventLogger.dispatchEvent("detailpage_duration", durationBundle);
    }

    /**
     * Sends the same fields as reportDetailPageScroll, without scroll_type, and also returns
     * silently on a null gameInfo.
     */
    public static void reportRelevantGameShow(GameLogInfo gameInfo) {
        AppLogger.logVerbose("GameDetailEventLogger", "onRelevantGameShow: ");
        if (gameInfo == null) {
            return;
        }
        Bundle extra = new Bundle();
        extra.putLong("game_id", gameInfo.getGameId());
        extra.putString("game_name", gameInfo.getGameName());
        extra.putString("pkg_name", gameInfo.getPackageName());
        extra.putString("source", gameInfo.getSource().getValue());
        extra.putString("from", gameInfo.getFrom());
        if (!TextUtils.isEmpty(gameInfo.getQuery())) {
            extra.putString("query", gameInfo.getQuery());
        }
        if (!TextUtils.isEmpty(gameInfo.getQueryAttachedInfo())) {
            extra.putString("search_attached_info", gameInfo.getQueryAttachedInfo());
        }
        EventLogger.dispatchEvent("detailpage_relevant_show", extra);
    }

    /**
     * Carries only the game id and package name. No GameLogInfo fields are added.
     */
    public static void reportReviewDialogShow(long gameId, String pkgName) {
        AppLogger.logVerbose("GameDetailEventLogger", "onReviewDialogShow: ");
        Bundle extra = new Bundle();
        extra.putLong("game_id", gameId);
        extra.putString("pkg_name", pkgName);
        EventLogger.dispatchEvent("rate_popup_show", extra);
    }

    public static void reportReviewMenuClick(String click) {
        AppLogger.logVerbose("GameDetailEventLogger", "onReviewMenuClick: ");
        Bundle extra = new Bundle();
        extra.putString("click", click);
        EventLogger.dispatchEvent("comment_menu_click", extra);
    }

    /**
     * The score is stored as an int and the other values as strings. Null strings are put into the
     * bundle as they are.
     */
    public static void reportSubmitReview(String type, String rate, int score, String comment) {
        AppLogger.logVerbose("GameDetailEventLogger", "onSubmitReview: ");
        Bundle extra = new Bundle();
        extra.putString("type", type);
        extra.putString("rate", rate);
        extra.putInt("score", score);
        extra.putString("comment", comment);
        EventLogger.dispatchEvent("submit_rate", extra);
    }

    /**
     * Generic reporter: the caller picks the event name, and the only parameter is mode.
     */
    public static void reportEventWithMode(String eventName, String mode) {
        Bundle extra = new Bundle();
        extra.putString("mode", mode);
        EventLogger.dispatchEvent(eventName, extra);
    }

}
