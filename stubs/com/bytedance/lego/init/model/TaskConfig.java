// Stands in for the maker's LEGO task description (lego.init.model.TaskConfig) used by the generated
// TaskRegistry table.
package com.bytedance.lego.init.model;

import java.util.List;

public class TaskConfig {

    public final String taskId;
    public final boolean mainThread;
    public final float priority;
    public final List<String> permissions;
    public final List<String> dependency;
    public final List<String> behind;
    public final List<String> crossDependency;
    public final String className;

    public TaskConfig(String taskId, boolean mainThread, float priority, List<String> permissions,
                      List<String> dependency, List<String> behind, List<String> crossDependency,
                      String className) {
        this.taskId = taskId;
        this.mainThread = mainThread;
        this.priority = priority;
        this.permissions = permissions;
        this.dependency = dependency;
        this.behind = behind;
        this.crossDependency = crossDependency;
        this.className = className;
    }
}
