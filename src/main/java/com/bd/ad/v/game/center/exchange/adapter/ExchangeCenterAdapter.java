/*
 * Feeds a RecyclerView with a list of GameBenefit rows, optionally preceded by header rows that
 * show a coin balance. Rows below headerCount() get view type 1 (header) and the rest type 2, and
 * a row's list index is its position minus headerCount(). onCreateViewHolder builds a data-binding
 * holder for the type through inflateHolder, and onBindViewHolder hands it to bindItem, which
 * fills in the texts, the image and the click handlers. Clicks go to the listeners set by the two
 * setters and are dropped while a listener is null.
 */
package com.bd.ad.v.game.center.exchange.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.databinding.ItemExchangeCenterBinding;
import com.bd.ad.v.game.center.databinding.ItemExchangeCenterHeaderBinding;
import com.bd.ad.v.game.center.exchange.model.GameBenefit;
import com.bd.ad.v.game.center.model.ImageBean;
import com.bd.ad.v.game.center.simple.SimpleBindingViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.List;

public class ExchangeCenterAdapter extends RecyclerView.Adapter {
    private List<GameBenefit> items;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from inflateHolder, which always wraps the
        // binding in a SimpleBindingViewHolder.
        bindItem((SimpleBindingViewHolder<ViewDataBinding>) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    public int viewTypeForPosition(int position) {
        int headerCount = headerCount();
        if (position < headerCount) {
            return 2;
        }

        return 1;
    }

    public void setItems(List<GameBenefit> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Balance shown in the header; it is read only when a header row is bound, so a change needs a
     * rebind to appear.
     */
    private long coin;
    private View.OnClickListener headerClickListener;
    private OnItemClickListener itemClickListener;

    public void setCoin(long coin) {
        this.coin = coin;
        int headerCount = headerCount();
        // With headerCount() at 0 there are no header rows to refresh, so only the stored value
        // changes.
        if (headerCount > 0) {
            notifyItemRangeChanged(0, headerCount);
        }
    }

    public void setHeaderClickListener(View.OnClickListener headerClickListener) {
        this.headerClickListener = headerClickListener;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        int headerCount = headerCount();

        if (position < headerCount) {
            return 1;
        }

        return 2;
    }

    public SimpleBindingViewHolder<ViewDataBinding> inflateHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ViewDataBinding binding;

        // Type 1 gets the header layout and any other value falls to the benefit layout; inflating
        // with attachToParent false leaves adding the view to the RecyclerView.
        if (viewType == 1) {
            binding = ItemExchangeCenterHeaderBinding.inflate(layoutInflater, parent, false);
        } else {
            binding = ItemExchangeCenterBinding.inflate(layoutInflater, parent, false);
        }
        return new SimpleBindingViewHolder<>(binding);
    }

    public void bindItem(SimpleBindingViewHolder<ViewDataBinding> holder, int position) {
        ViewDataBinding binding = holder.getBinding();
        int viewType = getItemViewType(position);

        if (viewType == 1) {
            ItemExchangeCenterHeaderBinding headerBinding = (ItemExchangeCenterHeaderBinding) binding;
            headerBinding.tvCoin.setText(String.valueOf(coin));
            // The listener reads headerClickListener at click time, so a listener set after
            // binding still receives clicks.
            headerBinding.actionView.setOnClickListener(this::onHeaderClick);
            return;
        }

        if (viewType == 2) {
            ItemExchangeCenterBinding itemBinding = (ItemExchangeCenterBinding) binding;

            // Shifts past the header rows: with 2 headers, position 5 maps to list index 3. An
            // index outside the list yields null, and the row then shows empty texts and "-" as
            // price.
            GameBenefit data = getItem(position - headerCount());
            ImageBean imageBean = data == null ? null : data.getImageBean();
            String imgUrl = imageBean == null ? null : imageBean.getUrl();
            String imgColor = imageBean == null ? null : imageBean.getColor();
            // The card default color is kept unless the item gives a string Color.parseColor
            // accepts; a malformed string throws IllegalArgumentException, which is swallowed so
            // the default stays.
            int defCoverColor = ContextCompat.getColor(holder.itemView.getContext(), R.color.v_bg_card_default_color);

            try {
                if (imgColor != null) {
                    defCoverColor = Color.parseColor(imgColor);
                }
            } catch (IllegalArgumentException ignore) {
            }

            // The solid color fills the image view until Glide finishes loading the URL.
            RequestBuilder requestBuilder = Glide
                    .with(itemBinding.image)
                    .load(imgUrl)
                    .placeholder(new ColorDrawable(defCoverColor));

            requestBuilder.into(itemBinding.image);
            itemBinding.titleText.setText(data == null ? null : data.getTitle());
            itemBinding.subTitleText.setText(data == null ? null : data.getSubTitle());
            itemBinding.coinNumText.setText(data == null ? "-" : String.valueOf(data.getPrice()));

            // The lambda captures this bind's item, and each rebind replaces the listener, so a
            // recycled view reports the item it currently shows, or null.
            holder.itemView.setOnClickListener(v -> onItemClick(data, v));
        }
    }

    private void onHeaderClick(View view) {
        if (headerClickListener != null) {
            headerClickListener.onClick(view);
        }
    }

    private void onItemClick(GameBenefit benefit, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, benefit);
        }
    }

    @Override
    public int getItemCount() {
        // Header rows plus benefits; a null list counts as empty.
        return headerCount() + (items == null ? 0 : items.size());
    }

    private GameBenefit getItem(int position) {
        if (position < 0 || items == null || position >= items.size()) {
            return null;
        }

        return items.get(position);
    }

    // The header row is currently not shown.
    private int headerCount() {
        return 0;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, GameBenefit benefit);
    }
}
