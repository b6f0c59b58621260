/*
 * Hosts a web page in a WebView with a title bar, a progress bar and a close icon, and fills the
 * title from the intent or from the loaded page. The intent is read before the base onCreate runs.
 * After that the user agent is extended and a common-info bridge API, bound to the intent's
 * package name, is registered. getWebView and getProgressBar give the base class the views from
 * the binding that initView creates. The close icon is shown only while the WebView has history to
 * go back to.
 */
package com.bd.ad.v.game.center.base.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.web.api.CommonInfoApi;
import com.bd.ad.v.game.center.databinding.ActivityCommonWebBinding;
import com.bd.ad.v.game.router.IntentParams;

public class CommonWebActivity extends BaseWebActivity {
    private ActivityCommonWebBinding binding;
    private String packageName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The transition override runs before super.onCreate, and packageName must be set before
        // registerApi below passes it to CommonInfoApi.
        if (getIntent() != null) {
            if (getIntent().getBooleanExtra("noTransition",false)) {
                overridePendingTransition(0, 0);
            }

            packageName = getIntent().getStringExtra("packageName");
        }
        super.onCreate(savedInstanceState);

        // getWebView reads the binding, so this call has to follow the view setup. A subclass that
        // overrides getWebView has its own WebView's agent extended instead.
        setCustomUserAgent();

        registerApi("biz.fetchCommonInfo", new CommonInfoApi(packageName));
    }

    @Override
    protected void initView() {
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_common_web);
        binding.webTitle.setText(IntentParams.getStringParam(getIntent(), "title", ""));
    }

    /**
     * 设置自定义的userAgent
     */
    private void setCustomUserAgent() {
        String userAgentStr = getWebView().getSettings().getUserAgentString();
        getWebView().getSettings().setUserAgentString(userAgentStr + " danjuan");
    }

    @Override
    protected void onPageFinished(WebView webView, String url) {
        // A title passed in the intent always wins. The page title is used only when the intent
        // has none and the page reports a non-empty one.
        if (TextUtils.isEmpty(IntentParams.getStringParam(activity.getIntent(), "title"))) {
            String title = webView.getTitle();
            if (!TextUtils.isEmpty(title)) {
                binding.webTitle.setText(title);
            }
        }

        binding.ivClose.setVisibility(binding.webView.canGoBack() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // History is checked again 200 ms later instead of inside this callback. A subclass with
        // its own layout (GameFeedbackWebActivity) leaves binding null and updates its own icon.
        if (binding != null) {
            binding.ivClose.postDelayed(
                    this::updateBackButton, 200);
        }
    }

    private void updateBackButton() {
        binding.ivClose.setVisibility(binding.webView.canGoBack() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected ProgressBar getProgressBar() {
        return binding.webProgress;
    }

    @Override
    protected WebView getWebView() {
        return binding.webView;
    }

    public void onBackIvClick(View view) {
        onBackPressed();
    }

    public void onClosePage(View view) {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Steps back through WebView history before leaving the page. binding is null-checked
        // because a subclass may never set it.
        if (binding != null && binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (getIntent().getBooleanExtra("noTransition",false)) {
            overridePendingTransition(0, 0);
        }
    }
}
