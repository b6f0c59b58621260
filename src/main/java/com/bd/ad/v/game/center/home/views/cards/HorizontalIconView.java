/*
 * Shows a titled horizontal list of game summaries and sends feedback monitor urls for it through
 * the CardFeedbackListener. A tap sends a click monitor at once. checkExposure gathers the
 * recommend ids of games on screen, after each bind and on becoming visible. reportShown sends
 * them as one show monitor every 5000 ms while the view is attached, and once more on detach. Only
 * recommended games with a non-empty recommend id take part.
 */
package com.bd.ad.v.game.center.home.views.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.home.adapter.GameLogContext;
import com.bd.ad.v.game.center.home.adapter.HorizontalIconAdapter;
import com.bd.ad.v.game.center.home.callback.CardFeedbackListener;
import com.bd.ad.v.game.center.home.callback.VisibilityListener;
import com.bd.ad.v.game.center.home.exposure.ViewVisibleTracker;
import com.bd.ad.v.game.center.home.model.bean.FeedBackBean;
import com.bd.ad.v.game.center.home.model.bean.GameSummaryListCardBean;
import com.bd.ad.v.game.center.model.GameSummaryBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 横滑图标卡片 (card type 2): a titled row of game icons; a tap opens the game's detail page and
 * sends the click monitor, icons shown send the show monitor.
 */
public class HorizontalIconView extends LinearLayout implements VisibilityListener {
    private TextView titleView;
    private RecyclerView recyclerView;
    private HorizontalIconAdapter adapter;
    private ViewVisibleTracker exposureTracker = new ViewVisibleTracker();
    private CardFeedbackListener feedbackCallback;
    private GameSummaryListCardBean cardBean;
    /**
     * Recommend ids waiting for the next show report. As a set, it sends each game once per
     * report.
     */
    private Set<String> shownRecommendIds = new HashSet<>();
    private Runnable monitorRunnable = new Runnable() {
        @Override
        public void run() {
            // Rescheduled first, so the 5000 ms cycle keeps running until onDetachedFromWindow
            // removes it.
            postDelayed(this, 5000);
            reportShown();
        }
    };

    public HorizontalIconView(Context context) {
        this(context, null);
    }

    public HorizontalIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // Uses the same list-card layout as HorizontalPicListView; the title and RecyclerView ids
        // come from it.
        LayoutInflater.from(context).inflate(R.layout.v_home_horizontal_list_card_layout, this, true);
        titleView = findViewById(R.id.list_card_title);
        recyclerView = findViewById(R.id.list_card_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        adapter = new HorizontalIconAdapter(new ArrayList<>());
        // Each tap passes the tapped game to reportClick for its click monitor.
        adapter.setOnItemClickListener((view, game, position) -> reportClick(game));
        recyclerView.setAdapter(adapter);
    }

    public void bindCard(GameSummaryListCardBean bean, int position) {
        this.cardBean = bean;
        setTag(bean);
        titleView.setText(bean.getHeader_title());
        adapter.setGames(bean.getList() != null ? bean.getList() : new ArrayList<>());
        adapter.notifyDataSetChanged();
        // Ids still pending from the previous card are discarded here, not reported.
        shownRecommendIds.clear();
        // Posted so the visible items are read after the new list is laid out.
        post(this::checkExposure);
    }

    public void setOnGameClickListener(GameLogContext gameLogContext) {
        adapter.setClickListener(gameLogContext);
    }

    public void setHomeCardFeedbackCallback(CardFeedbackListener feedbackCallback) {
        this.feedbackCallback = feedbackCallback;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // Only becoming visible collects ids. Hiding does nothing, and pending ids wait for the
        // timer or detach.
        if (visible) {
            checkExposure();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(monitorRunnable);
        // Removing before posting keeps a single loop running even if attach happens twice.
        post(monitorRunnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(monitorRunnable);
        // Sends whatever the last 5000 ms tick missed, after the loop has been stopped.
        reportShown();
    }

    private void checkExposure() {
        // A null map means there is nothing to collect. Keys are adapter positions, mapped back to
        // games.
        Map<Integer, View> items = exposureTracker.collectVisibleItems(recyclerView);
        if (items == null) {
            return;
        }
        for (int key : items.keySet()) {
            String recommendId = recommendIdOf(adapter.getItem(key));
            if (recommendId != null) {
                shownRecommendIds.add(recommendId);
            }
        }
    }

    private void reportShown() {
        FeedBackBean feedback = cardBean != null ? cardBean.getFeedBackBean() : null;
        // With no ids or no feedback bean, nothing is sent and the set is kept.
        if (shownRecommendIds.isEmpty() || feedback == null) {
            return;
        }
        String url = feedback.getShowMonitorUrl(shownRecommendIds.toArray(new String[0]));
        if (url == null || url.isEmpty()) {
            return;
        }
        sendFeedback(url);
        // The set is cleared only after a url went out. A null or empty url leaves the ids for the
        // next try.
        shownRecommendIds.clear();
    }

    private void reportClick(GameSummaryBean game) {
        String recommendId = recommendIdOf(game);
        FeedBackBean feedback = cardBean != null ? cardBean.getFeedBackBean() : null;
        // A tap on a game that is not recommended, or before a card with a feedback bean is bound,
        // sends nothing.
        if (recommendId != null && feedback != null) {
            sendFeedback(feedback.getClickMonitorUrl(recommendId));
        }
    }

    private static String recommendIdOf(GameSummaryBean game) {
        if (game == null || !game.isRecommend()) {
            return null;
        }
        String recommendId = game.getRecommendId();
        // An empty id is treated like a missing one, so it never reaches a monitor url.
        return recommendId == null || recommendId.isEmpty() ? null : recommendId;
    }

    private void sendFeedback(String url) {
        // Every monitor url passes through here; without a listener it is dropped.
        if (feedbackCallback != null && url != null && !url.isEmpty()) {
            feedbackCallback.onCardFeedback(url);
        }
    }
}
