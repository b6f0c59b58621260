/*
 * A RecyclerView adapter that shows a filtered copy of its items, each drawn by a factory chosen
 * by the item's type. The item type doubles as the view type, so creating and binding both resolve
 * the same factory through getFactory. setItems and setFilter each recompute filteredItems and
 * then redraw the whole list.
 */
package com.bd.ad.v.game.center.debug.setting;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DebugSettingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Builds the holder for one view type and fills it from an item of that type.
     */
    public interface ItemFactory {

        RecyclerView.ViewHolder createViewHolder(ViewGroup parent, LayoutInflater layoutInflater);

        void bindViewHolder(RecyclerView.ViewHolder viewHolder, Item item);
    }

    /**
     * The type selects the factory. The text, which subclasses set, is what the keyword filter
     * matches.
     */
    public static class Item {
        private int type;

        public Item(int type) {
            this.type = type;
        }

        protected String text;

        public final String getText() {
            return text;
        }

        public final int getType() {
            return type;
        }
    }

    public interface ItemFactoryProvider {

        ItemFactory getItemFactory(int type);
    }

    private Activity activity;
    private ItemFactoryProvider factoryProvider;

    private final List<Item> items = new ArrayList<>();
    /**
     * Null until setItems or setFilter runs, so one of them must be called before the adapter is
     * asked for its count.
     */
    private List<Item> filteredItems;
    /**
     * The provider is consulted only the first time each type is seen; later lookups reuse the
     * cached factory.
     */
    private final Map<Integer, ItemFactory> factoryCache = new HashMap<>();

    private String filter;

    public DebugSettingAdapter(Activity activity, ItemFactoryProvider factoryProvider) {
        this.activity = activity;
        this.factoryProvider = factoryProvider;
    }

    public void setItems(List<Item> items) {
        this.items.clear();
        // Copies the caller's list, so later changes to that list show up only after another
        // setItems call.
        this.items.addAll(items);
        applyFilter();
        notifyDataSetChanged();
    }

    public void setFilter(String filter) {
        this.filter = filter;
        applyFilter();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the item type returned by getItemViewType, so creation and binding use the
        // same factory.
        ItemFactory factory = getFactory(viewType);
        return factory.createViewHolder(parent, activity.getLayoutInflater());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Item item = filteredItems.get(position);
        ItemFactory factory = getFactory(item.getType());
        factory.bindViewHolder(holder, item);
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return filteredItems.get(position).getType();
    }

    private ItemFactory getFactory(int type) {
        ItemFactory factory = factoryCache.get(type);
        if (factory == null) {
            factory = factoryProvider.getItemFactory(type);
            factoryCache.put(type, factory);
        }

        return factory;
    }

    // Keeps the items whose text contains the filter, ignoring case
    private void applyFilter() {
        // An empty list is shown as-is, and filteredItems then points at the same list as items.
        if (items == null || items.isEmpty()) {
            filteredItems = items;
            return;
        }

        // With no filter every item shows. For example, the filter "log" over texts "Applog" and
        // "Proxy" keeps only the first.
        if (filter == null) {
            filteredItems = items;
        } else {
            filteredItems = new ArrayList<>();
            for (Item item : items) {
                // Both sides are lower-cased with the default locale, so "ApLog" matches "applog".
                // An item without text matches only the empty filter.
                String text = item.getText() == null ? "" : item.getText();
                if (text.toLowerCase().contains(filter.toLowerCase())) {
                    filteredItems.add(item);
                }
            }

        }

    }
}
