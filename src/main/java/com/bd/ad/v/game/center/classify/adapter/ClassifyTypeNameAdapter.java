/*
 * Shows category name rows in a RecyclerView and hands clicks and bind events back to the caller
 * through two listener interfaces, each given the row position and holder. The list can be
 * replaced without a redraw, and an absent list shows as empty.
 */
package com.bd.ad.v.game.center.classify.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.classify.model.bean.ClassifySingleTypeBean;
import com.bd.ad.v.game.center.databinding.VClassifyTypeNameItemBinding;

import java.util.List;

public class ClassifyTypeNameAdapter extends RecyclerView.Adapter<ClassifyTypeNameAdapter.TypeNameHolder> {

    /**
     * Called at the end of every bind, after the category and click handler are set, so the caller
     * receives a fully bound holder.
     */
    public interface ItemBindListener {
        void onItemBind(int position, RecyclerView.ViewHolder holder);
    }

    public interface ItemClickListener {
        void onItemClick(int position, RecyclerView.ViewHolder holder);
    }

    private List<ClassifySingleTypeBean> categories;
    private ItemClickListener clickListener;
    private ItemBindListener bindListener;

    public ClassifyTypeNameAdapter(List<ClassifySingleTypeBean> categories) {
        this.categories = categories;
    }

    public void setCategories(List<ClassifySingleTypeBean> categories) {
        // Stores the list as given with no notify call, so the owner must refresh the view itself.
        this.categories = categories;
    }

    @NonNull
    @Override
    public TypeNameHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.v_classify_type_name_item, parent, false);
        return new TypeNameHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TypeNameHolder holder, final int position) {
        holder.binding.setCategory(categories.get(position).getCategory());
        // A new handler is attached on each bind and captures that bind's position; clickListener
        // is read at click time, so a listener set later is still used.
        holder.binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClick(position, holder);
                }
            }
        });
        if (null != bindListener) {
            bindListener.onItemBind(position, holder);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before data arrives.
        return categories == null ? 0 : categories.size();
    }

    public void setClickListener(ItemClickListener listener) {
        this.clickListener = listener;
    }

    public void setBindListener(ItemBindListener listener) {
        this.bindListener = listener;
    }

    @Override
    public long getItemId(int position) {
        // Ids follow positions, not categories: after a reorder, row 0 keeps id 0 whatever
        // category it shows.
        return position;
    }

    public static class TypeNameHolder extends RecyclerView.ViewHolder {

        /**
         * Public so the bind and click listeners can reach the row's views.
         */
        public VClassifyTypeNameItemBinding binding;

        public TypeNameHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
