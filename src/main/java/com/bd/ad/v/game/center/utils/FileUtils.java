/*
 * Deletes a single file by path and searches a directory tree breadth-first for a file name,
 * either exactly or also with a ".temp" suffix. Every method returns false for an empty argument
 * or a path that does not exist. The two search methods share one shape: scan the top level, queue
 * its subdirectories, then drain the queue level by level until a match or the end.
 */
package com.bd.ad.v.game.center.utils;

import android.text.TextUtils;

import java.io.File;
import java.util.LinkedList;

public class FileUtils {
    /**
     * 删除文件并返回状态
     *
     * @param path 要删除的文件路径
     * @return 返回true为删除成功, 返回false为删除失败
     */
    public static boolean deleteFile(String path) {
        // A null or empty path returns false without touching the file system.
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        // A missing file counts as a failed delete, so false means the file was either absent or
        // could not be removed.
        if (!file.exists()) {
            return false;
        }
        return file.delete();
    }

    /**
     * 判断文件夹中是否包含指定的文件
     *
     * @param dirPath 文件夹绝对路径
     * @param fileName  文件名字
     */
    public static boolean containsFile(String dirPath, String fileName) {
        if (TextUtils.isEmpty(dirPath) || TextUtils.isEmpty(fileName)) {
            return false;
        }

        File file = new File(dirPath);
        if (!file.exists()) {
            return false;
        }

        // 使用队列做广度优先
        LinkedList<File> queue = new LinkedList<>();

        // If dirPath names a regular file, the search is skipped and false is returned, so the
        // root itself is never compared with fileName.
        if (file.isDirectory()) {
            // 遍历第一层, 如果在第一层找到了此文件, 则可以退出
            File[] files = file.listFiles();
            // listFiles returns null when the directory cannot be listed, and that ends the search
            // with false.
            if (files == null) {
                return false;
            }
            // Only non-directory entries are compared, with an exact, case-sensitive name match,
            // so a directory with the wanted name never counts.
            for (File f : files) {
                if (f.isDirectory()) {
                    queue.add(f);
                } else if (f.getName().equals(fileName)) {
                    return true;
                }
            }

            // 第一层找完之后没找到, 开始进行广度优先的查找
            while (!queue.isEmpty()) {
                // removeFirst takes from the head while add appends to the tail, keeping FIFO
                // order, so root/a/x is checked before root/a/b/x.
                File f = queue.removeFirst();
                File[] lists = f.listFiles();
                // Subdirectories that cannot be listed (null) or are empty are skipped, and the
                // walk continues with the next queued directory.
                if (lists != null && lists.length > 0) {
                    for (File list : lists) {
                        if (list.isDirectory()) {
                            queue.add(list);
                        } else {
                            if (list.getName().equals(fileName)) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * 判断文件夹中是否包含指定的文件或其 .temp 文件
     *
     * @param dirPath 文件夹绝对路径
     * @param fileName  文件名字
     */
    public static boolean containsFileOrTemp(String dirPath, String fileName) {
        if (TextUtils.isEmpty(dirPath) || TextUtils.isEmpty(fileName)) {
            return false;
        }

        File file = new File(dirPath);
        if (!file.exists()) {
            return false;
        }

        // 使用队列做广度优先
        LinkedList<File> queue = new LinkedList<>();

        if (file.isDirectory()) {
            // 遍历第一层, 如果在第一层找到了此文件, 则可以退出
            File[] files = file.listFiles();
            if (files == null) {
                return false;
            }
            // An entry matches on either name, so for "game.apk" both "game.apk" and
            // "game.apk.temp" return true.
            for (File f : files) {
                if (f.isDirectory()) {
                    queue.add(f);
                } else if (f.getName().equals(fileName) || f.getName().equals(fileName + ".temp")) {
                    return true;
                }
            }

            // 第一层找完之后没找到, 开始进行广度优先的查找
            while (!queue.isEmpty()) {
                File f = queue.removeFirst();
                File[] lists = f.listFiles();
                if (lists != null && lists.length > 0) {
                    for (File list : lists) {
                        if (list.isDirectory()) {
                            queue.add(list);
                        } else {
                            if (list.getName().equals(fileName) || list.getName().equals(fileName + ".temp")) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }
}
