/*
 * Feeds a RecyclerView with game screenshots. setImages replaces the list and picks a landscape or
 * portrait layout from the first image's proportions, and onCreateViewHolder uses that choice to
 * size each new image view. onBindViewHolder binds the image, tags the view with its URL and names
 * its transition after the adapter position. Clicks then pass through handleItemClick to the
 * optional listener, and they are dropped while the view's drawable is a ColorDrawable.
 */
package com.bd.ad.v.game.center.gamedetail.adpter;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.databinding.VItemGameDetailScreenshotBinding;
import com.bd.ad.v.game.center.model.ImageBean;

import java.util.ArrayList;
import java.util.List;

public class ScreenshotAdapter extends RecyclerView.Adapter<ScreenshotAdapter.ScreenshotViewHolder> {
    private List<ImageBean> images = new ArrayList<>();
    private OnItemClickListener listener;
    /**
     * Set only from the first image in setImages, and applied to every item and to the selected
     * flag.
     */
    private int orientation = 0;//0横屏 1 竖屏

    static class ScreenshotViewHolder extends RecyclerView.ViewHolder {
        VItemGameDetailScreenshotBinding binding;

        private ScreenshotViewHolder(VItemGameDetailScreenshotBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setImages(List<ImageBean> images) {
        // A null list leaves both the current images and the current orientation untouched.
        if (images == null) {
            return;
        }
        this.images.clear();
        this.images.addAll(images);
        // An empty list clears the items but keeps the previous orientation.
        if (!images.isEmpty()) {
            ImageBean image = images.get(0);
            // A 1280x720 image gives 0 (landscape), while 720x1280 gives 1; a square 500x500 also
            // gives 1, because its width is not greater than its height.
            orientation = image.getWidth() > image.getHeight() ? 0 : 1;
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ScreenshotViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        VItemGameDetailScreenshotBinding binding = VItemGameDetailScreenshotBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        ViewGroup.LayoutParams params = binding.imageView.getLayoutParams();
        // There is no default branch, so any other value keeps the size that came from the
        // inflated layout.
        switch (orientation) {
            case 0:
                params.width = (int) parent.getResources().getDimension(R.dimen.game_detail_horizontal_screen_shot_width);
                params.height = (int) parent.getResources().getDimension(R.dimen.game_detail_horizontal_screen_shot_height);
                break;
            case 1:
                params.width = (int) parent.getResources().getDimension(R.dimen.game_detail_vertical_screen_shot_width);
                params.height = (int) parent.getResources().getDimension(R.dimen.game_detail_vertical_screen_shot_height);
                break;
        }
        binding.imageView.setLayoutParams(params);
        return new ScreenshotViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ScreenshotViewHolder holder, final int rawPosition) {
        // Maps the adapter position into the list; since getItemCount equals the list size,
        // position 3 of 5 images stays 3.
        int position = rawPosition % images.size();
        ImageBean image = images.get(position);
        holder.binding.setImage(image);
        // The binding's selected flag is true only in the portrait layout.
        holder.binding.setSelected(orientation == 1);
        View imageView = holder.binding.imageView;
        // The tag holds the image URL, or null when the list entry is null.
        imageView.setTag(image == null ? null : image.getUrl());
        // The raw adapter position gives each visible item its own shared-element transition name,
        // for example "3".
        ViewCompat.setTransitionName(imageView, String.valueOf(rawPosition));
        // The listener receives the raw adapter position captured at bind time.
        imageView.setOnClickListener(view -> {
            handleItemClick(rawPosition, view);
        });
    }

    private void handleItemClick(final int position, View view) {
        if (view instanceof ImageView) {
            // Clicks are ignored while this ImageView's drawable is a ColorDrawable; any other
            // drawable, or a view that is not an ImageView, lets the click through.
            if (((ImageView) view).getDrawable() instanceof ColorDrawable) {
                return;
            }
        }
        if (listener != null) {
            listener.onItemClick(view, position);
        }
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    /**
     * Returns the adapter's own backing list, so changes made through it bypass setImages and its
     * notify call.
     */
    public List<ImageBean> getImages() {
        return images;
    }

    /**
     * Lookup with bounds checks: a negative index, or an index at or past the size (for example 5
     * with five images), yields null instead of throwing.
     */
    public ImageBean getImage(int position) {
        if (images == null) {
            return null;
        }
        if (position < 0 || position >= images.size()) {
            return null;
        }
        return images.get(position);
    }
}
