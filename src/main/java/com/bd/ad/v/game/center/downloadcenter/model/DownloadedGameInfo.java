/*
 * Holds one game's display and download details for the download center. fromGameSummary builds it
 * from a GameSummaryBean, and toGameSummaryBean turns it back into one. Each setPackageName call
 * asks PackageUtils for the installed package and refreshes curVersionCode, using
 * Integer.MIN_VALUE when nothing is installed. copyBasicInfo merges a newer instance into this one
 * field by field and reports whether anything changed, so the caller can decide whether to refresh
 * what it shows.
 */
package com.bd.ad.v.game.center.downloadcenter.model;

import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.bd.ad.v.game.center.applog.GameLogInfo;
import com.bd.ad.v.game.center.reserve.ReserveManager;
import com.bd.ad.v.game.center.model.ApkBean;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.model.ImageBean;
import com.bd.ad.v.game.center.utils.PackageUtils;

public class DownloadedGameInfo {

    private long gameId;
    private String packageName;
    /*此字段废弃*/
    @Deprecated
    private boolean isPending;
    private String name;
    private String iconUrl;
    private String iconHolderColor;
    private String apkDownloadUrl;
    private int apkSize;
    /**
     * Integer.MIN_VALUE means no installed version is known. GameDownloadModel.needUpdate compares
     * against this value, so any real versionCode counts as newer than no install.
     */
    private int curVersionCode = Integer.MIN_VALUE;//当前安装版本
    /**
     * Version of the downloadable APK, as opposed to the installed one held in curVersionCode.
     */
    private int versionCode;
    private String versionName;
    private String apkName;
    private long downloadStartTime;
    private String bootMode;
    private boolean isOpen;
    private GameLogInfo gameLogInfo;

    /**
     * Filled only from the summary's stat block. It stays null when the summary has none, and
     * toGameSummaryBean does not write it back.
     */
    public String score;

    /**
     * Taken from the summary as returned, null included, and handed back unchanged by
     * toGameSummaryBean.
     */
    private ReserveManager gameReverseHelper;

    public String reserveDescribe;
    private String intro;

    /**
     * 将GameSummaryBean对象转换为DownloadedGameInfo对象
     */
    public static DownloadedGameInfo fromGameSummary(GameSummaryBean game) {
        // A null game throws NullPointerException on the first getter. The setPackageName call
        // below also looks up the installed package, so the result already carries curVersionCode.
        DownloadedGameInfo downloadedGameInfo = new DownloadedGameInfo();
        downloadedGameInfo.setGameId(game.getId());
        downloadedGameInfo.setPackageName(game.getPackageName());
        downloadedGameInfo.setName(game.getName());
        downloadedGameInfo.setIntro(game.getIntro());
        downloadedGameInfo.setBootMode(game.getBootMode());
        // Icon, APK and stat blocks are optional. When one is absent its fields keep their
        // defaults: null strings and 0 for apkSize and versionCode.
        if (game.getIcon() != null) {
            downloadedGameInfo.setIconUrl(game.getIcon().getUrl());
            downloadedGameInfo.setIconHolderColor(game.getIcon().getColor());
        }
        if (game.getApk() != null) {
            downloadedGameInfo.setApkSize(game.getApk().getSize());
            downloadedGameInfo.setVersionCode(game.getApk().getVersionCode());
            downloadedGameInfo.setVersionName(game.getApk().getVersionName());
            downloadedGameInfo.setApkName(game.getApk().getName());
        }
        if (game.getStat() != null) {
            downloadedGameInfo.score = game.getStat().getScore();
        }

        downloadedGameInfo.gameReverseHelper = game.getReverseHelper();
        downloadedGameInfo.reserveDescribe = game.getItemDescribe();

        return downloadedGameInfo;
    }

    /**
     * 转换为GameSummaryBean对象
     */
    public GameSummaryBean toGameSummaryBean() {
        // Fresh ImageBean and ApkBean objects are always attached, even when their fields are
        // null, so a summary whose icon or APK was null comes back with empty beans instead.
        // Score, reserveDescribe, apkDownloadUrl and the installed version are not written back.
        GameSummaryBean iGame = new GameSummaryBean();
        iGame.setId(getGameId());
        iGame.setName(getName());
        iGame.setIntro(getIntro());
        iGame.setPackageName(getPackageName());

        ImageBean icon = new ImageBean();
        icon.setColor(getIconHolderColor());
        icon.setUrl(getIconUrl());
        iGame.setIcon(icon);

        ApkBean apkBean = new ApkBean();
        apkBean.setSize(getApkSize());
        apkBean.setName(getApkName());
        apkBean.setVersionCode(getVersionCode());
        apkBean.setVersionName(getVersionName());
        iGame.setApk(apkBean);

        iGame.setReverseHelper(getGameReverseHelper());

        iGame.setBootMode(getBootMode());
        return iGame;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public String getBootMode() {
        return bootMode;
    }

    public void setBootMode(String bootMode) {
        this.bootMode = bootMode;
    }

    public long getGameId() {
        return gameId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getPackageName() {
        // Null is replaced by an empty string and stored, so callers such as copyBasicInfo never
        // see null here. toString reads the field directly and can still print null before this
        // runs.
        if (packageName == null) {
            packageName = "";
        }
        return packageName;
    }

    public String getName() {
        return name;
    }

    public String getApkDownloadUrl() {
        return apkDownloadUrl;
    }

    public int getApkSize() {
        return apkSize;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getIconHolderColor() {
        return iconHolderColor;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    /**
     * Stores the value as given, which may be null. When no installed package is found,
     * curVersionCode is reset to Integer.MIN_VALUE.
     */
    public void setPackageName(String packageName) {
        this.packageName = packageName;
        PackageInfo info = PackageUtils.getPackageInfo(packageName);
        if (info != null) {
            setCurVersionCode(info.versionCode);
        } else {
            setCurVersionCode(Integer.MIN_VALUE);
        }
    }

    public GameLogInfo getGameLogInfo() {
        return gameLogInfo;
    }

    public void setGameLogInfo(GameLogInfo gameLogInfo) {
        this.gameLogInfo = gameLogInfo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setIconHolderColor(String iconHolderColor) {
        this.iconHolderColor = iconHolderColor;
    }

    public void setApkDownloadUrl(String apkDownloadUrl) {
        this.apkDownloadUrl = apkDownloadUrl;
    }

    public void setApkSize(int apkSize) {
        this.apkSize = apkSize;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public long getDownloadStartTime() {
        return downloadStartTime;
    }

    public void setDownloadStartTime(long downloadStartTime) {
        this.downloadStartTime = downloadStartTime;
    }

    public boolean isPromptInstall() {
        return promptInstall;
    }

    public void setPromptInstall(boolean promptInstall) {
        this.promptInstall = promptInstall;
    }

    /**
     * Defaults to false. It is compared and copied by copyBasicInfo like the other basic fields.
     */
    private boolean promptInstall;

    public ReserveManager getGameReverseHelper() {
        return gameReverseHelper;
    }

    /**
     * 复制基本的信息、内容有变化则返回true
     */
    public boolean copyBasicInfo(DownloadedGameInfo info) {
        // Each field that differs is overwritten from info and sets needNotify. gameId, bootMode,
        // intro, score, the reserve fields, downloadStartTime, curVersionCode and speed are never
        // copied, and a null info throws NullPointerException.
        boolean needNotify = false;
        // Goes through setPackageName, which re-reads the installed version. When the names are
        // already equal, curVersionCode is left as it was, even if the installed app has changed
        // since.
        if (!TextUtils.equals(getPackageName(), info.getPackageName())) {
            setPackageName(info.getPackageName());
            needNotify = true;
        }
        if (!TextUtils.equals(getIconHolderColor(), info.getIconHolderColor())) {
            setIconHolderColor(info.getIconHolderColor());
            needNotify = true;
        }

        if (!TextUtils.equals(getIconUrl(), info.getIconUrl())) {
            setIconUrl(info.getIconUrl());
            needNotify = true;
        }
        if (!TextUtils.equals(getName(), info.getName())) {
            setName(info.getName());
            needNotify = true;
        }
        // Numeric fields are copied whenever they differ, so an info with apkSize or versionCode 0
        // overwrites a known value of 15 and still reports a change.
        if (getApkSize() != info.getApkSize()) {
            setApkSize(info.getApkSize());
            needNotify = true;
        }
        // Download URL, version name and apk name are replaced only by non-empty values. An info
        // with an empty URL keeps the current one, while a different non-empty URL replaces it.
        if (!TextUtils.isEmpty(info.getApkDownloadUrl()) && !TextUtils.equals(getApkDownloadUrl(), info.getApkDownloadUrl())) {
            setApkDownloadUrl(info.getApkDownloadUrl());
            needNotify = true;
        }
        if (!TextUtils.isEmpty(info.getVersionName()) && !TextUtils.equals(getVersionName(), info.getVersionName())) {
            setVersionName(info.getVersionName());
            needNotify = true;
        }
        if (getVersionCode() != info.getVersionCode()) {
            setVersionCode(info.getVersionCode());
            needNotify = true;
        }
        if (isOpen() != info.isOpen()) {
            setOpen(info.isOpen());
            needNotify = true;
        }
        // When both sides have log info, only the source is copied into the existing object, and
        // the rest of this GameLogInfo stays as it was.
        if (getGameLogInfo() != null && info.getGameLogInfo() != null && getGameLogInfo().getSource() != info.getGameLogInfo().getSource()) {
            getGameLogInfo().setSource(info.getGameLogInfo().getSource());
            needNotify = true;
        }
        // With no log info of its own, this instance adopts info's GameLogInfo object itself.
        // Later source updates made through either instance therefore change the same object.
        if (gameLogInfo == null && info.getGameLogInfo() != null) {
            setGameLogInfo(info.getGameLogInfo());
            needNotify = true;
        }
        if (!TextUtils.isEmpty(info.getApkName()) && !TextUtils.equals(getApkName(), info.getApkName())) {
            setApkName(info.getApkName());
            needNotify = true;
        }
        if (isPromptInstall() != info.isPromptInstall()) {
            setPromptInstall(info.isPromptInstall());
            needNotify = true;
        }
        return needNotify;
    }

    @Override
    public String toString() {
        // Leaves out intro, score, curVersionCode, promptInstall, speed and the log and reserve
        // fields. Null strings print as the word null.
        return "DownloadedGameInfo{" +
                "gameId=" + gameId +
                ", packageName='" + packageName + '\'' +
                ", name='" + name + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", iconHolderColor='" + iconHolderColor + '\'' +
                ", apkDownloadUrl='" + apkDownloadUrl + '\'' +
                ", apkSize=" + apkSize +
                ", versionCode=" + versionCode +
                ", versionName='" + versionName + '\'' +
                ", downloadStartTime=" + downloadStartTime +
                ", apkName=" + apkName +
                ", bootMode=" + bootMode +
                ", isOpen=" + isOpen +
                '}';
    }

    public boolean isPending() {
        return isPending;
    }

    public void setPending(boolean pending) {
        isPending = pending;
    }

    public int getCurVersionCode() {
        return curVersionCode;
    }

    public void setCurVersionCode(int curVersionCode) {
        this.curVersionCode = curVersionCode;
    }

    public String getApkName() {
        return apkName;
    }

    public void setApkName(String apkName) {
        this.apkName = apkName;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    /** Download speed in MB/s, set while a DownloadModelListener follows the download; not stored. */
    private transient double speed;

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }
}
