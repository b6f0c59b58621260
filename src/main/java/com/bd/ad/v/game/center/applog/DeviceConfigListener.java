package com.bd.ad.v.game.center.applog;

/**
 * 用于监听DeviceConfig的更新
 */
public interface DeviceConfigListener {

    /**
     * @param abVersion 当前的 abVersion
     * @param abGroup   当前的 abGroup
     */
    void onDeviceConfigUpdate(String abVersion, String abGroup);
}
