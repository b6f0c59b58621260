/*
 * Supplies a full-size cover view to the video player's layer stack and shows or hides it as
 * player events arrive. The view is built on the first a(Context, LayoutInflater) call and then
 * reused, with this layer set as its close callback; onCloseClick answers by sending an event with
 * code 207 through a(event). Code 115 shows the cover, 111 hides it after 160 ms when the view
 * exists, and 116 and 113 are only logged; every event then goes on to the superclass handler.
 */
package com.bd.ad.v.game.center.view.videoshop.layer.beforeplay;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.model.ImageBean;
import com.bd.ad.v.game.center.view.videoshop.layer.LayerIds;
import com.ss.android.videoshop.f.e;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 用于标记 videoshop里的播放前大图
 */
public class ColorForePlayLayer extends com.ss.android.videoshop.h.a.a_2 implements ForePlayContract.Callback {

    // video event types this layer listens to
    private ArrayList<Integer> interestedEvents = new ArrayList<Integer>() {
        {
            // The anonymous subclass fills the list in its initializer, and c() hands out this
            // same instance on every call.
            this.add(115);
            this.add(111);
            this.add(100);
            this.add(116);
            this.add(113);
        }
    };

    /**
     * Stays null until the first a(Context, LayoutInflater) call, hence the null checks in
     * showView and hideView.
     */
    private ForePlayCoverView view;
    /**
     * Passed to ForePlayCoverView, which uses it as its background colour.
     */
    private int layerType;
    private ImageBean imageBean;

    public ColorForePlayLayer(int layerType, ImageBean imageBean) {
        this.layerType = layerType;
        this.imageBean = imageBean;
    }

    @Override
    public List<Pair<View, RelativeLayout.LayoutParams>> a(Context context, LayoutInflater inflater) {
        // Without both, no view is built and null is returned instead of a list.
        if (context == null || inflater == null) {
            return null;
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Repeated calls return the same view, each time paired with new MATCH_PARENT params.
        if (view == null) {
            this.view = new ForePlayCoverView(context, this.layerType, this.imageBean);
            view.setCallback(this);
        }
        return Collections.singletonList(new Pair<View, RelativeLayout.LayoutParams>(view, params));
    }

    @Override
    public int b() {
        return LayerIds.LAYER_ID_2;
    }

    @Override
    public ArrayList<Integer> c() {
        return interestedEvents;
    }

    @Override
    public ViewGroup d() {
        com.ss.android.videoshop.h.b_2 host = r();
        return host != null ? host.b() : null;
    }

    @Override
    public boolean a(e videoEvent) {
        switch (videoEvent.b()) {
            case 111:
                if (view != null) {
                    // The 160 ms delay is posted on the view itself; hideView checks the view
                    // again when it runs.
                    view.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hideView();
                        }
                    }, 160);
                } else {
                    // view is null on this branch, so this call returns without doing anything.
                    hideView();
                }
                break;
            case 115:
                showView();
                break;
            case 116:
            case 113:
                AppLogger.logVerbose("ColorForePlayLayer", "handleVideoEvent: on error");
                break;
            default:
        }
        return super.a(videoEvent);
    }

    @Override
    public void onCloseClick() {
        com.ss.android.videoshop.b.a_2 event = new com.ss.android.videoshop.b.a_2(207);
        this.a(event);
    }

    protected void showView() {
        if (view == null) {
            return;
        }
        this.view.show();
    }

    protected void hideView() {
        if (view == null) {
            return;
        }
        this.view.hide();
    }

    /**
     * Needs the view built by a(Context, LayoutInflater) first; reloads from the same ImageBean
     * given to the constructor.
     */
    public void refreshCover() {
        view.reloadCover();
    }
}
