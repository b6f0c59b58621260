/*
 * Finds the current process's name once and caches it in a static field. It first matches this pid
 * in ActivityManager's running process list, and if that yields nothing it reads the proc cmdline
 * file. Later calls return the cached name without querying again.
 */
package com.bd.ad.v.game.center.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.List;

/**
 * 工具类，用于获取当前进程信息
 */
public final class ProcessUtils {
    private static String processName;

    /**
     * 先通过ActivityManager方式获取进程，如果失败，就读取cmdline
     */
    public static final String getProcessName(Application application) {
        // A null or empty cache falls through, so a lookup that failed is retried on the next
        // call.
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }

        // Any exception here, including a null process list, is swallowed so that the cmdline
        // fallback still runs.
        try {
            int iPid = android.os.Process.myPid();
            ActivityManager mActivityManager = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> list = mActivityManager.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo appProcess : list) {
                if (appProcess.pid == iPid) {
                    processName = appProcess.processName;
                    break;
                }
            }
        } catch (Exception e) {
        }

        if (TextUtils.isEmpty(processName)) {
            processName = readProcessCmdline();
        }
        return processName;
    }

    /**
     * 读取 /proc/<pid>/cmdline 获取进程名，失败时返回 null
     */
    private static String readProcessCmdline() {
        BufferedReader cmdlineReader = null;
        try {
            // ISO-8859-1 maps each byte to exactly one char, so the cast below keeps the bytes
            // unchanged.
            cmdlineReader = new BufferedReader(new InputStreamReader(
                    new FileInputStream("/proc/" + android.os.Process.myPid()
                            + "/cmdline"), "iso-8859-1"));
            int c;
            StringBuilder processName = new StringBuilder();
            // cmdline holds NUL-separated arguments; read() returns 0 at the first NUL and -1 at
            // end of file, so only the first argument, the process name, is kept.
            while ((c = cmdlineReader.read()) > 0) {
                processName.append((char) c);
            }

            return processName.toString();
        } catch (Throwable throwable) {
        } finally {
            if (cmdlineReader != null) {
                try {
                    cmdlineReader.close();
                } catch (Exception e) {

                }
            }
        }
        // Reached only after an exception, so callers get null and the cache stays empty.
        return null;
    }
}
