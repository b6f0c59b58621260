/*
 * Looks up an int code for a key, checks a key and value pair, or checks that pair with the
 * outcome reported through a StringCallback.
 */
package com.bd.ad.pvp;

import android.content.Context;

import com.bd.ad.pvp.callback.StringCallback;

public interface PvpChecker {

    int queryCode(Context context, String key);

    boolean check(String key, String value);

    boolean checkAsync(String key, String value, StringCallback callback);

}
