// Stands in for the maker's video engine data loader helper; only its task progress info is named by callers.
package com.ss.ttvideoengine;

public class DataLoaderHelper {
    public static class DataLoaderTaskProgressInfo {
        public int mTaskType;
        public String mVideoId;
        public long mMediaSize;
        public long mCacheSizeFromZero;
        public String mLocalFilePath;
    }
}
