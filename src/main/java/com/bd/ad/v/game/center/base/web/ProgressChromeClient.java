package com.bd.ad.v.game.center.base.web;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.bd.ad.v.game.center.databinding.ActivityBaseWebBinding;

/**
 * 进度条显示的ChromeClient
 */
public class ProgressChromeClient extends WebChromeClient{
    private BaseWebActivity activity;
    private ActivityBaseWebBinding binding;

    public ProgressChromeClient(BaseWebActivity activity, ActivityBaseWebBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (newProgress == 100) {
            binding.progressBar.setVisibility(View.GONE);
        } else {
            if (binding.progressBar.getVisibility() == View.GONE) {
                binding.progressBar.setVisibility(View.VISIBLE);
            }
            binding.progressBar.setProgress(newProgress);
        }
    }
}
