/*
 * Measures and empties the app's internal and external cache directories by walking their file
 * trees recursively.
 */
package com.bd.ad.v.game.center.clear.helper;

import android.content.Context;

import java.io.File;

/**
 * 系统缓存：应用的内部和外部缓存目录。
 */
public class ClearCacheHelper {

    public static long getCacheSize(Context context) {
        // getExternalCacheDir can return null when external storage is not available, and sizeOf
        // then counts that directory as 0.
        return sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
    }

    public static void clearCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    public static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null on an I/O error or for an entry it cannot list, and that entry
        // then counts as empty.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    public static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // A directory is emptied first because File.delete removes only empty directories; the
            // top directory passed in is kept.
            if (child.isDirectory()) {
                deleteContents(child);
            }
            // A failed delete is ignored, and the file stays in place.
            child.delete();
        }
    }
}
