/*
 * Picks the item view once for each view holder. With HomeConfig.useLauncher184 on, it builds a
 * HomeLauncherItemView184 in code and skips data binding. Otherwise it inflates the layout and
 * binds it, and convert passes the game and its position to whichever view the holder has. The
 * flag is read only when a holder is created, so changing it affects only holders made afterwards.
 */
package com.bd.ad.v.game.center.home.launcher.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.databinding.ItemHomeLauncherItemBinding;
import com.bd.ad.v.game.center.home.HomeConfig;
import com.bd.ad.v.game.center.home.launcher.bean.LauncherGameBean;
import com.bd.ad.v.game.center.home.launcher.view.HomeLauncherItemView184;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Adapter of the 1.8.4 launcher strip (HomeLauncherContainerView). Each game is shown by a
 * HomeLauncherItemView (layout item_home_launcher_item) or, when HomeConfig.useLauncher184 is on,
 * by a HomeLauncherItemView184; the item view draws the game and follows its download.
 */
public class HomeLauncherAdapter extends BaseQuickAdapter<LauncherGameBean, BaseViewHolder> {

    /**
     * The layout given here is used only on the inflate path, not for HomeLauncherItemView184.
     */
    public HomeLauncherAdapter() {
        super(R.layout.item_home_launcher_item);
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (HomeConfig.useLauncher184) {
            HomeLauncherItemView184 itemView = new HomeLauncherItemView184(parent.getContext());
            // The width follows the item view's own size while the height fills the strip.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return createBaseViewHolder(itemView);
        }
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewHolder holder, int viewType) {
        // Binds the inflated layout so that holder.getBinding() in convert finds a binding; the
        // view built in code comes from no binding layout, so binding is skipped for it.
        if (!(holder.itemView instanceof HomeLauncherItemView184)) {
            DataBindingUtil.bind(holder.itemView);
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, LauncherGameBean item) {
        // The position comes from the item's place in the data, not from the holder, and is passed
        // to both kinds of item view.
        int position = getItemPosition(item);
        if (holder.itemView instanceof HomeLauncherItemView184) {
            ((HomeLauncherItemView184) holder.itemView).bind(item, position);
        } else {
            ItemHomeLauncherItemBinding binding = holder.getBinding();
            binding.itemView.bind(item, position);
        }
    }

    /**
     * The games shown, without the header.
     */
    public List<LauncherGameBean> getItems() {
        // The same data the adapter binds from, so indices here match the positions passed to the
        // item views in convert.
        return getData();
    }
}
