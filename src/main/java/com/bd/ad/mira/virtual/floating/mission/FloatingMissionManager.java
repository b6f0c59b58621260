/*
 * Keeps one GameMissionModel per package name in a concurrent map held by a lazily created,
 * process-wide singleton. setGameMission adds or replaces a package's entry, or removes it when
 * given null, and getTaskInfo reads it back.
 */
package com.bd.ad.mira.virtual.floating.mission;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 按包名保存游戏任务，供游戏内悬浮任务视图通过 GameInfoService 取用
 */
public class FloatingMissionManager {
    /**
     * Volatile so that double-checked locking never hands another thread a partly built instance.
     */
    private static volatile FloatingMissionManager instance;
    private final Map<String, GameMissionModel> missions = new ConcurrentHashMap<>();

    public static FloatingMissionManager getInstance() {
        if (instance == null) {
            synchronized (FloatingMissionManager.class) {
                // Checked again under the lock, because another thread may have created the
                // instance between the first check and taking the lock.
                if (instance == null) {
                    instance = new FloatingMissionManager();
                }
            }
        }
        return instance;
    }

    public void setGameMission(String packageName, GameMissionModel model) {
        // Null package names are ignored because ConcurrentHashMap rejects null keys.
        if (packageName == null) {
            return;
        }
        // A null model means removal, since ConcurrentHashMap cannot store null values.
        if (model == null) {
            missions.remove(packageName);
        } else {
            missions.put(packageName, model);
        }
    }

    public GameMissionModel getTaskInfo(String packageName) {
        // Guards null before the lookup, because ConcurrentHashMap.get throws on a null key.
        return packageName == null ? null : missions.get(packageName);
    }
}
