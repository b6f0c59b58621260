/*
 * Moves the floating views through three states, shown, hidden and docked, by applying PeekState,
 * CollapseState or ExpandState to the attached views. advance takes shown or hidden to docked;
 * retreat steps docked to shown and shown to hidden. A handler drives an auto-retreat timer, 3 s
 * from docked and 5 s from shown, so an untouched dock falls back to hidden after 8 s. The same
 * handler clears a busy lock 750 ms after each advance or retreat.
 */
package com.bd.ad.mira.virtual.floating.anim;

import android.os.Handler;
import android.os.Message;
import android.view.View;

public class FloatingAnimator {

    public final int stateShown = 1;
    public final int stateHidden = 0;
    public final int stateDocked = 2;

    public int state = stateShown;

    private boolean busy;

    private CollapseState collapseState = new CollapseState();
    private ExpandState expandState = new ExpandState();
    private PeekState peekState = new PeekState();

    private View leftView, topView, rightView, bottomView, centerView, iconView;

    private final int msgAutoCollapse = 0x101;
    private final int msgUnlock = 0x102;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds this object, so that
     * thread needs a Looper, and both messages are handled there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == msgAutoCollapse) {
                retreat();
            } else if (msg.what == msgUnlock) {
                busy = false;
            }
        }
    };

    public FloatingAnimator() {

    }

    /**
     * Starts in shown with PeekState applied and a 5 s retreat queued; the icon view takes the
     * fade-out role.
     */
    public void attachViews(View left, View top, View right, View bottom, View center, View icon) {
        leftView = left;
        topView = top;
        rightView = right;
        bottomView = bottom;
        centerView = center;
        iconView = icon;
        peekState.applyStates(left, top, right, bottom, center, icon);
        scheduleNext();
    }

    public int getState() {
        return state;
    }

    /**
     * While busy, a call returns at once with nothing done and no unlock queued. From docked the
     * state stays the same, but the 750 ms lock is still taken.
     */
    public void advance() {
        if (busy) return;
        busy = true;

        if (state == stateHidden || state == stateShown) {
            state = stateDocked;
            expandState.applyStates(leftView, topView, rightView, bottomView, centerView, iconView);
            scheduleNext();
        }

        handler.sendEmptyMessageDelayed(msgUnlock, 750);
    }

    public void retreat() {
        if (busy) return;
        busy = true;

        if (state == stateShown) {
            state = stateHidden;
            collapseState.applyStates(leftView, topView, rightView, bottomView, centerView, iconView);
            scheduleNext();
        } else if (state == stateDocked) {
            state = stateShown;
            peekState.applyStates(leftView, topView, rightView, bottomView, centerView, iconView);
            scheduleNext();
        }

        handler.sendEmptyMessageDelayed(msgUnlock, 750);
    }

    /**
     * Only one auto-retreat is pending at a time: the old one is dropped first, and hidden queues
     * none, which ends the chain.
     */
    private void scheduleNext() {
        handler.removeMessages(msgAutoCollapse);
        if (state == stateShown) {
            handler.sendEmptyMessageDelayed(msgAutoCollapse, 5 * 1000);
        } else if (state == stateDocked) {
            handler.sendEmptyMessageDelayed(msgAutoCollapse, 3 * 1000);
        }
    }

}
