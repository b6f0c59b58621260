// Stands in for the maker's video engine. It decodes nothing: it keeps the options and resolution it is given,
// and the static data-loader calls record the cache settings and preload tasks they get.
package com.ss.ttvideoengine;

import android.content.Context;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class TTVideoEngine {
    private static final Map<Integer, Object> GLOBAL_VALUES = new HashMap<>();
    private static final Map<String, PreloaderVidItem> PRELOAD_TASKS = new LinkedHashMap<>();
    private static DataLoaderListener dataLoaderListener;
    private static boolean dataLoaderStarted;

    private final Context context;
    private final int engineType;
    private final Map<Integer, Integer> options = new HashMap<>();
    private Resolution resolution;

    public TTVideoEngine(Context context, int engineType) {
        this.context = context;
        this.engineType = engineType;
    }

    public void setIntOption(int key, int value) {
        options.put(key, value);
    }

    public int getIntOption(int key) {
        Integer value = options.get(key);
        return value != null ? value : 0;
    }

    public void configResolution(Resolution resolution) {
        this.resolution = resolution;
    }

    public static void setStringValue(int key, String value) {
        GLOBAL_VALUES.put(key, value);
    }

    public static void setIntValue(int key, int value) {
        GLOBAL_VALUES.put(key, value);
    }

    public static void setDataLoaderListener(DataLoaderListener listener) {
        dataLoaderListener = listener;
    }

    public static void startDataLoader(Context context) {
        dataLoaderStarted = true;
    }

    /** Records a preload task; nothing is downloaded. */
    public static void addTask(String videoId, PreloaderVidItem item) {
        synchronized (PRELOAD_TASKS) {
            PRELOAD_TASKS.put(videoId, item);
        }
    }
}
