/*
 * One callback, called with a download model after its status and progress have been updated.
 */
package com.bd.ad.v.game.center.download.listener;

import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;

/**
 * 下载状态变化时回调，带着更新了状态、进度和速度的 model。
 */
public interface DownloadModelListener {
    void onDownloadModelUpdate(GameDownloadModel model);
}
