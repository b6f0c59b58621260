/*
 * Renders the ClearItem list as rows with an icon, a size and one action button. Row 0 is the
 * system-cache entry, with a fixed drawable and a clean label; later rows are games with a loaded
 * icon and a delete label. A row shows its size and button only when the item's state is 1;
 * otherwise it shows a calculating message and keeps the button hidden. Button taps go to the
 * single listener with the position and model captured at bind time. setData stores the caller's
 * list itself, and the caller issues the change notifications.
 */
package com.bd.ad.v.game.center.clear.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.clear.data.ClearItem;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.databinding.ItemClearMainRecyclerviewBinding;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.utils.BindingAdapters;

import java.util.ArrayList;
import java.util.List;

public class ClearSpaceAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty, so getItemCount returns 0 until setData is called.
     */
    private List<ClearItem> items = new ArrayList<>();

    private OnItemClickListener itemClickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ItemViewHolder, so there is
        // one view type.
        onBindItemViewHolder((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Keeps a reference to the given list, so later changes made by the owner show up on the next
     * bind or count.
     */
    public void setData(List<ClearItem> items) {
        this.items = items;
    }

    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clear_main_recyclerview, parent, false);
        return new ItemViewHolder(itemView);
    }

    public void onBindItemViewHolder(ItemViewHolder holder, final int position) {
        ItemClearMainRecyclerviewBinding binding = holder.binding;

        final GameDownloadModel model = items.get(position).getModel();
        final ClearItem item = items.get(position);

        binding.setModel(model);
        binding.deleteButton.setVisibility(View.INVISIBLE);

        if (position == 0) {
            binding.iconView.setImageResource(R.drawable.v_clear_system_cache_item);
            binding.deleteButton.setText("清理");
        } else {
            // Rows after 0 need getGameInfo() on the model to load the icon URL.
            BindingAdapters.loadImage(binding.iconView, model.getGameInfo().getIconUrl(), null, null, null, null);
            binding.deleteButton.setText("删除");
        }
        // state 1: size already calculated
        if (item.getState() == 1) {
            binding.sizeView.setText(item.getSize() + "MB");
            binding.deleteButton.setVisibility(View.VISIBLE);

            AppLogger.logInfo("ClearSpace", model.getName() + "不需要计算大小");
        } else {
            binding.sizeView.setText("正在计算大小...");
            binding.deleteButton.setVisibility(View.INVISIBLE);

            AppLogger.logInfo("ClearSpace", model.getName() + "需要计算大小");
        }


        // The listener captures the bind-time position. If rows shift and are not rebound, clicks
        // report a stale position. The listener field is read at click time, so a listener set
        // after binding still receives clicks.
        binding.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, model, v);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, GameDownloadModel model, View view);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        ItemClearMainRecyclerviewBinding binding;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Attaches the generated binding to the inflated row view so that binding can reach
            // its child views.
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
