/*
 * Receives calls from page JavaScript as JSON strings and runs the command named by the "name"
 * field. Commands that a page registers in its own map take priority over the static map, which
 * every bridge shares and which holds only "api.closePage" here.
 */
package com.bd.ad.v.game.center.base.web;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.bd.ad.v.game.center.base.web.command.CloseCommand;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsBridge{

    private static Map<String, JsCommand> handlers = new HashMap<>();
    private AppCompatActivity activity;
    private WebView webView;
    // Apis this page registered, looked up before the shared ones.
    private final Map<String, JsCommand> pageHandlers = new HashMap<>();

    static {
        handlers.put("api.closePage", new CloseCommand());
    }

    public JsBridge(AppCompatActivity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    void register(String name, JsCommand command) {
        pageHandlers.put(name, command);
    }

    @JavascriptInterface
    public void callNative(String jsonString) {
        try {
            final JSONObject params = new JSONObject(jsonString);
            String name = params.optString("name");
            if (pageHandlers.containsKey(name)) {
                pageHandlers.get(name).execute(activity, params);
            } else if (handlers.containsKey(name)) {
                handlers.get(name).execute(activity, params);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
