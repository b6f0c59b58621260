// Stands in for the maker's video engine preload item (video id, resolution, bytes to preload).
package com.ss.ttvideoengine;

public class PreloaderVidItem {
    public interface CallBackListener {
        void preloadItemInfo(PreLoaderItemCallBackInfo info);
    }

    public final String mVideoId;
    public final Resolution mResolution;
    public final long mPreloadSize;
    public PreloaderVidItemListener mListener;
    private CallBackListener callBackListener;

    public PreloaderVidItem(String videoId, Resolution resolution, long preloadSize, boolean isH265) {
        this.mVideoId = videoId;
        this.mResolution = resolution;
        this.mPreloadSize = preloadSize;
    }

    public void setCallBackListener(CallBackListener listener) {
        this.callBackListener = listener;
    }
}
