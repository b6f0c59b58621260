/*
 * Adds a layer with an empty view that lists only event 114, sets a flag when that event arrives,
 * and lets callers read the flag through isLooped().
 */
package com.bd.ad.v.game.center.view.videoshop.layer;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bd.ad.v.game.center.common.log.AppLogger;
import com.ss.android.videoshop.f.e;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 记录是否发生过循环播放，不可见
 */
public class ReplayRecordLayer extends com.ss.android.videoshop.h.a.a_2 {
    private boolean looped;

    /**
     * Identifies the layer as REPLAY_RECORD_LAYER, which is 1300.
     */
    @Override
    public int b() {
        return LayerIds.REPLAY_RECORD_LAYER;
    }

    /**
     * One empty wrap_content RelativeLayout gives the layer a view that draws nothing.
     */
    @Override
    public List<Pair<View, RelativeLayout.LayoutParams>> a(Context context, LayoutInflater inflater) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RelativeLayout rl = new RelativeLayout(context);

        Pair<View, RelativeLayout.LayoutParams> layoutParamsPair = new Pair<>(rl, layoutParams);
        return Collections.singletonList(layoutParamsPair);
    }

    /**
     * Builds a fresh single-entry list on each call.
     */
    @Override
    public ArrayList<Integer> c() {
        // 114: 循环播放开始事件
        return new ArrayList<Integer>() {{
            add(Integer.valueOf(114));
        }};
    }

    /**
     * The flag is only ever set to true and never cleared here, so it stays true for this
     * instance. Every event still goes to super.a, and its result is returned.
     */
    @Override
    public boolean a(e event) {
        if (event.b() == 114) {
            AppLogger.logVerbose("ReplayRecordLayer", "handleVideoEvent: VIDEO_LAYER_EVENT_LOOP_START");
            looped = true;
        }
        return super.a(event);
    }

    public boolean isLooped() {
        return looped;
    }
}
