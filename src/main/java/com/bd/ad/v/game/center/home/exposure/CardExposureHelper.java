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
 * Exposure of the cards of a page while the page is visible (setVisible): when the list comes to
 * rest, each card seen for the first time is reported through onCardExposed (its view, whether the
 * list is vertical, and the list's item count), then the cards seen now through onExposure.
 */
public class CardExposureHelper {
    private static final int VISIBLE_PERCENT = 50;

    public interface CardExposureListener {
        void onExposure(Map<Integer, View> exposureList);

        void onCardExposed(View view, boolean vertical, int itemCount);
    }

    private final Set<Integer> exposed = new HashSet<>();
    private RecyclerView recyclerView;
    private CardExposureListener listener;
    private boolean visible;

    public void attach(RecyclerView recyclerView, CardExposureListener listener) {
        this.recyclerView = recyclerView;
        this.listener = listener;
        if (recyclerView == null) {
            return;
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    check();
                }
            }
        });
    }

    /** While the page is hidden nothing is reported; becoming visible checks the cards at once. */
    public void setVisible(boolean visible) {
        this.visible = visible;
        if (visible && recyclerView != null) {
            recyclerView.post(this::check);
        }
    }

    private void check() {
        if (!visible || listener == null || recyclerView == null
                || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        boolean vertical = layoutManager.getOrientation() == RecyclerView.VERTICAL;
        int itemCount = recyclerView.getAdapter() != null ? recyclerView.getAdapter().getItemCount() : 0;
        Map<Integer, View> seen = new HashMap<>();
        for (int i = Math.max(0, layoutManager.findFirstVisibleItemPosition()); i <= layoutManager.findLastVisibleItemPosition(); i++) {
            View itemView = layoutManager.findViewByPosition(i);
            if (ViewUtils.isViewVisibleEnough(itemView, VISIBLE_PERCENT)) {
                seen.put(i, itemView);
                if (exposed.add(i)) {
                    listener.onCardExposed(itemView, vertical, itemCount);
                }
            }
        }
        if (!seen.isEmpty()) {
            listener.onExposure(seen);
        }
    }
}
