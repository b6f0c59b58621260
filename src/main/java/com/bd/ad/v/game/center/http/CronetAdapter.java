package com.bd.ad.v.game.center.http;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.utils.AppUtils;
import com.bytedance.common.utility.m;

import java.util.HashMap;
import java.util.Map;

/**
 * 处理一些空实现外需要关注的方法。
 */
class CronetAdapter extends com.bytedance.ttnet.b.a_2 {

    /**
     * This one instance is registered with both Chromium entry points in init(), so both share the
     * same getters.
     */
    public static CronetAdapter instance = new CronetAdapter();

    /**
     * 初始化Cronet的初始配置
     */
    public static void init() throws Throwable {
        org.chromium.d.a().setAdapter(instance);
        org.chromium.c.a().a(instance);
    }

    private CronetAdapter() {
    }

    /**
     * 发送app网络异常监控事件
     *
     * @param logContent log 内容
     * @param logType    log 类型
     */
    @Override
    public void sendAppMonitorEvent(String logContent, String logType) {
        // Monitor events are only written to the debug log.
        AppLogger.logDebug("CronetPluginAdapter", "logType: " + logType + ", logContent: " + logContent);
    }

    /**
     * get applog install id
     *
     * @return install id 字符串
     */
    @Override
    public String getIId() {
        return com.ss.android.common.applog.a_2.f();
    }

    /**
     * get applog UDID
     *
     * @return udid 字符串
     */
    @Override
    public String getDeviceId() {
        return com.ss.android.common.applog.a_2.k();
    }

    /**
     * get applog user id
     *
     * @return UserId 字符串
     */
    @Override
    public String getUserId() {
        return com.ss.android.common.applog.a_2.i();
    }

    /**
     * get applog appId
     *
     * @return getAppId 字符串
     */
    @Override
    public String getAppId() {
        return String.valueOf(com.ss.android.common.applog.a_2.h());
    }

    /**
     * get applog appName
     *
     * @return getAppName 字符串
     */
    @Override
    public String getAppName() {
        return AppUtils.getAppName(VApplication.getInstance());
    }

    /**
     * get applog version code
     *
     * @return versionCode 字符串
     */
    @Override
    public String getVersionCode() {
        return String.valueOf(AppUtils.getVersionCode(VApplication.getInstance()));
    }

    /**
     * get applog versionName
     *
     * @return versionName 字符串
     */
    @Override
    public String getVersionName() {
        return AppUtils.getVersionName(VApplication.getInstance());
    }

    /**
     * get applog updateVersionCode
     *
     * @return updateVersionCode 字符串
     */
    @Override
    public String getUpdateVersionCode() {
        // Always reported as "0", independent of the app version.
        return String.valueOf(0);
    }

    /**
     * get applog manifestVersionCode
     *
     * @return manifestVersionCode 字符串
     */
    @Override
    public String getManifestVersionCode() {
        // Same value as getVersionCode().
        return String.valueOf(AppUtils.getVersionCode(VApplication.getInstance()));
    }

    /**
     * 获取自定义UUID
     *
     * @return 字符串
     */
    @Override
    public String getUUID() {
        return AppUtils.getUuid(VApplication.getInstance());
    }

    /**
     * 返回applog Openudid
     *
     * @return 字符串
     */
    @Override
    public String getOpenUdid() {
        Map<String, String> headerMap = new HashMap<>();
        com.ss.android.common.applog.a_2.a(headerMap);
        String openUdid = headerMap.get("openudid");
        // The header map starts empty, so openudid is only what a_2.a adds; when m.a is true for
        // it, "" is returned instead.
        if (m.a(openUdid)) {
            openUdid = "";
        }
        return openUdid;
    }

    /**
     * 返回ab的对外版本
     *
     * @return 字符串
     */
    @Override
    public String getAbClient() {
        // All four ab getters return null.
        return null;
    }

    /**
     * 返回ab的内部feature标记
     *
     * @return 字符串
     */
    @Override
    public String getAbFeature() {
        return null;
    }

    /**
     * 返回ab的内部flag标记
     *
     * @return 字符串
     */
    @Override
    public String getAbFlag() {
        return null;
    }

    /**
     * 返回ab的内部version标记
     *
     * @return 字符串
     */
    @Override
    public String getAbVersion() {
        return null;
    }

    /**
     * 返回渠道
     *
     * @return 字符串
     */
    @Override
    public String getChannel() {
        // Fixed constant, not read from the build or manifest.
        return "V_APP";
    }

    /**
     * 是否允许Log
     */
    @Override
    public boolean loggerDebug() {
        // Debug logging is always off.
        return false;
    }
}
