// Stand-in for the Mira engine's recents-label hook (com.syteto.hook.callback.TaskDescriptionCallback).
package com.syteto.hook.callback;

import android.app.ActivityManager;

public interface TaskDescriptionCallback {

    ActivityManager.TaskDescription onSetTaskDescription(ActivityManager.TaskDescription taskDescription);
}
