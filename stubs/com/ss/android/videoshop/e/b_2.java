// Stands in for the maker's videoshop PlayEntity (what a media view plays: video id, extras bundle, settings,
// loop/mute flags, start position), shrunk to e.b_2. No decoding: the stand-in player only reads its fields.
package com.ss.android.videoshop.e;

import android.os.Bundle;

import com.ss.android.videoshop.k.a_2;
import com.ss.ttvideoengine.model.VideoModel;

public class b_2 {
    private a_2 settings;
    private Bundle bundle;
    private String videoId;
    private boolean loop;
    private int playerType;
    private boolean mute;
    private String cacheKey;
    private int renderMode;
    private VideoModel videoModel;
    private long startPosition;

    public void a(a_2 settings) {
        this.settings = settings;
    }

    public a_2 getSettings() {
        return settings;
    }

    public void a(Bundle bundle) {
        this.bundle = bundle;
    }

    public void a(String videoId) {
        this.videoId = videoId;
    }

    public void a(boolean loop) {
        this.loop = loop;
    }

    public boolean isLoop() {
        return loop;
    }

    public void a(int playerType) {
        this.playerType = playerType;
    }

    public void b(boolean mute) {
        this.mute = mute;
    }

    public boolean isMute() {
        return mute;
    }

    public void b(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public void b(int renderMode) {
        this.renderMode = renderMode;
    }

    public void a(VideoModel videoModel) {
        this.videoModel = videoModel;
    }

    public void a(long startPosition) {
        this.startPosition = startPosition;
    }

    public long getStartPosition() {
        return startPosition;
    }

    /** The video id. */
    public String d() {
        return videoId;
    }

    /** The extras bundle (may be null). */
    public Bundle f() {
        return bundle;
    }

    /** The play auth token; the stand-in has none. */
    public String o() {
        return null;
    }
}
