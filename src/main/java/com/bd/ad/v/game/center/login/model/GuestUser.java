/*
 * Pairs a parsed User with a flag saying whether the guest-login token is still valid, and
 * converts both to and from one flat JSON object in which token_valid sits beside the user's own
 * fields.
 */
package com.bd.ad.v.game.center.login.model;

import com.bd.ad.v.game.center.login.User;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用来返回游客登录结果。
 */
public class GuestUser {
    /**
     * 游客登录 token 是否有效的 key
     */
    private static final String KEY_TOKEN_VALID = "token_valid";
    public User user;
    public boolean tokenValid;

    public GuestUser(User user, boolean tokenValid) {
        this.user = user;
        this.tokenValid = tokenValid;
    }

    public static GuestUser fromJSON(JSONObject data) {
        if (data == null) {
            return null;
        }
        // The whole object is parsed as the user, and a missing token_valid yields false.
        return new GuestUser(User.parseUser(data.toString()), data.optBoolean(KEY_TOKEN_VALID));
    }

    public JSONObject toJSON() {
        JSONObject jsonObject = new JSONObject();
        try {
            // With no user the result holds only token_valid; if the user's JSON cannot be parsed,
            // the exception is only printed and the empty object is returned without the flag.
            if (user != null) {
                jsonObject = new JSONObject(user.toJson());
            }
            jsonObject.put(KEY_TOKEN_VALID, tokenValid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

}
