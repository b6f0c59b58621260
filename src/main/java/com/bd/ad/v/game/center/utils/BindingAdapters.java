/*
 * Static binding helpers for the review, message and classify screens. Most methods forward
 * unchanged to ViewBindingAdapters. bindTitles, bindLikeStatus and setLikeCount do their own work
 * on the views.
 */
package com.bd.ad.v.game.center.utils;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.gamedetail.model.GameReviewModel;
import com.bd.ad.v.game.center.gamedetail.model.ReviewReplyModel;
import com.bd.ad.v.game.center.model.ImageBean;
import com.bd.ad.v.game.center.view.starrating.StarSelectView;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * The review, message and classify screens' name for the binding helpers. Shared work is done by
 * {@link ViewBindingAdapters}; the review-only helpers (title tags, like state and count) live here.
 */
public class BindingAdapters {

    /**
     * Fake-bold span under the name the review and message screens use.
     */
    public static class ScaleSpan extends ViewBindingAdapters.FakeBoldSpan {

        /**
         * Adds nothing to FakeBoldSpan beyond the class name.
         */
        public ScaleSpan(float strokeWidth) {
            super(strokeWidth);
        }
    }

    public static void loadImage(ImageView view, String url, Drawable placeholder, Drawable error,
                                 Priority priority, RequestOptions options) {
        // Forwards the URL, placeholder, error drawable, priority and options unchanged.
        ViewBindingAdapters.loadImage(view, url, placeholder, error, priority, options);
    }

    public static void loadImage(ImageView view, ImageBean image, Drawable placeholder, Priority priority,
                                 RequestOptions options) {
        // The ImageBean form forwards to loadImageBean and takes no error drawable.
        ViewBindingAdapters.loadImageBean(view, image, placeholder, priority, options);
    }

    /**
     * applyTextBold, applyTextScale and setTextStrokeWidth all call setFakeBold with the same
     * arguments.
     */
    public static void applyTextBold(TextView view, float strokeWidth) {
        ViewBindingAdapters.setFakeBold(view, strokeWidth);
    }

    public static void applyTextScale(TextView view, float strokeWidth) {
        ViewBindingAdapters.setFakeBold(view, strokeWidth);
    }

    public static void setTextStrokeWidth(TextView view, float strokeWidth) {
        ViewBindingAdapters.setFakeBold(view, strokeWidth);
    }

    public static void setContentText(TextView view, String html) {
        ViewBindingAdapters.setHtmlText(view, html);
    }

    /**
     * The count is in half stars, so 7 means three and a half stars.
     */
    public static void setStarScore(StarSelectView view, int halfStarCount) {
        ViewBindingAdapters.setStarCount(view, halfStarCount);
    }

    public static void bindRefresh(SmartRefreshLayout layout, OnRefreshListener oldListener,
                                   OnRefreshListener newListener) {
        // The old and new listeners are passed on together, so the helper can swap one for the
        // other.
        ViewBindingAdapters.setStateListener(layout, oldListener, newListener);
    }

    /**
     * Shows one small text tag per title of the author; the layout is hidden when there is none.
     */
    public static void bindTitles(LinearLayout layout, List<ReviewReplyModel.ReplyBean.TitlesBean> titles) {
        // The old tags are cleared first, so binding again replaces them instead of adding to
        // them.
        layout.removeAllViews();
        if (titles == null || titles.isEmpty()) {
            // GONE rather than INVISIBLE, so an author with no titles takes up no space.
            layout.setVisibility(android.view.View.GONE);
            return;
        }
        layout.setVisibility(android.view.View.VISIBLE);
        for (ReviewReplyModel.ReplyBean.TitlesBean title : titles) {
            TextView tag = new TextView(layout.getContext());
            tag.setText(title.getName());
            // setTextSize with no unit is in sp.
            tag.setTextSize(10);
            layout.addView(tag, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public static void bindLikeStatus(ImageView view, GameReviewModel.ReviewBean.LikeBean likeStatus) {
        // Only like_status 1 gives ic_give_a_like_big. A null bean or any other status gives
        // ic_give_a_like_pre_big.
        view.setImageResource(likeStatus != null && likeStatus.getLike_status() == 1
                ? R.drawable.ic_give_a_like_big : R.drawable.ic_give_a_like_pre_big);
    }

    /**
     * Shows the count text while there are likes, else the plain label.
     */
    public static void setLikeCount(TextView view, GameReviewModel.ReviewBean.LikeBean likeStatus, int like,
                                    String likeCountText) {
        // Only the like argument decides: any positive count shows likeCountText, and 0 or a
        // negative count shows the plain label.
        view.setText(like > 0 ? likeCountText : "赞");
    }

    public static void bindVideo(com.ss.android.videoshop.mediaview.SimpleMediaView view,
                                 com.bd.ad.v.game.center.model.VideoBean video, boolean autoPlay, boolean muted,
                                 boolean looping, int playerType, com.ss.ttvideoengine.Resolution resolution,
                                 long startPosition, boolean useCachedProgress, String fromVideoId) {
        // All arguments are passed through in the same order.
        ViewBindingAdapters.bindVideo(view, video, autoPlay, muted, looping, playerType, resolution, startPosition,
                useCachedProgress, fromVideoId);
    }
}
