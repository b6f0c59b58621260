/*
 * Passes page-finish and error callbacks on to the hosting BaseWebActivity and logs, once, how
 * long the first page took to finish loading.
 */
package com.bd.ad.v.game.center.base.web;

import android.os.SystemClock;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bd.ad.v.game.center.applog.EventLogFactory;

/**
 * 统计页面加载时间的WebViewClient
 */
public class PageLoadTimingClient extends WebViewClient {

    private BaseWebActivity activity;
    private long pageStartTime;

    public PageLoadTimingClient(BaseWebActivity activity) {
        this.activity = activity;
        // Timing starts when the client is built, during the activity's onCreate, not when the
        // page request starts.
        pageStartTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.onPageFinished(view, url);
        // Set to zero after the first report, so later page finishes, such as links or reloads,
        // are not timed.
        if (pageStartTime > 0) {
            long delta = SystemClock.elapsedRealtime() - pageStartTime;
            EventLogFactory.newBuilder()
                    .event("webview_load_duration")
                    .put("title", view.getTitle())
                    .put("url", url)
                    .put("duration", Long.valueOf(delta / 1000))
                    .useAltChannel()
                    .send();
            pageStartTime = 0;
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        activity.onReceivedError(view, request, error);
    }
}
