/*
 * Holds a card's position, page source and card for a feed section and turns a tap on one of its
 * games into a logged navigation. openDetail pushes the source onto SourceTracker, fills the
 * shared GameLogInfo with game, video, card and optional search data, then starts
 * GameDetailActivity with that info and any feedback bean captured at construction. Adapters also
 * read the getters to build their own per-item log info.
 */
package com.bd.ad.v.game.center.home.adapter;

import android.content.Context;

import com.bd.ad.v.game.center.applog.GameLogInfo;
import com.bd.ad.v.game.center.applog.PageType;
import com.bd.ad.v.game.center.applog.SourceTracker;
import com.bd.ad.v.game.center.gamedetail.GameDetailActivity;
import com.bd.ad.v.game.center.home.model.bean.FeedBackBean;
import com.bd.ad.v.game.center.model.BaseCardBean;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.search.model.SearchResultModel;

public class GameLogContext {

    /**
     * Created once per context and reused by every openDetail call; getLogInfo exposes this same
     * instance, whose tag adapters copy into per-item log info.
     */
    private GameLogInfo logInfo = GameLogInfo.newInstance();
    private int position;
    private PageType source;
    private BaseCardBean card;
    private FeedBackBean feedBack;

    public GameLogContext(int position, PageType source, BaseCardBean card) {
        this.position = position;
        this.source = source;
        this.card = card;
    }

    /**
     * Only this constructor sets feedBack, and only when withBackFeed is true and card is
     * non-null; otherwise the detail page receives null feedback.
     */
    public GameLogContext(int position, PageType source, BaseCardBean card, boolean withBackFeed) {
        this.position = position;
        this.source = source;
        this.card = card;
        if (withBackFeed) {
            this.feedBack = card == null ? null : card.getFeedBackBean();
        }
    }

    public void openDetail(Context context, int gamePosition,
                           GameSummaryBean summary, String videoId,
                           long videoPosition, long videoDuration) {
        recordAndOpenDetail(context, source, position, card, gamePosition, summary, videoId, videoPosition, videoDuration);
    }

    private void recordAndOpenDetail(Context context, PageType source, int position, BaseCardBean card, int gamePosition,
                                     GameSummaryBean summary, String videoId,
                                     long videoPosition, long videoDuration) {
        SourceTracker.push(source.getValue());
        // A negative videoDuration is logged as -1; other values are divided by 1000 with integer
        // truncation, so 15500 becomes 15.
        logInfo.setSource(source)
                .fillBasicInfo(summary)
                .setGamePosition(gamePosition)
                .setVideoId(videoId)
                .setVideoDuration(videoDuration >= 0 ? videoDuration / 1000 : -1)
                .setCardPosition(position);

        // Search results add query, attached info and origin; other summary types leave those
        // fields as they are.
        if (summary instanceof SearchResultModel.GameListItemBean) {
            logInfo.setQuery(((SearchResultModel.GameListItemBean) summary).getQuery())
                    .setQueryAttachedInfo(((SearchResultModel.GameListItemBean) summary).getSearch_attached_info())
                    .setFrom(((SearchResultModel.GameListItemBean) summary).getFrom());
        }

        if (card != null) {
            logInfo.setCardId(card.getId())
                    .setCardTitle(card.getHeader_title());
        }
        GameDetailActivity.startWithSummary(context, summary, videoId, videoPosition, logInfo, feedBack);
    }

    public GameLogInfo getLogInfo() {
        return logInfo;
    }

    public int getPosition() {
        return position;
    }

    public PageType getSource() {
        return source;
    }

    public BaseCardBean getCard() {
        return card;
    }
}
