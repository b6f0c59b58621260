/*
 * Account record mapped by Gson, with the JSON names set by SerializedName. parseUser and toJson
 * convert to and from JSON using a new Gson each time. isAccountLogin counts any non-empty login
 * type other than the guest type as an account login. convertVInfo merges a server update into a
 * stored user, copying mostly non-empty fields, then switches the session strategy for account
 * users and saves the result to AppPreferences.
 */
package com.bd.ad.v.game.center.login;

import android.text.TextUtils;

import com.bd.ad.v.common.codec.IGsonBean;
import com.bd.ad.v.game.center.AppPreferences;
import com.bd.ad.v.game.center.login.api.model.LoginRequest;
import com.bd.ad.v.game.center.mine.session.SessionManager;
import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class User implements IGsonBean {
    public String money;
    public String type;
    public String avatar;
    public String mobile;
    @SerializedName("login_type")
    public String loginType;
    @SerializedName("nickname")
    public String nickName;
    @SerializedName("open_id")
    public String openId;
    @SerializedName("available_missions")
    public int undoneMission;
    @SerializedName("auth_token")
    public String authorization;
    @SerializedName("register_time")
    public long registerTime;
    @SerializedName("third_party_open_id")
    public String thirdPartyOpenID;
    @SerializedName("ad_coupon")
    public String adCoupon;

    /**
     * 是否通过账号的方式登录过
     */
    public boolean isAccountLogin() {
        // Example: a null or empty loginType gives false, the guest type name gives false, and any
        // other value gives true.
        return !TextUtils.isEmpty(loginType) && !LoginRequest.LoginType.LOGIN_TYPE_GUEST.getName().equals(loginType);
    }

    @SerializedName("auto_login_token")
    public String token;//auto_login_token

    public static User parseUser(String parseStr) {
        User user = new User();
        try {
            Gson gson = new Gson();
            // On a JsonSyntaxException the empty User created above is returned. A null input
            // yields null from Gson, and other exceptions propagate.
            user = gson.fromJson(parseStr, User.class);

        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return user;
    }

    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    @Override
    public String toString() {
        return "User{" +
                "token='" + token + '\'' +
                ", open_id='" + openId + '\'' +
                ", login_type='" + loginType + '\'' +
                ", nick_name='" + nickName + '\'' +
                ", avatar='" + avatar + '\'' +
                ", authorization='" + authorization + '\'' +
                ", mobile='" + mobile + '\'' +
                ", registerTime=" + registerTime +
                ", thirdPartyOpenID='" + thirdPartyOpenID + '\'' +
                '}';
    }

    /**
     * Works only on its two arguments and never reads this instance. It returns at once if either
     * argument is null.
     */
    public void convertVInfo(User original, User updatedUser) {
        if (updatedUser == null || original == null) {
            return;
        }
        if (!TextUtils.isEmpty(updatedUser.avatar)) {
            original.avatar = updatedUser.avatar;
        }
        if (!TextUtils.isEmpty(updatedUser.nickName)) {
            original.nickName = updatedUser.nickName;
        }
        if (!TextUtils.isEmpty(updatedUser.authorization)) {
            original.authorization = updatedUser.authorization;
        }
        // A registerTime of 0 counts as absent and leaves the stored value unchanged.
        if (updatedUser.registerTime != 0) {
            original.registerTime = updatedUser.registerTime;
        }
        // The updated type goes into both loginType and type, so isAccountLogin below judges the
        // merged user by the new value.
        if (!TextUtils.isEmpty(updatedUser.type)) {
            original.loginType = updatedUser.type;
            original.type = updatedUser.type;
        }
        if (!TextUtils.isEmpty(updatedUser.money)) {
            original.money = updatedUser.money;
        }
        if (!TextUtils.isEmpty(updatedUser.adCoupon)) {
            original.adCoupon = updatedUser.adCoupon;
        }

        // Copied without a check, so an update that lacks available_missions sets the count to 0,
        // the int default left by Gson.
        original.undoneMission = updatedUser.undoneMission;

        if (original.isAccountLogin()) {
            SessionManager.getInstance().useLoggedInStrategy();
        }
        // Saved whether or not the user is an account login.
        AppPreferences.getInstance().setCurrentUser(original);
    }
}
