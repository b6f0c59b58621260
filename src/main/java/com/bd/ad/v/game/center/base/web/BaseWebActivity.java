package com.bd.ad.v.game.center.base.web;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;

import com.bd.ad.v.game.center.AppPreferences;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.BaseActivity;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.databinding.ActivityBaseWebBinding;
import com.bd.ad.v.game.center.login.WebSettingsConfigurator;
import com.bd.ad.v.game.center.login.network.AppLogParams;
import com.bd.ad.v.game.router.IntentParams;
import com.ss.android.c.a.a.a_2;

import java.util.ArrayList;
import java.util.List;

public class BaseWebActivity extends BaseActivity {

    private final String tag = "BaseWebActivity";
    private ActivityBaseWebBinding binding;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_base_web);
        url = IntentParams.getStringParam(getIntent(), "url");
        binding.webTitleView.setText(IntentParams.getStringParam(getIntent(), "title", ""));
        initWebView();
        appendQueryParams();
        binding.webView.loadUrl(url);
        AppLogger.logInfo(tag, " url == " + url);
    }

    private void initWebView() {
        WebSettingsConfigurator.create(activity)
                .setHardwareAccelerated(true)
                .apply(binding.webView);
        WebSettings settings = binding.webView.getSettings();

        if (Build.VERSION.SDK_INT >= 19) {
            WebView.setWebContentsDebuggingEnabled(false);
        }

        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.setWebViewClient(new PageLoadTimingClient(this, binding));
        binding.webView.setWebChromeClient(new ProgressChromeClient(this,  binding));
        binding.webView.addJavascriptInterface(new JsBridge(activity, binding.webView), "v_bridge");
    }

    private void appendQueryParams() {
        StringBuilder sb = new StringBuilder();
        if (!url.contains("?")) {
            sb.append("?");
        }
        if (AppPreferences.getInstanceOrNull().getCurrentUser() != null) {
            sb.append("&token=");
            sb.append(AppPreferences.getInstanceOrNull().getCurrentUser().token);
            sb.append("&open_id=");
            sb.append(AppPreferences.getInstanceOrNull().getCurrentUser().openId);
        }

        List<a_2> params = new ArrayList<>();
        AppLogParams.addCommonParams(params, true, true);
        for (a_2 param : params) {
            sb.append("&");
            sb.append(param.a());
            sb.append("=");
            sb.append(param.b());
        }
        sb.append("&language=").append("zh");
        url += sb.toString();
    }

    public void onBackIvClick(View view) {
        onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (getIntent().getBooleanExtra("noTransition", false)) {
            overridePendingTransition(0, 0);
        }
    }
}
