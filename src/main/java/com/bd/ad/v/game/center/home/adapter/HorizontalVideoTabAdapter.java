/*
 * Shows a horizontal strip of category tabs with one selected tab, styled through a shared
 * fake-bold span. Tapping another tab rebinds the old selection, styles the tapped view directly,
 * records its position and notifies the tab click listener; setTabs replaces the list and resets
 * the selection to the first tab.
 */
package com.bd.ad.v.game.center.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.databinding.VHomeHorizontalVideoTabItemLayoutBinding;
import com.bd.ad.v.game.center.home.exposure.ViewUtils;
import com.bd.ad.v.game.center.home.model.bean.CategoryGamesBean;
import com.bd.ad.v.game.center.utils.ViewBindingAdapters;

import java.util.ArrayList;
import java.util.List;

public class HorizontalVideoTabAdapter extends RecyclerView.Adapter<HorizontalVideoTabAdapter.TabViewHolder> {

    /**
     * Index of the selected tab, compared against each bound position; being public, callers can
     * also read or set it directly.
     */
    public int selectedPosition = 0;
    private List<CategoryGamesBean> tabs = new ArrayList<>();
    /**
     * Created lazily on the first selected tab and then shared by every selected tab.
     */
    private ViewBindingAdapters.FakeBoldSpan textScaleSpan;
    private Context context;
    private OnTabClickListener tabClickListener;


    public HorizontalVideoTabAdapter(Context context, List<CategoryGamesBean> tabs) {
        this.context = context;
        this.tabs = tabs;
    }

    public void setTabClickListener(OnTabClickListener tabClickListener) {
        this.tabClickListener = tabClickListener;
    }

    public void setTabs(List<CategoryGamesBean> tabs) {
        this.tabs = tabs;
        // Resets the selection without notifying, so the strip shows the change only after the
        // caller refreshes it.
        selectedPosition = 0;
    }

    @NonNull
    @Override
    public TabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.v_home_horizontal_video_tab_item_layout, parent, false);
        return new TabViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TabViewHolder holder, int position) {
        AppLogger.logVerbose("HorizontalVideoTabAdapter", "onBindViewHolder:" + position + ",lastSelectedPosition:" + selectedPosition);
        // The label comes from the category of each tab bean.
        holder.binding.tabItemTv.setText(tabs.get(position).getCategory().getName());
        if (position == selectedPosition) {
            holder.binding.tabItemTv.setSelected(true);
            applyTextScale(holder.binding.tabItemTv);
        } else {
            holder.binding.tabItemTv.setSelected(false);
        }
        holder.binding.tabItemTv.setOnClickListener(view -> onTabClicked(position, holder, view));
    }

    private void onTabClicked(int position, TabViewHolder holder, View view) {
        // Tapping the already selected tab does nothing, and the listener is not called.
        if (position == selectedPosition) {
            return;
        }
        AppLogger.logVerbose("HorizontalVideoTabAdapter", "onBindViewHolder:" + position + "." + ":" + holder.binding.tabItemTv.isSelected() + "," + ":" + holder.binding.tabItemTv.isFocused());
        // Rebinding the old position clears its selected state through onBindViewHolder, while the
        // tapped holder is updated in place. For example, with tab 0 selected, tapping tab 2
        // rebinds tab 0 unselected, sets selectedPosition to 2 and calls the listener with 2.
        notifyItemChanged(selectedPosition);
        selectedPosition = position;
        holder.binding.tabItemTv.setSelected(true);
        applyTextScale(holder.binding.tabItemTv);
        if (tabClickListener != null) {
            tabClickListener.onClick(position);
        }
    }

    private void applyTextScale(TextView textView) {
        if (textScaleSpan == null) {
            textScaleSpan = new ViewBindingAdapters.FakeBoldSpan(1.4f);
        }
        ViewUtils.setFakeBold(textView, textScaleSpan);
    }


    @Override
    public int getItemCount() {
        return tabs.size();
    }

    public interface OnTabClickListener {
        void onClick(int position);
    }

    static class TabViewHolder extends RecyclerView.ViewHolder {

        VHomeHorizontalVideoTabItemLayoutBinding binding;

        public TabViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
