/*
 * Video layer that shows a small centered loading indicator by event id. The view-creation
 * override builds one DefaultLoadingView and centers it in its parent. For event 100 the layer
 * posts MSG_SHOW with a 500 ms delay through a main-looper WeakHandler, and handleMsg then shows
 * the indicator. Event 111 removes a pending MSG_SHOW, so the delayed show happens only if no 111
 * arrives within that window. Other ids show or hide the indicator directly.
 */
package com.bd.ad.v.game.center.home.views.videoshop.layer.loading;

import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.view.videoshop.layer.LayerIds;
import com.bd.ad.v.game.center.view.videoshop.layer.loading.DefaultLoadingView;
import com.bd.ad.v.game.center.view.videoshop.layer.loading.LoadingLayerController;
import com.bytedance.common.utility.collection.WeakHandler;
import com.bytedance.common.utility.n;
import com.ss.android.videoshop.f.e;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomeLoadingLayer extends com.ss.android.videoshop.h.a.a_2 {

    private LoadingLayerController.LoadingIndicator loadingView;


    @Override
    public List<Pair<View, RelativeLayout.LayoutParams>> a(Context context, LayoutInflater inflater) {
        RelativeLayout.LayoutParams baseLayoutParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Width and height are set only when the indicator is first created; later calls keep
        // MATCH_PARENT on the new params object.
        if (loadingView == null) {
            loadingView = new DefaultLoadingView(context);
            baseLayoutParam.width = (int) n.a(context, 28f);
            baseLayoutParam.height = baseLayoutParam.width;
        }
        // Centering is applied on every call, whichever size the params carry.
        baseLayoutParam.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        return Collections.singletonList(new Pair<>((View) loadingView, baseLayoutParam));
    }

    @Override
    public int b() {
        return LayerIds.LOADING_LAYER_ID;
    }

    /**
     * Built on the main looper with this layer as its callback, so handleMsg runs on the UI thread
     * where the indicator view may be touched.
     */
    private WeakHandler handler = new WeakHandler(Looper.getMainLooper(), this);

    // Video event ids this layer listens to
    private ArrayList<Integer> eventIds = new ArrayList<Integer>() {
        {
            add(101);
            add(107);
            add(109);
            add(300);
            add(105);
            add(111);
            add(113);
            add(100);
            add(116);
            add(104);
        }
    };

    @Override
    public ArrayList<Integer> c() {
        return eventIds;
    }


    @Override
    public boolean a(e event) {
        // Every event id this layer receives is logged before dispatch.
        AppLogger.logVerbose("HomeLoadingLayer", "handleVideoEvent:" + event.b());
        switch (event.b()) {
            case 100:
                // show the loading indicator only if playback has not started shortly after
                if (handler != null) {
                    handler.sendEmptyMessageDelayed(MSG_SHOW, 500);
                }
                break;
            case 101:
            case 104:
                setLoadingVisible(false);
                break;
            case 111:
                if (handler != null) {
                    // Removes only a pending delayed show; an indicator already shown stays
                    // visible.
                    handler.removeMessages(MSG_SHOW);
                }
                break;
            case 107:
                // Event 107 shows the indicator at once, with no delay.
                setLoadingVisible(true);
                break;
            case 109:
            case 113:
            case 116:
                setLoadingVisible(false);
                break;
        }
        return super.a(event);
    }

    /**
     * Acts on the view built in the view-creation override, so it needs that override to have run
     * first.
     */
    protected void setLoadingVisible(boolean visible) {
        if (!visible) {
            loadingView.hide();
        } else {
            loadingView.show();
        }
    }

    /**
     * 开始加载
     */
    private final static int MSG_SHOW = 2001;

    @Override
    public void handleMsg(Message msg) {
        if (msg.what == MSG_SHOW) {
            setLoadingVisible(true);
        }
    }

}
