/*
 * Shows one titled group of tags from a GameTagGroupBean and marks which of them are selected.
 * setData puts the group's title in the header and its tags into the adapter. setSelectedData
 * copies the selection and passes it to the adapter for marking. getData reads the shown tags back
 * from the adapter. Tag clicks are only forwarded to the host, since the view never changes the
 * selection itself; a new selection arrives only through setSelectedData.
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
import com.bd.ad.v.game.center.classify.adapter.GameTagSelectorItemAdapter;
import com.bd.ad.v.game.center.classify.model.bean.GameTagBean;
import com.bd.ad.v.game.center.classify.model.bean.GameTagGroupBean;
import com.bd.ad.v.game.center.utils.BindingAdapters;
import com.bd.ad.v.game.center.view.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class GameTagSelectorItemView extends FrameLayout {
    private final GameTagSelectorItemAdapter adapter = new GameTagSelectorItemAdapter();

    private TextView titleView;
    /**
     * Group last given to setData; it is used for its title and its tag list, and may be null.
     */
    private GameTagGroupBean data;

    /**
     * This view's own copy of the selection. Clearing it and refilling it leaves the caller's list
     * untouched.
     */
    private final List<GameTagBean> selectedData = new ArrayList<>();

    private OnItemClickListener<GameTagBean> itemClickListener;

    public GameTagSelectorItemView(@NonNull Context context) {
        super(context);
        initView();
    }

    public GameTagSelectorItemView(@NonNull Context context,
                                   @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GameTagSelectorItemView(@NonNull Context context,
                                   @Nullable AttributeSet attrs,
                                   int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public GameTagSelectorItemView(@NonNull Context context,
                                   @Nullable AttributeSet attrs,
                                   int defStyleAttr,
                                   int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        View rootView = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_game_tag_selector_item_view, this);

        titleView = rootView.findViewById(R.id.tv_title);
        BindingAdapters.applyTextScale(titleView, 1.4f);
        titleView.setText(data == null ? null : data.getTitle());

        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((OnItemClickListener<GameTagBean>) this::onTagItemClicked);
    }

    private void onTagItemClicked(View view, GameTagBean gameTagBean, int i) {
        if (itemClickListener != null) {
            // View, tag and position are forwarded as the adapter reported them; marking the tag
            // as selected is left to the host.
            itemClickListener.onItemClick(view, gameTagBean, i);
        }
    }

    public void setSelectedData(List<GameTagBean> selectedData) {
        this.selectedData.clear();
        if (selectedData != null) {
            this.selectedData.addAll(selectedData);
        }
        // The adapter gets this view's list, so a null argument reaches it as an empty selection,
        // not as null.
        adapter.setSelectedTags(this.selectedData);
    }

    public List<GameTagBean> getData() {
        // Returns whatever the adapter currently holds, which reflects the last setData call, not
        // the data field.
        return adapter.getItems();
    }

    public void setData(GameTagGroupBean data) {
        this.data = data;
        // A null group clears the title and the tag list.
        titleView.setText(data == null ? null : data.getTitle());
        BindingAdapters.applyTextScale(titleView, 1.4f);
        adapter.setItems(data == null ? null : data.getList());
    }

    public void setOnItemClickListener(OnItemClickListener<GameTagBean> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
