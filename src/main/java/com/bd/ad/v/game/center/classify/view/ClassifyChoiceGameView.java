/*
 * Shows a titled list of games taken from one ClassifyChoiceGameBean: the title goes into a text
 * view and the bean's list goes into a ClassifyChoiceGameAdapter bound to an inner RecyclerView.
 * Clicks are passed out to the host. The "more" view hands over the whole current bean, and
 * adapter item clicks are forwarded with the game and its position. Every constructor runs
 * initView, so setData may be called any time after construction. Listeners may be set in any
 * order, and a click that arrives while its listener is unset is dropped.
 */
package com.bd.ad.v.game.center.classify.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.classify.adapter.ClassifyChoiceGameAdapter;
import com.bd.ad.v.game.center.classify.model.bean.ClassifyChoiceGameBean;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.utils.BindingAdapters;
import com.bd.ad.v.game.center.view.OnItemClickListener;

public class ClassifyChoiceGameView extends FrameLayout {
    /**
     * Created once per view and bound to the RecyclerView in initView, so setData only swaps its
     * items and never rebinds the list.
     */
    private final ClassifyChoiceGameAdapter adapter = new ClassifyChoiceGameAdapter();

    /**
     * Last bean given to setData, possibly null, so the more-click listener receives whatever bean
     * is shown at click time.
     */
    private ClassifyChoiceGameBean data;
    private TextView titleView;

    private OnMoreViewClickListener moreViewClickListener;
    private OnItemClickListener<GameSummaryBean> itemClickListener;

    public ClassifyChoiceGameView(@NonNull Context context) {
        super(context);
        initView();
    }

    public ClassifyChoiceGameView(@NonNull Context context,
                                  @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ClassifyChoiceGameView(@NonNull Context context,
                                  @Nullable AttributeSet attrs,
                                  int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public ClassifyChoiceGameView(@NonNull Context context,
                                  @Nullable AttributeSet attrs,
                                  int defStyleAttr,
                                  int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        View rootView = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_classify_choice_game_view, this);
        titleView = rootView.findViewById(R.id.tv_title);
        // Scaling is applied here for the empty title and again in setData after each text change.
        BindingAdapters.applyTextScale(titleView, 1.4f);
        rootView.findViewById(R.id.tv_more)
                .setOnClickListener(this::onMoreViewClicked);

        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setAdapter(adapter);

        // The cast fixes which listener type the method reference implements when it is passed to
        // the adapter.
        adapter.setOnItemClickListener((OnItemClickListener<GameSummaryBean>) this::onGameItemClicked);
    }

    private void onMoreViewClicked(View view) {
        if (moreViewClickListener != null) {
            // data is null if setData has not run yet or was last given null, so listeners must
            // accept a null bean.
            moreViewClickListener.onMoreViewClick(view, data);
        }
    }

    private void onGameItemClicked(View view, GameSummaryBean gameSummaryBean, int i) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, gameSummaryBean, i);
        }
    }

    public void setData(ClassifyChoiceGameBean bean) {
        data = bean;
        // A null bean clears both the title and the items instead of throwing.
        titleView.setText(bean == null ? null : bean.getTitle());
        // Reapplied after setText, matching the scale set at inflation for the new text.
        BindingAdapters.applyTextScale(titleView, 1.4f);
        adapter.setItems(bean == null ? null : bean.getList());
    }

    public void setOnMoreViewClickListener(OnMoreViewClickListener moreViewClickListener) {
        this.moreViewClickListener = moreViewClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener<GameSummaryBean> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnMoreViewClickListener {
        void onMoreViewClick(View view, ClassifyChoiceGameBean bean);
    }
}
