package com.bd.ad.v.game.center.utils;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;
import android.widget.ImageView;
import android.widget.TextView;

import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.model.ImageBean;
import com.bd.ad.v.game.center.view.DownloadButton;
import com.bd.ad.v.game.center.view.starrating.StarSelectView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.bd.ad.v.game.center.model.VideoBean;
import com.bd.ad.v.game.center.view.videoshop.VideoPlayerHelper;
import com.ss.android.videoshop.mediaview.SimpleMediaView;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.TTVideoEngine;

/**
 * Static helpers the binding classes call from executeBindings, and that views call directly:
 * image loading through Glide, fake-bold text, HTML text, star counts, download buttons and the
 * refresh listener of a SmartRefreshLayout.
 */
public class ViewBindingAdapters {

    /**
     * Draws the text with a stroke of the given width, so it looks bold without a bold font.
     */
    public static class FakeBoldSpan extends CharacterStyle implements UpdateAppearance {

        private final float strokeWidth;

        public FakeBoldSpan(float strokeWidth) {
            this.strokeWidth = strokeWidth;
        }

        @Override
        public void updateDrawState(TextPaint tp) {
            tp.setStyle(Paint.Style.FILL_AND_STROKE);
            tp.setStrokeWidth(strokeWidth);
        }
    }

    /**
     * Loads the url into the view. Null placeholder, error drawable, priority or options are
     * left out of the request; a null or empty url clears the view to the placeholder.
     */
    public static void loadImage(ImageView view, String url, Drawable placeholder, Drawable error,
                                 Priority priority, RequestOptions options) {
        if (view == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            Glide.with(view).clear(view);
            view.setImageDrawable(placeholder);
            return;
        }
        RequestBuilder<Drawable> request = Glide.with(view).load(url);
        if (placeholder != null) {
            request = request.placeholder(placeholder);
        }
        if (error != null) {
            request = request.error(error);
        }
        if (priority != null) {
            request = request.priority(priority);
        }
        if (options != null) {
            request = request.apply(options);
        }
        request.into(view);
    }

    /**
     * Loads the url of the image bean, as {@link #loadImage} does.
     */
    public static void loadImageBean(ImageView view, ImageBean image, Drawable placeholder,
                                     Priority priority, RequestOptions options) {
        loadImage(view, image == null ? null : image.getUrl(), placeholder, null, priority, options);
    }

    public static void setFakeBold(TextView view, float strokeWidth) {
        if (view == null) {
            return;
        }
        TextPaint paint = view.getPaint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(strokeWidth);
        view.invalidate();
    }

    public static void setHtmlText(TextView view, String html) {
        if (html == null) {
            view.setText(null);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            view.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        } else {
            view.setText(Html.fromHtml(html));
        }
    }

    public static void setStarCount(StarSelectView view, int halfStarCount) {
        view.setSelectHalfStarCount(halfStarCount);
    }

    public static void bindDownloadModel(DownloadButton button, GameDownloadModel model) {
        if (button == null || model == null) {
            return;
        }
        button.bindData(model);
    }

    public static void bindDownloadButton(DownloadButton button, GameSummaryBean game) {
        if (game == null) {
            return;
        }
        bindDownloadModel(button, game.toDownloadModel());
    }

    /**
     * Sets the refresh listener when it changed since the last binding pass.
     */
    public static void setStateListener(SmartRefreshLayout layout, OnRefreshListener oldListener,
                                        OnRefreshListener newListener) {
        if (oldListener != newListener) {
            layout.setOnRefreshListener(newListener);
        }
    }

    /**
     * Engine options of the video cards: option 0 turns on the data-loader cache, option 1 hardware
     * decoding.
     */
    public static void setEngineOptions(TTVideoEngine engine, boolean useCache, boolean hardwareDecode) {
        if (engine == null) {
            return;
        }
        engine.setIntOption(0, useCache ? 1 : 0);
        engine.setIntOption(1, hardwareDecode ? 1 : 0);
    }

    /**
     * Binds a video to a media view (the layers are added by the caller) and starts it at
     * startPosition when autoPlay is set. With useCachedProgress, a position the player kept for
     * fromVideoId (the same video played in a list before) wins over startPosition.
     */
    public static void bindVideo(SimpleMediaView view, VideoBean video, boolean autoPlay, boolean muted,
                                 boolean looping, int playerType, Resolution resolution, long startPosition,
                                 boolean useCachedProgress, String fromVideoId) {
        if (view == null || video == null) {
            return;
        }
        String coverUrl = video.getCover() != null ? video.getCover().getUrl() : null;
        new VideoPlayerHelper.Builder(view)
                .setVideoId(video.getVideo_id())
                .setCoverUrl(coverUrl)
                .setPlayerType(playerType)
                .setMuted(muted)
                .setLooping(looping)
                .setAutoPlay(autoPlay)
                .play();
        view.setVideoPlayConfiger(new FallbackVideoPlayConfig(resolution != null ? resolution.ordinal() : Resolution.SuperHigh.ordinal()));
        long position = startPosition;
        if (useCachedProgress && fromVideoId != null && fromVideoId.equals(video.getVideo_id())) {
            Long cached = com.ss.android.videoshop.j.a_2.a(fromVideoId);
            if (cached != null) {
                position = cached;
            }
        }
        if (view.getPlayEntity() != null) {
            view.getPlayEntity().a(position);
        }
        if (autoPlay) {
            view.g();
        }
    }
}
