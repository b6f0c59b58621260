/*
 * Builds and binds a single applog settings row that has a device-id field, an enable switch and a
 * URL field. The URL is loaded from the "DebugSettings" shared preferences on bind and saved back
 * after every edit. Toggling the switch passes the field's current URL and the on or off state to
 * c.a(). The switch state lives in a static field, so rebinding or a new factory shows the last
 * choice made in this process.
 */
package com.bd.ad.v.game.center.debug.setting.item;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.debug.setting.DebugSettingAdapter;
import com.ss.android.common.applog.u;
import com.ss.android.common.util.c;

public class ApplogItemFactory implements TextWatcher, View.OnClickListener, DebugSettingAdapter.ItemFactory {

    /**
     * Static, so every instance shares it and it lasts until the process ends, but it is never
     * written to preferences.
     */
    private static boolean applogEnabled;

    private static class ApplogViewHolder extends RecyclerView.ViewHolder {

        ApplogViewHolder(View itemView) {
            super(itemView);
        }
    }

    private Activity activity;
    /**
     * Holds the most recently inflated row, and onClick reads the URL field from it.
     */
    private View rootView;

    public ApplogItemFactory(Activity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, LayoutInflater layoutInflater) {
        rootView = layoutInflater.inflate(R.layout.item_debug_setting__applog_et, parent, false);
        return new ApplogViewHolder(rootView);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, DebugSettingAdapter.Item item) {
        // Items routed to this factory must be ApplogItem, or the cast throws ClassCastException.
        ApplogItem applogItem = (ApplogItem) item;
        View itemView = viewHolder.itemView;


        String did = u.a();
        // The URL watcher is removed before setText and added back after, so restoring the saved
        // URL does not write it straight back and rebinding does not stack duplicate watchers.
        String url = getSavedUrl();

        ((EditText) itemView.findViewById(R.id.et_applog_did)).setText(did);
        ((Switch) itemView.findViewById(R.id.tv_applog_et_switch)).setChecked(applogEnabled);
        ((Switch) itemView.findViewById(R.id.tv_applog_et_switch)).setOnClickListener(this);
        ((EditText) itemView.findViewById(R.id.et_applog_et_url)).removeTextChangedListener(this);
        ((EditText) itemView.findViewById(R.id.et_applog_et_url)).setText(url);
        ((EditText) itemView.findViewById(R.id.et_applog_et_url)).addTextChangedListener(this);
    }

    @Override
    public void onClick(View v) {
        Switch aSwitch = (Switch) v;
        // isChecked already reflects the toggle that this click caused.
        applogEnabled = aSwitch.isChecked();
        // Turning on passes the URL before the true flag. Turning off passes false and then calls
        // c().
        if (applogEnabled) {
            String url = ((EditText) rootView.findViewById(R.id.et_applog_et_url)).getText().toString();
            c.a().a(url);
            c.a().a(true);
        } else {
            c.a().a(false);
            c.a().c();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Saves the full text after every keystroke, so the stored URL always matches the field.
        saveUrl(s.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    private String getSavedUrl() {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("DebugSettings", Activity.MODE_PRIVATE);
        // This default URL is returned until a value has been saved under "AppLog_ET_url".
        return sharedPreferences.getString("AppLog_ET_url", "https://logview.example/et_api/logview/android_sdk_verify/");
    }

    private void saveUrl(String url) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("DebugSettings", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("AppLog_ET_url", url);
        // commit writes synchronously on the calling thread, here the UI thread that delivered the
        // edit.
        editor.commit();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
