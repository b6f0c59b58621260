/*
 * Video layer that lays a cover view over the player, shows it while playback is paused and fades
 * it out while playback runs. It also moves on to the next item when playback completes or when
 * progress reaches a threshold. The view-creation override builds one HomeForePlayLayout and
 * registers this layer as its callback. syncLayerData then pushes bundles into that view, and the
 * switch in the event handler shows, hides or resyncs it by event id. goNext sets playEnd, sends a
 * stop command and asks the PlayListener for index 0. The pre-release case hands the game card and
 * the last recorded progress to the same listener.
 */
package com.bd.ad.v.game.center.home.views.videoshop.layer.beforeplay;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.home.model.bean.GameCardBean;
import com.bd.ad.v.game.center.view.videoshop.layer.LayerIds;
import com.bd.ad.v.game.center.view.videoshop.layer.beforeplay.ForePlayContract;
import com.ss.android.videoshop.f.e;
import com.ss.android.videoshop.f.h;
import com.ss.android.videoshop.f.i;
import com.ss.android.videoshop.h.b_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BeforePlayLayer extends com.ss.android.videoshop.h.a.a_2 implements ForePlayContract.Callback {
    /**
     * Null until the view-creation override runs with a context and an inflater; onPause and
     * syncLayerData do nothing while it is null.
     */
    private ForePlayContract.ForePlayView presenter;
    private int mode = 0;
    /**
     * Bound under the key video_duration only when mode is non-zero.
     */
    public int duration = 0;
    /**
     * Last progress value taken from an event with id 200; it stays 0 if no such event has arrived
     * before pre-release reports it.
     */
    private long playedDuration;
    public void setListener(PlayListener listener) {
        this.listener = listener;
    }
    private PlayListener listener;
    public interface PlayListener{
        void onNext(int nextPlayIndex);

        /**
         * gameCardBean is null when the event is not an h or its bundle lacks
         * video_game_card_bean, so implementations must accept null.
         */
        void onPreRelease(GameCardBean gameCardBean, long playedDuration);
    }


    private String coverUrl;

    @Override
    public List<Pair<View, RelativeLayout.LayoutParams>> a(Context context, LayoutInflater inflater) {
        // Without both arguments no view is built and presenter stays null, so the later pause and
        // sync steps are skipped.
        if(context == null || inflater == null){
            return null;
        }
        RelativeLayout.LayoutParams baseLayoutParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The view is built only once; later calls reuse it with a fresh full-size layout params
        // object.
        if (presenter == null) {
            if (mode != 0) {
                presenter = new HomeForePlayLayout(context, mode, coverUrl);
            } else {
                presenter = new HomeForePlayLayout(context);
            }
            presenter.setCallback(this);
            // Binds data right after creation so the cover is populated before its first show.
            syncLayerData();
        }
        return Collections.singletonList(new Pair<>((View) presenter, baseLayoutParam));
    }

    /**
     * Rebinds the current data into the view, for example after duration changes; it does nothing
     * until the view exists.
     */
    public void refresh(){
        syncLayerData();
    }

    @Override
    public int b() {
        return LayerIds.FORE_PLAY_LAYER_ID;
    }

    // Video event ids this layer listens to
    private ArrayList<Integer> eventIds = new ArrayList<Integer>() {
        {
            add(115);
            add(100);
            add(105);
            add(111);
            add(200);
            add(106);
            add(104);
            add(102);
        }
    };

    /**
     * Returns the field itself, not a copy.
     */
    @Override
    public ArrayList<Integer> c() {
        return eventIds;
    }

    @Override
    public boolean a(e event) {
        // Cases only add behaviour: every event, handled or not, still reaches super.a at the end.
        switch (event.b()) {
            case 100:
                AppLogger.logVerbose("HomeForePlayLayer", "ProgressChangeEvent: VIDEO_LAYER_EVENT_TRY_PLAY hashcode:"+hashCode());
                break;
            case 104:
                AppLogger.logVerbose("HomeForePlayLayer", "ProgressChangeEvent: VIDEO_LAYER_EVENT_PLAY_START hashcode:"+hashCode());

                break;
            case 102:
                AppLogger.logVerbose("HomeForePlayLayer", "VIDEO_LAYER_EVENT_PLAY_COMPLETE:");
                // Completion takes the same path as reaching the progress threshold in case 200.
                goNext();
                break;
            case 115:
                AppLogger.logVerbose("HomeForePlayLayer", "ProgressChangeEvent: VIDEO_LAYER_EVENT_VIDEO_PRE_RELEASE hashcode:"+hashCode());

                // The cover is shown and resynced only when the lifecycle from t() is at least
                // RESUMED, and always before the listener hears of the release.
                if (t().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    onPause();
                }
                GameCardBean gameCardBean = null;
                if(event instanceof h){
                    Bundle bundle = ((h) event).a().f();
                    if(bundle != null && bundle.getSerializable("video_game_card_bean")!=null){
                        gameCardBean = (GameCardBean) bundle.getSerializable("video_game_card_bean");
                        AppLogger.logVerbose("HomeForePlayLayer", "PreReleaseEvent: "+" hashcode:"+gameCardBean);
                    }

                }
                if(listener!=null){
                    listener.onPreRelease(gameCardBean,playedDuration);
                }
                break;
            case 106:
                AppLogger.logVerbose("HomeForePlayLayer", "ProgressChangeEvent: VIDEO_LAYER_EVENT_PLAY_PAUSE hashcode:"+hashCode());

                onPause();
                break;
            case 105:
            case 111:
                AppLogger.logVerbose("HomeForePlayLayer", "ProgressChangeEvent: VIDEO_LAYER_EVENT_PLAY_PLAYING hashcode:"+hashCode());

                onPlaying();
                break;
            case 200:
                // progress update: move on once enough of the video has been played
                i progressEvent = (i) event;
                // Any progress event clears playEnd, so isPlayEnd reads true only between goNext
                // and the next progress event.
                playEnd = false;
                playedDuration = progressEvent.a();
                // Example: 29999 only updates playedDuration, while 30000 calls goNext; each later
                // progress event at or above it calls goNext again.
                if (progressEvent.a() >= 30000L) {
                    goNext();
                }
            default:
        }
        return super.a(event);
    }

    @Override
    public void onCloseClick() {
        AppLogger.logVerbose("HomeForePlayLayer", "doPlay: :hashCode:"+hashCode()+",playEnd:"+playEnd);
        // The click is ignored when the host is an AppCompatActivity below RESUMED; a host of any
        // other type skips the check.
        if (u() instanceof AppCompatActivity) {
            if (!((AppCompatActivity) u()).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                return;
            }
        }
        a(new com.ss.android.videoshop.b.a_2(207));
    }

    private void goNext() {
        AppLogger.logVerbose("HomeForePlayLayer", "play already > 10s go next "+hashCode());
        // Set before the stop event and onNext, so isPlayEnd already reads true inside the
        // listener.
        playEnd = true;
        sendStopEvent();
        if(listener!=null){
            listener.onNext(0);
        }
    }

    public void replay() {
        // Same RESUMED guard as onCloseClick.
        if (u() instanceof AppCompatActivity) {
            if (!((AppCompatActivity) u()).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                return;
            }
        }
        // seek back to the start, then play
        a(new com.ss.android.videoshop.b.a_2(209, 0L));
        a(new com.ss.android.videoshop.b.a_2(207));

    }

    private void sendStopEvent() {
        a(new com.ss.android.videoshop.b.a_2(208));

    }

    /**
     * Shows the cover and rebinds it so it reflects the current play item.
     */
    protected void onPause() {
        if (presenter == null) {
            return;
        }
        presenter.show();
        syncLayerData();
    }

    protected void onPlaying() {
        presenter.hide();
    }

    @Override
    public ViewGroup d() {
        b_2 videoView = r();
        return videoView != null ? videoView.b() : null;
    }

    /**
     * Binds up to two bundles in order: the duration bundle when mode is non-zero, then the extras
     * of the play item from w(). When both are present, the cover request from the extras runs
     * last. When there are no extras, the cover view loads with its default url and color.
     */
    private void syncLayerData() {
        if (presenter == null) {
            return;
        }
        if (mode != 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("video_duration", duration);
            presenter.bind(bundle);
        }
        com.ss.android.videoshop.e.b_2 playItem = w();
        if (playItem == null) {
            return;
        }
        Bundle extras = playItem.f();
        if (extras != null) {
            presenter.bind(extras);
        }
    }

    public boolean isPlayEnd() {
        return playEnd;
    }

    public boolean playEnd = false;
}
