// Stands in for the maker's AppLogInfo: the app id (aid) AppLog was started with.
package com.ss.android.common.applog;

public class AppLogInfo {

    public static int getAid() {
        return a_2.h();
    }
}
