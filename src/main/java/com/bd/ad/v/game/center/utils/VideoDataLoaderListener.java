/*
 * Answers the video engine's data loader callbacks mostly by writing diagnostics to the debug log.
 * It loads no library, returns empty or null strings for the fetch, auth and checksum hooks, and
 * ignores CDN logs. Progress is logged only for two task types, with sizes divided by 1024 twice
 * to print megabytes.
 */
package com.bd.ad.v.game.center.utils;

import com.bd.ad.v.game.center.common.log.AppLogger;
import com.ss.ttvideoengine.DataLoaderHelper;
import com.ss.ttvideoengine.DataLoaderListener;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.utils.DataLoaderCDNLog;
import com.ss.ttvideoengine.utils.Error;

import java.util.Map;

import org.json.JSONObject;

public class VideoDataLoaderListener implements DataLoaderListener {
    @Override
    public boolean loadLibrary(String libName) {
        // Returns false for every library name without loading anything.
        return false;
    }

    @Override
    public void dataLoaderError(String key, int type, Error error) {
        // The message carries the type and the error's description; the key is not logged.
        logMessage("data loader type=" + type + ", error:" + error.description);
    }

    @Override
    public void onNotify(int dataLoaderInfoKey, long value, long extraValue, String extraString) {
        if (dataLoaderInfoKey == 2) {
            // For key 2, value is divided by 1024 twice, then by extraValue, then multiplied by
            // 1000 and printed with five decimals; e.g. value 2097152 and extraValue 1000 give
            // 2.00000 MB/s. Other keys log their raw values.
            logMessage("缓存下载速度：" + String.format("%.5f", value / 1024f / 1024f / extraValue * 1000) + "MB/s");
        } else {
            logMessage("DataLoader onNotify:info=" + extraString + ",code=" + value + ",what=" + dataLoaderInfoKey);
        }
    }

    @Override
    public void onNotifyCDNLog(DataLoaderCDNLog cdnLog) {
    }

    @Override
    public void onTaskProgress(DataLoaderHelper.DataLoaderTaskProgressInfo info) {
        if (info.mTaskType == 1) {
            // Type 1 is labelled a play task and type 2 a preload task, and any other type is not
            // logged; e.g. mMediaSize 5242880 prints as 5.0MB.
            logMessage("play task progress:vid=" + info.mVideoId + ",资源总大小:" + info.mMediaSize / 1024f / 1024f + "MB," +
                    "已缓存大小：" + info.mCacheSizeFromZero / 1024f / 1024f + "MB," + "缓存文件路径：" + info.mLocalFilePath);
        } else if (info.mTaskType == 2) {
            logMessage("preload task progress:vid=" + info.mVideoId + ",资源总大小:" + info.mMediaSize / 1024f / 1024f + "MB," +
                    "已缓存大小：" + info.mCacheSizeFromZero / 1024f / 1024f + "MB," + "缓存文件路径：" + info.mLocalFilePath);
        }
    }

    @Override
    public void onNotifyCDNLog(JSONObject cdnLogObj) {
    }

    @Override
    public String apiStringForFetchVideoModel(Map<String, String> bodyParams, String videoId, Resolution quality) {
        return "";
    }

    @Override
    public String authStringForFetchVideoModel(String aVideoId, Resolution quality) {
        return null;
    }

    @Override
    public String getCheckSumInfo(String aUrl) {
        return null;
    }

    @Override
    public void onLogInfo(int type, String key, JSONObject jsonObject) {
        // Logs the whole JSON object; type and key are left out of the message.
        logMessage("DataLoader onLogInfo:" + jsonObject.toString());
    }

    //打印一些log方便调试
    private void logMessage(String msg) {
        // All messages go to debug level under one tag, so filtering on that tag shows this
        // listener's output.
        AppLogger.logDebug("MyDataLoaderListener", msg);
    }
}
