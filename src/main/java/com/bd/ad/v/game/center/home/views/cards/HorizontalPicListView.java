/*
 * Shows a card's header title over a horizontal RecyclerView of its game summaries, using the same
 * list-card layout as HorizontalIconView. bindCard accepts any BaseCardBean, tags the view with it
 * and replaces the adapter's items. A null card or null list shows an empty row with an empty
 * title. No exposure or click feedback is gathered here.
 */
package com.bd.ad.v.game.center.home.views.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.home.adapter.HorizontalPicListAdapter;
import com.bd.ad.v.game.center.home.callback.CardFeedbackListener;
import com.bd.ad.v.game.center.model.BaseCardBean;
import com.bd.ad.v.game.center.model.GameSummaryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 横滑图片卡片 (card type 3): a titled row of game pictures. No parser yields this type yet; a card
 * that carries a game summary list binds it.
 */
public class HorizontalPicListView extends LinearLayout {
    private TextView titleView;
    private HorizontalPicListAdapter adapter;
    private CardFeedbackListener feedbackCallback;

    public HorizontalPicListView(Context context) {
        this(context, null);
    }

    public HorizontalPicListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalPicListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.v_home_horizontal_list_card_layout, this, true);
        titleView = findViewById(R.id.list_card_title);
        // Kept as a local, because after setup only the adapter is needed.
        RecyclerView recyclerView = findViewById(R.id.list_card_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        adapter = new HorizontalPicListAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
    }

    public void bindCard(BaseCardBean card, int position) {
        // The view is tagged even with a null card, so the tag always reflects the last bind.
        setTag(card);
        List<GameSummaryBean> games = card != null ? card.getGameSummaryBeanList() : null;
        titleView.setText(card != null ? card.getHeader_title() : null);
        // A missing list becomes empty, so the adapter never holds null. notifyDataSetChanged
        // redraws every row, since the whole list may differ.
        adapter.setItems(games != null ? games : new ArrayList<>());
        adapter.notifyDataSetChanged();
    }

    public void setHomeCardFeedbackCallback(CardFeedbackListener feedbackCallback) {
        this.feedbackCallback = feedbackCallback;
    }
}
