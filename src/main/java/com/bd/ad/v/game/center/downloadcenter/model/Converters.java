/*
 * Turns a GameLogInfo into its JSON string, giving an empty string for null, and parses such a
 * string back through GameLogInfo.fromJson.
 */
package com.bd.ad.v.game.center.downloadcenter.model;

import com.bd.ad.v.game.center.applog.GameLogInfo;

public class Converters {
    public static String convertGameLogInfo(GameLogInfo gameLogInfo) {
        return null == gameLogInfo ? "" : gameLogInfo.toJsonString();
    }

    public static GameLogInfo convertString2GameLogInfo(String json) {
        return GameLogInfo.fromJson(json);
    }
}
