// Stands in for the maker's videoshop SimpleMediaView: a view that holds the layers over a video and plays it
// through the stand-in player of its layer host (h.b_2). g() plays, i() is playing, j()/l() pause, k() is
// paused, stop() releases.
package com.ss.android.videoshop.mediaview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ss.android.videoshop.a.f;
import com.ss.android.videoshop.a.j;
import com.ss.android.videoshop.context.VideoContext;
import com.ss.android.videoshop.h.b_2;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.TTVideoEngine;

import java.util.List;

public class SimpleMediaView extends RelativeLayout {
    /** Picks the resolution to play. */
    public interface VideoPlayConfiger {
        Resolution selectResolution(Resolution[] available);
    }

    /** Builds the engine for a play entity. */
    public interface VideoEngineFactory {
        TTVideoEngine newVideoEngine(Context context, int engineType, com.ss.android.videoshop.e.b_2 playEntity,
                                     VideoContext videoContext);
    }

    public interface AttachListener {
        void onAttached(SimpleMediaView view);
    }

    private final b_2 host;
    private VideoPlayConfiger playConfiger;
    private VideoEngineFactory engineFactory;
    private TTVideoEngine engine;
    private j reconfigHandler;
    private AttachListener attachListener;

    public SimpleMediaView(Context context) {
        this(context, null);
    }

    public SimpleMediaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleMediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        host = new b_2(context, this);
        addView(host, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Adds a layer (one per layer id). */
    public void a(com.ss.android.videoshop.h.a.a_2 layer) {
        host.addLayer(layer);
    }

    public void a(List<com.ss.android.videoshop.h.a.a_2> layers) {
        if (layers == null) {
            return;
        }
        for (com.ss.android.videoshop.h.a.a_2 layer : layers) {
            host.addLayer(layer);
        }
    }

    /** The layer with this id, or null. */
    public com.ss.android.videoshop.h.a.a_2 a(int layerId) {
        return host.getLayer(layerId);
    }

    public void a(f listener) {
        host.addListener(listener);
    }

    /** Mutes or unmutes the video. */
    public void a(boolean mute) {
        host.setMute(mute);
    }

    /** Plays (or resumes) the play entity. */
    public void g() {
        host.play();
    }

    public boolean i() {
        return host.c();
    }

    public void j() {
        host.pause();
    }

    public boolean k() {
        return host.d();
    }

    public void l() {
        host.pause();
    }

    public void stop() {
        host.release();
    }

    public int getCurrentPosition() {
        return host.getCurrentPosition();
    }

    public com.ss.android.videoshop.e.b_2 getPlayEntity() {
        return host.getPlayEntity();
    }

    public void setPlayEntity(com.ss.android.videoshop.e.b_2 playEntity) {
        host.setPlayEntity(playEntity);
    }

    public b_2 getLayerHostMediaLayout() {
        return host;
    }

    public void setVideoPlayConfiger(VideoPlayConfiger configer) {
        this.playConfiger = configer;
    }

    public TTVideoEngine getVideoEngine() {
        return engine;
    }

    public void setVideoEngineFactory(VideoEngineFactory factory) {
        this.engineFactory = factory;
    }

    public void setPlaySettingsReconfigHandler(j handler) {
        this.reconfigHandler = handler;
    }

    public j getReconfigHandler() {
        return reconfigHandler;
    }

    public void setAttachListener(AttachListener listener) {
        this.attachListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (attachListener != null) {
            attachListener.onAttached(this);
        }
    }

    /** Called by the host when a play starts: builds the engine through the factory the first time. */
    public void createEngineIfNeeded(com.ss.android.videoshop.e.b_2 entity, VideoContext videoContext) {
        if (engine != null) {
            return;
        }
        engine = engineFactory != null ? engineFactory.newVideoEngine(getContext(), 0, entity, videoContext)
                : new TTVideoEngine(getContext(), 0);
        if (engine != null && playConfiger != null) {
            engine.configResolution(playConfiger.selectResolution(Resolution.values()));
        }
    }
}
