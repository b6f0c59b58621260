/*
 * Shows the debug menu as a RecyclerView list with two kinds of row, chosen by each DebugItem's
 * item type. getItemViewType passes the item type through as the view type, onCreateViewHolder
 * inflates the title or function layout from it, and onBindViewHolder sets the item on whichever
 * generated binding the holder carries. Every callback reads the list given to setData.
 */
package com.bd.ad.v.game.center.debug.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.databinding.ItemDebugMainBinding;
import com.bd.ad.v.game.center.databinding.ItemDebugMainTitleBinding;
import com.bd.ad.v.game.center.debug.model.DebugItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 调试菜单列表：分组标题行（itemType 1）和功能行（itemType 0）
 */
public class DebugMainAdapter extends RecyclerView.Adapter<DebugMainAdapter.DebugViewHolder> {
    /**
     * Only this value picks the title layout; every other item type, including 0, gets the
     * function row layout.
     */
    private static final int TYPE_TITLE = 1;
    private List<DebugItem> data = new ArrayList<>();

    /**
     * 直接持有传入的列表，之后对列表的添加也会显示出来
     */
    public void setData(List<DebugItem> data) {
        // A null list becomes an empty one, so getItemCount and the other callbacks never read
        // null.
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getItemType();
    }

    @NonNull
    @Override
    public DebugViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int layout = viewType == TYPE_TITLE ? R.layout.item_debug_main_title : R.layout.item_debug_main;
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, parent, false);
        return new DebugViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull DebugViewHolder holder, int position) {
        DebugItem item = data.get(position);
        // The holder's binding type follows from the layout inflated for its view type, so the
        // instanceof check picks the matching setItem.
        if (holder.binding instanceof ItemDebugMainBinding) {
            ((ItemDebugMainBinding) holder.binding).setItem(item);
        } else if (holder.binding instanceof ItemDebugMainTitleBinding) {
            ((ItemDebugMainTitleBinding) holder.binding).setItem(item);
        }
        // Runs the binding now instead of on the next frame, so a recycled row shows the new
        // item's data at once.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class DebugViewHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        DebugViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
