/*
 * A full-size placeholder for an empty or failed page. It inflates an icon, a message and a reload
 * button into itself. Callers fill in the text and icon and may register a refresh listener, which
 * makes the reload button visible. attachTo and detachFrom add the view to a parent container and
 * remove it.
 */
package com.bd.ad.v.game.center.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bd.ad.v.game.center.R;

public class EmptyAndErrorView extends LinearLayout {
    ImageView iconView;
    TextView messageView;
    TextView reloadView;
    NetErrorView.RefreshListener refreshListener;

    public EmptyAndErrorView(Context context) {
        this(context, null);
    }

    public EmptyAndErrorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyAndErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflates with this view as the root, so the layout's views become children and the
        // findViewById lookups below resolve.
        LayoutInflater.from(getContext())
                .inflate(R.layout.v_layout_empty_page, this);
        iconView = findViewById(R.id.iv_empty_icon);
        messageView = findViewById(R.id.tv_empty_msg);
        reloadView = findViewById(R.id.tv_reload);
    }

    public void setEmptyText(String message) {
        // Null checks tolerate a layout without that id.
        if (messageView != null) messageView.setText(message);
    }

    public void hideReloadButton() {
        if (reloadView != null) {
            reloadView.setVisibility(GONE);
        }
    }

    public void setEmptyIcon(int icon) {
        if (iconView != null) iconView.setImageResource(icon);
    }

    public void setListener(NetErrorView.RefreshListener listener) {
        // A null listener is ignored, leaving the current listener and button visibility
        // unchanged.
        if (listener == null) return;
        refreshListener = listener;
        reloadView.setVisibility(VISIBLE);
        // Each call replaces the previous click handler, so only the latest listener is notified.
        reloadView.setOnClickListener(v -> notifyRefresh(listener, v));
    }

    private static void notifyRefresh(NetErrorView.RefreshListener listener, View v) {
        listener.onRefreshClick();
    }

    /**
     * 添加到该view到Parent尾部
     */
    public void attachTo(ViewGroup parent) {
        // Does nothing while the view has any parent, even one other than the given container.
        if (getParent() != null) return;
        // LayoutParams here resolves to LinearLayout's inner class, so the view fills the parent
        // it is added to.
        setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
        ));
        parent.addView(this);
    }

    public void detachFrom(ViewGroup parent) {
        parent.removeView(this);
    }
}
