/*
 * Renders feedback tags as toggle chips in a RecyclerView. Selection is stored as a set of tag
 * ids, and every bind recomputes each chip's selected flag and text colour from that set, so
 * recycled views show the right state. A click flips the chip's view state and colour, adds or
 * removes the id in the set, and then tells the listener the id.
 */
package com.bd.ad.v.game.center.feedback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.databinding.ItemFeedbackTextBinding;
import com.bd.ad.v.game.center.model.FeedbackResp;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Tag chips whose selected state is kept by tag id in the adapter, not in the tag list.
 */
public class FeedBackTextAdapter extends RecyclerView.Adapter<FeedBackTextAdapter.ItemViewHolder> {

    private List<FeedbackResp.FeedbackTag> tags;
    private OnTagSelectedListener tagSelectedListener;
    /**
     * Keyed by tag id, so two tags sharing an id show the same selection after a rebind.
     */
    private final Set<Integer> selectedIds = new HashSet<>();

    public FeedBackTextAdapter(List<FeedbackResp.FeedbackTag> tags) {
        this.tags = tags;
    }

    public void setOnTagSelectedListener(OnTagSelectedListener listener) {
        this.tagSelectedListener = listener;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        bindItemViewHolder(holder, position);
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_feedback_text, parent, false);
        return new ItemViewHolder(view);
    }

    public void bindItemViewHolder(ItemViewHolder holder, int position) {
        ItemFeedbackTextBinding binding = holder.binding;
        binding.textView.setText(tags.get(position).name);
        // Read from the set rather than from the reused view, which may still carry a previous
        // item's state.
        boolean selected = selectedIds.contains(tags.get(position).id);
        binding.container.setSelected(selected);
        binding.textView.setTextColor(binding.getRoot().getContext().getResources().getColor(selected ? R.color.v_feedback_text_select_color : R.color.v_feedback_text_unselect_color));
        binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view's selected flag and the set are always changed together here, so
                // checking the view matches checking the set.
                if (binding.container.isSelected()) {
                    binding.container.setSelected(false);
                    selectedIds.remove(tags.get(position).id);
                    binding.textView.setTextColor(binding.getRoot().getContext().getResources().getColor(R.color.v_feedback_text_unselect_color));
                } else {
                    binding.container.setSelected(true);
                    selectedIds.add(tags.get(position).id);
                    binding.textView.setTextColor(binding.getRoot().getContext().getResources().getColor(R.color.v_feedback_text_select_color));
                }
                if (tagSelectedListener != null) {
                    // Called for both selecting and deselecting, with only the id; the listener is
                    // not told which of the two happened.
                    tagSelectedListener.onTagSelected(tags.get(position).id);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        ItemFeedbackTextBinding binding;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // Attaches the generated binding to the item view that createItemViewHolder inflated.
            binding = DataBindingUtil.bind(itemView);
        }
    }

    public interface OnTagSelectedListener {
        void onTagSelected(int id);
    }
}
