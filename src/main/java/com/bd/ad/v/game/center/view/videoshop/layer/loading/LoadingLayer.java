/*
 * Video-player layer that owns one loading indicator, centres it in the layer and shows or hides
 * it as video events arrive. a(Context, LayoutInflater) creates the indicator on its first call
 * and returns it with its layout params. c() supplies the event-type list. a(e) sets the
 * indicator's visibility from e.b() and then hands the event to the superclass.
 */
package com.bd.ad.v.game.center.view.videoshop.layer.loading;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.view.videoshop.layer.LayerIds;
import com.bytedance.common.utility.n;
import com.ss.android.videoshop.f.e;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LoadingLayer extends com.ss.android.videoshop.h.a.a_2 {

    private LoadingLayerController.LoadingIndicator indicator;

    @Override
    public List<Pair<View, RelativeLayout.LayoutParams>> a(Context context, LayoutInflater inflater) {
        // The params default to match_parent, so an indicator that already exists is returned at
        // full size. Only a newly created DefaultLoadingView is shrunk.
        RelativeLayout.LayoutParams indicatorLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        if (indicator == null) {
            indicator = new DefaultLoadingView(context);
            int loadingDialogWidthDp = 28;
            // Width and height both come from n.a(context, 28), so the new spinner is square.
            indicatorLayoutParams.width = (int) n.a(context, loadingDialogWidthDp);
            indicatorLayoutParams.height = (int) n.a(context, loadingDialogWidthDp);
        }
        // The centring rule is added in both cases, whether the indicator is new or reused.
        indicatorLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

        // The cast needs the indicator to be a View. DefaultLoadingView, a ProgressBar, meets
        // this.
        return Collections.singletonList(new Pair<View, RelativeLayout.LayoutParams>((View)indicator, indicatorLayoutParams));
    }

    @Override
    public int b() {
        return LayerIds.LOADING_LAYER;
    }

    // video event types this layer listens to
    private ArrayList<Integer> eventTypes = new ArrayList<Integer>() {
        {
            add(101);
            add(107);
            add(109);
            add(113);
            add(116);
            add(104);
        }
    };

    @Override
    public ArrayList<Integer> c() {
        // Returns the field itself rather than a copy.
        return eventTypes;
    }


    @Override
    public boolean a(e e) {
        AppLogger.logVerbose("LoadingWhenPlayLayer", "handleVideoEvent：" + e.b());
        // Only 107 shows the indicator. Any other value, such as 101 or 116 from the list, hides
        // it.
        if (e.b() != 107) {
            setLoadingVisible(false);
        } else {
            setLoadingVisible(true);
        }
        // Visibility is updated before delegating, and the superclass result is returned
        // unchanged.
        return super.a(e);
    }

    /**
     * Needs a(Context, LayoutInflater) to have run first. Otherwise indicator is null and show or
     * hide throws NullPointerException.
     */
    protected void setLoadingVisible(boolean visible) {
        if (!visible) {
            indicator.hide();
        } else {
            indicator.show();
        }
    }

}
