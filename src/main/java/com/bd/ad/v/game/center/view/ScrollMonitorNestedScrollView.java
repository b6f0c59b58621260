/*
 * Dims the shared floating view to 0.2 alpha while this view scrolls and brings it back to full
 * alpha once no scroll change has arrived for 200 ms. It also tells an optional listener when a
 * scroll change ends at the bottom or comes back to the top. Each scroll change cancels the
 * pending restore and schedules a new one, so the restore runs only after scrolling pauses.
 */
package com.bd.ad.v.game.center.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import com.bd.ad.v.game.center.view.floatingview.FloatingViewManager;

/**
 * 监听滚动状态的ScrollView
 */
public class ScrollMonitorNestedScrollView extends NestedScrollView {
    /**
     * Created with the no-argument constructor, so it uses the Looper of the thread that builds
     * the view. Message 1 is the only what value handled, and it restores full alpha.
     */
    private Handler idleHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                FloatingViewManager.getInstance().setAlpha(1.0f);
            }
        }
    };
    private ScrollStateListener scrollStateListener;

    public ScrollMonitorNestedScrollView(Context context) {
        super(context);
    }

    public ScrollMonitorNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollMonitorNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        FloatingViewManager.getInstance().setAlpha(0.2f);
        // Clearing all pending messages first makes the restore wait for a 200 ms gap after the
        // latest scroll change, not after the first one.
        idleHandler.removeCallbacksAndMessages(null);
        idleHandler.sendEmptyMessageDelayed(1, 200);
        int currentHeight = getScrollY();
        // Needs a child at index 0. Example: child 2000 px tall, view 800 px high, scrollY 1200
        // gives 2000 <= 2000, so onScrollToBottom fires, and it fires again on every later change
        // that still ends at the bottom.
        int totalHeight = getChildAt(0).getHeight();
        if (totalHeight <= currentHeight + getHeight()) {
            if (scrollStateListener != null) {
                scrollStateListener.onScrollToBottom();
            }
        }
        // The oldt != 0 test makes onScrollToTop fire only on a change that arrives at the top,
        // not on one that was already there.
        if (currentHeight == 0 && oldt != 0 && scrollStateListener != null) {
            scrollStateListener.onScrollToTop();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the pending restore so no message is delivered after the view leaves the window.
        idleHandler.removeCallbacksAndMessages(null);
    }

    public void setScrollStateListener(ScrollStateListener scrollStateListener) {
        this.scrollStateListener = scrollStateListener;
    }

    public interface ScrollStateListener {
        void onScrollToBottom();

        /**
         * Called on a scroll change that ends at the top.
         */
        default void onScrollToTop() {
        }
    }
}
