// Stands in for the maker's download SDK model interface (download.api b.a.b.c): what to download, where
// and how; GameDownloadModel implements it.
package com.ss.android.b.a.b;

import com.ss.android.socialbase.downloader.depend.l;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;

public interface c {
    String getDownloadUrl();

    long getId();

    String getName();

    List<String> getBackupUrls();

    Map<String, String> getHeaders();

    String getFilePath();

    String getFileName();

    String getMd5();

    String getMimeType();

    boolean isNeedWifi();

    String getStartToast();

    boolean isShowNotification();

    int getFunnelType();

    JSONObject getDownloadSettings();

    String getNotificationJumpUrl();

    List<String> getClickTrackUrl();

    boolean needIndependentProcess();

    boolean shouldDownloadWithPatchApply();

    String getLogExtra();

    int getModelType();

    com.ss.android.b.a.d.b_2 getDeepLink();

    l getDownloadFileUriProvider();

    com.ss.android.b.a.d.f getQuickAppModel();

    int getVersionCode();

    String getVersionName();

    String getPackageName();

    String getAppIcon();

    int getExecutorGroup();

    boolean isShowToast();

    boolean autoInstallWithoutNotification();

    boolean isAd();

    long getExtraValue();

    long getExpectFileLength();

    JSONObject getExtra();
}
