/*
 * Tracks the soft keyboard by comparing the decor view's height with the bottom of the visible
 * window frame on every global layout pass. start registers the pass listener. stop removes it and
 * drops every KeyboardListener, so listeners must be added again after a restart.
 */
package com.bd.ad.v.game.center.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Watches an activity's window for the soft keyboard: when the visible part of the window shrinks
 * by more than a quarter of its height the keyboard counts as shown, and listeners hear its height.
 */
public class KeyboardHelper {

    public interface KeyboardListener {
        void onKeyboardShow(int keyboardHeight);

        void onKeyboardHide(int hideHeight);
    }

    private final View rootView;
    private final List<KeyboardListener> listeners = new CopyOnWriteArrayList<>();
    private int keyboardHeight;

    /**
     * Kept in a field so stop removes the same object start added; a fresh method reference would
     * not match it.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = this::onLayoutChanged;

    public KeyboardHelper(Activity activity) {
        this.rootView = activity.getWindow().getDecorView();
    }

    public void start() {
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void stop() {
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        listeners.clear();
    }

    public void addListener(KeyboardListener listener) {
        listeners.add(listener);
    }

    public void removeListener(KeyboardListener listener) {
        listeners.remove(listener);
    }

    private void onLayoutChanged() {
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int rootHeight = rootView.getHeight();
        int covered = rootHeight - visible.bottom;
        // Example: root height 2000 and visible bottom 1200 leave 800 covered, over the 500
        // threshold. A repeat of the same height is not reported again, but a new height is.
        if (covered > rootHeight / 4) {
            if (covered != keyboardHeight) {
                keyboardHeight = covered;
                for (KeyboardListener listener : listeners) {
                    listener.onKeyboardShow(covered);
                }
            }
        } else if (keyboardHeight != 0) {
            // onKeyboardHide receives the last height that was reported as shown.
            int hidden = keyboardHeight;
            keyboardHeight = 0;
            for (KeyboardListener listener : listeners) {
                listener.onKeyboardHide(hidden);
            }
        }
    }
}
