/*
 * Prefixes each sandboxed task's recents label with the host display name in brackets.
 */
package com.bd.ad.mira.virtual.hook;

import android.app.ActivityManager;

import com.syteto.hook.callback.TaskDescriptionCallback;
import com.syteto.manager.HostInfo;

public class TaskDescriptionHook implements TaskDescriptionCallback {

    // 给任务标题加上 "[名称] " 前缀，已带前缀的保持不变
    @Override
    public ActivityManager.TaskDescription onSetTaskDescription(ActivityManager.TaskDescription taskDescription) {
        if (taskDescription == null) {
            return null;
        }
        String prefix = "[" + HostInfo.get().getDisplayName() + "] ";
        // With display name X, the label Game becomes "[X] Game", and a null label becomes "[X] ".
        String label = taskDescription.getLabel() != null ? taskDescription.getLabel() : "";
        if (label.startsWith(prefix)) {
            return taskDescription;
        }
        // Returns a new description with the original icon and primary colour; the input object is
        // left unchanged.
        return new ActivityManager.TaskDescription(prefix + label,
                taskDescription.getIcon(),
                taskDescription.getPrimaryColor());
    }
}
