/*
 * A base for cards that hold a horizontal list of video items. scrollToNext moves the list one
 * item forward, wrapping back to the start, and then notifyAdapterItemVisible tells the
 * BaseVideoAdapter which holder is current. The notification is skipped when the position has not
 * changed. onHidden stops that holder's media, onVisible resets the last position so the next
 * notification goes through, and detaching drops the holder reference.
 */
package com.bd.ad.v.game.center.home.views.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.home.adapter.BaseVideoAdapter;
import com.bd.ad.v.game.center.home.callback.CardPlaybackCallback;

/**
 * 所有有视频播放的Card都继承这个View
 */
public abstract class BaseVideoView extends BaseCardView implements CardPlaybackCallback {

    /**
     * Starts at the int default 0, so a notification for position 0 is skipped until onVisible
     * sets this to -1.
     */
    protected int lastVisiblePosition;
    private BaseVideoAdapter.AbstractViewHolder currentViewHolder;

    public BaseVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * 用于横向滚动的RecyclerView,自动切换效果
     */
    protected void scrollToNext(LinearLayoutManager layoutManager, RecyclerView horizontalRecyclerView,
                                int firstCompletePosition) {
        if (horizontalRecyclerView == null || horizontalRecyclerView.getAdapter() == null) {
            return;
        }
        // The target is the item after the first fully visible one.
        int nextPosition = firstCompletePosition;
        View firstView = layoutManager.findViewByPosition(firstCompletePosition);
        nextPosition++;
        if (nextPosition >= horizontalRecyclerView.getAdapter().getItemCount() && horizontalRecyclerView.canScrollHorizontally(-1)) {
            horizontalRecyclerView.smoothScrollToPosition(0);
        } else if (horizontalRecyclerView.canScrollHorizontally(1)) {
            if (firstView != null) {
                getResources().getDimensionPixelSize(R.dimen.v_dimen_16_dp);
                // Scrolling by the first view's right edge (left plus width) brings the following
                // item to the list start. If that view is not laid out, the fallback scrolls to
                // the position instead.
                horizontalRecyclerView.smoothScrollBy(firstView.getLeft() + firstView.getWidth(),
                        firstView.getTop());
            } else {
                horizontalRecyclerView.smoothScrollToPosition(nextPosition);
            }
        }
        if (nextPosition >= horizontalRecyclerView.getAdapter().getItemCount()) {
            nextPosition = 0;
        }
        // Looked up right after the smooth scroll starts, so an item not yet laid out gives null
        // and no notification is sent.
        View visibleView = layoutManager.findViewByPosition(nextPosition);
        if (visibleView != null) {
            notifyAdapterItemVisible(horizontalRecyclerView, visibleView, nextPosition);

        }
    }

    /**
     * 通知适配器当前可见的item
     */
    protected void notifyAdapterItemVisible(RecyclerView recyclerView, View visibleView, int position) {
        if (visibleView == null) {
            return;
        }
        if (position == lastVisiblePosition) {
            AppLogger.logVerbose("BaseVideoView", "notifyAdapterItemVisible " +
                    "equal last position return");
            return;
        }
        AppLogger.logVerbose("BaseVideoView", "notifyAdapterItemVisible:position:" + position);
        lastVisiblePosition = position;
        // Requires a BaseVideoAdapter holding AbstractViewHolder items; any other adapter or
        // holder type fails these casts.
        currentViewHolder = (BaseVideoAdapter.AbstractViewHolder) recyclerView.getChildViewHolder(visibleView);
        BaseVideoAdapter adapter = (BaseVideoAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            adapter.onViewHolderVisible(currentViewHolder);
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the holder makes a later onHidden a no-op for this view.
        currentViewHolder = null;
    }

    @Override
    public void onHidden() {
        AppLogger.logVerbose("BaseVideoView", "notifyStop():");
        if (currentViewHolder != null) {
            // Stops only the holder last announced by notifyAdapterItemVisible.
            currentViewHolder.getMediaView().stop();
        }
    }


    @Override
    public void onVisible() {
        // Forces the next notifyAdapterItemVisible to notify, even for the position announced
        // before hiding.
        lastVisiblePosition = -1;
    }
}
