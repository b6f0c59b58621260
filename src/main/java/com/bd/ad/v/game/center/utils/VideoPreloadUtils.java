/*
 * Queues a preload for one video in the engine's static task queue. A model whose d() id is empty
 * is skipped. Otherwise a preload item is built for that id, resolution and size, given listeners
 * that supply its request and auth strings, and added under the id. Completion callbacks go to one
 * handler, which logs the failure description or the cached file path.
 */
package com.bd.ad.v.game.center.utils;

import android.text.TextUtils;

import com.bd.ad.v.game.center.common.log.AppLogger;
import com.ss.android.videoshop.d.a_2;
import com.ss.android.videoshop.e.b_2;
import com.ss.ttvideoengine.PreLoaderItemCallBackInfo;
import com.ss.ttvideoengine.PreloaderVidItem;
import com.ss.ttvideoengine.PreloaderVidItemListener;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.model.VideoInfo;

import java.util.List;
import java.util.Map;

/**
 * 短视频-视频预加载工具类
 */
public class VideoPreloadUtils {

    public static void addPreloadTask(b_2 videoModel, Resolution resolution, long dataSize) {
        // A null or empty id returns here, before any logging or task creation.
        if (TextUtils.isEmpty(videoModel.d())) {
            return;
        }
        AppLogger.logVerbose("VideoPreloadUtil", "addPreloadTask: videoID :" + videoModel.d());
        createPreloadTask(videoModel.d(), videoModel.o(), videoModel, resolution, dataSize);
    }

    private static void createPreloadTask(final String videoId, final String auth, final b_2 videoModel, Resolution resolution, long size) {
        PreloaderVidItem preloaderItem = new PreloaderVidItem(videoId, resolution, size, false);
        // The lambda captures nothing, so the same handling applies to every item.
        preloaderItem.setCallBackListener(callBackInfo -> handlePreloadInfo(callBackInfo));
        // The anonymous listener captures the model and auth string, keeping both alive for as
        // long as the engine holds the item.
        preloaderItem.mListener = new PreloaderVidItemListener() {
            @Override
            public String apiString(Map<String, String> bodyParams, String vid, int requestType) {
                // Delegates to a_2.a with the engine's request type, the captured model and the
                // body params.
                return a_2.a(requestType, videoModel, bodyParams);
            }

            @Override
            public String authString(String videoId, int mediaType) {
                // Ignores both arguments and returns the o() value read when the task was created.
                return auth;
            }

            @Override
            public void onUsingUrlInfos(List<VideoInfo> list) {

            }
        };
        // Keyed by the same video id the item was built with.
        TTVideoEngine.addTask(videoId, preloaderItem);
    }

    private static void handlePreloadInfo(PreLoaderItemCallBackInfo info) {
        // Key 3 is logged as a failure and key 2 as a success, while other keys are ignored; a
        // missing error or data object skips the log.
        switch (info.getKey()) {
            case 3:
                if (info.preloadError == null) {
                    return;
                }
                AppLogger.logVerbose("VideoPreloadUtil", "PRELOAD_END_FAIL:" + info.preloadError.description);
                break;
            case 2:
                if (info.preloadDataInfo == null) {
                    return;
                }
                AppLogger.logVerbose("VideoPreloadUtil", "PRELOAD_END_SUCCEED:" + info.preloadDataInfo.mLocalFilePath);
                break;
            default:
                break;
        }
    }
}
