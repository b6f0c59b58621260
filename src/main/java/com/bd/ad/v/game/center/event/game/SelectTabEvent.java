/*
 * Holds a tab index, set at construction and read only through getIndex.
 */
package com.bd.ad.v.game.center.event.game;

public class SelectTabEvent {
    private int index;

    public SelectTabEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
