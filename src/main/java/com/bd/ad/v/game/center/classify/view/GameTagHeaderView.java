/*
 * Shows a strip of tags built from two inputs: the base tag list from setData and the selected
 * tags from setSelectedData. Selected tags that are not in the base list are remembered in
 * trailingData, so they stay visible at the end of the strip even after they are deselected.
 * dispatchDataChanged rebuilds the display order from the three lists and gives it to the adapter,
 * while notifySelectedChanged gives the adapter the selection marks. A red point is visible while
 * any selected tag lies outside the base list. A touch-reset flag makes the scroll callback fire
 * once per gesture.
 */
package com.bd.ad.v.game.center.classify.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.classify.adapter.GameTagHeaderAdapter;
import com.bd.ad.v.game.center.classify.model.bean.GameTagBean;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.view.OnItemClickListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GameTagHeaderView extends FrameLayout {
    private final GameTagHeaderAdapter adapter = new GameTagHeaderAdapter();

    /**
     * False until onFirstScroll has fired for the current gesture; onTouch sets it back to false
     * on down, up and cancel.
     */
    private boolean hasReportedScroll;
    /**
     * Copy of the base list from setData; tags are matched against it by equals.
     */
    private final List<GameTagBean> originalData = new ArrayList<>();
    /**
     * Selected tags not in the base list, newest first. An entry survives deselection and is
     * dropped only once the base list contains it.
     */
    private final List<GameTagBean> trailingData = new ArrayList<>();
    /**
     * Copy of the last list given to setSelectedData; it decides both the front of the strip and
     * the red point.
     */
    private final List<GameTagBean> selectedData = new ArrayList<>();

    private OnScrollCallback scrollCallback;
    private View redPointView;

    private OnMoreTagClickListener moreTagClickListener;
    private OnItemClickListener<GameTagBean> itemClickListener;

    public GameTagHeaderView(@NonNull Context context) {
        super(context);
        initView();
    }

    public GameTagHeaderView(@NonNull Context context,
                             @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GameTagHeaderView(@NonNull Context context,
                             @Nullable AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public GameTagHeaderView(@NonNull Context context,
                             @Nullable AttributeSet attrs,
                             int defStyleAttr,
                             int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        View rootView = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_game_tag_header, this);
        redPointView = rootView.findViewById(R.id.iv_red_point);

        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setAdapter(adapter);
        // Touches only reset the report flag; onTouch returns false, so the RecyclerView still
        // receives and scrolls with them.
        recyclerView.setOnTouchListener(this::onTouch);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView,
                                             int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires on the first state change other than dragging, such as settling or idle,
                // after a reset, so one drag reports once and not on each state step.
                if (!hasReportedScroll && newState != RecyclerView.SCROLL_STATE_DRAGGING) {
                    hasReportedScroll = true;
                    if (scrollCallback != null) {
                        scrollCallback.onFirstScroll();
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView,
                                   int dx,
                                   int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        rootView.findViewById(R.id.view_more_tag)
                .setOnClickListener(this::onMoreTagClicked);

        adapter.setOnItemClickListener((OnItemClickListener<GameTagBean>) this::onTagItemClicked);
    }

    /**
     * Resets the flag at the start and end of each touch, so the next non-dragging state change
     * reports again.
     */
    private boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN
                || motionEvent.getAction() == MotionEvent.ACTION_UP
                || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            hasReportedScroll = false;
        }
        return false;
    }

    private void onMoreTagClicked(View view) {
        if (moreTagClickListener != null) {
            moreTagClickListener.onMoreTagClick();
        }
    }

    private void onTagItemClicked(View view, GameTagBean gameTagBean, int i) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, gameTagBean, i);
        }
    }

    private void updateRedPoint() {
        // Hidden only when every selected tag is also in the base list; an empty selection
        // therefore hides it.
        redPointView.setVisibility(originalData.containsAll(selectedData)
                ? View.GONE
                : View.VISIBLE);
    }

    public void setSelectedData(List<GameTagBean> dataList) {
        selectedData.clear();
        if (dataList != null) {
            // Entries are copied into this view's own list, so later changes to the caller's list
            // do not affect it.
            selectedData.addAll(dataList);
        }

        // Each new outside tag is put at the front of trailingData and never added twice; tags
        // already trailing keep their place.
        for (GameTagBean bean : selectedData) {
            if (bean == null) {
                continue;
            }
            if (originalData.contains(bean)) {
                continue;
            }
            if (trailingData.contains(bean)) {
                continue;
            }
            trailingData.add(0, bean);
        }

        // Both steps refresh the red point. The first rebuilds the shown items and the second
        // passes the selection for marking.
        dispatchDataChanged();

        notifySelectedChanged();
    }

    public void setData(List<GameTagBean> dataList) {
        originalData.clear();
        if (dataList != null) {
            originalData.addAll(dataList);
        }

        // The adapter's selection marks are not refreshed here; they keep the list from the last
        // setSelectedData.
        dispatchDataChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<GameTagBean> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnMoreTagClickListener(OnMoreTagClickListener moreTagClickListener) {
        this.moreTagClickListener = moreTagClickListener;
    }

    public void setOnScrollCallback(OnScrollCallback scrollCallback) {
        this.scrollCallback = scrollCallback;
    }

    // Shown order: selected tags first, then the remaining original tags, then trailing selected tags
    private void dispatchDataChanged() {
        updateRedPoint();

        // Trailing tags that have since joined the base list are removed, so a tag is never shown
        // twice once it becomes a base tag.
        Iterator<GameTagBean> iterator = trailingData.iterator();
        while (iterator.hasNext()) {
            GameTagBean bean = iterator.next();
            if (bean == null) {
                continue;
            }
            if (originalData.contains(bean)) {
                iterator.remove();
            }
        }

        List<GameTagBean> displayData = new ArrayList<>();
        // Each one is inserted at index 0, so selected base tags appear in reverse selection
        // order. For base [A,B,C] and selection [C,X,A], this gives [A,C].
        for (GameTagBean bean : selectedData) {
            if (bean == null) {
                continue;
            }
            if (!originalData.contains(bean)) {
                continue;
            }
            displayData.add(0, bean);
        }
        // Selected tags outside the base list go in front of those, also reversed. In the example
        // X becomes [X,A,C], and then base tag B is appended to give [X,A,C,B].
        for (GameTagBean bean : selectedData) {
            if (bean == null) {
                continue;
            }
            if (originalData.contains(bean)) {
                continue;
            }
            displayData.add(0, bean);
        }
        // Unselected base tags follow in their base order.
        for (GameTagBean bean : originalData) {
            if (bean == null) {
                continue;
            }
            if (selectedData.contains(bean)) {
                continue;
            }
            displayData.add(bean);
        }
        // Only deselected trailing tags land here. If the selection later becomes [A], X stays
        // trailing and the strip becomes [A,B,C,X].
        for (GameTagBean bean : trailingData) {
            if (bean == null) {
                continue;
            }
            if (originalData.contains(bean)) {
                continue;
            }
            if (selectedData.contains(bean)) {
                continue;
            }
            displayData.add(bean);
        }

        // Debug dump of the base, trailing, selected and shown lists for each rebuild.
        AppLogger.logDebug("GameTagHeaderView", "dispatchDataChanged -> ------------------------");
        AppLogger.logDebug("GameTagHeaderView", "dispatchDataChanged -> 原始数据 = " + originalData);
        AppLogger.logDebug("GameTagHeaderView", "dispatchDataChanged -> 尾追数据 = " + trailingData);
        AppLogger.logDebug("GameTagHeaderView", "dispatchDataChanged -> 选中数据 = " + selectedData);
        AppLogger.logDebug("GameTagHeaderView", "dispatchDataChanged -> 展示数据 = " + displayData);

        // The adapter receives a new list on every rebuild.
        adapter.setItems(displayData);
    }

    private void notifySelectedChanged() {
        updateRedPoint();

        // The adapter is given this view's own selectedData list.
        adapter.setTags(selectedData);
    }

    public interface OnMoreTagClickListener {
        void onMoreTagClick();
    }

    public interface OnScrollCallback {
        void onFirstScroll();
    }
}
