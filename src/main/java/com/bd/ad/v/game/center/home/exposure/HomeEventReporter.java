/*
 * Builds home-feed analytics events and sends them through EventLogger, either as string-valued
 * Bundles or through typed reporter calls. Most methods report once and keep nothing, but two
 * static fields carry memory across calls: lastMaxPosition for scroll depth and timeLineReported
 * for the timeline exposure latch. Because they are static, every caller in the process shares
 * them. The visibility maps passed in come from the trackers in this package, and card beans are
 * read from each item view's tag.
 */
package com.bd.ad.v.game.center.home.exposure;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bd.ad.v.game.center.applog.EventLogger;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.home.model.bean.CategoryGamesCardBean;
import com.bd.ad.v.game.center.home.model.bean.EventCardBean;
import com.bd.ad.v.game.center.home.model.bean.GameCardBean;
import com.bd.ad.v.game.center.home.model.bean.GameCardListCardBean;
import com.bd.ad.v.game.center.home.model.bean.GameSummaryListCardBean;
import com.bd.ad.v.game.center.home.model.bean.TopVideoCardBean;
import com.bd.ad.v.game.center.home.model.bean.WebViewCardBean;
import com.bd.ad.v.game.center.home.views.cards.HomeTimeLineItemView;
import com.bd.ad.v.game.center.home.views.cards.HorizontalTabVideoView;
import com.bd.ad.v.game.center.model.BaseCardBean;
import com.bd.ad.v.game.center.model.GameSummaryBean;

import java.util.Map;

public class HomeEventReporter {
    /**
     * Deepest position seen in the previous reportHomeCardScrolled call, not the all-time maximum.
     * The value -1 means no call has been made yet, so the first non-empty map always reports.
     */
    private static int lastMaxPosition = -1;
    /**
     * True once a timeline exposure has been sent. It stays true while a timeline item at or past
     * the minimum position is still visible, and a call that finds none clears it.
     */
    private static boolean timeLineReported;


    /**
     * 上报广告游戏未下载
     *
     * @param gameSummaryBean 游戏信息
     * @param reason          未下载原因
     * @param errno           错误码
     */
    public static void reportAdGameNotDownload(GameSummaryBean gameSummaryBean, NotDownloadReason reason, int errno) {

        AppLogger.logVerbose("HomeEventUtil", "onAdGameNotDownload reason:" + reason + ",errno:" + errno);
        Bundle bundle = new Bundle();

        // A null bean still sends the event, with only reason and errno filled in.
        if (gameSummaryBean != null) {
            bundle.putString("game_id", String.valueOf(gameSummaryBean.getId()));
            bundle.putString("pkg_name", gameSummaryBean.getPackageName());
            bundle.putString("game_name", gameSummaryBean.getName());
        }
        // The reason is sent as the enum's own string field ("installed", "downloaded" or
        // "unknown"), not as the constant's name.
        bundle.putString("reason", reason.getName());
        bundle.putString("errno", String.valueOf(errno));

        EventLogger.dispatchEvent("adgame_not_download", bundle);
    }

    public static void reportCheckDeviceId(String data) {

        Bundle bundle = new Bundle();

        // A null or empty id is sent as the literal "normal", so game_id always has a value.
        bundle.putString("game_id", TextUtils.isEmpty(data) ? "normal" : data);
        EventLogger.dispatchEvent("check_device_id", bundle);
    }

    public static void reportStartUpGameInfo(long gameId) {

        Bundle bundle = new Bundle();
        bundle.putString("game_id", String.valueOf(gameId));
        EventLogger.dispatchEvent("get_start_up_game_info", bundle);
    }

    /**
     * 回顶回调
     */

    public static void reportScrollToTop(String scrollSource, boolean tabScroll) {

        Bundle bundle = new Bundle();
        bundle.putString("source", scrollSource);
        // tabScroll true records "tab" and false records "titlebar"; no other value is produced.
        bundle.putString("click", tabScroll ? "tab" : "titlebar");
        EventLogger.dispatchEvent("scroll_to_top", bundle);
    }

    // 首页卡片滚动回调
    public static void reportHomeCardScrolled(Map<Integer, ViewVisibleTracker.CardVisibility> map) {
        if (map == null || map.isEmpty()) {
            return;
        }
        // 获取最大的key值
        int maxPosition = -1;
        for (int key : map.keySet()) {
            if (key > maxPosition) {
                maxPosition = key;
            }
        }

        AppLogger.logVerbose("HomeEventUtil", "onHomeCardScrolled:curMax:" + maxPosition + ",:" + lastMaxPosition);
        // Reports only when a deeper card is visible than last time. Example: with last at 5, keys
        // {3,4,5,6} report 6; then {2,3} report nothing and last becomes 3; then {4,5} report 5
        // again.
        if (maxPosition > lastMaxPosition) {
            EventLogger.reportHomeScroll(maxPosition);
        }
        // This is updated even when the new value is smaller, so scrolling back up lowers the
        // baseline and a later scroll down reports again.
        lastMaxPosition = maxPosition;
    }


    /**
     * 首页卡片可见回调
     *
     * @param view       可见的itemView
     * @param position   显示的位置
     */
    public static void reportHomeCardShow(View view, int position, int lastedItem) {

        // Views without a tag are skipped. Any tag that is present must be a BaseCardBean, or the
        // cast below throws ClassCastException.
        if (view.getTag() == null) {
            return;
        }

        BaseCardBean baseCardBean = (BaseCardBean) view.getTag();
        AppLogger.logVerbose("HomeEventUtil", "onHomeCardShow：baseCardBean:id :" + baseCardBean.id + ",:" + position + ",:" + baseCardBean.getHeader_title());

        // Each bean type has its own EventLogger report. A bean that matches none of these
        // branches is logged above but sends nothing.
        if (baseCardBean instanceof TopVideoCardBean) {
            AppLogger.logVerbose("HomeEventUtil", "onHomeCardShow：TopVideoCardBean");
            EventLogger.reportTopCardShow(baseCardBean.id, position, baseCardBean.getHeader_title());
        } else if (baseCardBean instanceof GameCardListCardBean) {
            AppLogger.logVerbose("HomeEventUtil", "onHomeCardShow：GameCardListCardBean");
            // Sends -1 as the first argument, where the category and event branches send the
            // selected category id or the event id.
            EventLogger.reportSubjectCardShow(-1, baseCardBean.id, position, baseCardBean.getHeader_title());
        } else if (baseCardBean instanceof CategoryGamesCardBean) {
            // The selected category can only be read from HorizontalTabVideoView, so a category
            // card rendered by any other view sends nothing.
            if (view instanceof HorizontalTabVideoView) {
                HorizontalTabVideoView tabVideoView = (HorizontalTabVideoView) view;
                AppLogger.logVerbose("HomeEventUtil", "onHomeCardShow：CategoryGamesCardBean,category id:" + tabVideoView.getSelectedCategoryId());
                EventLogger.reportSubjectCardShow(tabVideoView.getSelectedCategoryId(), baseCardBean.id, position, baseCardBean.getHeader_title());
            }
        } else if (baseCardBean instanceof EventCardBean) {
            EventCardBean cardBean = (EventCardBean) baseCardBean;
            AppLogger.logVerbose("HomeEventUtil", "onHomeCardShow：EventCardBean topic id:" + cardBean.getEvent_id());
            EventLogger.reportSubjectCardShow(cardBean.getEvent_id(), baseCardBean.id, position, baseCardBean.getHeader_title());
        } else if (baseCardBean instanceof GameSummaryListCardBean) {
            AppLogger.logVerbose("HomeEventUtil", "onHomeCardShow：GameSummaryListCardBean ");
            EventLogger.reportIconCardShow(baseCardBean.id, position, baseCardBean.getHeader_title());
        } else if (baseCardBean instanceof WebViewCardBean) {
            AppLogger.logVerbose("HomeEventUtil", "onHomeCardShow：WebViewCardBean ");
            WebViewCardBean cardBean = (WebViewCardBean) baseCardBean;
            EventLogger.reportWebviewCardShow(baseCardBean.id, position, baseCardBean.getHeader_title(), cardBean.getUrl());
        }
    }

    /**
     * 上报时间线卡片曝光
     *
     * @param visibleItem 可见view
     */
    public static void reportTimeLineShow(Map<Integer, View> visibleItem, int minReportPosition) {
        // A null or empty map means nothing is on screen. The latch is cleared so the next visible
        // timeline item reports again.
        if (visibleItem == null || visibleItem.isEmpty()) {
            timeLineReported = false;
            return;
        }
        boolean report = false;
        int cPosition = minReportPosition;
        View itemView = null;
        // Entries below minReportPosition are ignored, and the search stops at the first timeline
        // view in the map's iteration order.
        for (Map.Entry<Integer, View> entry : visibleItem.entrySet()) {
            int key = entry.getKey();
            if (key < minReportPosition) {
                continue;
            }
            View view = entry.getValue();
            if (view instanceof HomeTimeLineItemView) {
                report = true;
                itemView = view;
                AppLogger.logVerbose("HomeEventUtil", "report = true: position:" + entry.getKey());
                break;
            }
        }
        if (report) {
            // The event was already sent during this stretch of visibility, so returning here
            // keeps it from repeating on every scroll callback.
            if (timeLineReported) {
                AppLogger.logVerbose("HomeEventUtil", "lastReportTimeLineEvent: true return ");
                return;
            }
            // The timeline view's tag must be a GameCardBean with a non-null game summary, because
            // both are dereferenced here.
            GameCardBean cardBean = (GameCardBean) itemView.getTag();
            GameSummaryBean gameSummaryBean = cardBean.getGame_summary();

            AppLogger.logVerbose("HomeEventUtil", "onHomeCardShow：HomeTimeLineItemView name:" + gameSummaryBean.getName() + ",id:" + gameSummaryBean.getId() + ",c_p:" + cPosition);
            // The reported position is minReportPosition itself, not the key where the view was
            // found. For example, a minimum of 3 with the view at key 5 reports 3.
            EventLogger.reportTimelineShow(cardBean.id, cPosition, cardBean.getHeader_title());
            timeLineReported = true;
        } else {
            // No qualifying timeline view is visible, so the latch resets and the next appearance
            // is reported.
            timeLineReported = false;
        }
    }

    /**
     * Reasons passed to reportAdGameNotDownload. Each constant carries the string that is sent as
     * the reason value.
     */
    public enum NotDownloadReason {
        INSTALLED("installed"),
        DOWNLOADED("downloaded"),
        UNKNOWN("unknown");
        String name;

        public static int ERROR_CODE_SUC = 0;

        public static int ERROR_CODE_PARSE_DATA_FAIL = -1001;

        NotDownloadReason(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
