/*
 * Ends the activity passed to execute; JsBridge maps "api.closePage" to this command, so a page
 * can close its host.
 */
package com.bd.ad.v.game.center.base.web.command;

import androidx.appcompat.app.AppCompatActivity;

import com.bd.ad.v.game.center.base.web.JsCommand;

import org.json.JSONObject;

public class CloseCommand extends JsCommand{

    @Override
    public void execute(AppCompatActivity activity, JSONObject jsonObject) {
        activity.finish();
    }
}
