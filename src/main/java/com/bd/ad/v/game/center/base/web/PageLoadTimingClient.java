package com.bd.ad.v.game.center.base.web;

import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bd.ad.v.game.center.applog.EventLogFactory;
import com.bd.ad.v.game.center.databinding.ActivityBaseWebBinding;
import com.bd.ad.v.game.router.IntentParams;

/**
 * 统计页面加载时间的WebViewClient
 */
public class PageLoadTimingClient extends WebViewClient {

    private BaseWebActivity activity;
    private ActivityBaseWebBinding binding;
    private long pageStartTime;

    public PageLoadTimingClient(BaseWebActivity activity, ActivityBaseWebBinding binding) {
        this.activity = activity;
        this.binding = binding;
        pageStartTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (TextUtils.isEmpty(IntentParams.getStringParam(activity.getIntent(), "title"))) {
            String title = view.getTitle();
            if (!TextUtils.isEmpty(title)) {
                binding.webTitleView.setText(title);
            }
        }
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
}
