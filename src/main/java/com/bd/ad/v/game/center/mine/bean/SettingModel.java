package com.bd.ad.v.game.center.mine.bean;

import android.content.Context;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.model.BaseResponseModel;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.util.List;

/**
 * Answer of settings, also kept in AppPreferences ("setting"):
 * {"data": {"homepage_boot_able": {"url", "md5"}, "enable_download_popup": bool,
 * "qq_groups": [{"number"}]}}.
 */
public class SettingModel extends BaseResponseModel {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The game-list file the home launcher matches installed games against.
         */
        @SerializedName("homepage_boot_able")
        public HomepageBootAble homepageBootAble;
        @SerializedName("enable_download_popup")
        private boolean enable_download_popup;
        @SerializedName("qq_groups")
        private List<QqGroup> qq_groups;
        /**
         * Packages whose in-game menu shows the user centre (GameInfoService.isShowUserCenter).
         */
        @SerializedName("community_config")
        public List<String> communityConfig;

        public boolean isEnable_download_popup() {
            return enable_download_popup;
        }

        public List<QqGroup> getQq_groups() {
            return qq_groups;
        }

        /**
         * The app's own external files folder (no storage permission needed). Gson builds these
         * beans before the app may exist (tests), so a missing app gives a folder under the
         * working directory instead of failing the class.
         */
        private static String gameListDir() {
            Context context = VApplication.getInstance();
            File base = context == null ? null : context.getExternalFilesDir(null);
            return new File(base, "gameList").getAbsolutePath();
        }

        public static class HomepageBootAble {
            /**
             * Folder and full path of the downloaded file.
             */
            public static final String FILE_ABSOLUTE_PATH = gameListDir();
            public static final String FILE_REAL_PATH = FILE_ABSOLUTE_PATH + File.separator + "homepage_boot_able";

            @SerializedName("url")
            public String url;
            @SerializedName("md5")
            public String md5;
        }

        /**
         * Default place of a game-list file downloaded without a path of its own.
         */
        public static class AppIdFile {
            public static final String FILE_ABSOLUTE_PATH = HomepageBootAble.FILE_ABSOLUTE_PATH;
            public static final String FILE_REAL_PATH = FILE_ABSOLUTE_PATH + File.separator + "app_id_list";
        }

        public static class QqGroup {
            @SerializedName("number")
            private String number;

            public String getNumber() {
                return number;
            }
        }
    }
}
