package com.bd.ad.v.game.center.home.launcher.bean;

import java.util.List;

/**
 * A list of games for the 1.8.4 launcher strip. HomeLauncherManager shows it in the strip's
 * adapter: TYPE_CACHE is the list saved last time, posted by HomeLauncherContainerView while the
 * manager loads; TYPE_LIST is the manager's current list.
 */
public class CardListEvent {
    public static final int TYPE_CACHE = 1;
    public static final int TYPE_LIST = 2;

    private final List<LauncherGameBean> list;
    private final int type;

    public CardListEvent(List<LauncherGameBean> list, int type) {
        this.list = list;
        this.type = type;
    }

    public List<LauncherGameBean> getList() {
        return list;
    }

    public int getType() {
        return type;
    }
}
