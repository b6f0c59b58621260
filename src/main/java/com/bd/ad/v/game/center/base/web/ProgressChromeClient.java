/*
 * Drives the host activity's progress bar from the WebView's load progress and passes page titles
 * on to the activity's onReceivedTitle hook.
 */
package com.bd.ad.v.game.center.base.web;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * 进度条显示的ChromeClient
 */
public class ProgressChromeClient extends WebChromeClient{
    private BaseWebActivity activity;

    public ProgressChromeClient(BaseWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        ProgressBar progressBar = activity.getProgressBar();
        // A null bar from getProgressBar means progress is not shown at all.
        if (progressBar == null) {
            return;
        }
        // A value of 100 hides the bar. Any lower value shows it again if it was hidden, so a
        // second load after a finished one brings the bar back.
        if (newProgress == 100) {
            progressBar.setVisibility(View.GONE);
        } else {
            if (progressBar.getVisibility() == View.GONE) {
                progressBar.setVisibility(View.VISIBLE);
            }
            progressBar.setProgress(newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        activity.onReceivedTitle(view, title);
    }
}
