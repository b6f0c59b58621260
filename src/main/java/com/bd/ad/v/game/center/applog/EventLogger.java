/*
 * Turns app and home-page happenings into named analytics events, each sent with a small set of
 * mostly string parameters. Most methods fill an Android Bundle and pass it to dispatchEvent,
 * which forwards it to AppLogManager.trackEvent; the rest go through the EventLogFactory builder
 * instead. reportLaunchStatus gathers its data as a JSONObject and relies on reportEventWithJson
 * and jsonToBundle to flatten it into a Bundle. The only shared state is sessionStartTime, which
 * gives every home_duration event of one process the same session id.
 */
package com.bd.ad.v.game.center.applog;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.AppPreferences;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.home.exposure.ViewVisibleTracker;
import com.bd.ad.v.game.center.login.UserLoginManager;
import com.bd.ad.v.game.center.login.api.model.LoginRequest;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventLogger {

    /**
     * Zero until the first reportHomeDuration call, then holds that call's wall-clock time in
     * milliseconds; nothing here resets it, so every later home_duration event reuses it as
     * session_id.
     */
    private static long sessionStartTime;

    /**
     * Builds launch_status from login state, whether notifications are enabled and, on Android 8.0
     * and later, the notification channel list, then sends it through reportEventWithJson, which
     * turns every field into a string.
     */
    public static void reportLaunchStatus() {
        JSONObject jsonObject = new JSONObject();
        // Each put has its own try block, so a failure on one field still lets the other fields
        // and the event itself go out.
        try {
            jsonObject.put("is_login", UserLoginManager.getInstance().isAccountLogin() ? "yes" : "no");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(VApplication.getInstance());
        try {
            jsonObject.put("push_permission", notificationManager.areNotificationsEnabled() ? "yes" : "no");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Notification channels exist only from API 26, so older devices send the event without a
        // push_channel field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            List<NotificationChannel> notificationChannels = notificationManager.getNotificationChannels();
            JSONArray jsonArray = new JSONArray();
            for (NotificationChannel channel : notificationChannels) {
                if (channel == null) {
                    continue;
                }
                try {
                    JSONObject channelJO = new JSONObject();
                    channelJO.put("id", channel.getId());
                    // A channel without a name puts null, which org.json treats as removing the
                    // key, so that channel's object has no name entry.
                    channelJO.put("name", channel.getName() == null ? null : channel.getName().toString());
                    // Only IMPORTANCE_NONE counts as disabled; every other importance level,
                    // including low or min, reports "yes".
                    channelJO.put("enable", channel.getImportance() == NotificationManager.IMPORTANCE_NONE ? "no" : "yes");
                    jsonArray.put(channelJO);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            try {
                jsonObject.put("push_channel", jsonArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        reportEventWithJson("launch_status", jsonObject);
    }

    /**
     * The first-launch flag is read from AppPreferences at report time, not passed in by the
     * caller.
     */
    public static void reportHomeShow() {
        EventLogFactory.newBuilder()
                .event("home_show")
                .put("first_launch", AppPreferences.getInstance().isFirstOpenApp() ? "yes" : "no")
                .buildSimple()
                .report();
    }

    public static void reportHomeDuration(long durationInMillis) {
        AppLogger.logVerbose("HomeFragment","onHomePageDuration："+ durationInMillis);
        Bundle params = new Bundle();
        // Milliseconds become whole seconds by integer division, and non-positive values become
        // zero: 2500 gives "2", 999 gives "0", -5 gives "0".
        params.putString("duration", String.valueOf(durationInMillis <= 0 ? 0 : durationInMillis / 1000));
        // the session id is the time of the first report
        if (sessionStartTime == 0) {
            sessionStartTime = System.currentTimeMillis();
        }
        params.putString("session_id", String.valueOf(sessionStartTime));
        dispatchEvent("home_duration", params);
    }

    public static void reportHomeRefresh() {
        dispatchEvent("home_refresh", new Bundle());
    }

    public static void reportHomeScroll(int depth) {
        Bundle params = new Bundle();
        params.putString("depth", String.valueOf(depth));
        dispatchEvent("home_scroll", params);
    }

    public static void reportTopCardShow(long cardId, int position, String title) {
        Bundle params = new Bundle();
        params.putString("card_id", String.valueOf(cardId));
        params.putString("c_position", String.valueOf(position));
        params.putString("title", title);
        dispatchEvent("top_card_show", params);
    }

    public static void reportTopCardScroll(int depth, ViewVisibleTracker.ScrollSource scrollSource, long cardId) {
        Bundle params = new Bundle();
        params.putString("depth", String.valueOf(depth));
        params.putString("scroll_type", scrollSource.name);
        params.putString("card_id", String.valueOf(cardId));
        dispatchEvent("top_card_scroll", params);
    }


    public static void reportVideoCardShow(int tagId, long cardId, int cPosition, String title) {
        Bundle params = new Bundle();
        // -1 marks a card without a tag and is sent as "notag"; any other id, such as 7, goes out
        // as "7".
        params.putString("tagid", tagId == -1 ? "notag" : String.valueOf(tagId));
        params.putString("card_id", String.valueOf(cardId));
        params.putString("c_position", String.valueOf(cPosition));
        params.putString("title", title);
        dispatchEvent("video_card_show", params);
    }


    public static void reportVideoPlayDuration(long duration, long cardId, int vPos, String videoTitle,
                                               long gameId, String gameName, String pkgName, String videoId) {
        Bundle bp = new Bundle();
        // Same seconds conversion as reportHomeDuration: 61000 ms becomes "61", and zero or a
        // negative value becomes "0".
        bp.putString("duration", String.valueOf(duration <= 0 ? 0 : duration / 1000));
        bp.putString("c_position", String.valueOf(vPos));
        bp.putString("card_id", String.valueOf(cardId));
        bp.putString("title", videoTitle);
        bp.putString("pkg_name", pkgName);
        bp.putString("game_name", gameName);
        bp.putString("game_id", String.valueOf(gameId));
        // String.valueOf on a String only changes null, which is sent as the text "null" rather
        // than left out.
        bp.putString("video_id", String.valueOf(videoId));
        dispatchEvent("video_play_duration", bp);
    }

    public static void reportVideoCardTagClick(int tagId, long cardId, int vPos, String title) {
        Bundle bp = new Bundle();
        bp.putString("tagid", tagId == -1 ? "notag" : String.valueOf(tagId));
        bp.putString("card_id", String.valueOf(cardId));
        bp.putString("c_position", String.valueOf(vPos));
        bp.putString("title", title);
        dispatchEvent("video_card_tag_click", bp);
    }

    public static void reportVideoCardScroll(int depth, ViewVisibleTracker.ScrollSource scrollSource, long cardId) {
        Bundle params = new Bundle();
        params.putString("depth", String.valueOf(depth));
        params.putString("scroll_type", scrollSource.name);
        params.putString("card_id", String.valueOf(cardId));
        dispatchEvent("video_card_scroll", params);
    }

    /**
     * Subject show and click events carry the same four fields and differ only in event name.
     */
    public static void reportSubjectCardShow(long subjectId, long cardId, int cp, String title) {
        Bundle params = new Bundle();
        params.putString("subject_id", String.valueOf(subjectId));
        params.putString("card_id", String.valueOf(cardId));
        params.putString("c_position", String.valueOf(cp));
        params.putString("title", title);
        dispatchEvent("subject_card_show", params);
    }

    public static void reportSubjectCardClick(long subjectId, long cardId, int cp, String title) {
        Bundle params = new Bundle();
        params.putString("subject_id", String.valueOf(subjectId));
        params.putString("card_id", String.valueOf(cardId));
        params.putString("c_position", String.valueOf(cp));
        params.putString("title", title);
        dispatchEvent("subject_card_click", params);
    }

    public static void reportIconCardShow(long cardId, int cp, String title) {
        Bundle params = new Bundle();
        params.putString("card_id", String.valueOf(cardId));
        params.putString("c_position", String.valueOf(cp));
        params.putString("title", title);
        dispatchEvent("icon_card_show", params);
    }

    public static void reportIconCardScroll(long depth, ViewVisibleTracker.ScrollSource scrollSource, long cardId) {
        Bundle params = new Bundle();
        params.putString("depth", String.valueOf(depth));
        params.putString("scroll_type", scrollSource.name);
        params.putString("card_id", String.valueOf(cardId));
        dispatchEvent("icon_card_scroll", params);
    }

    public static void reportWebviewCardShow(long cardId, int cp, String title, String url) {
        Bundle params = new Bundle();
        params.putString("card_id", String.valueOf(cardId));
        params.putString("c_position", String.valueOf(cp));
        params.putString("title", title);
        params.putString("url", url);
        dispatchEvent("webview_card_show", params);
    }

    public static void reportWebviewCardClick(long cardId, int cp, String title, String url) {
        Bundle params = new Bundle();
        params.putString("card_id", String.valueOf(cardId));
        params.putString("c_position", String.valueOf(cp));
        params.putString("title", title);
        params.putString("url", url);
        dispatchEvent("webview_card_click", params);
    }

    public static void reportTimelineShow(long cardId, int cp, String title) {
        Bundle params = new Bundle();
        params.putString("card_id", String.valueOf(cardId));
        params.putString("c_position", String.valueOf(cp));
        params.putString("title", title);
        dispatchEvent("timeline_show", params);
    }

    /**
     * Nothing is sent when logInfo is null; otherwise the verbose log gets the JSON form and the
     * event carries the bundle form of the same info.
     */
    public static void reportGameShow(GameLogInfo logInfo) {
        if (logInfo != null) {
            AppLogger.logVerbose("EventLog", "onGameShow:gameLogInfo:" + logInfo.toJsonString());
            dispatchEvent("game_show", logInfo.toBundle());
        }
    }

    /**
     * The caller's string goes to the builder's extraParams unchanged, before the event name is
     * set.
     */
    public static void reportLoginShow(String loginParamater) {
        EventLogFactory.newBuilder()
                .extraParams(loginParamater)
                .event("login_show")
                .buildSimple().report();
    }

    public static void reportLoginSuccess(String loginType) {
        Bundle params = new Bundle();
        // Comparing from the constant's side means a null loginType falls through to "phone";
        // every type other than the DY one, not only phone login, is reported as "phone".
        if (LoginRequest.LoginType.LOGIN_TYPE_DY.getName().equals(loginType)) {
            params.putString("source", "dy");
        } else {
            params.putString("source", "phone");
        }
        dispatchEvent("login_success", params);
    }

    public static void reportLogout() {
        reportEvent("me_logout");
    }

    public static void reportSurveyClick() {
        reportEvent("me_survey_click");
    }

    public static void reportHotGameListShow() {
        EventLogFactory.newBuilder().event("hot_gamelist_show").buildSimple().report();
    }

    public static void reportNewGameListShow() {
        EventLogFactory.newBuilder().event("new_gamelist_show").buildSimple().report();
    }

    /**
     * depth arrives as a string and is passed on unchanged, unlike the card scroll events, which
     * format an int.
     */
    public static void reportHotGameListScroll(String depth) {
        Bundle params = new Bundle();
        params.putString("depth", depth);
        dispatchEvent("hot_gamelist_scroll", params);
    }

    public static void reportNewGameListScroll(String depth) {
        Bundle params = new Bundle();
        params.putString("depth", depth);
        dispatchEvent("new_gamelist_scroll", params);
    }

    public static void reportCategoryTagClick(String tag) {
        Bundle params = new Bundle();
        params.putString("tag", tag);
        dispatchEvent("category_tag_click", params);
    }

    public static void reportCategoryScroll(String tag, String depth) {
        Bundle params = new Bundle();
        params.putString("tag", tag);
        params.putString("depth", depth);
        dispatchEvent("category_scroll", params);
    }

    /**
     * The first-launch flag comes from the caller here, whereas reportHomeShow reads it itself.
     */
    public static void reportAppLaunchSource(String source, boolean isFirstOpenApp) {
        Bundle bundle = new Bundle();
        bundle.putString("source", source);
        bundle.putString("first_launch", isFirstOpenApp ? "yes" : "no");
        dispatchEvent("app_launch_source", bundle);
    }

    public static void reportFloatingShow() {
        reportEvent("floating_show");
    }

    public static void reportFloatingClick() {
        reportEvent("floating_click");
    }

    public static void reportFloatingDrag() {
        reportEvent("floating_drag");
    }

    public static void reportFloatingDuration(long duration) {
        Bundle bundle = new Bundle();
        // Unlike the other duration events, this stores the raw value as a long rather than a
        // seconds string, so the unit is whatever the caller passes.
        bundle.putLong("duration", duration);
        dispatchEvent("floating_duration", bundle);
    }


    /**
     * Sends an event with an empty parameter Bundle; the no-argument methods such as reportLogout
     * and reportFloatingClick route through here.
     */
    public static void reportEvent(String event) {
        dispatchEvent(event, new Bundle());
    }


    /**
     * Every Bundle-based event in this class ends here; when AppLogManager has no instance, the
     * event is dropped with no log and no retry.
     */
    public static void dispatchEvent(String event, Bundle params) {
        AppLogManager appLogManager = AppLogManager.getInstance();
        if (appLogManager == null) {
            return;
        }
        appLogManager.trackEvent(event, params);
    }

    /**
     * A missing logInfo still sends the event, only without parameters, unlike reportGameShow,
     * which sends nothing in that case.
     */
    public static void reportGameEvent(String eventName, GameLogInfo logInfo) {
        if (logInfo == null) {
            reportEvent(eventName);
            return;
        }
        dispatchEvent(eventName, logInfo.toBundle());
    }

    /**
     * Flattens the JSON into string parameters and sends it through the builder's
     * detailed().build() path rather than the buildSimple path used by the smaller builder events.
     */
    public static void reportEventWithJson(String event,JSONObject data){
        EventLogFactory.newBuilder()
                .event(event)
                .putAll(jsonToBundle(data))
                .detailed().build().report();
    }

    /**
     * Copies each top-level key as a string; getString turns numbers, booleans and nested arrays
     * into text, so push_channel arrives as one JSON string. A null input gives an empty Bundle,
     * and a JSONException stops the loop but keeps the keys already copied.
     */
    private static Bundle jsonToBundle(JSONObject json){
        Bundle bundle = new Bundle();
        if (json == null){
            return bundle;
        }
        try {
            for (Iterator<String> iter = json.keys(); iter.hasNext(); ) {
                String key = iter.next();
                String value = json.getString(key);
                bundle.putString(key, value);
            }
        }catch (JSONException e){
            AppLogger.logError("EventLog", "jsonToBundle: " + e.getLocalizedMessage());
        }
        return bundle;
    }

    /**
     * install_type is matched ignoring case, so "PLUGIN" or "plugin" gives "plugin" and any other
     * value gives "install"; game_id is sent as the decimal text of the id.
     */
    public static void reportRemindPopupShow(String name,long gameId, String packageName,String installType){
        EventLogFactory.newBuilder().event("remind_popup_show").put("game_id",""+gameId).put("pkg_name",packageName)
                .put("game_name",name).put("install_type",installType.equalsIgnoreCase("PLUGIN") ? "plugin" :"install").buildSimple().report();
    }

    /**
     * Same fields as the show event, plus the caller's click value, passed through unchanged.
     */
    public static void reportRemindPopupClick(String name,long gameId, String packageName,String click,String installType){
        EventLogFactory.newBuilder().event("remind_popup_click").put("game_id",""+gameId).put("pkg_name",packageName)
                .put("game_name",name).put("click",click).put("install_type",installType.equalsIgnoreCase("PLUGIN") ? "plugin" :"install").buildSimple().report();
    }

    public static void reportRemindPopupInstall(String name,long gameId, String packageName,String installType){
        Log.e("jdoe", "install");
        EventLogFactory.newBuilder().event("remind_popup_install").put("game_id",""+gameId).put("pkg_name",packageName)
                .put("game_name",name).put("install_type",installType.equalsIgnoreCase("PLUGIN") ? "plugin" :"install").buildSimple().report();
    }

    /**
     * The duration is put as given, with no seconds conversion, unlike reportHomeDuration.
     */
    public static void reportRemindPopupDuration(String name,long gameId, String packageName,long dur,String installType){
        EventLogFactory.newBuilder().event("remind_popup_duration").put("game_id",""+gameId).put("pkg_name",packageName)
                .put("game_name",name).put("duration",dur).put("install_type",installType.equalsIgnoreCase("PLUGIN") ? "plugin" :"install").buildSimple().report();
    }

}
