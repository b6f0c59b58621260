/*
 * Keeps one shared list of loading tips and a read position, so a new scroll view can start from
 * getCurrentIndex and store where it stopped with setCurrentIndex.
 */
package com.bd.ad.v.game.center.ui.autoScroll;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 加载页滚动提示文案，记录当前位置，新的滚动视图从上次停下的位置继续
 */
public class AutoScrollDataManager {
    private static final AutoScrollDataManager INSTANCE = new AutoScrollDataManager();
    /**
     * Unmodifiable, so callers of getTexts cannot change the three tips.
     */
    private final List<String> texts = Collections.unmodifiableList(Arrays.asList(
            "游戏下载中，完成后将自动安装",
            "下载期间可以返回，进度会显示在悬浮球上",
            "首次打开游戏可能需要稍长时间"));
    /**
     * Starts at 0 and is stored without checks, so callers keep it between 0 and texts.size() - 1.
     */
    private int currentIndex;

    public static AutoScrollDataManager getInstance() {
        return INSTANCE;
    }

    public List<String> getTexts() {
        return texts;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }
}
