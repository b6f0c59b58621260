// Stands in for the maker's AppLog UrlConfig (applog.ab): the log, device-register and settings
// endpoints. The stand-in AppLog sends nothing, so they are only kept.
package com.ss.android.common.applog;

public class ab {

    /** The SDK's default endpoints (none here: nothing is sent). */
    public static final ab a = new ab(new String[0], new String[0], new String[0], null, null,
            new String[0], null, null);

    final String[] sendUrls;
    final String[] realtimeUrls;
    final String[] registerUrls;
    final String alertCheckUrl;
    final String settingsUrl;
    final String[] successSendUrls;
    final String logSettingsUrl;
    final String profileUrl;

    public ab(String[] sendUrls, String[] realtimeUrls, String[] registerUrls, String alertCheckUrl,
              String settingsUrl, String[] successSendUrls, String logSettingsUrl, String profileUrl) {
        this.sendUrls = sendUrls;
        this.realtimeUrls = realtimeUrls;
        this.registerUrls = registerUrls;
        this.alertCheckUrl = alertCheckUrl;
        this.settingsUrl = settingsUrl;
        this.successSendUrls = successSendUrls;
        this.logSettingsUrl = logSettingsUrl;
        this.profileUrl = profileUrl;
    }
}
