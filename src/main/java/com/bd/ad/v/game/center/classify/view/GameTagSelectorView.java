/*
 * Lets the user pick tags from a list of tag groups, keeping the picks in a working selection
 * until a host listener acts on them. Clicking a tag toggles it in tempSelectedData and reports
 * the change. Reset clears the working selection, while OK and cancel only hand the working list
 * to the listener. setSelectedData seeds the committed and the working selection together, and
 * setData or setHistoryData rebuild the group list, adding a group built from the history. Every
 * change to the working selection is pushed to the adapter so it can redraw the marks.
 */
package com.bd.ad.v.game.center.classify.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.classify.adapter.GameTagSelectorAdapter;
import com.bd.ad.v.game.center.classify.model.bean.GameTagBean;
import com.bd.ad.v.game.center.classify.model.bean.GameTagGroupBean;

import java.util.ArrayList;
import java.util.List;

public class GameTagSelectorView extends FrameLayout {
    private final GameTagSelectorAdapter adapter = new GameTagSelectorAdapter();

    /**
     * Stored as the caller's reference, not copied; null or empty means no history group is added.
     */
    private List<GameTagBean> historyData;
    private final List<GameTagGroupBean> groupData = new ArrayList<>();
    /**
     * Working selection. The same list instance is handed to listeners and returned by
     * getTempSelectedData, so holders of it see later toggles and clears.
     */
    private final List<GameTagBean> tempSelectedData = new ArrayList<>();
    private final List<GameTagBean> selectedData = new ArrayList<>();

    private OnOperateListener operateListener;
    private OnGameTagActionListener actionListener;

    public GameTagSelectorView(@NonNull Context context) {
        super(context);
        initView();
    }

    public GameTagSelectorView(@NonNull Context context,
                               @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GameTagSelectorView(@NonNull Context context,
                               @Nullable AttributeSet attrs,
                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public GameTagSelectorView(@NonNull Context context,
                               @Nullable AttributeSet attrs,
                               int defStyleAttr,
                               int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        View rootView = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_game_tag_selector, this);

        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setAdapter(adapter);

        rootView.findViewById(R.id.tv_reset).setOnClickListener(this::onResetClicked);
        rootView.findViewById(R.id.tv_ok).setOnClickListener(this::onOperateOkClicked);
        rootView.findViewById(R.id.view_bottom_space)
                .setOnClickListener(this::onOperateCancelClicked);

        adapter.setItemClickListener(this::onTagItemClicked);
    }

    private void onResetClicked(View view) {
        if (operateListener != null) {
            // The listener sees the picks before they are cleared, but a reference it keeps will
            // be empty afterwards because the list is the same instance.
            operateListener.onReset(tempSelectedData);
        }
        tempSelectedData.clear();
        // Pushes the now-empty selection so the adapter drops every mark.
        notifyTempSelectedChanged();
    }

    private void onOperateOkClicked(View view) {
        if (operateListener != null) {
            // Neither OK nor cancel copies, clears or commits the working list; what happens next
            // is up to the listener.
            operateListener.onOk(tempSelectedData);
        }
    }

    private void onOperateCancelClicked(View view) {
        if (operateListener != null) {
            operateListener.onCancel(tempSelectedData);
        }
    }

    private void onTagItemClicked(View view, GameTagGroupBean group, int groupIndex, GameTagBean tag, int tagIndex) {
        // A null tag is ignored, so it is never toggled or reported.
        if (tag == null) {
            return;
        }

        // Membership is checked with equals, and remove drops only the first equal entry. A
        // duplicate passed in through setSelectedData would therefore keep the tag selected after
        // one click.
        if (tempSelectedData.contains(tag)) {
            tempSelectedData.remove(tag);
            if (actionListener != null) {
                actionListener.onTagDeselected(group, groupIndex, tag, tagIndex);
            }
        } else {
            tempSelectedData.add(tag);
            if (actionListener != null) {
                actionListener.onTagSelected(group, groupIndex, tag, tagIndex);
            }
        }

        // Runs after either branch, so the marks follow each toggle.
        notifyTempSelectedChanged();
    }

    public void setSelectedData(List<GameTagBean> selectedData) {
        this.selectedData.clear();
        // Both lists are reset together, so the working selection starts equal to the committed
        // one, and a null argument leaves both empty.
        tempSelectedData.clear();
        if (selectedData != null) {
            this.selectedData.addAll(selectedData);
            this.tempSelectedData.addAll(selectedData);
        }

        notifyTempSelectedChanged();
    }

    public void setOnOperateListener(OnOperateListener operateListener) {
        this.operateListener = operateListener;
    }

    public void setOnGameTagActionEventCallback(OnGameTagActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public List<GameTagBean> getTempSelectedData() {
        // Returns the live working list, not a copy.
        return tempSelectedData;
    }

    public void setData(List<GameTagGroupBean> dataList) {
        groupData.clear();
        if (dataList != null) {
            groupData.addAll(dataList);
        }

        // Rebuilt from groupData and historyData, so setData and setHistoryData can be called in
        // either order.
        updateGroupList();
    }

    public void setHistoryData(List<GameTagBean> historyData) {
        this.historyData = historyData;

        // Triggers the same rebuild, so clearing the history removes its group again.
        updateGroupList();
    }

    // Inserts the recently visited group as the second group when there is history
    private void updateGroupList() {
        // Built on a copy, so inserting the history group never changes groupData.
        List<GameTagGroupBean> data = new ArrayList<>(groupData);

        if (historyData != null && !historyData.isEmpty()) {
            // The group wraps the history list directly under a fixed title.
            GameTagGroupBean group = new GameTagGroupBean(-1, "最近访问", historyData);
            // For groups [A,B,C] the history group H goes second, giving [A,H,B,C]; for [A] it
            // gives [A,H], and for no groups [H].
            if (data.size() > 1) {
                data.add(1, group);
            } else {
                data.add(group);
            }
        }

        adapter.setItems(data);
    }

    private void notifyTempSelectedChanged() {
        adapter.setSelectedTags(tempSelectedData);
    }

    public interface OnGameTagActionListener {
        void onTagSelected(GameTagGroupBean group, int groupIndex, GameTagBean tag, int tagIndex);

        void onTagDeselected(GameTagGroupBean group, int groupIndex, GameTagBean tag, int tagIndex);
    }

    public interface OnOperateListener {
        void onReset(List<GameTagBean> tempData);

        void onOk(List<GameTagBean> tempData);

        void onCancel(List<GameTagBean> tempData);
    }
}
