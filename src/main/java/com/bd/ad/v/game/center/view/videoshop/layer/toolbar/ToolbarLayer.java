/*
 * Player layer that supplies a full-size toolbar view, updates it from incoming events and sends
 * commands for startPlay, pausePlay, toggleMute and seekTo on the view's behalf. a(Context,
 * LayoutInflater) must run first, because it creates the view and registers this layer as its
 * callback, and several helpers use the view without a null check. Visibility is held in shown and
 * changed through setShown, which starts or cancels a delayed 1001 message. handleMsg turns that
 * message back into setShown(false), giving the auto-hide.
 */
package com.bd.ad.v.game.center.view.videoshop.layer.toolbar;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.bd.ad.v.game.center.view.videoshop.layer.LayerIds;
import com.ss.android.videoshop.a.g;
import com.ss.android.videoshop.a.m;
import com.ss.android.videoshop.f.i;
import com.ss.ttm.player.PlaybackParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ToolbarLayer extends com.ss.android.videoshop.h.a.a_2 implements ToolbarContract.PlaybackControl {
    /**
     * Shared with AutoHideToolbarLayer; setShown, applyFullscreen and hideControls assume it is
     * non-null.
     */
    ToolbarContract.ToolbarView view;
    /**
     * Last value passed to setShown; case 304 flips it.
     */
    boolean shown;

    private ToolbarClickListener clickListener;
    /**
     * Event codes returned by c(); every call returns this same list instance.
     */
    private ArrayList<Integer> eventTypes = new ArrayList<Integer>() {{
        add(101);
        add(106);
        add(104);
        add(107);
        add(109);
        add(108);
        add(200);
        add(102);
        add(300);
        add(201);
        add(304);
        add(100);
        add(116);
    }};
    private ToolbarEventListener eventListener = new ToolbarEventListener() {
    };

    private int layerType;

    public ToolbarLayer(int layerType) {
        this.layerType = layerType;
    }

    public interface ToolbarClickListener {
        void onClick();
    }

    @Override
    public List<Pair<View, RelativeLayout.LayoutParams>> a(Context context, LayoutInflater inflater) {
        if (context == null || inflater == null)
            return null;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // Built only once, so later calls reuse the view and just re-register the callback; a
        // nonzero layerType picks the layout whose click action is forwarded to clickListener when
        // one is set.
        if (view == null) {
            if (layerType != 0) {
                DefaultToolbarLayout mView = new DefaultToolbarLayout(context, layerType);
                mView.setOnClickEvent(new DefaultToolbarLayout.OnToolbarClickListener() {
                    @Override
                    public void onAction() {
                        if (clickListener != null) {
                            clickListener.onClick();
                        }
                    }
                });
                view = mView;
            } else {
                view = new DefaultToolbarLayout(context);
            }
        }
        view.setCallback(this);
        return Collections.singletonList(new Pair<View, RelativeLayout.LayoutParams>((View) view, params));
    }

    @Override
    public int b() {
        return LayerIds.TOOLBAR;
    }

    @Override
    public ArrayList<Integer> c() {
        return eventTypes;
    }

    @Override
    public g m() {
        return eventListener;
    }

    @Override
    public boolean a(com.ss.android.videoshop.f.e event) {
        if (event != null) {
            // Updates the view for each recognized code, then always returns super.a(event); a
            // null event goes straight to super.
            switch (event.b()) {
                case 300:
                    applyFullscreen(((com.ss.android.videoshop.f.d) event).a());
                    break;
                case 200:
                    i progressEvent = (i) event;
                    setProgress(progressEvent.a(), progressEvent.c());
                    break;
                case 108:
                    setSecondaryProgress(((com.ss.android.videoshop.f.a_2) event).a());
                    break;
                case 101:
                    setShown(false);
                    showError();
                    break;
                case 102:
                case 107:
                case 1004:
                    setShown(false);
                    break;
                case 105:
                    hideControls();
                    break;
                case 106:
                    cancelHide();
                    hideControls();
                    break;
                case 104:
                    hideControls();
                    scheduleHide();
                    break;
                // Toggles visibility only when player.c(), the check isPlaying uses, or player.d()
                // holds.
                case 304:
                    m player = x();
                    if (player != null && (player.c() || player.d()))
                        setShown(!shown);
                    break;
                default:
                    break;
            }
        }
        return super.a(event);
    }

    @Override
    public void handleMsg(Message msg) {
        super.handleMsg(msg);
        // 1001 is the delayed message queued by scheduleHide, so its arrival hides the toolbar.
        switch (msg.what) {
            case 1002:
                setShown(true);
                break;
            case 1001:
                setShown(false);
                break;
        }
    }

    void applyFullscreen(boolean fullscreen) {
        view.setFullscreenMode(fullscreen);
    }

    void hideControls() {
        view.show();
    }

    /**
     * While shown, restarts the hide timer if the player passes the isPlaying check, otherwise
     * cancels it; finally passes b a new b_2 carrying 1000 when shown or 1001 when hidden.
     */
    protected void setShown(boolean shown) {
        this.shown = shown;
        view.setPlaying(shown);
        if (shown) {
            m player = x();
            if (player != null) {
                if (player.c())
                    scheduleHide();
                else
                    cancelHide();
            }
        }
        b(new com.ss.android.videoshop.f.b_2(shown ? 1000 : 1001));
    }

    void setSecondaryProgress(int percent) {
        // These setters tolerate a null view, unlike setShown.
        if (view == null) {
            return;
        }
        view.setSecondaryProgress(percent);
    }

    void setProgress(long pos, long percent) {
        if (view == null) {
            return;
        }
        view.setProgress(pos, percent);
    }

    void showError() {
        if (view == null) {
            return;
        }
        view.showError();
    }

    /**
     * Clears any pending 1001 on c before queuing a new one delayed by 3000, so each call restarts
     * the countdown; nothing happens while c is null.
     */
    public void scheduleHide() {
        if (c != null) {
            c.removeMessages(1001);
            Message hideMsg = c.obtainMessage(1001);
            c.sendMessageDelayed(hideMsg, 3000);
        }
    }

    public void cancelHide() {
        if (c != null) {
            c.removeMessages(1001);
        }
    }

    public void toggleMute() {
        m player = x();
        if (player != null) {
            if (player.d()) {
                a(new com.ss.android.videoshop.b.a_2(207));
            } else {
                a(new com.ss.android.videoshop.b.a_2(208));
            }
        }
    }

    public void startPlay() {
        m player = x();
        if (player != null && player.f()) {
            a(new com.ss.android.videoshop.b.a_2(103));
        }
    }

    public void pausePlay() {
        m player = x();
        if (player != null && player.e()) {
            a(new com.ss.android.videoshop.b.a_2(104));
        }
    }

    public void seekTo(float ratio) {
        // ratio is a percentage: with duration 200000, ratio 50 gives position 100000, sent with
        // command 209.
        long pos = getPositionForRatio(ratio);
        a(new com.ss.android.videoshop.b.a_2(209, pos));
    }

    public void setPlayerFullscreen(boolean fullscreen) {
        // Without r().h(), neither the fullscreen change nor the view lock happens.
        if (r().h() != null) {
            r().h().a(fullscreen);
            view.setLocked(fullscreen);
        }
    }

    @Override
    public long getPositionForRatio(float ratio) {
        long duration = 0;
        m player = x();
        if (player != null) {
            duration = player.a();

        }
        // Duration 0 or below, or no player, yields 0; ratio 25 with duration 60000 gives 15000.
        return duration <= 0 ? 0 : (int) (ratio * duration * 1f / 100);
    }

    @Override
    public int getSpeed() {
        int speedPercent = -1;
        m player = x();
        if (player != null) {
            PlaybackParams params = player.g();
            if (params != null) {
                // Speed as a percentage, so 1.5 becomes 150; stays -1 without a player or
                // PlaybackParams.
                speedPercent = (int) (params.getSpeed() * 100);
            }
        }

        return speedPercent;
    }

    @Override
    public boolean isPlaying() {
        m player = x();
        return player != null && player.c();
    }

    @Override
    public String getTitle() {
        com.ss.android.videoshop.e.b_2 videoModel = v();
        String title = "";
        if (videoModel != null) {
            Bundle bundle = videoModel.f();
            if (bundle != null) {
                // Falls back to an empty string when the model, bundle or key is missing.
                title = bundle.getString("video_title", "");
            }
        }
        return title;
    }

    @Override
    public int getDuration() {
        m player = x();
        // Same player.a() value that getPositionForRatio scales; 0 without a player.
        return player != null ? player.a() : 0;
    }
}
