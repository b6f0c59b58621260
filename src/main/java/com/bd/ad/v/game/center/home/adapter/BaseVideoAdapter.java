/*
 * Gives video card adapters common playback helpers built around each holder's SimpleMediaView.
 * configurePlayer sets the play config and the engine options, then queues a preload for the
 * view's play entity. onViewHolderVisible passes a holder's media view to resumeVisiblePlay, which
 * applies a start position and closes the before-play layer when one is present. The other static
 * helpers return a playback position, a start position and a cover colour, each with a fixed value
 * for the null or special cases it checks.
 */
package com.bd.ad.v.game.center.home.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.home.model.bean.GameCardBean;
import com.bd.ad.v.game.center.home.views.videoshop.layer.beforeplay.BeforePlayLayer;
import com.bd.ad.v.game.center.model.VideoBean;
import com.bd.ad.v.game.center.utils.FallbackVideoPlayConfig;
import com.bd.ad.v.game.center.utils.ViewBindingAdapters;
import com.bd.ad.v.game.center.utils.VideoPreloadUtils;
import com.bd.ad.v.game.center.view.videoshop.layer.LayerIds;
import com.ss.android.videoshop.mediaview.SimpleMediaView;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.TTVideoEngine;

public abstract class BaseVideoAdapter extends RecyclerView.Adapter<BaseVideoAdapter.AbstractViewHolder> {
    public interface CardEventListener{
        void onCardPlayStateChanged(int position, int state, boolean autoPlayed);

        void onCardProgress(GameCardBean gameCardBean, long progress);
    }

    protected int position;

    public void setPosition(int position) {
        this.position = position;
    }

    public static void configurePlayer(SimpleMediaView simpleMediaView) {
        // The ordinal just below SuperHigh in the Resolution enum, passed to
        // FallbackVideoPlayConfig as its level.
        int fallbackLevel = Resolution.SuperHigh.ordinal() - 1;
        simpleMediaView.setVideoPlayConfiger(new FallbackVideoPlayConfig(fallbackLevel));
        TTVideoEngine engine = simpleMediaView.getVideoEngine();
        // An engine that already exists gets the options at once; otherwise the factory applies
        // the same options to each engine created later, so the view is configured either way.
        if (engine != null) {
            ViewBindingAdapters.setEngineOptions(engine, true, true);
        } else {
            simpleMediaView.setVideoEngineFactory((context, engineType, playEntity, videoContext) -> {
                TTVideoEngine ttVideoEngine = new TTVideoEngine(context, engineType);
                ViewBindingAdapters.setEngineOptions(ttVideoEngine, true, true);
                return ttVideoEngine;
            });
        }
        // Queues a preload of the view's current play entity at SuperHigh, with 1024 * 1024 =
        // 1,048,576 as the third argument.
        VideoPreloadUtils.addPreloadTask(simpleMediaView.getPlayEntity(), Resolution.SuperHigh, 1024 * 1024L);
    }

    public static abstract class AbstractViewHolder extends RecyclerView.ViewHolder {

        public AbstractViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public abstract SimpleMediaView getMediaView();
    }

    public void onViewHolderVisible(AbstractViewHolder holder) {
        // A null holder is ignored; a null media view is passed on and handled by
        // resumeVisiblePlay.
        if (null == holder) return;
        SimpleMediaView simpleMediaView = holder.getMediaView();
        AppLogger.logVerbose("BaseVideoAdapter", "notifyVisiblePlay:isPlaying:" + (simpleMediaView != null && simpleMediaView.i()));
        resumeVisiblePlay(simpleMediaView);
    }

    public static void resumeVisiblePlay(SimpleMediaView simpleMediaView){
        if (null == simpleMediaView) {
            AppLogger.logVerbose("BaseVideoAdapter", "notifyVisiblePlay：simpleMediaView：" + simpleMediaView);
            return;
        }
        // With a before-play layer present, the start position is applied to the play entity and
        // the layer is closed; without one, the view's own g() is called instead.
        BeforePlayLayer homeForePlayLayer = (BeforePlayLayer) simpleMediaView.a(LayerIds.BEFORE_PLAY_LAYER);
        AppLogger.logVerbose("BaseVideoAdapter", "notifyVisiblePlay：homeForePlayLayer：" + homeForePlayLayer);
        if (null != homeForePlayLayer) {
            com.ss.android.videoshop.e.b_2 playEntity = simpleMediaView.getPlayEntity();
            long startPosition = 0;
            // The lookup returns a boxed value, so it is checked for null before being assigned to
            // a long, where unboxing a null would throw; a missing value leaves the start at 0.
            if (com.ss.android.videoshop.j.a_2.a(playEntity.d()) != null) {
                startPosition = com.ss.android.videoshop.j.a_2.a(playEntity.d());
            }
            AppLogger.logVerbose("BaseVideoAdapter", "setStartPosition:" + startPosition + ",playend;" + homeForePlayLayer.isPlayEnd());
            // A layer that reports the play ended restarts from 0; otherwise the looked-up
            // position is kept.
            if (!homeForePlayLayer.isPlayEnd()) {
                playEntity.a(startPosition);
            } else {
                playEntity.a(0L);
            }
            simpleMediaView.setPlayEntity(playEntity);
            homeForePlayLayer.onCloseClick();
        } else {
            simpleMediaView.g();
        }
        AppLogger.logVerbose("BaseVideoAdapter","notifyVisible:holder:,curposition:" + simpleMediaView.getCurrentPosition());
    }

    public static long getPlaybackPosition(SimpleMediaView simpleMediaView) {
        return simpleMediaView != null ?
                simpleMediaView.getCurrentPosition() : 0;
    }

    public static int parseCoverColor(VideoBean videoBean) {
        int defaultColor = 0;

        // A missing bean or cover gives 0, the int for fully transparent black.
        if (videoBean == null || videoBean.getCover() == null) return defaultColor;

        // Any exception from parsing, such as an unrecognised colour string, is logged, and the
        // method falls through to 0.
        try {
            return Color.parseColor(videoBean.getCover().getColor());
        } catch (Exception e) {
            AppLogger.logVerbose("BaseVideoAdapter", "Exception:" + AppLogger.getStackTraceString(e));
        }
        return defaultColor;
    }

    public static long getStartPosition(SimpleMediaView mediaView, VideoBean videoBean) {
        // Example: a bean whose isHasEnded() is true gives 30000 whatever the view's position; a
        // null bean, or one not ended, gives mediaView.getCurrentPosition(), which needs a
        // non-null view.
        return videoBean == null ? mediaView.getCurrentPosition() :
                videoBean.isHasEnded() ? 30000 : mediaView.getCurrentPosition();
    }
}
