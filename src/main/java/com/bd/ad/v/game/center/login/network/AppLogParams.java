/*
 * Builds the device, app and network parameters appended to log requests, and forwards synchronous
 * posts to ApiClient. addCommonParams reads install and device ids, values from AppLogManager,
 * build properties and the active network, and appends each as a name-value item. The network
 * label comes from getNetworkType, which classifies the active connection, and toNetworkName,
 * which turns that class into a short string. A device id read from the telephony service is
 * cached in AppPreferences, so later calls read it from preferences instead.
 */
package com.bd.ad.v.game.center.login.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.bd.ad.v.game.center.AppPreferences;
import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.applog.AppLogManager;
import com.bd.ad.v.game.center.utils.AppUtils;
import com.bytedance.common.utility.StringUtils;
import com.ss.android.common.applog.AppLogInfo;
import com.ss.android.common.applog.DeviceUtils;
import com.ss.android.c.a.a.a_2;

import java.util.List;

public class AppLogParams {
    private static volatile boolean enabled = true;

    /**
     * A null url returns null without sending any request. Otherwise the call blocks and throws
     * whatever ApiClient.syncPost throws.
     */
    public static String syncPost(String url, List<a_2> params,
                                  List<a_2> headers)
            throws Exception {
        if (url == null) {
            return null;
        }
        return ApiClient.getInstance().syncPost(url, params, headers);
    }

    /**
     * Appends to the caller's list without removing or checking existing entries, so calling twice
     * on the same list repeats every name. The list must be mutable. With a null context, the
     * "ac", "package" and "version_name" items are left out.
     */
    public static void addCommonParams(List<a_2> params, boolean islocalTest, boolean addUDID)
    {
        if (params == null) {
            return;
        }
        String did = DeviceUtils.getInstallId();
        String defaultDeviceId = "";

        // Added unconditionally, even when the install id is empty.
        a_2 localNameValuePair = new a_2("iid", did);
        params.add(localNameValuePair);

        String aid = AppLogInfo.getAid()+"";
        params.add(new a_2("aid", aid));

        String appId = "YOUR_APP_ID";
        params.add(new a_2("app_id", appId));

        String channel = AppLogManager.getInstance().c();
        params.add(new a_2("channel", channel));

        String deviceId = DeviceUtils.getDeviceId();
        params.add(new a_2("device_id", deviceId));
        Context context = VApplication.getInstance();

        String openUdid = DeviceUtils.getOpenUdid();
        if(!TextUtils.isEmpty(openUdid))
            params.add(new a_2("openudid", openUdid));

        if (context != null) {
            String ac = getNetworkName(context);
            // NONE maps to the empty string, so with no active network no "ac" item is added.
            if (!StringUtils.isEmpty(ac)) {
                params.add(new a_2("ac", ac));
            }
            params.add(new a_2("package", context.getPackageName()));
        }
        params.add(new a_2("utm_campaign", "open"));
        params.add(new a_2("utm_medium", "sdk"));

        String appName = AppLogManager.getInstance().f();
        if(appName != null) {
            params.add(new a_2("app_name", appName));
        }

        int versionCode = AppLogManager.getInstance().h();
        // Appends the int as decimal text.
        params.add(new a_2("version_code", versionCode+""));

        if (context != null) {
            String versionNumber = AppUtils.getPackageVersionName(context, context.getPackageName());
            params.add(new a_2("version_name", versionNumber));
        }
        params.add(new a_2("device_platform", "android"));
        // Lowercased, e.g. a brand of "ABC" is sent as "abc".
        params.add(new a_2("device_brand", Build.BRAND.toLowerCase()));
        if (islocalTest) {
            params.add(new a_2("ssmix", "a"));
        }

        // Build.MODEL is sent twice, once as device_type and once as device_model.
        String deviceType = Build.MODEL;
        params.add(new a_2("device_type", deviceType));
        String deviceModel = Build.MODEL;
        params.add(new a_2("device_model", deviceModel));

        int osapi = Build.VERSION.SDK_INT;

        params.add(new a_2("os_api", String.valueOf(osapi)));
        try {
            String os_version = Build.VERSION.RELEASE;
            // Long release strings are cut to their first 10 characters, e.g. "12.1.0-rc-build"
            // becomes "12.1.0-rc-".
            if (os_version != null && os_version.length() > 10) {
                os_version = os_version.substring(0, 10);
            }
            params.add(new a_2("os_version", os_version));
        }catch(Exception e){}

        // A valid stored id is sent as "uuid" directly. Otherwise the telephony service is asked,
        // and only a valid answer is sent and stored for the next call.
        String deviceid = AppPreferences.getInstanceOrNull().getImei();
        if (isInvalidDeviceId(deviceid)) {
            try {
                // A missing permission or a null context throws here and is swallowed, leaving
                // deviceid at its stored value. A null TelephonyManager gives the empty fallback.
                // Either way the id stays invalid and no uuid is sent.
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                deviceid = tm != null ? tm.getDeviceId() : defaultDeviceId;
            } catch (Exception e) {
                // ignore
            }
            if (!isInvalidDeviceId(deviceid)) {
                params.add(new a_2("uuid", deviceid));
                AppPreferences.getInstanceOrNull().setImei(deviceid);
            }
        } else {
            params.add(new a_2("uuid", deviceid));
        }
    }

    /**
     * Treats null, empty, "unknown" in any letter case, and any all-zero string as invalid. For
     * example, "000000" and "UNKNOWN" return true, while "0a1" returns false at its second
     * character.
     */
    private static boolean isInvalidDeviceId(String deviceId) {
        if (StringUtils.isEmpty(deviceId)) {
            return true;
        }
        if (deviceId.equalsIgnoreCase("unknown")) {
            return true;
        }
        for (int i = 0; i < deviceId.length(); i++) {
            char c = deviceId.charAt(i);
            if (c != '0') {
                return false;
            }
        }

        return true;
    }

    /**
     * getNetworkType maps 2G radio types to MOBILE, so it does not return MOBILE_2G.
     */
    public static enum NetworkType
    {
        NONE(0), MOBILE(1), MOBILE_2G(2), MOBILE_3G(3), WIFI(4), MOBILE_4G(5);

        final int nativeInt;

        private NetworkType(int ni)
        {
            this.nativeInt = ni;
        }

        public int getValue()
        {
            return this.nativeInt;
        }
    }
    /**
     * No network, or an unavailable one, yields NONE, and Wi-Fi yields WIFI. Connection types
     * other than Wi-Fi and mobile, such as Ethernet, yield MOBILE. Any failure, including a null
     * context or a missing permission, also yields MOBILE.
     */
    public static NetworkType getNetworkType(Context context) {
        try {
            ConnectivityManager localConnectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo localNetworkInfo = localConnectivityManager.getActiveNetworkInfo();

            if ((localNetworkInfo == null) || (!localNetworkInfo.isAvailable())) {
                return NetworkType.NONE;
            }

            int networkType = localNetworkInfo.getType();
            NetworkType localNetworkType;

            if (networkType == ConnectivityManager.TYPE_WIFI) {
                return NetworkType.WIFI;
            }
            if (networkType == ConnectivityManager.TYPE_MOBILE) {
                // Radio types not listed, including unknown ones, fall back to MOBILE.
                switch (((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkType()) {
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                        localNetworkType = NetworkType.MOBILE_3G;
                        break;

                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        localNetworkType = NetworkType.MOBILE;
                        break;

                    case TelephonyManager.NETWORK_TYPE_LTE:
                        localNetworkType = NetworkType.MOBILE_4G;
                        break;

                    default:
                        localNetworkType = NetworkType.MOBILE;
                        break;
                }
                return localNetworkType;
            }
            localNetworkType = NetworkType.MOBILE;
            return localNetworkType;
        } catch (Throwable localThrowable) {
        }
        return NetworkType.MOBILE;
    }

    public static String getNetworkName(Context context) {
        return toNetworkName(getNetworkType(context));
    }
    /**
     * NONE hits the default branch and gives "", so getNetworkName returns "" on a device with no
     * connection.
     */
    private static String toNetworkName(NetworkType networkType) {
        String networkName = "";
        try {
            switch (networkType) {
                case WIFI:
                    networkName = "wifi";
                    break;
                case MOBILE_2G:
                    networkName = "2g";
                    break;
                case MOBILE_3G:
                    networkName = "3g";
                    break;
                case MOBILE_4G:
                    networkName = "4g";
                    break;
                case MOBILE:
                    networkName = "mobile";
                    break;
                default:
                    break;
            }
        } catch (Exception localException) {
        }
        return networkName;
    }

}
