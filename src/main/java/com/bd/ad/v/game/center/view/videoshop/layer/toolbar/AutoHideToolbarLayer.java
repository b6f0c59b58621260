/*
 * Toolbar layer whose auto-hide timer runs only while the active flag is set. startPlay sets the
 * flag and schedules a hide, and pausePlay clears it and cancels any pending hide. Because
 * scheduleHide does nothing while inactive, inherited paths that would start the timer are gated
 * too. Its event handler repeats most base cases, but toggling and hiding depend on active, and it
 * never defers to the superclass.
 */
package com.bd.ad.v.game.center.view.videoshop.layer.toolbar;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.ss.android.videoshop.a.m;
import com.ss.android.videoshop.f.i;

import java.util.Collections;
import java.util.List;

public class AutoHideToolbarLayer extends ToolbarLayer {
    private boolean active = false; // video playing state
    private boolean enabled = true;

    /**
     * Passes layer type 0, though the a(Context, LayoutInflater) override below builds its own
     * view and never reaches the base code that reads the layer type.
     */
    public AutoHideToolbarLayer() {
        super(0);
    }

    @Override
    public List<Pair<View, RelativeLayout.LayoutParams>> a(Context context, LayoutInflater inflater) {
        if (context == null || inflater == null)
            return null;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // Always builds a new ToolbarContainerLayout and replaces any existing view, unlike the
        // base class, which reuses it.
        view = new ToolbarContainerLayout(context);
        // Registers this layer as the new view's PlaybackControl, so the view's calls land on the
        // overridden startPlay, pausePlay and scheduleHide.
        view.setCallback(this);
        return Collections.singletonList(new Pair<View, RelativeLayout.LayoutParams>((View) view, params));
    }

    // Auto-hide is only scheduled after playback was started from this layer.
    @Override
    public void scheduleHide() {
        if (!active)
            return;
        super.scheduleHide();
    }

    @Override
    public void startPlay() {
        super.startPlay();
        // active is set even when super.startPlay sent nothing because player.f() was false, so
        // the hide timer still starts.
        active = true;
        scheduleHide();
    }

    @Override
    public void pausePlay() {
        super.pausePlay();
        // Clearing active before cancelHide keeps later scheduleHide calls as no-ops until
        // playback starts again.
        active = false;
        cancelHide();
    }

    @Override
    protected void setShown(boolean shown) {
        // Updates the view before the field and touches the hide timer only while active, so a
        // shown toolbar stays up when inactive.
        view.setPlaying(shown);
        this.shown = shown;
        if (active && shown) {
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

    @Override
    public boolean a(com.ss.android.videoshop.f.e event) {
        if (event != null) {
            // Returns true for every event, including null, without calling super.a(event); only
            // case 304 while inactive reports false.
            switch (event.b()) {
                case 101:
                    setShown(false);
                    showError();
                    break;
                case 200:
                    i progressEvent = (i) event;
                    setProgress(progressEvent.a(), progressEvent.c());
                    break;
                case 300:
                    applyFullscreen(((com.ss.android.videoshop.f.d) event).a());
                    break;
                case 304:
                    if (!active)
                        return false;
                    m player = x();
                    if (player != null && (player.c() || player.d()))
                        setShown(!shown);
                    break;
                case 107:
                case 1004:
                    // Hides only while active, so an inactive toolbar stays visible.
                    if (active)
                        setShown(false);
                    break;
                case 104:
                    hideControls();
                    // When inactive, forces the toolbar visible instead of starting the timer,
                    // which scheduleHide would skip anyway.
                    if (active)
                        scheduleHide();
                    else
                        setShown(true);
                    break;
                case 105:
                    hideControls();
                    break;
                case 106:
                    cancelHide();
                    hideControls();
                    break;
                case 108:
                    setSecondaryProgress(((com.ss.android.videoshop.f.a_2) event).a());
                    break;
                default:
                    break;
            }
        }
        return true;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }
}
