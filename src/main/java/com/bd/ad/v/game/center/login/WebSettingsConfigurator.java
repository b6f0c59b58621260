/*
 * Applies a fixed set of WebView settings, most of them enabled by default, to one WebView; only
 * hardware acceleration can be changed before apply runs. The context is held weakly, and apply
 * does nothing when the view is null or the context has been collected.
 */
package com.bd.ad.v.game.center.login;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.core.view.ViewCompat;

import com.bd.ad.v.game.center.common.log.AppLogger;

import java.lang.ref.WeakReference;

public class WebSettingsConfigurator {

    private boolean javaScriptEnabled = true;
    private boolean supportZoom = true;
    private boolean useWideViewPort = true;
    private boolean cacheEnabled = true;
    private boolean domStorageEnabled = true;
    private boolean allowFileAccess = true;
    /**
     * apply passes the negation of this flag to setBlockNetworkImage, so the default true lets
     * network images load.
     */
    private boolean blockNetworkImage = true;
    private boolean hardwareAccelerated = true;

    private WeakReference<Context> contextRef;

    public static WebSettingsConfigurator create(Context context) {
        return new WebSettingsConfigurator(context);
    }

    private WebSettingsConfigurator(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    public WebSettingsConfigurator setHardwareAccelerated(boolean b) {
        hardwareAccelerated = b;
        return this;
    }

    public void apply(WebView webView) {
        if (webView == null || contextRef.get() == null) {
            return;
        }

        WebSettings settings = webView.getSettings();
        // The call is wrapped so that a failure only logs a warning and the remaining settings are
        // still applied.
        try {
            settings.setJavaScriptEnabled(javaScriptEnabled);
        } catch (Exception e) {
            AppLogger.logWarn("SSWebSettings", "setJavaScriptEnabled failed");
        }

        // 是否支持缩放
        if (supportZoom) {
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);
            com.bytedance.common.b.a_2.a(settings, false);
        } else {
            settings.setSupportZoom(false);
        }

        // 显示整个页面
        settings.setLoadWithOverviewMode(true);
        // 此配置可以把整个页面布局进行缩小，使之能够在 WebView 上显示。
        settings.setUseWideViewPort(useWideViewPort);

        // 设置 DOM storage 功能
        settings.setDomStorageEnabled(domStorageEnabled);

        // 是否支持在WebView 中访问文件
        settings.setAllowFileAccess(allowFileAccess);

        settings.setBlockNetworkImage(!blockNetworkImage);
        // Turning acceleration off moves the whole view onto a software layer; leaving it on sets
        // no layer type at all, so the view keeps its current layer.
        if (!hardwareAccelerated) {
            ViewCompat.setLayerType(webView, ViewCompat.LAYER_TYPE_SOFTWARE, null);
        }

        com.bytedance.common.b.b_2.a(webView.getSettings(), true);
    }
}
