/*
 * Returns a freshly parsed default home video config (auto_play_next false,
 * download_btn_change_yellow true), or null if parsing fails.
 */
package com.bd.ad.v.game.center.settings;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeVideoConfigDefaults {
    public JSONObject getDefaultConfig(){
        try {
            return new JSONObject("{\"auto_play_next\":false,\"download_btn_change_yellow\":true}");
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
