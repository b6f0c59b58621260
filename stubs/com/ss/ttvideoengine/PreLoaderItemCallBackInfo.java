// Stands in for the maker's video engine preload callback info: getKey() 2 = done (preloadDataInfo),
// 3 = failed (preloadError).
package com.ss.ttvideoengine;

import com.ss.ttvideoengine.utils.Error;

public class PreLoaderItemCallBackInfo {
    private final int key;
    public Error preloadError;
    public DataLoaderHelper.DataLoaderTaskProgressInfo preloadDataInfo;

    public PreLoaderItemCallBackInfo(int key) {
        this.key = key;
    }

    public int getKey() {
        return key;
    }
}
