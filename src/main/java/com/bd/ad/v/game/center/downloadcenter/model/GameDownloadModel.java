/*
 * Presents a DownloadedGameInfo as the item description required by the download interfaces it
 * implements. Most answers come from the game info, with a fallback when that info is null; the
 * rest are fixed defaults. initialDownloadStatus is seeded from the downloader's info object at
 * construction and can later be overwritten by setInitialDownloadStatus or by local codes for
 * installed and deleted files. The isFinished, isPaused, isInstalled and isFileDeleted queries
 * read that field. Equality and hashing go by game name only.
 */
package com.bd.ad.v.game.center.downloadcenter.model;

import android.os.Environment;
import android.util.Log;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.flags.FeatureFlags;
import com.bd.ad.v.game.center.mine.bean.MineLocalGameBean;
import com.bd.ad.v.game.center.settings.ISetting;
import com.bytedance.news.common.settings.e;
import com.ss.android.b.a.b.c;
import com.ss.android.b.a.d.f;
import com.ss.android.socialbase.downloader.depend.l;
import com.ss.android.socialbase.downloader.model.b_2;

import java.io.File;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class GameDownloadModel implements DownloadItem, c, Serializable {
    /**
     * Local codes stored in initialDownloadStatus, replacing any downloader value. After
     * setInstalled or setFileDeleted, isFinished and isPaused both return false.
     */
    public static final int STATUS_FILE_DELETED = -531;
    private static final int STATUS_INSTALLED = -532;
    /**
     * 下载id
     */
    private long downloadId;
    private DownloadedGameInfo gameInfo;
    private b_2 downloadInfo;
    private int initialDownloadStatus;
    private org.json.JSONObject extra;

    /**
     * The shorter constructors pass downloadId 0 and a null downloadInfo. With null downloadInfo,
     * initialDownloadStatus stays 0, which matches none of the status queries.
     */
    public GameDownloadModel(long downloadId, DownloadedGameInfo gameInfo, b_2 downloadInfo) {
        this.gameInfo = gameInfo;
        this.downloadId = downloadId;
        this.downloadInfo = downloadInfo;
        if (downloadInfo != null) {
            this.initialDownloadStatus = downloadInfo.q();
        }
    }

    public GameDownloadModel(DownloadedGameInfo gameInfo, b_2 downloadInfo) {
        this(0L, gameInfo, downloadInfo);
    }

    public GameDownloadModel(DownloadedGameInfo gameInfo) {
        this(gameInfo, null);
    }

    public DownloadedGameInfo getGameInfo() {
        return gameInfo;
    }

    @Override
    public String getDownloadUrl() {
        // A null gameInfo gives an empty string here, but getName, getFileName and getVersionName
        // give null for the same case.
        return gameInfo != null ? gameInfo.getApkDownloadUrl() : "";
    }

    @Override
    public long getId() {
        return this.downloadId;
    }

    @Override
    public String getName() {
        return gameInfo == null ? null : gameInfo.getName();
    }

    @Override
    public List<String> getBackupUrls() {
        return null;
    }

    @Override
    public Map<String, String> getHeaders() {
        return null;
    }


    @Override
    public String getFilePath() {
        // Returns null when external storage is not mounted. Otherwise it creates the downloadApks
        // folder under the app's external files directory on first use and returns its path, and
        // getFileName supplies the name inside it.
        String sdPath = null;
        boolean sdCardExist = "mounted".equals(Environment.getExternalStorageState());
        if (sdCardExist) {
            File dir = new File(VApplication.getInstance().getExternalFilesDir(null), "downloadApks");
            if (!dir.exists()) {
                dir.mkdir();
            }
            sdPath = dir.getAbsolutePath();
        }
        return sdPath;
    }

    @Override
    public String getFileName() {
        return gameInfo == null ? null : gameInfo.getApkName();
    }

    @Override
    public String getMd5() {
        return null;
    }

    @Override
    public String getMimeType() {
        return null;
    }

    @Override
    public boolean isNeedWifi() {
        return false;
    }

    @Override
    public String getStartToast() {
        return null;
    }

    @Override
    public boolean isShowNotification() {
        return true;
    }

    @Override
    public int getFunnelType() {
        return 0;
    }

    @Override
    public org.json.JSONObject getDownloadSettings() {
        // Plugin-mode games get the download config with uninstall_resume_max_count set to 0. If
        // that put throws, the error is logged and the config is returned without the change;
        // other games get the config unchanged.
        if (isPluginMode()) {
            JSONObject jsonObject = e.a(ISetting.class).getDownloadConfig();
            try {
                jsonObject.put("uninstall_resume_max_count", 0);
            } catch (Exception e) {
                Log.e("GameDownloadModel", e.toString());
            }
            return jsonObject;
        }
        return e.a(ISetting.class).getDownloadConfig();
    }

    @Override
    public String getNotificationJumpUrl() {
        // Every notification opens the same download-center address, whatever the game.
        return "snssdk3171://download/center";
    }


    @Override
    public List<String> getClickTrackUrl() {
        return null;
    }


    @Override
    public boolean needIndependentProcess() {
        return false;
    }


    @Override
    public boolean shouldDownloadWithPatchApply() {
        return false;
    }


    @Override
    public String getLogExtra() {
        return null;
    }


    @Override
    public int getModelType() {
        return 0;
    }

    @Override
    public com.ss.android.b.a.d.b_2 getDeepLink() {
        return null;
    }

    @Override
    public l getDownloadFileUriProvider() {
        return null;
    }

    @Override
    public f getQuickAppModel() {
        return null;
    }

    @Override
    public int getVersionCode() {
        return gameInfo == null ? 0 : gameInfo.getVersionCode();
    }

    @Override
    public String getVersionName() {
        return gameInfo == null ? null : gameInfo.getVersionName();
    }

    /**
     * The game's package, as getGamePackageName gives it; the downloader reports finish and
     * install under this name.
     */
    @Override
    public String getPackageName() {
        return getGamePackageName();
    }

    public String getGamePackageName() {
        // Never null: it is empty when gameInfo is null, and DownloadedGameInfo.getPackageName
        // itself turns null into an empty string.
        return gameInfo == null ? "" : gameInfo.getPackageName();
    }

    @Override
    public String getAppIcon() {
        return gameInfo == null ? "" : gameInfo.getIconUrl();
    }

    @Override
    public int getExecutorGroup() {
        return 4;
    }

    @Override
    public boolean isShowToast() {
        return true;
    }

    @Override
    public boolean autoInstallWithoutNotification() {
        return false;
    }

    @Override
    public boolean isAd() {
        return false;
    }

    @Override
    public long getExtraValue() {
        return 0;
    }

    @Override
    public long getExpectFileLength() {
        return 0;
    }

    public boolean isVisibleInDownloadsUi() {
        return false;
    }

    public boolean isInExternalPublicDir() {
        return false;
    }

    @Override
    public org.json.JSONObject getExtra() {
        return extra;
    }

    public void setExtra(org.json.JSONObject extra) {
        this.extra = extra;
    }

    public b_2 getDownloadInfo() {
        return downloadInfo;
    }

    public long getGameId() {
        return gameInfo != null ? gameInfo.getGameId() : 0;
    }

    public void setDownloadId(long downloadId) {
        this.downloadId = downloadId;
    }

    public int getInitialDownloadStatus() {
        return initialDownloadStatus;
    }

    public void setInitialDownloadStatus(int initialDownloadStatus) {
        this.initialDownloadStatus = initialDownloadStatus;
    }

    public void setInstalled() {
        this.initialDownloadStatus = STATUS_INSTALLED;
    }

    public boolean isInstalled() {
        return this.initialDownloadStatus == STATUS_INSTALLED;
    }

    public void setFileDeleted() {
        this.initialDownloadStatus = STATUS_FILE_DELETED;
    }

    public boolean isFileDeleted() {
        return this.initialDownloadStatus == STATUS_FILE_DELETED;
    }

    public boolean isFinished() {
        // Only a stored status of -3 counts as finished; isPaused accepts -2 or -5. A local
        // installed or deleted code makes all of these false.
        return this.initialDownloadStatus == -3;
    }

    public boolean isPluginMode() {
        // Needs all three conditions: game info present, bootMode exactly "PLUGIN"
        // (case-sensitive) and the feature flag enabled. This result also changes what
        // getDownloadSettings returns.
        return gameInfo != null && "PLUGIN".equals(gameInfo.getBootMode()) && FeatureFlags.isEnabled();
    }

    public boolean isPaused() {
        return this.initialDownloadStatus == -2 ||
                this.initialDownloadStatus == -5;
    }

    public boolean needUpdate() {
        // Compares the APK's versionCode with the installed one. An uninstalled game has
        // Integer.MIN_VALUE, so versionCode 12 gives true; installed 10 against 12 gives true, and
        // installed 12 against 12 gives false.
        DownloadedGameInfo gameInfo = this.getGameInfo();
        if (gameInfo == null) {
            return false;
        } else {
            return this.getVersionCode() > this.getGameInfo().getCurVersionCode();
        }
    }

    public void setGameInfo(DownloadedGameInfo gameInfo) {
        this.gameInfo = gameInfo;
    }

    public void forceHideNotification() {

    }

    public void forceHideToast() {

    }

    public void forceWifi() {


    }

    public MineLocalGameBean tran2MineLocalGameBean() {
        // Stamps the current time and keeps a reference back to this model, so the bean can reach
        // its download later.
        MineLocalGameBean mineLocalGameBean = new MineLocalGameBean(getGamePackageName(),
                getName(), getAppIcon(), System.currentTimeMillis(), getVersionCode(),
                getVersionName(), getDownloadUrl());
        mineLocalGameBean.gameId = getGameId();
        mineLocalGameBean.downloadModel = this;
        return mineLocalGameBean;
    }

    @Override
    public boolean equals(Object obj) {
        // Models are equal when their game names match, including when both names are null,
        // regardless of downloadId or package. Two different games both named "X" therefore count
        // as one, and hashCode uses the same name to stay consistent with this.
        if (obj instanceof GameDownloadModel) {
            String otherName = ((GameDownloadModel) obj).getName();
            return otherName != null ? otherName.equals(this.getName()) : this.getName() == null;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return getName() == null ? 0 : getName().hashCode();
    }

    /**
     * The game's file is on the device: its download finished, or it is installed.
     */
    public boolean isPluginInstalled() {
        return isFinished() || isInstalled();
    }

    /**
     * Kept apart from initialDownloadStatus. The setters only store values, and nothing here
     * derives one from the other.
     */
    private int status;
    private int progress;

    /**
     * Status and percent last reported to a DownloadModelListener (1 while downloading).
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
