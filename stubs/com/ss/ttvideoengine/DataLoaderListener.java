// Stands in for the maker's video engine data-loader listener (the app logs what the loader reports).
package com.ss.ttvideoengine;

import com.ss.ttvideoengine.utils.DataLoaderCDNLog;
import com.ss.ttvideoengine.utils.Error;

import org.json.JSONObject;

import java.util.Map;

public interface DataLoaderListener {
    boolean loadLibrary(String libName);

    void dataLoaderError(String key, int type, Error error);

    void onNotify(int dataLoaderInfoKey, long value, long extraValue, String extraString);

    void onNotifyCDNLog(DataLoaderCDNLog cdnLog);

    void onTaskProgress(DataLoaderHelper.DataLoaderTaskProgressInfo info);

    void onNotifyCDNLog(JSONObject cdnLogObj);

    String apiStringForFetchVideoModel(Map<String, String> bodyParams, String videoId, Resolution quality);

    String authStringForFetchVideoModel(String videoId, Resolution quality);

    String getCheckSumInfo(String url);

    void onLogInfo(int type, String key, JSONObject jsonObject);
}
