/*
 * Hosts a web page given by the "url" intent extra. onCreate builds the views, sets up the
 * WebView, its clients and the v_bridge JavaScript object, and then appends login and common log
 * parameters to the url; onPostCreate loads it. The WebViewClient and WebChromeClient call back
 * into onPageFinished, onReceivedError, onReceivedTitle and getProgressBar, which subclasses can
 * override. An empty url finishes the activity before anything loads.
 */
package com.bd.ad.v.game.center.base.web;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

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

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Web page host. Subclasses give their own layout through initView (or initContentView) and hand
 * back its views through getWebView and getProgressBar; the page loads once their onCreate is done.
 */
public class BaseWebActivity extends BaseActivity {

    private final String tag = "BaseWebActivity";
    private ActivityBaseWebBinding binding;
    /**
     * Read from the intent in onCreate and then extended by appendQueryParams before it is loaded.
     */
    private String url;
    /**
     * Created in initWebView, so registerApi works only after super.onCreate has run.
     */
    private JsBridge jsBridge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = IntentParams.getStringParam(getIntent(), "url");
        // Order matters here: initWebView calls getWebView, which needs the views that initView
        // set up.
        initView();
        initTitleBar();
        initWebView();
        // The WebView is set up before this check; finishing here makes onPostCreate skip the
        // load.
        if (TextUtils.isEmpty(url)) {
            // Nothing to show without a url.
            finish();
            return;
        }
        appendQueryParams();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Loaded after the subclass's onCreate, so its user agent and JS apis are in place first.
        if (!isFinishing()) {
            getWebView().loadUrl(url);
            AppLogger.logInfo(tag, " url == " + url);
        }
    }

    protected void initView() {
        initContentView();
    }

    protected void initContentView() {
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_base_web);
    }

    protected void initTitleBar() {
        // binding stays null when a subclass's initView does not call initContentView, and the
        // title is then left to the subclass.
        if (binding != null) {
            binding.webTitleView.setText(IntentParams.getStringParam(getIntent(), "title", ""));
        }
    }

    /**
     * Reads the default layout's binding, so a subclass with its own layout must override this and
     * getProgressBar, because binding stays null for it.
     */
    protected WebView getWebView() {
        return binding.webView;
    }

    protected ProgressBar getProgressBar() {
        return binding.progressBar;
    }

    /**
     * Called when the page has loaded: shows the page's title unless a "title" extra was given.
     */
    protected void onPageFinished(WebView webView, String url) {
        if (binding != null && TextUtils.isEmpty(IntentParams.getStringParam(getIntent(), "title"))) {
            String title = webView.getTitle();
            if (!TextUtils.isEmpty(title)) {
                binding.webTitleView.setText(title);
            }
        }
    }

    protected void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        AppLogger.logInfo(tag, "onReceivedError " + (error == null ? null : error.getDescription()));
    }

    protected void onReceivedTitle(WebView view, String title) {
    }

    /**
     * Lets the page call name through v_bridge.callNative('{"name":"..."}') on this page.
     */
    protected void registerApi(String name, JsCommand api) {
        jsBridge.register(name, api);
    }

    /**
     * Calls the page's JavaScript function name with data (a string, or null) when the page has it.
     */
    public void sendJsEvent(String name, String data) {
        WebView webView = getWebView();
        if (webView == null) {
            return;
        }
        // JSONObject.quote turns data into a quoted, escaped JS string literal. For example, name
        // "onShow" with data "a" runs window.onShow && window.onShow("a"), and a page without that
        // function ignores the call.
        String arg = data == null ? "null" : JSONObject.quote(data);
        // Posted to the WebView so that evaluateJavascript runs on the UI thread, even when this
        // method is called from another thread.
        webView.post(() -> webView.evaluateJavascript(
                "window." + name + " && window." + name + "(" + arg + ")", null));
    }

    private void initWebView() {
        // The configurator is applied first; the settings made below come after it, so they take
        // effect over it for any option both of them set.
        WebSettingsConfigurator.create(activity)
                .setHardwareAccelerated(true)
                .apply(getWebView());
        WebSettings settings = getWebView().getSettings();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(false);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        getWebView().getSettings().setJavaScriptEnabled(true);
        getWebView().getSettings().setDomStorageEnabled(true);
        getWebView().setWebViewClient(new PageLoadTimingClient(this));
        getWebView().setWebChromeClient(new ProgressChromeClient(this));
        jsBridge = new JsBridge(activity, getWebView());
        // Exposed to the page as window.v_bridge. It is added before the loadUrl in onPostCreate,
        // so the page can see it.
        getWebView().addJavascriptInterface(jsBridge, "v_bridge");
    }

    private void appendQueryParams() {
        StringBuilder sb = new StringBuilder();
        if (!url.contains("?")) {
            sb.append("?");
        }
        // The login token and open_id are added only when a user is signed in.
        if (AppPreferences.getInstanceOrNull().getCurrentUser() != null) {
            sb.append("&token=");
            sb.append(AppPreferences.getInstanceOrNull().getCurrentUser().token);
            sb.append("&open_id=");
            sb.append(AppPreferences.getInstanceOrNull().getCurrentUser().openId);
        }

        List<a_2> params = new ArrayList<>();
        // AppLogParams fills the list, and each entry is written as a() followed by '=' and b().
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
        // The "noTransition" extra turns off the activity's exit animation by passing 0 for both
        // animations.
        if (getIntent().getBooleanExtra("noTransition", false)) {
            overridePendingTransition(0, 0);
        }
    }
}
