package com.bd.ad.v.game.center.home.exposure;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Exposure of the items of a list: an item counts as exposed once at least half of it is seen. When
 * the list comes to rest after a scroll (and, with auto-check on, after each layout) every newly
 * exposed item is reported once through ExposureCallback.onItemShow, then all items visible now
 * through onExposure. reset() forgets what was exposed, so the items are reported again.
 */
public class ExposureTracker {
    private static final int VISIBLE_PERCENT = 50;

    public interface ExposureCallback {
        void onItemShow(View view, int position);

        void onExposure(Map<Integer, View> items);
    }

    private final Set<Integer> exposed = new HashSet<>();
    private ExposureCallback callback;
    private boolean autoCheck = true;

    public void setAutoCheck(boolean autoCheck) {
        this.autoCheck = autoCheck;
    }

    public void attach(RecyclerView recyclerView, ExposureCallback callback) {
        this.callback = callback;
        if (recyclerView == null) {
            return;
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    checkVisibleItems(rv, false);
                }
            }
        });
        recyclerView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            if (autoCheck) {
                recyclerView.post(() -> checkVisibleItems(recyclerView, false));
            }
        });
    }

    /**
     * Reports the newly exposed items and then all visible ones; with reset, every visible item
     * counts as new.
     */
    public void checkVisibleItems(RecyclerView recyclerView, boolean reset) {
        if (reset) {
            reset();
        }
        Map<Integer, View> visible = collect(recyclerView);
        for (Map.Entry<Integer, View> entry : visible.entrySet()) {
            if (exposed.add(entry.getKey()) && callback != null) {
                callback.onItemShow(entry.getValue(), entry.getKey());
            }
        }
        if (callback != null && !visible.isEmpty()) {
            callback.onExposure(visible);
        }
    }

    /** Every item visible now; all of them count as exposed afterwards. */
    public Map<Integer, View> getAllVisibleItems(RecyclerView recyclerView) {
        Map<Integer, View> visible = collect(recyclerView);
        exposed.addAll(visible.keySet());
        return visible;
    }

    /** The visible items not exposed before; they count as exposed afterwards. */
    public Map<Integer, View> getNewVisibleItems(RecyclerView recyclerView) {
        Map<Integer, View> fresh = new HashMap<>();
        for (Map.Entry<Integer, View> entry : collect(recyclerView).entrySet()) {
            if (exposed.add(entry.getKey())) {
                fresh.put(entry.getKey(), entry.getValue());
            }
        }
        return fresh;
    }

    public void reset() {
        exposed.clear();
    }

    private static Map<Integer, View> collect(RecyclerView recyclerView) {
        Map<Integer, View> items = new HashMap<>();
        if (recyclerView == null || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return items;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        for (int i = Math.max(0, first); i <= last; i++) {
            View itemView = layoutManager.findViewByPosition(i);
            if (ViewUtils.isViewVisibleEnough(itemView, VISIBLE_PERCENT)) {
                items.put(i, itemView);
            }
        }
        return items;
    }
}
