/*
 * Collects per-package results of automated install and open runs into PackageNameHolder records
 * keyed by package name, and turns them into display text. Each record method creates a holder on
 * first use, overwrites one field and logs the event. getResultText walks the records in the order
 * the packages first appeared. The public methods lock on the instance because record and the map
 * itself have no locking of their own.
 */
package com.bd.ad.v.game.center.autotest;

import com.bd.ad.v.game.center.common.log.AppLogger;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 自动化测试结果汇总：按包名记录安装、打开和进程异常，拼成页面展示的文本
 */
public class AutoTestReporter {
    private static final String TAG = "autoTest";
    private static final AutoTestReporter INSTANCE = new AutoTestReporter();
    /**
     * LinkedHashMap keeps first-insertion order, and putting an existing key again keeps its slot,
     * so addRecord replaces a holder without moving it.
     */
    private final Map<String, PackageNameHolder> records = new LinkedHashMap<>();

    public static AutoTestReporter getInstance() {
        return INSTANCE;
    }

    public synchronized void addRecord(String packageName, PackageNameHolder holder) {
        records.put(packageName, holder);
    }

    /**
     * Called only from the synchronized methods. It creates and stores a holder named after the
     * package when none exists, so later results for the same package land on one record.
     */
    private PackageNameHolder record(String packageName) {
        PackageNameHolder holder = records.get(packageName);
        if (holder == null) {
            holder = new PackageNameHolder();
            holder.setPackageName(packageName);
            records.put(packageName, holder);
        }
        return holder;
    }

    public synchronized void recordInstallResult(String packageName, boolean success, String message) {
        record(packageName).installResult = (success ? "成功" : "失败") + " " + message;
        AppLogger.logDebug(TAG, "install " + packageName + ": " + message);
    }

    public synchronized void recordOpenResult(String packageName, boolean success, String message, int processId) {
        // For example, (pkg, true, "ok", 1234) stores "成功 ok pid=1234". With success false the pid
        // is left out, and each call overwrites the earlier open result.
        record(packageName).openResult = (success ? "成功" : "失败") + " " + message + (success ? " pid=" + processId : "");
        AppLogger.logDebug(TAG, "open " + packageName + ": " + message);
    }

    public synchronized void recordFailure(String packageName, int code, String message) {
        record(packageName).failure = code + " " + message;
        AppLogger.logDebug(TAG, "failure " + packageName + ": " + code + " " + message);
    }

    public synchronized String getResultText() {
        StringBuilder builder = new StringBuilder();
        for (PackageNameHolder holder : records.values()) {
            builder.append(holder.getPackageName()).append('\n');
            // An install or open result that was never recorded prints as "-". The failure line is
            // printed only when a failure was recorded.
            builder.append("安装：").append(holder.installResult == null ? "-" : holder.installResult).append('\n');
            builder.append("打开：").append(holder.openResult == null ? "-" : holder.openResult).append('\n');
            if (holder.failure != null) {
                builder.append("异常：").append(holder.failure).append('\n');
            }
        }
        return builder.toString();
    }
}
