/*
 * Shows a web page inside the login flow: the URL and title come from arguments such as those set
 * by openBrowser, login cookies for the user host are written before loading, and a channel query
 * parameter is appended. The WebView and chrome clients drive a progress bar, the title and a
 * failure panel with a reload button, coordinated by the isPageFailed and isReloading flags. Back
 * walks the WebView history first, then the base class's page-index navigation, and finally
 * finishes the activity. Two taps on the top bar within 300 ms scroll the page to the top.
 */
package com.bd.ad.v.game.center.login.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bd.ad.v.game.center.AppPreferences;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.AppLogManager;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.http.ApiProvider;
import com.bd.ad.v.game.center.login.BackPressHelper;
import com.bd.ad.v.game.center.login.User;
import com.bd.ad.v.game.center.login.WebSettingsConfigurator;
import com.bd.ad.v.game.center.utils.AppUtils;
import com.ss.android.common.applog.u;

import java.util.ArrayList;
import java.util.List;

public class BrowserFragment extends AbsMobileFragment implements BackPressHelper.BackPressable {

    private WebView webView;
    private TextView titleView;
    private Activity hostActivity;
    private LinearLayout loadFailLayout;
    private ProgressBar progressBar;
    private TextView reloadView;
    private ImageView backIcon;

    /**
     * Set by the reload button and cleared by showLoadError; while true, onPageStarted leaves the
     * failure panel visible.
     */
    boolean isReloading = false;
    /**
     * Once true, onPageFinished keeps the WebView hidden; only the reload button clears it.
     */
    boolean isPageFailed = false;
    /**
     * Time of the previous top-bar tap in milliseconds.
     */
    private long lastClickTime = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.lg_tt_ss_browser_fragment_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView = (WebView) view.findViewById(R.id.ss_webview);
        titleView = (TextView) view.findViewById(R.id.title);
        backIcon = (ImageView) view.findViewById(R.id.lg_rl_back);
        loadFailLayout = view.findViewById(R.id.load_fail_ll);
        reloadView = view.findViewById(R.id.reload_tv);
        progressBar = view.findViewById(R.id.progress_bar);

        reloadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The failure flag is cleared and the WebView shown at once, before the new load
                // reports success or failure; the failure panel stays until onPageFinished hides
                // it.
                isReloading = true;
                isPageFailed = false;
                webView.reload();
                showWebView();
            }
        });

        // The back icon takes the same path as a system back press.
        backIcon.setOnClickListener(this::onBackClicked);

        view.findViewById(R.id.ll_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkDoubleClick();
            }
        });
    }

    private void onBackClicked(View v) {
        consumeBackPress();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        hostActivity = getActivity();
        if (hostActivity == null) {
            return;
        }

        Bundle arguments = getArguments();
        // Arguments must be set before this runs, because getString is called on them directly.
        String url = arguments.getString("extra_url");
        String title = arguments.getString("extra_title");
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        // An empty URL closes the whole host activity, not just this page.
        if (TextUtils.isEmpty(url)) {
            finishActivity();
            return;
        }

        // The clients are installed before the first load so they receive its callbacks.
        initWebView();
        loadUrl(url);
    }

    @Override
    protected boolean handleBack() {
        // For example, after following two links, two back presses go back through history, the
        // third asks super.handleBack, and if that returns false (pageIndex 0) the activity is
        // finished; the method always reports the press as handled.
        if (webView.canGoBack()) {
            webView.goBack();
        } else if (!super.handleBack()) {
            getActivity().finish();
        }
        return true;
    }

    @Override
    public boolean consumeBackPress() {
        handleBack();
        return true;
    }

    class BrowserWebViewClient extends WebViewClient {

        @Override
        public void onLoadResource(WebView view, String url) {
            AppLogger.logVerbose("BrowserFragment", "onLoadResource " + url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView webView, final String url) {
            AppLogger.logVerbose("BrowserFragment", "shouldOverrideUrlLoading " + url);
            // Returning false lets the WebView load every navigated URL itself.
            return false;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            AppLogger.logError("BrowserFragment", "errorCode: " + errorCode
                    + " description: " + description + "failingUrl: " + failingUrl);
            // Android 23以上由带WebResourceRequest的onReceivedError处理
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return;
            }
            showLoadError();
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request,
                                    WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only main-frame failures show the failure panel; errors for sub-resources such as
            // images go only to super.
            if (request.isForMainFrame()) {
                //For Main Frame
                showLoadError();
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling stops any load whose certificate fails instead of proceeding with it.
            handler.cancel();
        }

        @SuppressLint("NewApi")
        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            if (!AppLogger.isReleaseBuild()) {
                AppLogger.logDebug("BrowserFragment", "doUpdateVisitedHistory " + view.getUrl() + " " + url + " " + isReload);
            }
            super.doUpdateVisitedHistory(view, url, isReload);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            AppLogger.logDebug("BrowserFragment", "onPageFinished:" + url);
            super.onPageFinished(view, url);
            // A page that reported a main-frame error still finishes; the flag keeps the failure
            // panel in front.
            if (!isPageFailed) {
                loadFailLayout.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            AppLogger.logDebug("BrowserFragment", "onPageStarted " + url);
            progressBar.setVisibility(View.VISIBLE);
            // A new navigation hides a leftover failure panel, except during a reload, when it
            // stays until onPageFinished hides it after a successful load.
            if (loadFailLayout.getVisibility() == View.VISIBLE && !isReloading) {
                loadFailLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 处理进度条和标题
     */
    class BrowserChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            AppLogger.logVerbose("BrowserFragment", "onProgressChanged:" + newProgress);
            updateProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (titleView != null && !TextUtils.isEmpty(title)) {
                titleView.setText(title);
            }
        }
    }

    /**
     * WebView 配置
     */
    private void initWebView() {
        WebSettingsConfigurator.create(getActivity()).setHardwareAccelerated(true).apply(webView);

        WebSettings webSettings = webView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            /** 4.4版本关闭远程调试 */
            WebView.setWebContentsDebuggingEnabled(false);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            /** 5.0版本不允许mixcontent */
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        //设置js访问
        webView.getSettings().setJavaScriptEnabled(true);
        //设置能够使用sessionStorage和localStorage
        webView.getSettings().setDomStorageEnabled(true);
        BrowserWebViewClient client = new BrowserWebViewClient();
        webView.setWebViewClient(client);
        BrowserChromeClient browserChromeClient = new BrowserChromeClient();
        webView.setWebChromeClient(browserChromeClient);
    }

    /**
     * 同步cookies信息，动态添加用户登录状态
     */
    public void syncCookies(String url) {
        // Cookies always go to the user host, not to the loaded URL's host; with no stored user,
        // open-id and access-token are written with empty values.
        User user = AppPreferences.getInstance().getCurrentUser();

        List<String> cookies = new ArrayList<String>();
        if (user != null) {
            cookies.add(AppUtils.buildCookie(ApiProvider.getUserHost(), "open-id", user.openId));
            cookies.add(AppUtils.buildCookie(ApiProvider.getUserHost(), "access-token", user.token));
        } else {
            cookies.add(AppUtils.buildCookie(ApiProvider.getUserHost(), "open-id", ""));
            cookies.add(AppUtils.buildCookie(ApiProvider.getUserHost(), "access-token", ""));
        }
        cookies.add(AppUtils.buildCookie(ApiProvider.getUserHost(), "device-id", u.a()));
        AppUtils.setCookies(hostActivity, ApiProvider.getUserHost(), cookies);
    }

    /**
     * webview加载url
     *
     * @param url
     */
    private void loadUrl(String url) {
        syncCookies(url);
        if (!TextUtils.isEmpty(url)) {
            String newUrl = buildUrl(url);
            webView.loadUrl(newUrl);
        }
    }

    private String buildUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (!url.regionMatches(true, 0, "https://", 0, 8) && !url.regionMatches(true, 0, "http://", 0, 7)) {
            url = "http://" + url;
        }

        String hasParams;
        Uri uri = Uri.parse(url);
        hasParams = uri.getQueryParameterNames().isEmpty() ? "?" : "&";

        String newUrl = url + hasParams + "channel=" + AppLogManager.getInstance().c();
        return newUrl;
    }

    private void showWebView() {
        webView.setVisibility(View.VISIBLE);
        // The failure panel is not hidden here; that is left to the page callbacks.
        progressBar.setVisibility(View.VISIBLE);
    }

    private void showLoadError() {
        webView.setVisibility(View.GONE);
        loadFailLayout.setVisibility(View.VISIBLE);
        isReloading = false;
        isPageFailed = true;
    }

    private void updateProgress(int progress) {
        progressBar.setProgress(progress);
        // At 100 the bar is hidden; onPageStarted shows it again for the next load.
        if (progress >= 100) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void checkDoubleClick() {
        // Taps at 1000 ms and 1250 ms are 250 ms apart and scroll to the top, while 1000 and 1400
        // do not; the time is updated on every tap, so each tap is measured against the one before
        // it.
        if ((System.currentTimeMillis() - lastClickTime) <= 300) {
            if (webView != null) {
                webView.scrollTo(0, 0);
            }
        }
        lastClickTime = System.currentTimeMillis();
    }
}
