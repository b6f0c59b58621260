/*
 * RecyclerView adapter base that inflates one data-binding object per view holder and binds list
 * items to it, leaving the layout and drawing to subclasses. Creation flows from
 * onCreateViewHolder to createBindingViewHolder, then onCreateBinding, then createBinding. Binding
 * flows from onBindViewHolder to bindViewHolder, then onBindItem, then bindItem. The list is kept
 * by reference, and updateItems swaps it and redraws every row.
 */
package com.bd.ad.v.game.center.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.simple.SimpleBindingViewHolder;
import com.bd.ad.v.game.center.view.OnItemClickListener;

import java.util.List;

public abstract class SimpleBindingAdapter<T, B extends ViewDataBinding> extends RecyclerView.Adapter {
    /**
     * May be null, which getItemCount and getItem treat as an empty list.
     */
    private List<T> items;
    private OnItemClickListener<T> itemClickListener;

    public SimpleBindingAdapter() {
    }

    public SimpleBindingAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBindingViewHolder(parent, viewType);
    }

    /**
     * The unchecked cast means an onCreateBinding override must return a B, otherwise the mismatch
     * only shows up where the binding is used as B.
     */
    public final SimpleBindingViewHolder<B> createBindingViewHolder(ViewGroup parent, int viewType) {
        //noinspection unchecked
        B binding = (B) onCreateBinding(LayoutInflater.from(parent.getContext()), parent, viewType);
        return new SimpleBindingViewHolder<>(binding);
    }

    protected abstract B createBinding(LayoutInflater inflater, ViewGroup parent, int viewType);

    /**
     * Hook for subclasses that type their binding themselves; by default createBinding's.
     */
    protected ViewDataBinding onCreateBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createBinding(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //noinspection unchecked
        bindViewHolder((SimpleBindingViewHolder<B>) holder, position);
    }

    protected void bindItem(B binding, T data, int position) {
    }

    /**
     * Hook for subclasses that type their binding and item themselves; by default bindItem.
     */
    protected void onBindItem(B binding, T data, int position) {
        bindItem(binding, data, position);
    }

    public final void bindViewHolder(SimpleBindingViewHolder<B> holder, int position) {
        // getItem returns null for an out-of-range position, so onBindItem implementations should
        // accept null data.
        T item = getItem(position);
        // The click listener is replaced on every bind and captures this bind's item and position;
        // a row bound at position 3 reports position 3 until it is bound again.
        holder.itemView.setOnClickListener(v -> onItemClicked(item, position, v));
        onBindItem(holder.getBinding(), item, position);
    }

    private void onItemClicked(Object item, int position, View v) {
        //noinspection unchecked
        dispatchItemClick(v, (T) item, position);
    }

    /**
     * Without a listener the click is ignored.
     */
    protected void dispatchItemClick(View v, T item, int position) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, item, position);
        }
    }

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Returns null instead of throwing for a negative position, a null list, or a position at or
     * past the end; for example, position 5 on a 5-item list gives null.
     */
    public final T getItem(int position) {
        if (position < 0 || items == null || position >= items.size()) {
            return null;
        }
        return items.get(position);
    }

    public final List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        updateItems(items);
    }

    public void updateItems(List<T> items) {
        // notifyDataSetChanged redraws all rows because there is no diffing, so partial change
        // animations are lost.
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
