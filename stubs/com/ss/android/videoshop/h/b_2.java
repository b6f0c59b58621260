// Stands in for the maker's videoshop layer host media layout, shrunk to h.b_2: holds the layers and the play
// entity and is the player. The stand-in player decodes nothing: it shows the video's cover where the frames
// would be and runs the play/pause/progress/complete events on the main thread (progress every 500 ms) so
// layers, cards and listeners behave as with a real one.
package com.ss.android.videoshop.h;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

import com.ss.android.videoshop.a.f;
import com.ss.android.videoshop.a.m;
import com.ss.android.videoshop.context.VideoContext;
import com.ss.android.videoshop.f.e;
import com.ss.android.videoshop.mediaview.SimpleMediaView;
import com.ss.ttm.player.PlaybackParams;

import java.util.ArrayList;
import java.util.List;

public class b_2 extends RelativeLayout implements m {
    /** Length of a video whose extras name no duration. */
    public static final int DEFAULT_DURATION_MS = 15000;
    private static final long TICK_MS = 500;

    private final SimpleMediaView mediaView;
    private final List<com.ss.android.videoshop.h.a.a_2> layers = new ArrayList<>();
    private final List<f> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private com.ss.android.videoshop.e.b_2 entity;
    private boolean started;
    private boolean playing;
    private boolean paused;
    private boolean fullscreen;
    private boolean muted;
    private long position;
    /** Where a real player draws the frames: the stand-in shows the video's cover there. */
    private ImageView frame;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            onTick();
        }
    };

    public b_2(Context context, SimpleMediaView mediaView) {
        super(context);
        this.mediaView = mediaView;
    }

    /** The group layers put their views into. */
    public ViewGroup b() {
        return this;
    }

    /** The media view this host belongs to. */
    public SimpleMediaView h() {
        return mediaView;
    }

    public com.ss.android.videoshop.e.b_2 getPlayEntity() {
        return entity;
    }

    public void setPlayEntity(com.ss.android.videoshop.e.b_2 playEntity) {
        if (entity != null && playEntity != entity && started) {
            release();
        }
        entity = playEntity;
        if (entity != null) {
            muted = entity.isMute();
        }
    }

    public void addLayer(com.ss.android.videoshop.h.a.a_2 layer) {
        if (layer == null || getLayer(layer.b()) != null) {
            return;
        }
        layer.attach(this);
        layers.add(layer);
        List<Pair<View, RelativeLayout.LayoutParams>> views = layer.a(getContext(), LayoutInflater.from(getContext()));
        if (views == null) {
            return;
        }
        ViewGroup parent = layer.d() != null ? layer.d() : this;
        for (Pair<View, RelativeLayout.LayoutParams> pair : views) {
            if (pair == null || pair.first == null || pair.first.getParent() != null) {
                continue;
            }
            parent.addView(pair.first, pair.second != null ? pair.second
                    : new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public com.ss.android.videoshop.h.a.a_2 getLayer(int id) {
        for (com.ss.android.videoshop.h.a.a_2 layer : layers) {
            if (layer.b() == id) {
                return layer;
            }
        }
        return null;
    }

    public void addListener(f listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setMute(boolean mute) {
        muted = mute;
    }

    public boolean isMute() {
        return muted;
    }

    public int getCurrentPosition() {
        return (int) position;
    }

    public void play() {
        if (entity == null || playing) {
            return;
        }
        if (mediaView.getReconfigHandler() != null) {
            mediaView.getReconfigHandler().a(entity.getSettings());
        }
        VideoContext videoContext = VideoContext.a(getContext());
        if (videoContext != null) {
            videoContext.onStartPlay(mediaView);
        }
        boolean fresh = !started;
        if (fresh) {
            started = true;
            position = Math.max(0, Math.min(entity.getStartPosition(), getDuration()));
            mediaView.createEngineIfNeeded(entity, videoContext);
            // In this stub, the cover image from the extras is loaded where a real player would
            // draw the decoded video frames.
            showCoverAsFrame();
            notifyEvent(new e(100));
        }
        playing = true;
        paused = false;
        if (fresh) {
            notifyEvent(new e(104));
            for (f listener : new ArrayList<>(listeners)) {
                listener.a(this, entity);
            }
        }
        notifyEvent(new e(105));
        notifyEvent(new e(111));
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, TICK_MS);
    }

    /** Decoding no frame, the stand-in draws the cover under the layers, which hide theirs once playing. */
    private void showCoverAsFrame() {
        String cover = entity.f() != null ? entity.f().getString("video_cover_url") : null;
        if (cover == null) {
            return;
        }
        if (frame == null) {
            frame = new ImageView(getContext());
            frame.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(frame, 0, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        Glide.with(frame).load(cover).into(frame);
    }

    public void pause() {
        if (!playing) {
            return;
        }
        playing = false;
        paused = true;
        handler.removeCallbacks(tick);
        saveProgress();
        notifyEvent(new e(106));
        for (f listener : new ArrayList<>(listeners)) {
            listener.b(this, entity);
        }
    }

    public void release() {
        handler.removeCallbacks(tick);
        if (!started) {
            return;
        }
        saveProgress();
        playing = false;
        paused = false;
        started = false;
        notifyEvent(new com.ss.android.videoshop.f.h(entity));
        position = 0;
    }

    private void seek(long to) {
        position = Math.max(0, Math.min(to, getDuration()));
        notifyEvent(new com.ss.android.videoshop.f.i(position, getDuration()));
    }

    /**
     * This stub decodes no video. It moves the position forward by 500 ms on a main-thread timer,
     * where the real videoshop player takes it from playback. It reports buffering as a fixed 100
     * percent, and it raises completion once the timer reaches the duration taken from the extras
     * bundle.
     */
    private void onTick() {
        if (!playing) {
            return;
        }
        position = Math.min(position + TICK_MS, getDuration());
        notifyEvent(new com.ss.android.videoshop.f.a_2(100));
        notifyEvent(new com.ss.android.videoshop.f.i(position, getDuration()));
        if (!playing) {
            return;
        }
        if (position >= getDuration()) {
            if (entity != null && entity.isLoop()) {
                position = 0;
                notifyEvent(new e(114));
            } else {
                playing = false;
                started = false;
                paused = false;
                position = 0;
                saveProgress();
                notifyEvent(new e(102));
                for (f listener : new ArrayList<>(listeners)) {
                    listener.c(this, entity);
                }
                return;
            }
        }
        handler.postDelayed(tick, TICK_MS);
    }

    private void saveProgress() {
        if (entity != null) {
            com.ss.android.videoshop.j.a_2.a(entity.d(), position);
        }
    }

    public boolean execCommand(com.ss.android.videoshop.b.a_2 command) {
        if (command == null) {
            return false;
        }
        switch (command.a()) {
            case 207:
                play();
                return true;
            case 208:
                pause();
                return true;
            case 209:
                Object to = command.b();
                seek(to instanceof Number ? ((Number) to).longValue() : 0L);
                return true;
            case 103:
                fullscreen = true;
                notifyEvent(new com.ss.android.videoshop.f.d(true));
                return true;
            case 104:
                fullscreen = false;
                notifyEvent(new com.ss.android.videoshop.f.d(false));
                return true;
            default:
                return false;
        }
    }

    /** Hands an event to every layer that asked for its type. */
    public void notifyEvent(e event) {
        for (com.ss.android.videoshop.h.a.a_2 layer : new ArrayList<>(layers)) {
            ArrayList<Integer> types = layer.c();
            if (types != null && types.contains(event.b())) {
                layer.a(event);
            }
        }
    }

    private int getDuration() {
        Bundle extras = entity != null ? entity.f() : null;
        int seconds = extras != null ? extras.getInt("video_duration", 0) : 0;
        return seconds > 0 ? seconds * 1000 : DEFAULT_DURATION_MS;
    }

    @Override
    public int a() {
        return getDuration();
    }

    @Override
    public boolean c() {
        return playing;
    }

    @Override
    public boolean d() {
        return paused;
    }

    @Override
    public boolean e() {
        return fullscreen;
    }

    @Override
    public boolean f() {
        return !fullscreen;
    }

    @Override
    public PlaybackParams g() {
        return new PlaybackParams();
    }
}
