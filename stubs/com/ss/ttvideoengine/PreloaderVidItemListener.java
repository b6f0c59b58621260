// Stands in for the maker's video engine preload item listener (play-info request and auth for a video id).
package com.ss.ttvideoengine;

import com.ss.ttvideoengine.model.VideoInfo;

import java.util.List;
import java.util.Map;

public interface PreloaderVidItemListener {
    String apiString(Map<String, String> bodyParams, String videoId, int requestType);

    String authString(String videoId, int mediaType);

    void onUsingUrlInfos(List<VideoInfo> list);
}
