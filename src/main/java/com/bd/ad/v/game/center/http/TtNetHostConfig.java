/*
 * Supplies the c_2 callbacks from a lazily created singleton. Most callbacks return fixed values:
 * domain strings, a host array, a six-entry host map, the application context and two booleans.
 * Integers and strings are read from, and a map of preferences written to, the SharedPreferences
 * file v_ttnet_sp. URL fetches go through NetworkRouter.getString with -1, and throwable handling
 * is delegated to s.a. The remaining callbacks do nothing or return null.
 */
package com.bd.ad.v.game.center.http;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Address;

import com.bd.ad.v.game.center.VApplication;
import com.bytedance.ttnet.c_2;
import com.ss.android.common.applog.s;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

class TtNetHostConfig implements c_2 {


    /**
     * Volatile together with the double check in getInstance, so every caller gets the same fully
     * built instance.
     */
    private static volatile TtNetHostConfig instance;
    public static TtNetHostConfig getInstance() {
        if(instance == null) {
            synchronized(TtNetHostConfig.class) {
                if(instance == null) {
                    instance = new TtNetHostConfig();
                }
            }
        }

        return instance;
    }
    private TtNetHostConfig() {
    }

    @Override
    public String i() {
        return ".sdk.example";
    }

    @Override
    public String f() {
        return ".sdk.example";
    }


    @Override
    public Context b() {
        return VApplication.getInstance();
    }

    @Override
    public boolean c() {
        return true;
    }

    @Override
    public boolean d() {
        return false;
    }

    @Override
    public String[] e() {
        return new String[]{"dm.feed.example", "dm.corp.example", "dm-hl.feed.example"};
    }

    @Override
    public String g() {
        return "ib";
    }

    @Override
    public Map<String, String> h() {
        // LinkedHashMap returns the six entries in insertion order, and a new map is built on each
        // call.
        Map<String, String> hostMap = new LinkedHashMap<>();
        hostMap.put("ib.sdk.example", "i");
        hostMap.put("security.sdk.example", "si");
        hostMap.put("isub.sdk.example", "isub");
        hostMap.put("ichannel.sdk.example", "ichannel");
        hostMap.put("log.sdk.example", "log");
        hostMap.put("mon.sdk.example", "mon");
        return hostMap;
    }


    /**
     * 通过 {@link NetworkRouter#getString(int, String)} 请求 url，忽略 hostType
     *
     * @return 请求返回的字符串
     */
    @Override
    public String a(int hostType, String url) throws Exception{
        // Exceptions from the request reach the caller; when NetworkRouter obtains no service, the
        // result is null.
        return NetworkRouter.getString(-1, url);
    }


    @Override
    public int a(Throwable e, String[] hintMsgFetched) {
        return s.a(e, hintMsgFetched);
    }

    @Override
    public int a(Context context, String key, int def) {
        // Reads the same v_ttnet_sp file that the map writer below fills; a missing key returns
        // def.
        return context.getSharedPreferences("v_ttnet_sp", Context.MODE_PRIVATE).getInt(key, def);
    }

    @Override
    public String a(Context context, String key, String def) {
        // Same file as the int reader; a missing key returns def.
        return context.getSharedPreferences("v_ttnet_sp", Context.MODE_PRIVATE).getString(key, def);
    }

    @Override
    public void j() {
        // doNothing
    }

    @Override
    public void a(String url, JSONObject jsonObject) {
        // doNothing
    }

    @Override
    public void a(Context context, String key, String value, JSONObject jsonObject) {
        // doNothing
    }

    @Override
    public void a(Context context, JSONObject jsonObject) {
        // do nothing.
    }

    @Override
    public Address a(Context context) {
        return null;
    }

    @Override
    public void a(Context context, Map<String, ?> prefMap) {
        // Any Throwable raised here is caught and dropped, so this method never throws.
        try {
            SharedPreferences.Editor editor = context.getSharedPreferences("v_ttnet_sp", Context.MODE_PRIVATE).edit();
            if (prefMap != null) {
                for (Map.Entry<String, ?> pref : prefMap.entrySet()) {
                    Object value = pref.getValue();
                    // Only Integer, Long, Float, Boolean and String values are written; any other
                    // value, such as a Double or a null, is skipped without error.
                    if (value instanceof Integer) {
                        editor.putInt(pref.getKey(), (Integer) value);
                    } else if (value instanceof Long) {
                        editor.putLong(pref.getKey(), (Long) value);
                    } else if (value instanceof Float) {
                        editor.putFloat(pref.getKey(), (Float) value);
                    } else if (value instanceof Boolean) {
                        editor.putBoolean(pref.getKey(), (Boolean) value);
                    } else if (value instanceof String) {
                        editor.putString(pref.getKey(), (String) value);
                    }
                }
                // commit writes synchronously on the calling thread; with a null prefMap nothing
                // is written.
                editor.commit();
            }
        } catch (Throwable ignored) {
        }
    }
}
