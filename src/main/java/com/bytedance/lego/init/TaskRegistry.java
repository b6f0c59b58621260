/*
 * Holds a process-wide table of 26 named TaskConfig entries and fills it lazily on the first
 * getTasks call. The table holds 24 lifecycle markers, all with the string
 * "init_shceduler_internal_task" as their last argument, plus two task entries whose last argument
 * is a class name. Each entry's dependency list is mirrored by the behind lists: whenever entry X
 * names Y under dependency, Y names X under behind, and vice versa. Following dependency links
 * gives a single chain from APP_ATTACHBASE2SUPER_START through the APP, SPLASH and MAIN markers
 * down to MAIN_SUPER2ONRESUMEEND_END. TTNetInitTask and InitPushTask form the only fork in that
 * chain.
 */
package com.bytedance.lego.init;

import com.bytedance.lego.init.model.TaskConfig;
import com.bytedance.lego.init.model.TaskGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Everything is static, so the class is used without instances and the table is shared by every
 * caller in the process.
 */
public class TaskRegistry {

    private static final List<Object> pendingTasks = new ArrayList<>();
    private static final List<Object> readyTasks = new ArrayList<>();
    private static final List<Object> doneTasks = new ArrayList<>();

    private static List<TaskGroup> taskGroups = null;
    private static List<Object> observers = null;
    private static List<Object> listeners = null;


    /**
     * Keyed by task name; every key equals the first argument of its TaskConfig, so a lookup by a
     * name found in any dependency, behind or crossDependency list lands on that entry.
     */
    private static final Map<String, TaskConfig> tasks = new HashMap<>();


    /**
     * Returns the shared map itself rather than a copy, so callers that put or remove entries
     * change what every later caller sees.
     */
    public static Map<String, TaskConfig> getTasks() {
        // An empty map is taken to mean "not yet built". Once populateTasks has run the map holds
        // 26 entries, so later calls skip the rebuild and return the same instance.
        if (tasks.isEmpty()) {
            populateTasks();
        }

        return tasks;
    }

    // Builds the fixed table of init tasks and lifecycle markers with their ordering relations.
    static void populateTasks() {
        // Clearing first makes the method rerunnable: called again, it replaces every entry
        // instead of mixing old and new values. Because all 26 keys are distinct, each put adds a
        // new entry and none overwrites another.
        tasks.clear();

        // Four lists are filled per entry and handed to the TaskConfig constructor. Judging by the
        // calls, their positions are permissions, dependency, behind and crossDependency, after
        // the name, a boolean that is true for every entry, and a float.
        List<String> dependency = new ArrayList<>();
        List<String> behind = new ArrayList<>();
        List<String> crossDependency = new ArrayList<>();
        List<String> permissions = new ArrayList<>();

        // For APP_SUPER2ONCREATEEND_END, the dependency list points down the chain to the first
        // SPLASH marker. The behind list names the three entries whose dependency lists contain
        // this marker: APP_SUPER2ONCREATEEND_START, TTNetInitTask and InitPushTask. The fork
        // rejoins here.
        dependency.add("SPLASH_ONCREATE2SUPER_START");
        behind.add("APP_SUPER2ONCREATEEND_START");
        behind.add("TTNetInitTask");
        behind.add("InitPushTask");
        // In every entry, crossDependency holds the same names in the same order as behind. When
        // editing behind, keep the two in step.
        crossDependency.add("APP_SUPER2ONCREATEEND_START");
        crossDependency.add("TTNetInitTask");
        crossDependency.add("InitPushTask");
        // Permissions take only two values here: "all" for the APP markers and InitPushTask, and
        // "main" for the SPLASH and MAIN markers and TTNetInitTask.
        permissions.add("all");
        tasks.put("APP_SUPER2ONCREATEEND_END",
                new TaskConfig("APP_SUPER2ONCREATEEND_END", true, 17.497513F, permissions, dependency, behind, crossDependency, "init_shceduler_internal_task"));
        // Each entry gets new list instances instead of clearing and reusing the previous ones.
        // That way no two TaskConfig objects are ever handed the same list object, and filling the
        // next entry cannot alter one already stored.
        dependency = new ArrayList<>();
        behind = new ArrayList<>();
        crossDependency = new ArrayList<>();
        permissions = new ArrayList<>();
        // MAIN_ONRESUME2SUPER_START points to MAIN_ONRESUME2SUPER_END under dependency and is
        // named behind by MAIN_SUPER2ONCREATEEND_END. It sits between those two in the MAIN part
        // of the chain.
        dependency.add("MAIN_ONRESUME2SUPER_END");
        behind.add("MAIN_SUPER2ONCREATEEND_END");
        crossDependency.add("MAIN_SUPER2ONCREATEEND_END");
        permissions.add("main");
        tasks.put("MAIN_ONRESUME2SUPER_START",
                new TaskConfig("MAIN_ONRESUME2SUPER_START", true, 4.4975123F, permissions, dependency, behind, crossDependency, "init_shceduler_internal_task"));
        dependency = new ArrayList<>();
        behind = new ArrayList<>();
        crossDependency = new ArrayList<>();
        permissions = new ArrayList<>();
        // This entry links the SPLASH part to the MAIN part: SPLASH_SUPER2ONRESUMEEND_END lists
        // MAIN_ONCREATE2SUPER_START as its dependency, and MAIN_ONCREATE2SUPER_START lists it back
        // under behind.
        dependency.add("MAIN_ONCREATE2SUPER_END");
        behind.add("SPLASH_SUPER2ONRESUMEEND_END");
        crossDependency.add("SPLASH_SUPER2ONRESUMEEND_END");
        permissions.add("main");
        tasks.put("MAIN_ONCREATE2SUPER_START",
                new TaskConfig("MAIN_ONCREATE2SUPER_START", true, 8.497513F, permissions, dependency, behind, crossDependency, "init_shceduler_internal_task"));
        dependency = new ArrayList<>();
        behind = new ArrayList<>();
        crossDependency = new ArrayList<>();
        permissions = new ArrayList<>();
        dependency.add("MAIN_ONRESUME2SUPER_START");
        behind.add("MAIN_SUPER2ONCREATEEND_START");
        crossDependency.add("MAIN_SUPER2ONCREATEEND_START");
        permissions.add("main");
        tasks.put("MAIN_SUPER2ONCREATEEND_END",
                new TaskConfig("MAIN_SUPER2ONCREATEEND_END", true, 5.4975123F, permissions, dependency, behind, crossDependency, "init_shceduler_internal_task"));
        dependency = new ArrayList<>();
        behind = new ArrayList<>();
        crossDependency = new ArrayList<>();
        permissions = new ArrayList<>();
        dependency.add("APP_SUPER2ATTACHBASEEND_START");
        behind.add("APP_ATTACHBASE2SUPER_START");
        crossDependency.add("APP_ATTACHBASE2SUPER_START");
        permissions.add("all");
        tasks.put("APP_ATTACHBASE2SUPER_END",
                new TaskConfig("APP_ATTACHBASE2SUPER_END", true, 59.497513F, permissions, dependency, behind, crossDependency, "init_shceduler_internal_task"));
        dependency = new ArrayList<>();
        behind = new ArrayList<>();
        crossDependency = new ArrayList<>();
        permissions = new ArrayList<>();
        // The APP part of the chain hands over to the SPLASH part here. APP_SUPER2ONCREATEEND_END
        // depends on this marker, and this marker depends on SPLASH_ONCREATE2SUPER_END.
        dependency.add("SPLASH_ONCREATE2SUPER_END");
        behind.add("APP_SUPER2ONCREATEEND_END");
        crossDependency.add("APP_SUPER2ONCREATEEND_END");
        permissions.add("main");
        tasks.put("SPLASH_ONCREATE2SUPER_START",
                new TaskConfig("SPLASH_ONCREATE2SUPER_START", true, 16.497513F, permissions, dependency, behind, crossDependency, "init_shceduler_internal_task"));
        dependency = new ArrayList<>();
        behind = new ArrayList<>();
        crossDependency = new ArrayList<>();
        permissions = new ArrayList<>();
        // InitPushTask is one branch of the fork. It is reached from APP_SUPER2ONCREATEEND_START
        // and leads to APP_SUPER2ONCREATEEND_END, so it lies strictly between those two markers.
        dependency.add("APP_SUPER2ONCREATEEND_END");
        behind.add("APP_SUPER2ONCREATEEND_START");
        crossDependency.add("APP_SUPER2ONCREATEEND_START");
        permissions.add("all");
        // Unlike the markers, this entry passes a class name as its last argument.
        tasks.put("InitPushTask",
                new TaskConfig("InitPushTask", true, 18.497513F, permissions, dependency, behind, crossDependency, "com.ss.android.init.tasks.PushInitTask"));
        dependency = new ArrayList<>();
        behind = new ArrayList<>();
        crossDependency = new ArrayList<>();
        permissions = new ArrayList<>();
        dependency.add("APP_ONCREATE2SUPER_START");
        behind.add("APP_SUPER2ATTACHBASEEND_START");
        crossDependency.add("APP_SUPER2ATTACHBASEEND_START");
        permissions.add("all");
        tasks.put("APP_SUPER2ATTACHBASEEND_END",
                new TaskConfig("APP_SUPER2ATTACHBASEEND_END", true, 57.497513F, permissions, dependency, behind, crossDependency, "init_shceduler_internal_task"));
        dependency = new ArrayList<>();
        behind = new ArrayList<>();
        crossDependency = new ArrayList<>();
        permissions = new ArrayList<>();
        // APP_ATTACHBASE2SUPER_START is the head of the chain. No entry lists it under dependency,
        // so its behind and crossDependency lists stay empty while the lists are still passed as
        // non-null empty instances.
        dependency.add("APP_ATTACHBASE2SUPER_END");
        permissions.add("all");
        tasks.put("APP_ATTACHBASE2SUPER_START",
                new TaskConfig("APP_ATTACHBASE2SUPER_START", true, 60.497513F, permissions, dependency, behind, crossDependency, "init_shceduler_internal_task"));
        dependency = new ArrayList<>();
        behind = new ArrayList<>();
        crossDependency = new ArrayList<>();
        permissions = new ArrayList<>();
        dependency.add("APP_SUPER2ONCREATEEND_START");
        behind.add("APP_ONCREATE2SUPER_START");
        crossDependency.add("APP_ONCREATE2SUPER_START");
        permissions.add("all");
        tasks.put("APP_ONCREATE2SUPER_END",
                new TaskConfig("APP_ONCREATE2SUPER_END", true, 37.497513F, permissions, dependency, behind, crossDependency, "init_shceduler_internal_task"));
        // MAIN_SUPER2ONRESUMEEND_END is the tail of the chain and the only entry with an empty
        // dependency list. Its behind list names its single predecessor,
        // MAIN_SUPER2ONRESUMEEND_START.
        dependency = new ArrayList<>();
        behind = new ArrayList<>();
        crossDependency = new ArrayList<>();
        permissions = new ArrayList<>();
        behind.add("MAIN_SUPER2ONRESUMEEND_START");
        crossDependency.add("MAIN_SUPER2ONRESUMEEND_START");
        permissions.add("main");
        tasks.put("MAIN_SUPER2ONRESUMEEND_END",
                new TaskConfig("MAIN_SUPER2ONRESUMEEND_END", true, 1.4975125F, permissions, dependency, behind, crossDependency, "init_shceduler_internal_task"));
        dependency = new ArrayList<>();
        behind = new ArrayList<>();
        crossDependency = new ArrayList<>();
        permissions = new ArrayList<>();
        dependency.add("SPLASH_SUPER2ONCREATEEND_START");
        behind.add("SPLASH_ONCREATE2SUPER_START");
        crossDependency.add("SPLASH_ONCREATE2SUPER_START");
        permissions.add("main");
        tasks.put("SPLASH_ONCREATE2SUPER_END",
                new TaskConfig("SPLASH_ONCREATE2SUPER_END", true, 15.497513F, permissions, dependency, behind, crossDependency, "init_shceduler_internal_task"));
        dependency = new ArrayList<>();
        behind = new ArrayList<>();
        crossDependency = new ArrayList<>();
        permissions = new ArrayList<>();
        dependency.add("SPLASH_SUPER2ONCREATEEND_END");
        behind.add("SPLASH_ONCREATE2SUPER_END");
        crossDependency.add("SPLASH_ONCREATE2SUPER_END");
        permissions.add("main");
        tasks.put("SPLASH_SUPER2ONCREATEEND_START",
                new TaskConfig("SPLASH_SUPER2ONCREATEEND_START", true, 14.497513F, permissions, dependency, behind, crossDependency, "init_shceduler_internal_task"));
        dependency = new ArrayList<>();
        behind = new ArrayList<>();
        crossDependency = new ArrayList<>();
        permissions = new ArrayList<>();
        // TTNetInitTask is the other branch of the fork. It joins the same marker as InitPushTask
        // but is entered earlier, from APP_ONCREATE2SUPER_START rather than from
        // APP_SUPER2ONCREATEEND_START.
        dependency.add("APP_SUPER2ONCREATEEND_END");
        behind.add("APP_ONCREATE2SUPER_START");
        crossDependency.add("APP_ONCREATE2SUPER_START");
        // TTNetInitTask uses "main" although its neighbouring APP markers and InitPushTask use
        // "all".
        permissions.add("main");
        tasks.put("TTNetInitTask",
                new TaskConfig("TTNetInitTask", true, 18.502487F, permissions, dependency, behind, crossDependency, "com.ss.android.init.tasks.TTNetInitTask"));
        dependency = new ArrayList<>();
        behind = new ArrayList<>();
        crossDependency = new ArrayList<>();
        permissions = new ArrayList<>();
        dependency.add("SPLASH_ONRESUME2SUPER_END");
        behind.add("SPLASH_SUPER2ONCREATEEND_END");
        crossDependency.add("SPLASH_SUPER2ONCREATEEND_END");
        permissions.add("main");
        tasks.put("SPLASH_ONRESUME2SUPER_START",
                new TaskConfig("SPLASH_ONRESUME2SUPER_START", true, 12.497513F, permissions, dependency, behind, crossDependency, "init_shceduler_internal_task"));
        dependency = new ArrayList<>();
        behind = new ArrayList<>();
        crossDependency = new ArrayList<>();
        permissions = new ArrayList<>();
        // APP_ONCREATE2SUPER_START is where the fork opens. Its dependency list has two names,
        // APP_ONCREATE2SUPER_END and TTNetInitTask, and both list this marker under behind.
        dependency.add("APP_ONCREATE2SUPER_END");
        dependency.add("TTNetInitTask");
        behind.add("APP_SUPER2ATTACHBASEEND_END");
        crossDependency.add("APP_SUPER2ATTACHBASEEND_END");
        permissions.add("all");
        tasks.put("APP_ONCREATE2SUPER_START",
                new TaskConfig("APP_ONCREATE2SUPER_START", true, 56.497513F, permissions, dependency, behind, crossDependency, "init_shceduler_internal_task"));
        dependency = new ArrayList<>();
        behind = new ArrayList<>();
        crossDependency = new ArrayList<>();
        permissions = new ArrayList<>();
        dependency.add("MAIN_SUPER2ONRESUMEEND_END");
        behind.add("MAIN_ONRESUME2SUPER_END");
        crossDependency.add("MAIN_ONRESUME2SUPER_END");
        permissions.add("main");
        tasks.put("MAIN_SUPER2ONRESUMEEND_START",
                new TaskConfig("MAIN_SUPER2ONRESUMEEND_START", true, 2.4975123F, permissions, dependency, behind, crossDependency, "init_shceduler_internal_task"));
        dependency = new ArrayList<>();
        behind = new ArrayList<>();
        crossDependency = new ArrayList<>();
        permissions = new ArrayList<>();
        dependency.add("MAIN_SUPER2ONRESUMEEND_START");
        behind.add("MAIN_ONRESUME2SUPER_START");
        crossDependency.add("MAIN_ONRESUME2SUPER_START");
        permissions.add("main");
        tasks.put("MAIN_ONRESUME2SUPER_END",
                new TaskConfig("MAIN_ONRESUME2SUPER_END", true, 3.4975123F, permissions, dependency, behind, crossDependency, "init_shceduler_internal_task"));
        dependency = new ArrayList<>();
        behind = new ArrayList<>();
        crossDependency = new ArrayList<>();
        permissions = new ArrayList<>();
        // The second fork point: APP_SUPER2ONCREATEEND_START depends on InitPushTask and
        // APP_SUPER2ONCREATEEND_END. As a result, APP_SUPER2ONCREATEEND_END is reached both
        // directly and through InitPushTask, and it lists both under behind.
        dependency.add("InitPushTask");
        dependency.add("APP_SUPER2ONCREATEEND_END");
        behind.add("APP_ONCREATE2SUPER_END");
        crossDependency.add("APP_ONCREATE2SUPER_END");
        permissions.add("all");
        tasks.put("APP_SUPER2ONCREATEEND_START",
                new TaskConfig("APP_SUPER2ONCREATEEND_START", true, 36.497513F, permissions, dependency, behind, crossDependency, "init_shceduler_internal_task"));
        dependency = new ArrayList<>();
        behind = new ArrayList<>();
        crossDependency = new ArrayList<>();
        permissions = new ArrayList<>();
        // Renaming an entry means updating its key, its first constructor argument, and every list
        // that mentions it. For APP_SUPER2ATTACHBASEEND_START that covers
        // APP_ATTACHBASE2SUPER_END's dependency and APP_SUPER2ATTACHBASEEND_END's behind and
        // crossDependency lists.
        dependency.add("APP_SUPER2ATTACHBASEEND_END");
        behind.add("APP_ATTACHBASE2SUPER_END");
        crossDependency.add("APP_ATTACHBASE2SUPER_END");
        permissions.add("all");
        tasks.put("APP_SUPER2ATTACHBASEEND_START",
                new TaskConfig("APP_SUPER2ATTACHBASEEND_START", true, 58.497513F, permissions, dependency, behind, crossDependency, "init_shceduler_internal_task"));
        dependency = new ArrayList<>();
        behind = new ArrayList<>();
        crossDependency = new ArrayList<>();
        permissions = new ArrayList<>();
        dependency.add("MAIN_SUPER2ONCREATEEND_START");
        behind.add("MAIN_ONCREATE2SUPER_START");
        crossDependency.add("MAIN_ONCREATE2SUPER_START");
        permissions.add("main");
        tasks.put("MAIN_ONCREATE2SUPER_END",
                new TaskConfig("MAIN_ONCREATE2SUPER_END", true, 7.4975123F, permissions, dependency, behind, crossDependency, "init_shceduler_internal_task"));
        dependency = new ArrayList<>();
        behind = new ArrayList<>();
        crossDependency = new ArrayList<>();
        permissions = new ArrayList<>();
        dependency.add("SPLASH_SUPER2ONRESUMEEND_END");
        behind.add("SPLASH_ONRESUME2SUPER_END");
        crossDependency.add("SPLASH_ONRESUME2SUPER_END");
        permissions.add("main");
        tasks.put("SPLASH_SUPER2ONRESUMEEND_START",
                new TaskConfig("SPLASH_SUPER2ONRESUMEEND_START", true, 10.497513F, permissions, dependency, behind, crossDependency, "init_shceduler_internal_task"));
        dependency = new ArrayList<>();
        behind = new ArrayList<>();
        crossDependency = new ArrayList<>();
        permissions = new ArrayList<>();
        dependency.add("SPLASH_ONRESUME2SUPER_START");
        behind.add("SPLASH_SUPER2ONCREATEEND_START");
        crossDependency.add("SPLASH_SUPER2ONCREATEEND_START");
        permissions.add("main");
        tasks.put("SPLASH_SUPER2ONCREATEEND_END",
                new TaskConfig("SPLASH_SUPER2ONCREATEEND_END", true, 13.497513F, permissions, dependency, behind, crossDependency, "init_shceduler_internal_task"));
        dependency = new ArrayList<>();
        behind = new ArrayList<>();
        crossDependency = new ArrayList<>();
        permissions = new ArrayList<>();
        dependency.add("MAIN_SUPER2ONCREATEEND_END");
        behind.add("MAIN_ONCREATE2SUPER_END");
        crossDependency.add("MAIN_ONCREATE2SUPER_END");
        permissions.add("main");
        tasks.put("MAIN_SUPER2ONCREATEEND_START",
                new TaskConfig("MAIN_SUPER2ONCREATEEND_START", true, 6.4975123F, permissions, dependency, behind, crossDependency, "init_shceduler_internal_task"));
        dependency = new ArrayList<>();
        behind = new ArrayList<>();
        crossDependency = new ArrayList<>();
        permissions = new ArrayList<>();
        dependency.add("MAIN_ONCREATE2SUPER_START");
        behind.add("SPLASH_SUPER2ONRESUMEEND_START");
        crossDependency.add("SPLASH_SUPER2ONRESUMEEND_START");
        permissions.add("main");
        tasks.put("SPLASH_SUPER2ONRESUMEEND_END",
                new TaskConfig("SPLASH_SUPER2ONRESUMEEND_END", true, 9.497513F, permissions, dependency, behind, crossDependency, "init_shceduler_internal_task"));
        dependency = new ArrayList<>();
        behind = new ArrayList<>();
        crossDependency = new ArrayList<>();
        permissions = new ArrayList<>();
        // SPLASH_ONRESUME2SUPER_END is the last of the 26 puts. Order among the puts does not
        // matter, because each entry names others only by string, so entries may refer to names
        // added later in the method.
        dependency.add("SPLASH_SUPER2ONRESUMEEND_START");
        behind.add("SPLASH_ONRESUME2SUPER_START");
        crossDependency.add("SPLASH_ONRESUME2SUPER_START");
        permissions.add("main");
        tasks.put("SPLASH_ONRESUME2SUPER_END",
                new TaskConfig("SPLASH_ONRESUME2SUPER_END", true, 11.497513F, permissions, dependency, behind, crossDependency, "init_shceduler_internal_task"));
    }
}
