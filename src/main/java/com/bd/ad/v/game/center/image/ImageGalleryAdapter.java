/*
 * Supplies the gallery's ViewPager2 pages: each page is a ZoomImageView that Glide fills from one
 * URL of a list. Binding also tags each image with its URL and names its transition by its
 * position; the activity uses both to find the shared element. When the page at currentIndex
 * finishes loading or fails, the adapter starts the host activity's postponed enter transition.
 * Clicks go to an optional OnItemClickListener.
 */
package com.bd.ad.v.game.center.image;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;

public class ImageGalleryAdapter extends RecyclerView.Adapter<ImageGalleryAdapter.ImageViewHolder> {
    private List<String> urls;
    private OnItemClickListener itemClickListener;
    /**
     * -1 means no bound page starts the transition.
     */
    private int currentIndex = -1;//当前显示的图片下标，用于转场动画

    /**
     * The list is kept as given, and every change rebinds all pages.
     */
    public void setUrls(List<String> urls) {
        this.urls = urls;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * No rebind is needed: the Glide listeners read this field when a load completes, not when the
     * page is bound.
     */
    public void setCurrentIndex(int index) {
        this.currentIndex = index;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_image_gallery, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        String url = getUrl(position);
        Glide.with(holder.imageView)
                .load(url)
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Only the page at currentIndex starts the postponed transition; other
                        // pages load without affecting it.
                        if (currentIndex == position) {
                            holder.imageView.post(() -> startPostponedAfterFailure(holder));
                        }
                        return false;
                    }

                    private void startPostponedAfterFailure(ImageViewHolder holder) {
                        startPostponedTransition(holder.imageView);
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (currentIndex == position) {
                            holder.imageView.post(() -> startPostponedAfterReady(holder));
                        }
                        return false;
                    }

                    private void startPostponedAfterReady(ImageViewHolder holder) {
                        startPostponedTransition(holder.imageView);
                    }
                })
                .into(holder.imageView);
        // The URL tag lets the activity find this page with findViewWithTag when mapping the
        // return transition.
        holder.imageView.setTag(url);
        // Position as text ("0", "1", ...), the same format the activity uses for the fake view at
        // that index.
        ViewCompat.setTransitionName(holder.imageView, String.valueOf(position));
        holder.imageView.setOnClickListener(v -> dispatchItemClick(position, v));
    }

    private void dispatchItemClick(int position, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, position);
        }
    }

    @Override
    public int getItemCount() {
        return urls == null ? 0 : urls.size();
    }

    /**
     * Returns null when there is no list or the position is out of range, for example -1 or a
     * position equal to the size.
     */
    public String getUrl(int position) {
        if (urls != null && position >= 0 && position < urls.size()) {
            return urls.get(position);
        } else {
            return null;
        }
    }

    /**
     * This relies on the view's context being the hosting Activity, since the cast is unchecked.
     */
    private void startPostponedTransition(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ((Activity) view.getContext()).startPostponedEnterTransition();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        public final ZoomImageView imageView;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv);
        }
    }
}
