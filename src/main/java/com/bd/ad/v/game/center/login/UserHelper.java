/*
 * Reads the current User from the AppPreferences instance.
 */
package com.bd.ad.v.game.center.login;

import com.bd.ad.v.game.center.AppPreferences;

public class UserHelper {
    public static User getCurrentUser() {
        return AppPreferences.getInstanceOrNull().getCurrentUser();
    }
}
