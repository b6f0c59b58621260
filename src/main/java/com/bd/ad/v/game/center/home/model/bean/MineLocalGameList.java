/*
 * Holds the list of installed local games to display, creating the list lazily on the first add or
 * remove, so the getter returns null until one of those is called.
 */
package com.bd.ad.v.game.center.home.model.bean;

import com.bd.ad.v.game.center.mine.bean.MineLocalGameBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 展示已安装游戏的实体
 */
public class MineLocalGameList {

    private List<MineLocalGameBean> localGameBeanList;

    public List<MineLocalGameBean> getLocalGameBeanList() {
        return localGameBeanList;
    }

    public void setLocalGameBeanList(List<MineLocalGameBean> localGameBeanList) {
        this.localGameBeanList = localGameBeanList;
    }

    public void add(MineLocalGameBean mineLocalGameBean) {
        if (localGameBeanList == null) {
            localGameBeanList = new ArrayList<>();
        }
        localGameBeanList.add(mineLocalGameBean);
    }

    /**
     * Removal uses the bean's equals, and on a null list it first creates an empty one, so the
     * getter then returns an empty list.
     */
    public void remove(MineLocalGameBean mineLocalGameBean) {
        if (localGameBeanList == null) {
            localGameBeanList = new ArrayList<>();
        }
        localGameBeanList.remove(mineLocalGameBean);
    }
}
