/*
 * Shows a titled list of games from a ClassifyChoiceGameBean and handles its clicks inside the
 * view instead of relaying them to a host. The "more" view opens GameTagDetailActivity with the
 * current bean's tags. A game click opens the game detail through a GameLogContext built from the
 * page source. pageSource is read only when a game is clicked, so it can be set any time before
 * that, and it stays null until set.
 */
package com.bd.ad.v.game.center.classify.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.PageType;
import com.bd.ad.v.game.center.classify.GameTagDetailActivity;
import com.bd.ad.v.game.center.classify.adapter.ClassifyTagChoiceGameAdapter;
import com.bd.ad.v.game.center.classify.model.bean.ClassifyChoiceGameBean;
import com.bd.ad.v.game.center.classify.model.bean.GameTagBean;
import com.bd.ad.v.game.center.home.adapter.GameLogContext;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.utils.BindingAdapters;
import com.bd.ad.v.game.center.view.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ClassifyTagChoiceView extends FrameLayout {
    private final ClassifyTagChoiceGameAdapter adapter = new ClassifyTagChoiceGameAdapter();
    private TextView titleView;
    /**
     * Last bean from setData, read by onMoreClicked to find the tags to open; may be null.
     */
    private ClassifyChoiceGameBean data;
    private PageType pageSource;

    public ClassifyTagChoiceView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ClassifyTagChoiceView(@NonNull Context context,
                                 @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ClassifyTagChoiceView(@NonNull Context context,
                                 @Nullable AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public ClassifyTagChoiceView(@NonNull Context context,
                                 @Nullable AttributeSet attrs,
                                 int defStyleAttr,
                                 int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        // inflate with a root attaches the layout to this view and returns that root, so rootView
        // here is this view itself.
        View rootView = inflate(context, R.layout.layout_classify_tag_choice_game_view, this);
        titleView = rootView.findViewById(R.id.tv_title);
        BindingAdapters.applyTextScale(titleView, 1.4f);
        // Calling findViewById on this view reaches the same children as rootView, because the
        // layout was inflated into it.
        findViewById(R.id.tv_more).setOnClickListener(this::onMoreClicked);
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((OnItemClickListener<GameSummaryBean>) this::onGameItemClicked);
    }

    private void onMoreClicked(View view) {
        List<GameTagBean> tags = data == null ? null : data.getTags();
        // A missing bean or missing tag list becomes an empty list, so start is never given null
        // from here.
        GameTagDetailActivity.start(view.getContext(), tags == null ? new ArrayList<GameTagBean>() : tags);
    }

    private void onGameItemClicked(View view, GameSummaryBean gameSummaryBean, int i) {
        // A fresh GameLogContext is built per click so it carries the current pageSource; the
        // position comes straight from the adapter.
        new GameLogContext(-1, pageSource, null).openDetail(view.getContext(), i, gameSummaryBean, "",
                -1L, -1L);
    }

    public void setData(ClassifyChoiceGameBean data) {
        this.data = data;
        // A null bean clears the title and the game list instead of failing.
        titleView.setText(data == null ? null : data.getTitle());
        BindingAdapters.applyTextScale(titleView, 1.4f);
        adapter.setItems(data == null ? null : data.getList());
    }

    public void setPageSource(PageType pageSource) {
        this.pageSource = pageSource;
    }
}
