package com.bd.ad.v.game.center.simple;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A holder for an item view that needs no fields of its own.
 */
public class SimpleViewHolder extends RecyclerView.ViewHolder {
    public SimpleViewHolder(View itemView) {
        super(itemView);
    }
}
