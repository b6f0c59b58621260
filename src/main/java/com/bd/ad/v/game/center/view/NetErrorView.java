package com.bd.ad.v.game.center.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.bd.ad.v.game.center.R;

import com.bd.ad.v.game.center.databinding.VNetworkErrorLayoutBinding;

/**
 * The network-error page with its reload button, shown over a content container until the page
 * loads again.
 */
public class NetErrorView {
    private final VNetworkErrorLayoutBinding binding;
    private ViewGroup container;

    public NetErrorView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.v_network_error_layout, null, false);
    }

    /**
     * Adds the error page on top of the container (once) and calls the listener on reload.
     */
    public void show(ViewGroup container, RefreshListener listener) {
        View root = binding.getRoot();
        if (this.container != container || root.getParent() == null) {
            hide();
            this.container = container;
            container.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        root.setVisibility(View.VISIBLE);
        binding.reloadText.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRefreshClick();
            }
        });
    }

    public void hide() {
        View root = binding.getRoot();
        if (root.getParent() instanceof ViewGroup) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
        container = null;
    }

    public interface RefreshListener {
        void onRefreshClick();
    }
}
