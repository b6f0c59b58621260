package com.bd.ad.v.game.center.home.launcher.bean;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo;
import com.bd.ad.v.game.center.mine.bean.MineLocalGameBean;
import com.bumptech.glide.Glide;

/**
 * One game of the 1.8.4 launcher strip, made from an entry of HomeLauncherManager's list
 * (MineLocalGameBean): an installed game from the launcher's game list (TYPE_LOCAL) or a game
 * downloaded through the app (TYPE_DOWNLOAD), whose download model is looked up by package name.
 * The plain fields are kept in LauncherConfig's cache; gameInfo and localGame are not.
 */
public class LauncherGameBean {
    public static final int TYPE_LOCAL = 1;
    public static final int TYPE_DOWNLOAD = 2;

    public String packageName;
    public String appName;
    public String iconUrl;
    public long gameId;
    public long installTime;
    private int itemType;

    /**
     * The downloaded game's record; null for an installed game and for a bean read from the cache.
     */
    public transient DownloadedGameInfo gameInfo;

    /**
     * The manager's list entry this bean was made from; null for a bean read from the cache.
     */
    public transient MineLocalGameBean localGame;

    public static LauncherGameBean from(MineLocalGameBean game) {
        LauncherGameBean bean = new LauncherGameBean();
        bean.packageName = game.packageName;
        bean.appName = game.appName;
        bean.iconUrl = game.imgUrl;
        bean.gameId = game.gameId;
        bean.installTime = game.installTime;
        bean.localGame = game;
        if (game.downloadModel != null) {
            bean.gameInfo = game.downloadModel.getGameInfo();
        }
        // Downloaded games keep their url even when the cached entry lost its download model.
        bean.itemType = (game.downloadModel != null || game.downloadUrl != null) ? TYPE_DOWNLOAD : TYPE_LOCAL;
        return bean;
    }

    public int getItemType() {
        return itemType;
    }

    /**
     * Shows the installed app's own icon, or else the icon url scaled to size x size. The shadow
     * frame, when given, is shown only while there is an icon to put it under.
     */
    public void loadIcon(ImageView iconView, View shadowView, int size) {
        Drawable appIcon = null;
        try {
            appIcon = iconView.getContext().getPackageManager().getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            // Not installed: the icon comes from the url.
        }
        boolean hasIcon;
        if (appIcon != null) {
            Glide.with(iconView).clear(iconView);
            iconView.setImageDrawable(appIcon);
            hasIcon = true;
        } else if (iconUrl != null && !iconUrl.isEmpty()) {
            Glide.with(iconView).load(iconUrl).override(size, size).into(iconView);
            hasIcon = true;
        } else {
            Glide.with(iconView).clear(iconView);
            iconView.setImageDrawable(null);
            hasIcon = false;
        }
        if (shadowView != null) {
            shadowView.setVisibility(hasIcon ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void bindName(TextView nameView) {
        nameView.setText(appName);
    }

    @Override
    public String toString() {
        return "LauncherGameBean{" +
                "packageName='" + packageName + '\'' +
                ", appName='" + appName + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", gameId=" + gameId +
                ", installTime=" + installTime +
                ", itemType=" + itemType +
                '}';
    }
}
