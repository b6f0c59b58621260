/*
 * One entry of the "my games" list. Each constructor fixes its item type for life: installed app,
 * launcher online, reserved game (wrapping a GameSummaryBean) or plugin (virtual) game. The
 * installed app's icon is loaded from PackageManager on first use, either on the caller's thread
 * or on a worker thread that then posts to a Handler. The icon and the download model are
 * transient, so a serialized copy comes back without them. compareTo sorts newest first, and
 * equals and hashCode identify reserved games by summary id and every other type by package name.
 */
package com.bd.ad.v.game.center.mine.bean;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.common.util.ThreadPools;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.File;
import java.io.Serializable;
import java.util.Objects;

/**
 * 封装我的游戏列表用的游戏数据，支持本地or预约
 */
public class MineLocalGameBean implements MultiItemEntity, Serializable, Comparable<MineLocalGameBean> {
    public long gameId;
    public String packageName;
    public String appName;
    public String fileName;
    public String imgUrl;
    public String downloadUrl;
    public String versionName;
    public long installTime;
    public int versionCode;
    public boolean isClicked;

    /**
     * volatile so that an icon written by the worker in getIconDrawableAsync is seen by the main
     * thread when it reads it in the handler callback.
     */
    private transient volatile Drawable iconDrawable;

    /**
     * Only the reserved-game constructor sets this; for other types it stays null.
     */
    public GameSummaryBean summaryBean;

    /**
     * Not serialized: the download model holds the downloader's records (DownloadedGameInfo,
     * DownloadInfo, JSON), which are not Serializable, so the cached list keeps the bean without it.
     */
    public transient GameDownloadModel downloadModel;

    /**
     * Only the constructors assign it, and there is no setter, so an entry never changes type.
     */
    private int itemType;

    public static final int TYPE_LOCAL = 1;
    public static final int TYPE_ON_LINE = 2;
    public static final int TYPE_LAUNCHER_ONLINE = 3;
    public static final int TYPE_VIRTUAL_GAME = 4;

    /**
     * The icon is not passed in; it is looked up from PackageManager on first request.
     */
    public MineLocalGameBean(String packageName, String appName, long installTime) {
        this.packageName = packageName;
        this.appName = appName;
        this.installTime = installTime;
        this.itemType = MineLocalGameBean.TYPE_LOCAL;
    }

    /**
     * The icon is given up front, so getIconDrawable and getIconDrawableAsync return at once
     * without a package lookup.
     */
    public MineLocalGameBean(String packageName, String appName, Drawable iconDrawable, long installTime, int versionCode, String versionName) {
        this.packageName = packageName;
        this.appName = appName;
        this.iconDrawable = iconDrawable;
        this.installTime = installTime;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.itemType = MineLocalGameBean.TYPE_LOCAL;
    }

    public MineLocalGameBean(String packageName, String appName, String imgUrl, long installTime,
                             int versionCode, String versionName, String downloadUrl) {
        this.packageName = packageName;
        this.appName = appName;
        this.imgUrl = imgUrl;
        this.installTime = installTime;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.downloadUrl = downloadUrl;
        this.itemType = MineLocalGameBean.TYPE_LAUNCHER_ONLINE;
    }

    /**
     * summaryBean must not be null, because its id is read immediately and copied into gameId.
     */
    public MineLocalGameBean(GameSummaryBean summaryBean) {
        this.summaryBean = summaryBean;
        this.gameId = summaryBean.getId();
        this.itemType = TYPE_ON_LINE;
    }

    /**
     * fileName is only set here; getApkPath uses it to build the local APK path.
     */
    public MineLocalGameBean(String fileName, String packageName, String appName, String imgUrl, long installTime) {
        this.fileName = fileName;
        this.packageName = packageName;
        this.appName = appName;
        this.imgUrl = imgUrl;
        this.installTime = installTime;
        this.itemType = TYPE_VIRTUAL_GAME;
    }

    /**
     * Returns null when external storage is not mounted. Otherwise it returns <external files
     * dir>/downloadApks/<fileName>, creating the folder if it is missing; the path is returned
     * even if mkdir fails, and a null fileName gives a name of "null".
     */
    public String getApkPath() {
        String apkPath;
        String status = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(status)) {
            File file = new File(VApplication.getInstance().getExternalFilesDir(null), "downloadApks");
            if (!file.exists()) {
                file.mkdir();
            }
            apkPath = file.getAbsolutePath()+File.separator+fileName;
        } else {
            return null;
        }
        return apkPath;
    }

    /**
     * Gives the same install_type strings the adapter logs: "install" for installed apps, "plugin"
     * for plugin games, and an empty string for the other types.
     */
    public String getInstallType(){
        int type = getItemType();
        if (type == MineLocalGameBean.TYPE_LOCAL){
            return "install";
        } else if (type == MineLocalGameBean.TYPE_VIRTUAL_GAME){
            return "plugin";
        }

        return "";
    }

    /**
     * Requires the icon to be loaded already; it does not call getIconDrawable, so a null icon
     * fails here. A BitmapDrawable's own bitmap is returned as is. Any other drawable is drawn
     * into a new bitmap of its intrinsic size, using RGB_565 when opaque and ARGB_8888 otherwise.
     */
    public Bitmap getIconBitmap() {
        if (iconDrawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) iconDrawable).getBitmap();
        } else {
            Bitmap bitmap = Bitmap.createBitmap(iconDrawable.getIntrinsicWidth(),
                    iconDrawable.getIntrinsicHeight(),
                    iconDrawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);

            Canvas canvas = new Canvas(bitmap);
            // Drawable.draw paints within its bounds, so they are set to the full bitmap size
            // before drawing.
            iconDrawable.setBounds(0, 0, iconDrawable.getIntrinsicWidth(), iconDrawable.getIntrinsicHeight());
            iconDrawable.draw(canvas);

            return bitmap;
        }
    }

    /**
     * 获取已安装游戏的icon图标，解析失败返回null
     *
     * @return 已安装游戏icon
     */
    public Drawable getIconDrawable() {
        // Returns the cached icon if there is one. If the package is not installed, the icon stays
        // null and the next call tries the lookup again.
        if (iconDrawable != null) {
            return iconDrawable;
        }
        try {
            PackageManager pm = VApplication.getInstance().getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(this.packageName, PackageManager.GET_ACTIVITIES);
            iconDrawable = packageInfo.applicationInfo.loadIcon(pm);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return iconDrawable;
    }

    /**
     * 开启异步线程获取游戏icon
     *
     * @param handler 获取图片完成后回调
     */
    public void getIconDrawableAsync(final Handler handler) {
        // With a cached icon, the message is sent right away from the caller's thread. Otherwise a
        // pooled worker loads the icon and sends the same message code whether or not the lookup
        // worked, so the handler must check for null.
        if (iconDrawable == null) {
            ThreadPools.getCachedExecutor("MineLocalGameBean.getIconDrawableAsync")
                    .execute(new Runnable() {
                        @Override
                        public void run() {
                            // Locks on the class, so icon lookups for all beans run one at a time.
                            synchronized (MineLocalGameBean.class) {
                                try {
                                    PackageManager pm = VApplication.getInstance().getPackageManager();
                                    PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                                    iconDrawable = packageInfo.applicationInfo.loadIcon(pm);
                                } catch (PackageManager.NameNotFoundException e) {
                                    e.printStackTrace();
                                }
                            }
                            handler.sendEmptyMessage(257);
                        }
                    });
        } else {
            handler.sendEmptyMessage(257);
        }
    }

    /**
     * Returns "plugin" only when a download model exists and is in plugin mode. Otherwise it
     * returns "install", which includes a deserialized bean because downloadModel is transient.
     */
    public String getLauncherInstallType() {
        if (downloadModel == null) return "install";

        if (downloadModel.isPluginMode())
            return "plugin";
        else
            return "install";
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Sorts newest first. An entry with installTime 0 uses its download time instead when one is
     * recorded; without one it stays at 0 and sorts last. Times are compared in whole seconds:
     * with 9 999 ms on the other entry and 5 000 ms on this one, Long.compare(9, 5) is 1, so this
     * entry sorts after it. Ties fall back to package name, with a null name compared as the text
     * "null".
     */
    @Override
    public int compareTo(MineLocalGameBean anotherFruit) {
        long anotherInstallTime = anotherFruit.installTime;
        long installTimeTmp = this.installTime;
        //默认未安装的放最后
        if (anotherFruit.installTime == 0 && anotherFruit.downloadModel != null
                && anotherFruit.downloadModel.getDownloadInfo() != null
                && anotherFruit.downloadModel.getDownloadInfo().getDownloadTime() != 0) {
            //比较下载时间
            anotherInstallTime = anotherFruit.downloadModel.getDownloadInfo().getDownloadTime();
        }
        if (this.installTime == 0 && this.downloadModel != null
                && this.downloadModel.getDownloadInfo() != null
                && this.downloadModel.getDownloadInfo().getDownloadTime() != 0) {
            installTimeTmp = this.downloadModel.getDownloadInfo().getDownloadTime();
        }
        //以安装时间为第一优先级+降序
        int bySecond = Long.compare(anotherInstallTime / 1000, installTimeTmp / 1000);
        if (bySecond != 0) {
            return bySecond;
        }
        // Games installed in the same second are told apart by package name, so sorted sets
        // (the add/remove diffs) keep each of them.
        return String.valueOf(packageName).compareTo(String.valueOf(anotherFruit.packageName));
    }


    /**
     * Reserved games match on summary id, which needs this.summaryBean to be non-null. Every other
     * type matches on package name alone, so an installed app and a plugin game with the same
     * package count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MineLocalGameBean that = (MineLocalGameBean) o;
        int type = getItemType();
        if (type != TYPE_LOCAL
                && type != TYPE_LAUNCHER_ONLINE && type != TYPE_VIRTUAL_GAME) {
            if (type == TYPE_ON_LINE) {
                return (that.summaryBean != null && this.summaryBean.getId() == that.summaryBean.getId());
            } else {
                return this.packageName.equals(that.packageName);
            }
        }
        return that.packageName != null && this.packageName.equals(that.packageName);
    }

    /**
     * Follows the same keys as equals: the summary id cast to int for reserved games, and the
     * package name's hash for every other type.
     */
    @Override
    public int hashCode() {
        int type = getItemType();
        if (type == TYPE_LOCAL
                || type == TYPE_LAUNCHER_ONLINE || type == TYPE_VIRTUAL_GAME) {
            return Objects.hash(packageName);
        } else if (type == TYPE_ON_LINE) {
            return (int) summaryBean.getId();
        } else {
            return Objects.hash(packageName);
        }
    }
}
