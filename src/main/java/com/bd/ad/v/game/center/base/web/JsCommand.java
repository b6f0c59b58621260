package com.bd.ad.v.game.center.base.web;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONObject;

/**
 * Command used to process JS calls
 */
public abstract class JsCommand {
    public abstract void execute(AppCompatActivity activity, JSONObject jsonObject);
}
