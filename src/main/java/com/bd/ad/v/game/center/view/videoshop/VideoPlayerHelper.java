/*
 * Wraps a SimpleMediaView and a play entity, and starts playback through the nested Builder, whose
 * fields only collect settings until play(). play() builds a config in createVideoPlayer() and
 * creates the helper, which creates the entity, passes it the config and sets it on the view. It
 * then forwards the collected values to the entity and to an extras Bundle, optionally adds
 * default layers, and passes the layer list to the view last. The helper's constructor and setters
 * are private, so the Builder is the only way to use it.
 */
package com.bd.ad.v.game.center.view.videoshop;

import android.os.Bundle;
import android.text.TextUtils;

import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.home.model.bean.GameCardBean;
import com.bd.ad.v.game.center.home.views.videoshop.layer.beforeplay.BeforePlayLayer;
import com.bd.ad.v.game.center.home.views.videoshop.layer.loading.HomeLoadingLayer;
import com.bd.ad.v.game.center.view.videoshop.layer.LayerIds;
import com.ss.android.videoshop.a.j;
import com.ss.android.videoshop.mediaview.SimpleMediaView;
import com.ss.ttvideoengine.model.VideoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 与SimpleMediaView配套使用的帮助类，简化播放及参数配置，配合Layer使用
 */
public class VideoPlayerHelper {
    private SimpleMediaView mediaView;
    private Bundle extras;
    /**
     * One entity per helper. Each private setter below forwards a single value to it, or to
     * mediaView for layers and the reconfig handler.
     */
    private com.ss.android.videoshop.e.b_2 playEntity;


    private VideoPlayerHelper(SimpleMediaView mediaView, com.ss.android.videoshop.k.a_2 config) {
        this.mediaView = mediaView;
        this.playEntity = new com.ss.android.videoshop.e.b_2();
        this.playEntity.a(config);
        this.mediaView.setPlayEntity(this.playEntity);
    }

    /**
     * Creates the Bundle lazily and gives it to the entity only on that first creation, so every
     * later put lands in the Bundle the entity already holds. play() always stores the game card,
     * so the Bundle exists after every play().
     */
    private Bundle obtainExtras() {
        if (extras == null) {
            extras = new Bundle();
            playEntity.a(extras);
        }
        return extras;
    }

    private void setLayers(List<com.ss.android.videoshop.h.a.a_2> layerList) {
        mediaView.a(layerList);
    }

    private void setVideoId(String videoId) {
        playEntity.a(videoId);
    }

    /**
     * Zero and null count as unset and are skipped, so a genuine 0 play count, duration or cover
     * color is never written. For example, duration 0 leaves no video_duration key, while duration
     * 30 stores 30.
     */
    private void putVideoInfo(String title, int playCount, int duration, String coverUrl, ArrayList<Integer> speedOptions, int coverColor) {
        if (title != null) {
            obtainExtras().putString("video_title", title);
        }
        if (playCount != 0) {
            obtainExtras().putInt("video_play_count", playCount);
        }
        if (duration != 0) {
            obtainExtras().putInt("video_duration", duration);
        }
        if (coverUrl != null) {
            obtainExtras().putString("video_cover_url", coverUrl);
        }
        if (speedOptions != null) {
            obtainExtras().putIntegerArrayList("video_speed_options", speedOptions);
        }
        if (coverColor != 0) {
            obtainExtras().putInt("video_cover_color", coverColor);
        }
    }

    private void setLooping(boolean looping) {
        playEntity.a(looping);
    }

    private void setPlayerType(int type) {
        playEntity.a(type);
    }

    private void setMuted(boolean muted) {
        playEntity.b(muted);
    }

    private void setReconfigHandler(j reconfigHandler) {
        mediaView.setPlaySettingsReconfigHandler(reconfigHandler);
    }

    private void setVideoModel(VideoModel videoModel) {
        playEntity.a(videoModel);
    }

    /**
     * Defaults are autoPlay true and looping false. playCount and duration start at 0 and
     * renderMode at -1, values that play() treats as unset. Each setter returns this for chaining.
     */
    public static class Builder {
        private VideoPlayerHelper helper;
        private List<com.ss.android.videoshop.h.a.a_2> layers = new ArrayList<>();
        private boolean defaultLayers = false;
        private ArrayList<Integer> speedOptions;
        private String title;
        private String coverUrl;
        private String videoId;
        private int coverColor;
        private int playCount = 0;
        private int duration = 0;
        private boolean looping = false;
        private boolean muted;
        private boolean autoPlay = true;
        private boolean controlsHidden;
        private boolean fullScreen;
        private boolean toolbarHidden;
        private int playerType;
        private GameCardBean gameCard;
        private SimpleMediaView mediaView;
        private String cacheKey;
        private boolean defaultLayersEnabled = false;
        private int startPosition = 0;
        private j reconfigHandler;
        private VideoModel videoModel;
        private int renderMode = -1;

        public Builder(SimpleMediaView mediaView) {
            this.mediaView = mediaView;
        }

        public Builder enableDefaultLayers() {
            defaultLayers = true;
            return this;
        }

        public Builder setVideoId(String videoId) {
            this.videoId = videoId;
            return this;
        }

        public Builder setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
            return this;
        }

        public Builder setCoverColor(int coverColor) {
            this.coverColor = coverColor;
            return this;
        }

        public Builder setPlayerType(int playerType) {
            this.playerType = playerType;
            return this;
        }

        public Builder setMuted(boolean muted) {
            this.muted = muted;
            return this;
        }

        public Builder setLooping(boolean looping) {
            this.looping = looping;
            return this;
        }

        public Builder setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
            return this;
        }

        public Builder setToolbarHidden(boolean toolbarHidden) {
            this.toolbarHidden = toolbarHidden;
            return this;
        }

        public Builder setControlsHidden(boolean controlsHidden) {
            this.controlsHidden = controlsHidden;
            return this;
        }

        public Builder setGameCard(GameCardBean gameCard) {
            this.gameCard = gameCard;
            return this;
        }

        /**
         * Does nothing when mediaView is null. Each call creates a new helper and entity, while
         * the layers list is a Builder field and keeps whatever earlier calls added.
         */
        public void play() {
            // 播放器
            if (mediaView != null) {
                // 根据设置创建播放配置
                helper = new VideoPlayerHelper(mediaView, createVideoPlayer());
                helper.setVideoId(videoId);
                helper.putVideoInfo(title, playCount, duration, coverUrl, speedOptions, coverColor);
                helper.setMuted(muted);
                helper.setLooping(looping);
                helper.setPlayerType(playerType);

                // Stored unconditionally, so a null gameCard is put as a null value rather than
                // skipped.
                helper.obtainExtras().putSerializable("video_game_card_bean", gameCard);

                // TextUtils.isEmpty skips both null and empty keys.
                if (!TextUtils.isEmpty(cacheKey)) {
                    helper.playEntity.b(cacheKey);
                }
                // -1 is the unset marker, so it is never passed on; any other value, including 0,
                // is.
                if(renderMode != -1) {
                    helper.playEntity.b(renderMode);
                }

                // Default layers must be appended before setLayers below, which hands the whole
                // list to the view in one call.
                if (defaultLayers) {
                    addDefaultLayers();
                }
                if (reconfigHandler != null) {
                    helper.setReconfigHandler(reconfigHandler);
                }
                if (videoModel != null) {
                    helper.setVideoModel(videoModel);
                }

                // 设置layer
                helper.setLayers(layers);
            }
        }

        /**
         * Appends a HomeLoadingLayer only when mediaView.a returns null for LAYER_ID_4, and a
         * BeforePlayLayer only when it returns null for LAYER_ID_2, so layers already on the view
         * are not added twice. The LAYER_ID_2 layer, new or existing, is cast to BeforePlayLayer
         * and refreshed either way.
         */
        private void addDefaultLayers() {
            if (mediaView.a(LayerIds.LAYER_ID_4) == null) {
                HomeLoadingLayer homeLoadingLayer = new HomeLoadingLayer();
                layers.add(homeLoadingLayer);
            }
            com.ss.android.videoshop.h.a.a_2 l = mediaView.a(LayerIds.LAYER_ID_2);
            if (l == null) {
                l = new BeforePlayLayer();
                layers.add(l);
            }
            ((BeforePlayLayer) l).refresh();
            AppLogger.logVerbose("layerHelper", "addDefaultLayers:");
        }


        /**
         * Passes autoPlay, fullScreen and toolbarHidden to the config builder as they are and
         * passes !controlsHidden in place of controlsHidden. The built config then gets the fixed
         * calls b(1) and a(2) before it is returned.
         */
        private com.ss.android.videoshop.k.a_2 createVideoPlayer() {
            com.ss.android.videoshop.k.a_2.a_3 builder = new com.ss.android.videoshop.k.a_2.a_3();

            builder
                    .a(autoPlay)
                    .b(!controlsHidden)
                    .d(fullScreen)
                    .c(toolbarHidden);

            com.ss.android.videoshop.k.a_2 settings = builder.a();

            settings.b(1);
            settings.a(2);

            return settings;
        }

    }
}
