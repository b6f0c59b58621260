/*
 * A base for home-feed card layouts that turns snapshots of visible items into report calls.
 * onHomeCardScrolled reduces each snapshot to its highest position and calls onCardScrolled only
 * when that maximum passes the previous snapshot's. onItemShowEvent calls reportItemShow for
 * positions missing from the previous snapshot, then makes the new snapshot the baseline.
 * reportVideoPlayDuration sends one duration event per video id once that id is recorded.
 * Subclasses supply the two abstract reporting hooks.
 */
package com.bd.ad.v.game.center.home.views.cards;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.bd.ad.v.game.center.applog.EventLogger;
import com.bd.ad.v.game.center.applog.GameLogInfo;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.home.exposure.ViewVisibleTracker;
import com.bd.ad.v.game.center.home.model.bean.GameCardBean;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class BaseCardView extends LinearLayout {

    protected int position;
    /**
     * The baseline is replaced, not merged, on each show event. An item that leaves the snapshot
     * and comes back is therefore reported again.
     */
    protected Map<Integer, View> shownItems = new HashMap<>();
    /**
     * Paired with the synchronized reporting method, so the check-then-put on video ids happens in
     * one step.
     */
    protected ConcurrentHashMap<String, Boolean> reportedVideos = new ConcurrentHashMap<>();
    /**
     * 最大的position记录,主要是上次上报时
     */
    private int lastMaxPosition = -1;

    public BaseCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected void onHomeCardScrolled(Map<Integer, View> currentVisibleItems, ViewVisibleTracker.ScrollSource scrollSource, long viewTime) {
        if (currentVisibleItems == null || currentVisibleItems.isEmpty()) {
            return;
        }
        // Starting at -1 lets position 0 count as a new maximum on the first call.
        int curMaxPosition = -1;
        for (Integer position : currentVisibleItems.keySet()) {
            if (position > curMaxPosition) {
                curMaxPosition = position;
            }
        }
        AppLogger.logVerbose("BaseCardView", "onHomeCardScrolled:curMaxPosition:" + curMaxPosition + ",:" + lastMaxPosition);
        // Example: last max 3, visible {2..5} gives 5, which is reported. Scrolling back to {0..2}
        // gives 2, which is not reported but becomes the baseline. Moving on to {3,4} then reports
        // 4 again.
        if (curMaxPosition > lastMaxPosition) {
            onCardScrolled(curMaxPosition, scrollSource, viewTime);
        }
        // Updated even when nothing was reported, so the comparison is always against the latest
        // snapshot.
        lastMaxPosition = curMaxPosition;

    }

    protected void clearShownItems() {
        // An empty baseline makes the next onItemShowEvent report every position it receives.
        shownItems.clear();
    }

    protected void onItemShowEvent(Map<Integer, View> currentShownItems, long viewTime) {
        if (currentShownItems == null || currentShownItems.isEmpty()) {
            return;
        }
        for (Map.Entry<Integer, View> entry : currentShownItems.entrySet()) {
            if (shownItems.containsKey(entry.getKey())) {
                AppLogger.logVerbose("BaseCardView", "onItemShowEvent: containsKey:" + entry.getKey());
                continue;
            }
            //上报
            AppLogger.logVerbose("BaseCardView", "onItemShowEvent: report:" + entry.getKey() + ",:" + viewTime);
            reportItemShow(entry.getKey(), viewTime);
        }
        // Stores the caller's map reference itself. Later changes the caller makes to that map
        // also change this baseline.
        shownItems = currentShownItems;
    }


    /**
     * With needRecord false, the event is sent without marking the id, so the same video can be
     * reported again later.
     */
    protected synchronized void reportVideoPlayDuration(GameCardBean cardBean, long duration, int position, boolean needRecord) {
        // The event needs the summary's id, name and package plus the video id, so a card missing
        // either part is dropped silently.
        if (cardBean == null || cardBean.getGame_summary() == null || cardBean.getVideo() == null) {
            return;
        }
        String videoId = cardBean.getVideo().getVideo_id();
        AppLogger.logVerbose("BaseCardView", "onVideoPlayDuration:videoId:" + videoId + ",size:" + reportedVideos.size() + ",name:" + cardBean.getGame_summary().getName());
        if (reportedVideos.containsKey(videoId)) {
            AppLogger.logVerbose("BaseCardView", "onVideoPlayDuration already report return." +
                    "videoId:" + videoId);
            return;
        } else {
            if (needRecord) {
                reportedVideos.put(videoId, true);
            }
        }
        EventLogger.reportVideoPlayDuration(duration, cardBean.id, position, cardBean.getHeader_title(),
                cardBean.getGame_summary().getId(), cardBean.getGame_summary().getName(), cardBean.getGame_summary().getPackageName(),
                videoId);
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so in either case the video id is left unset on
     * the log info.
     */
    public static GameLogInfo buildLogInfo(long gameId, String gameName, String videoId) {
        GameLogInfo logInfo = GameLogInfo.newInstance();
        logInfo.setGameId(gameId);
        logInfo.setGameName(gameName);
        if (!TextUtils.isEmpty(videoId)) {
            logInfo.setVideoId(videoId);
        }
        return logInfo;
    }

    /**
     * Called only with a strictly larger maximum position than the previous scroll snapshot had.
     */
    protected abstract void onCardScrolled(int maxPosition, ViewVisibleTracker.ScrollSource scrollSource, long viewTime);

    /**
     * Called once per position that is new relative to the previous show snapshot.
     */
    protected abstract void reportItemShow(int position, long viewTime);

}
