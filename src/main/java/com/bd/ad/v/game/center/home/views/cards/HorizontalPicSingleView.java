/*
 * A linear layout that inflates a data-bound single-picture card and, while attached to a window,
 * runs a repeating five-second timer. On each tick the timer turns the collected recommend IDs of
 * the bound card into one show-monitor URL and hands it to the feedback listener. Binding a card
 * swaps the card and empties the ID set; attaching starts the timer and detaching removes it.
 */
package com.bd.ad.v.game.center.home.views.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.databinding.VHomeHorizontalPicSingleViewLayoutBinding;
import com.bd.ad.v.game.center.home.callback.CardFeedbackListener;
import com.bd.ad.v.game.center.home.model.bean.FeedBackBean;
import com.bd.ad.v.game.center.model.BaseCardBean;

import java.util.HashSet;
import java.util.Set;

public class HorizontalPicSingleView extends LinearLayout {
    private Context context;
    private BaseCardBean card;
    private CardFeedbackListener feedbackCallback;
    /**
     * Recommend IDs waiting to be reported. The set is emptied after each send and on every bind,
     * and a HashSet keeps each ID once per batch.
     */
    private Set<String> shownRecommendIds = new HashSet<>();
    private VHomeHorizontalPicSingleViewLayoutBinding binding;
    private Runnable monitorRunnable = new Runnable() {
        @Override
        public void run() {
            // Rescheduling comes before any check, so the timer keeps ticking every 5000 ms even
            // when a tick returns early; only stopMonitor ends it.
            postDelayed(this, 5000);
            if (shownRecommendIds.isEmpty()) {
                return;
            }
            if (card == null) {
                return;
            }
            FeedBackBean feedbackBean = card.getFeedBackBean();
            if (feedbackBean == null) {
                return;
            }
            String url = feedbackBean.getShowMonitorUrl(shownRecommendIds.toArray(new String[0]));
            if (url == null || url.isEmpty()) {
                return;
            }
            sendFeedback(url);
            // The set is emptied only once a non-empty URL has gone to sendFeedback; on any early
            // return the IDs wait for the next tick.
            shownRecommendIds.clear();
        }
    };

    public HorizontalPicSingleView(Context context) {
        this(context, null);
    }

    public HorizontalPicSingleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalPicSingleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(inflater, R.layout.v_home_horizontal_pic_single_view_layout, this, true);
    }

    public void bindCard(BaseCardBean card, int position) {
        binding.setCard(card);
        this.card = card;
        // IDs gathered for the previous card are dropped here without being reported.
        shownRecommendIds.clear();
    }

    private void sendFeedback(String url) {
        // With no listener set, the URL is dropped silently.
        if (feedbackCallback != null) {
            feedbackCallback.onCardFeedback(url);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startMonitor();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopMonitor();
    }

    public void setHomeCardFeedbackCallback(CardFeedbackListener feedbackCallback) {
        this.feedbackCallback = feedbackCallback;
    }

    private void startMonitor(){
        // Removing first means repeated attaches never leave two copies of the timer queued.
        stopMonitor();
        postDelayed(monitorRunnable,5000);
    }

    private void stopMonitor() {
        removeCallbacks(monitorRunnable);
    }
}
