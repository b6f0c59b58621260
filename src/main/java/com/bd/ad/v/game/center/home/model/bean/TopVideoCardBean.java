/*
 * Models a home feed card of games parsed from server JSON, split into a main list and an extra
 * list. fromJson builds the bean and shuffles the extras unless a feedback bean is present.
 * getComposeList joins main before extra, and after a pull refresh it moves a randomly chosen item
 * to the front. A static last-chosen position, shared by all instances, keeps consecutive
 * refreshes from putting the same index first. getGameSummaryBeanList collects the game summaries
 * of both lists and skips null cards and summaries.
 */
package com.bd.ad.v.game.center.home.model.bean;

import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.model.BaseCardBean;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.utils.AppUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TopVideoCardBean extends BaseCardBean {
    /**
     * 第一次从服务端进来或下拉刷新后对列表进行shuffle
     */
    public static final int STATE_DEFAULT = 1;
    public static final int STATE_PULL_REFRESH = 2;
    public static final String TYPE = "double_game_card_list_card";
    /**
     * Shared by every instance; holds the index that the last pull-refresh composition swapped to
     * the front.
     */
    private static int lastTopMainPosition = 0;

    private List<GameCardBean> extra;
    private List<GameCardBean> list;
    /**
     * 是否为下拉
     */
    private int refreshState = 1;

    public static TopVideoCardBean fromJson(JsonObject jsonElement) {
        TopVideoCardBean topVideoCardBean = null ;
        try {
            Gson gson = new Gson();
            topVideoCardBean = gson.fromJson(jsonElement, TopVideoCardBean.class);
            // If parsing yields null, this line throws; the catch logs it and the method returns
            // null, so callers must handle a null result.
            topVideoCardBean.cardType = 1;
            //将extra list shuffle一下
            if (topVideoCardBean.getExtra() != null && topVideoCardBean.getFeedBackBean() == null) {
                Collections.shuffle(topVideoCardBean.getExtra());
            }
        } catch (Exception e) {
            AppLogger.logError("BaseCardBean", "fromJson:" + AppLogger.getStackTraceString(e));
        }
        return topVideoCardBean;
    }

    public List<GameCardBean> getMain() {
        return list;
    }

    public void setMain(List<GameCardBean> list) {
        this.list = list;
    }

    public List<GameCardBean> getExtra() {
        return extra;
    }

    public void setExtra(List<GameCardBean> extra) {
        this.extra = extra;
    }

    public void setPullRefresh(int pullRefreshState) {
        this.refreshState = pullRefreshState;
    }

    /**
     * Builds a new list on each call, with main items first and then extras, so callers may
     * reorder it without changing the bean's own lists.
     */
    public List<GameCardBean> getComposeList() {
        //排序
        List<GameCardBean> resultData = new ArrayList<>();

        int count = 0;
        if (list != null && list.size() > 0) {
            resultData.addAll(list);
            count = count + list.size();
        }
        if (extra != null && extra.size() > 0) {
            resultData.addAll(extra);
            count = count + extra.size();
        }

        // The swap happens only on a pull refresh with no feedback bean and at least two items;
        // otherwise the joined order is returned unchanged. Example: 2 main and 3 extra items give
        // a count of 5; with a last position of 0, the draw repeats until it returns a different
        // index such as 3, items 0 and 3 are swapped, and 3 is stored.
        if (refreshState == TopVideoCardBean.STATE_PULL_REFRESH && getFeedBackBean() == null && count > 1) {
            //从一个个数中选择一个不同的position并与position 0交换
            int random = lastTopMainPosition;
            while (random == lastTopMainPosition) {
                random = AppUtils.randomInt(count);
            }
            if (lastTopMainPosition > count) {
                lastTopMainPosition = 0;
            }
            Collections.swap(resultData, 0, random);
            AppLogger.logVerbose("BaseCardBean", "lastPosition:" + lastTopMainPosition + ",random:" + random);
            lastTopMainPosition = random;
        }
        return resultData;
    }

    /**
     * 返回所有游戏item
     */
    @Override
    public List<GameSummaryBean> getGameSummaryBeanList() {
        List<GameSummaryBean> allGameSummaryBeans = new ArrayList<>();
        // Summaries are collected in main-then-extra order, the same order getComposeList uses
        // before any swap.
        if (list != null){
            for (GameCardBean gameCardBean :list){
                if (gameCardBean == null){
                    continue;
                }
                GameSummaryBean gameSummaryBean = gameCardBean.getGame_summary();
                if (gameSummaryBean == null){
                    continue;
                }
                allGameSummaryBeans.add(gameSummaryBean);
            }
        }
        if (extra != null){
            for (GameCardBean gameCardBean :extra){
                if (gameCardBean == null){
                    continue;
                }
                GameSummaryBean gameSummaryBean = gameCardBean.getGame_summary();
                if (gameSummaryBean == null){
                    continue;
                }
                allGameSummaryBeans.add(gameSummaryBean);
            }
        }
        return allGameSummaryBeans;
    }

    @Override
    public String toString() {
        return "TopVideoCardBean{" +
                ", list=" + list +
                ", extra=" + extra +
                ", refreshState=" + refreshState +
                "} " + super.toString();
    }
}
