/*
 * Binds each ExtraGameInfo of the given list to one generated cell binding, using a single view
 * type.
 */
package com.bd.ad.v.game.center.gamedetail.adpter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.databinding.VItemDetailOtherInfoBinding;
import com.bd.ad.v.game.center.gamedetail.model.ExtraGameInfo;
import com.bd.ad.v.game.center.simple.SimpleBindingViewHolder;

import java.util.List;

/**
 * The detail page's grid of extra facts (version, update time, vendors, language, size), one
 * title/content cell each.
 */
public class ExtraInfoAdapter extends RecyclerView.Adapter<SimpleBindingViewHolder<VItemDetailOtherInfoBinding>> {
    /**
     * Held by reference and may be null; a null list gives a count of 0, so no cell is bound.
     */
    private final List<ExtraGameInfo> infoList;

    public ExtraInfoAdapter(List<ExtraGameInfo> infoList) {
        this.infoList = infoList;
    }

    @NonNull
    @Override
    public SimpleBindingViewHolder<VItemDetailOtherInfoBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every cell is inflated from the same layout, since viewType is not used.
        return new SimpleBindingViewHolder<>(VItemDetailOtherInfoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleBindingViewHolder<VItemDetailOtherInfoBinding> holder, int position) {
        holder.getBinding().setExtraGameInfo(infoList.get(position));
        // Runs the binding at once, so a reused cell never shows the previous info for a frame.
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return infoList == null ? 0 : infoList.size();
    }
}
