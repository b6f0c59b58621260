/*
 * A list entry for a multi-type adapter that holds an icon, a title and a subtitle, reports its
 * view type, and hands clicks to an optional listener.
 */
package com.bd.ad.v.game.center.debug.model;

import android.graphics.drawable.Drawable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class DebugItem implements MultiItemEntity {
    public Drawable icon;
    public String title;
    public String subtitle;
    public int itemType;
    private ItemClickListener clickListener;

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Title-only entries get view type 1, while the four-argument constructor leaves itemType at
     * its default of 0.
     */
    public DebugItem(String title) {
        this.title = title;
        itemType = 1;
    }

    public DebugItem(Drawable icon, String title, String subtitle, ItemClickListener clickListener) {
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.clickListener = clickListener;
    }

    /**
     * Does nothing when the entry was built without a listener.
     */
    public void performClick() {
        if (clickListener != null) {
            clickListener.onItemClick();
        }
    }

    public interface ItemClickListener {

        void onItemClick();
    }
}
