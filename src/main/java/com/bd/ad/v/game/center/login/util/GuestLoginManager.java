/*
 * Keeps the current login user in memory and in the LG_USER_INFO preferences, and mirrors guest
 * users into an encrypted file under the app's files directory. The constructor reads LAST_OPEN_ID
 * and loads the user JSON stored under that open id as key. updateUser updates the held fields
 * and, on any change, persistUser writes the preferences and then calls saveUserToSd.
 * readUserFromSd reverses that path (read, decrypt, parse, validate), and reset clears the file,
 * the fields and LAST_OPEN_ID. One process-wide instance is registered with setInstance and
 * fetched with getInstance.
 */
package com.bd.ad.v.game.center.login.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.login.User;
import com.bd.ad.v.game.center.login.api.model.LoginRequest;
import com.bd.ad.v.game.center.login.model.GuestUser;
import com.bytedance.common.utility.collection.c;
import com.bytedance.common.utility.m;

import java.io.File;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;

public class GuestLoginManager {
    protected final Context context;
    private User currentUser;
    private final c<Object> observers  = new c<>();

    private String token;
    private String openId;
    private String mobile;
    /**
     * Set only through setInstance; getInstance throws IllegalStateException until then.
     */
    private static GuestLoginManager instance;
    public static final AtomicLong requestCounter = new AtomicLong();
    private int appId;
    private boolean loginInProgress = false;
    private boolean initialized = false;
    private String pendingToken = null;
    private String loginType = "";
    private boolean autoLogin = true;
    private boolean forceRefresh = false;

    /**
     * With no LAST_OPEN_ID the default empty string makes loadData log and return, leaving
     * currentUser, token and mobile null.
     */
    public GuestLoginManager(Context context, int appId) {
        this.context = context;
        this.appId = appId;
        openId = getPreferences().getString("LAST_OPEN_ID", "");
        loadData(openId);
    }

    public String getOpenId() {
        return openId;
    }

    public String getToken() {
        return token;
    }

    public static void setInstance(GuestLoginManager instance) {
        if (instance == null) throw new IllegalArgumentException("LGAppData can not be null");
        GuestLoginManager.instance = instance;
    }

    public static GuestLoginManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("LGAppData not init");
        }
        return instance;
    }
    
    /**
     * Each user's JSON is stored under its own open id as the preference key, as persistUser
     * writes it. If parseUser returns null, the method returns with token and mobile keeping their
     * earlier values.
     */
    public void loadData(String openId) {
        if (TextUtils.isEmpty(openId)) {
            AppLogger.logError("LGAppLog", "loadData: no user is login");
            return;
        }
        SharedPreferences prefs = getPreferences();
        currentUser = User.parseUser(prefs.getString(openId, ""));
        if (currentUser == null) {
            return;
        }
        loginType = currentUser.loginType;
        this.token = currentUser.token;
        this.mobile = currentUser.mobile;
        // The stored mobile falls back to LAST_MOBILE, which persistUser writes from the last
        // persisted user, and the result is copied onto currentUser as well.
        if (m.a(this.mobile)) {
            this.mobile = prefs.getString("LAST_MOBILE", "");
            currentUser.mobile = this.mobile;
        }
        if (!m.a(loginType)) {
            TextUtils.isEmpty(token);
        }
    }

    /**
     * Compares token, openId and mobile with the held values; any difference marks the user
     * changed, and only then is it kept and persisted. Example: same token and open id but a new
     * mobile sets changed through the third check alone, so the user is stored.
     */
    public void updateUser(User user) {
        if (user == null) {
            return;
        }

        boolean changed = false;

        String token = user.token;
        if (m.a(token) || !token.equals(this.token)) {
            this.token = token;
            changed = true;
        }

        String openId = user.openId;
        if (m.a(openId) || !openId.equals(this.openId)) {
            this.openId = openId;
            changed = true;
        }

        String mobile = user.mobile;
        if (!m.a(mobile) && !mobile.equals(this.mobile)) {
            this.mobile = mobile;
            changed = true;
        }

        // openId was assigned above, so persistUser keys the preferences by the new user's open
        // id.
        if (changed) {
            this.currentUser = user;
            persistUser(user);
            
        }
    }

    /**
     * Stores the user JSON under this.openId, records that id as LAST_OPEN_ID and the mobile as
     * LAST_MOBILE. apply writes to disk asynchronously, so the file write below may finish before
     * the preferences are on disk.
     */
    private void persistUser(User user) {
        if (context == null) {
            return;
        }

        SharedPreferences prefs = getPreferences();
        SharedPreferences.Editor editor = prefs.edit();
        String lgTokenV1 = user == null ? "" : user.toJson();
        editor.putString(this.openId, lgTokenV1);
        editor.putString("LAST_OPEN_ID", this.openId);
        if (user != null && !m.a(user.mobile)) {
            editor.putString("LAST_MOBILE", user.mobile);
        } else if (user == null && !m.a(mobile)) {
            editor.putString(mobile, "");
        }
        editor.apply();
        // The file copy is attempted for every persisted user; saveUserToSd itself drops users
        // that are not of the guest login type.
        GuestUser guestUser = new GuestUser(user, true);
        saveUserToSd(context, guestUser);
    }

    /**
     * Returns without writing unless the user passes isValidUser and its loginType equals the
     * guest type name. Errors from encryption or writing are logged, not thrown.
     */
    public void saveUserToSd(Context context, GuestUser user) {
        if (!isValidUser(user)
            || !LoginRequest.LoginType.LOGIN_TYPE_GUEST.getName().equals(user.user.loginType)) {
            return;
        }

        try {
            String filename = getUserFilePath(context);
            // readUserFromSd must decrypt with this same key string, or stored files cannot be
            // read back.
            FileUtils.writeFile(CryptoUtils.encrypt(user.toJSON().toString(), "YOUR_VISITOR_ACCOUNT_KEY"), filename);
            AppLogger.logVerbose("LGAppLog", "saveUserData2SD():filePath" + filename + ",user:" + user.user.nickName);
        } catch (Exception e) {
            AppLogger.logError("LGAppLog", "Exception:" + e);
        }
    }

    /**
     * Returns null for a missing or empty file, an empty decryption result, any exception while
     * decrypting or parsing, or a user that fails isValidUser.
     */
    public GuestUser readUserFromSd(Context context) {
        AppLogger.logVerbose("LGAppLog", "readUserDataFromSD()");
        String tmpStr = null;
        try {
            String filename = getUserFilePath(context);
            tmpStr = FileUtils.readFile(filename);
            if (!TextUtils.isEmpty(tmpStr)) {
                tmpStr = CryptoUtils.decrypt(tmpStr, "YOUR_VISITOR_ACCOUNT_KEY");
                if (!TextUtils.isEmpty(tmpStr)) {
                    JSONObject jsonObject = new JSONObject(tmpStr);
                    GuestUser user = GuestUser.fromJSON(jsonObject);
                    if (isValidUser(user)) {
                        return user;
                    }
                }
            }
        } catch (Exception e) {
            AppLogger.logError("LGAppLog", "Exception:" + AppLogger.getStackTraceString(e));
        }

        return null;
    }

    public void clearUserFromSd(Context context) {
        String filename = getUserFilePath(context);
        FileUtils.deleteFile(filename);
    }

    /**
     * The name is the MD5 hex of the package name plus a fixed suffix, so it stays the same for
     * one app; it lives in a hidden .light_game directory under internal storage.
     */
    private static String getUserFilePath(Context context) {
        return context.getFilesDir() + File.separator + ".light_game" + File.separator + Md5Utils.md5(context.getPackageName() + "_visitor_account_info");
    }

    /**
     * Both the wrapper and its inner user must exist, with non-empty token and openId; loginType
     * is not checked here.
     */
    private static boolean isValidUser(GuestUser user) {
        return user != null && user.user != null && !TextUtils.isEmpty(user.user.token) && !TextUtils.isEmpty(user.user.openId);
    }
    
    /**
     * Forgets the guest: the encrypted file, the in-memory user and LAST_OPEN_ID, so the next
     * start creates a new guest.
     */
    public void reset(Context context) {
        clearUserFromSd(context);
        currentUser = null;
        token = null;
        openId = null;
        mobile = null;
        // Only LAST_OPEN_ID is removed; the user JSON under its open id key and LAST_MOBILE stay
        // in the preferences.
        getPreferences().edit().remove("LAST_OPEN_ID").apply();
    }

    /**
     * The guest was bound to an account, so it is not used again.
     */
    public void handleBind(Context context) {
        reset(context);
    }

    /**
     * Has the same effect as handleBind, since both delegate to reset.
     */
    public void logout(Context context) {
        reset(context);
    }

    /**
     * Looked up from the context on each call; MODE_PRIVATE limits the preference file to this
     * app.
     */
    public SharedPreferences getPreferences() {
        return context.getSharedPreferences("LG_USER_INFO", Context.MODE_PRIVATE);
    }
    
}
