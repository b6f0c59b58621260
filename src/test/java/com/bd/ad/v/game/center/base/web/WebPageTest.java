/*
 * Opens the app's web activities under Robolectric and checks the loaded URL, the title, bridge
 * calls and error handling. BaseWebActivity is reached through a SmartRouter route, while
 * CommonWebActivity and GameFeedbackWebActivity are started with explicit intents carrying url,
 * title and other extras. Bridge calls go through callNative with a JSON message naming the API
 * and, optionally, a callback.
 */
package com.bd.ad.v.game.center.base.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.router.SmartRouter;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The web page by its route and the template subclasses by intent. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    /**
     * Looks up the object registered under v_bridge in the shadow's JavaScript interface registry
     * and invokes its public callNative(String) by reflection; a missing bridge fails with a
     * NullPointerException and a non-public method with NoSuchMethodException.
     */
    private static void callNative(WebView webView, String json) throws Exception {
        Object bridge = shadowOf(webView).getJavascriptInterface("v_bridge");
        Method callNative = bridge.getClass().getMethod("callNative", String.class);
        callNative.invoke(bridge, json);
    }

    @Test
    public void routeOpensThePageWithParamsAndTheBridgeClosesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = SmartRouter.buildIntent(app, "//base/web?url=https%3A%2F%2Fexample.org%2Fpage&title=Help");
        BaseWebActivity activity = Robolectric.buildActivity(BaseWebActivity.class, intent).setup().get();

        WebView webView = activity.findViewById(R.id.webView);
        String loaded = shadowOf(webView).getLastLoadedUrl();
        // The page URL gets a query of common parameters: it starts with the page and "?",
        // contains iid and ends with language=zh.
        assertTrue(loaded, loaded.startsWith("https://example.org/page?"));
        assertTrue(loaded, loaded.contains("&iid=") && loaded.endsWith("&language=zh"));
        assertEquals("Help", ((TextView) activity.findViewById(R.id.web_title)).getText().toString());

        // api.closePage is expected to finish the activity during the call itself, since
        // isFinishing is checked without idling.
        callNative(webView, "{\"name\":\"api.closePage\"}");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void commonWebPageUsesItsOwnLayoutAndApis() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebActivity.class)
                .putExtra("url", "https://example.org/center").putExtra("title", "Center")
                .putExtra("packageName", "com.example.game");
        CommonWebActivity activity = Robolectric.buildActivity(CommonWebActivity.class, intent).setup().get();

        WebView webView = activity.findViewById(R.id.webView);
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith("https://example.org/center?"));
        assertTrue(webView.getSettings().getUserAgentString().endsWith(" danjuan"));
        assertEquals("Center", ((TextView) activity.findViewById(R.id.web_title)).getText().toString());

        // The fetchCommonInfo reply is evaluated as JavaScript that calls the named callback; it
        // is posted to the main looper, so the looper is idled before reading the last script,
        // which must carry the packageName extra.
        callNative(webView, "{\"name\":\"biz.fetchCommonInfo\",\"callback\":\"gotInfo\"}");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        String js = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(js, js.contains("gotInfo") && js.contains("com.example.game"));
    }

    /** The game feedback page opens in style 1 and stays on a load error, its close icon following the history. */
    @Test
    public void feedbackPageInStyleOneOpensAndSurvivesALoadError() {
        String url = "https://example.org/feedback";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameFeedbackWebActivity.class)
                .putExtra("url", url).putExtra("style", 1);
        GameFeedbackWebActivity activity = Robolectric.buildActivity(GameFeedbackWebActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        // an earlier page of the feedback form is in the history when the next one fails
        shadowOf(webView).setCanGoBack(true);
        // WebResourceRequest is an interface, so a dynamic proxy builds one: isForMainFrame
        // answers true, and any other method called on it, such as getUrl, gets the page Uri.
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) ->
                        "isForMainFrame".equals(method.getName()) ? (Object) true : Uri.parse(url));
        // A host lookup failure on the main frame, delivered straight to the client the activity
        // installed on the WebView.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, request, new WebResourceError() {
            @Override
            public int getErrorCode() {
                return WebViewClient.ERROR_HOST_LOOKUP;
            }

            @Override
            public CharSequence getDescription() {
                return "net::ERR_NAME_NOT_RESOLVED";
            }
        });
        // Advances 200 ms of main-looper time so any delayed reaction to the error runs; with
        // history to go back to, the page must stay open and show its close icon.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        assertFalse(activity.isFinishing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_close).getVisibility());
    }
}
