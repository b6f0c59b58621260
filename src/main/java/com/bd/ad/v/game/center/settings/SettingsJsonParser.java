package com.bd.ad.v.game.center.settings;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsJsonParser {
    /**
     * Parses a stored settings value. A null, empty or malformed value gives null, so the caller
     * keeps nothing in its cache and reads storage again next time.
     */
    public JSONObject parse(String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        try {
            return new JSONObject(value);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
