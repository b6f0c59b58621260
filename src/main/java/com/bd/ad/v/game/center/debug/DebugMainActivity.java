/*
 * Shows a developer screen that lists tools in a RecyclerView; single-title entries act as section
 * headers, and the rest carry an icon, a subtitle and a method reference run on click. Most
 * actions open a system or app page. The plugin, environment and game id actions write a debug
 * preference from a confirm dialog, then post restartApp on a Handler. restartApp finishes every
 * activity known to TopActivityHolder and kills the process.
 */
package com.bd.ad.v.game.center.debug;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.os.SystemClock;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bd.ad.v.game.center.AppPreferences;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.BaseActivity;
import com.bd.ad.v.game.center.databinding.ActivityDebugMainBinding;
import com.bd.ad.v.game.center.debug.model.DebugItem;
import com.bd.ad.v.game.center.debug.adapter.DebugMainAdapter;
import com.bd.ad.v.game.center.debug.setting.DebugSettingActivity;
import com.bd.ad.v.game.center.flags.FeatureFlags;
import com.bd.ad.v.game.center.http.ApiProvider;
import com.bd.ad.v.game.center.login.util.GuestLoginManager;
import com.bd.ad.v.game.center.login.network.ApiClient;
import com.bd.ad.v.game.center.mine.AboutActivity;
import com.bd.ad.v.game.center.utils.AppUtils;
import com.bd.ad.v.game.center.view.dialog.LoadingDialog;
import com.bytedance.article.baseapp.app.slideback.TopActivityHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DebugMainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout through data binding and sets it as the content view, giving typed
        // access to recyclerView.
        ActivityDebugMainBinding binding = DataBindingUtil.setContentView(activity, R.layout.activity_debug_main);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        final DebugMainAdapter adapter = new DebugMainAdapter();
        binding.recyclerView.setAdapter(adapter);
        // The list is handed to the adapter before it is filled; the first tool entry passes null
        // as its action.
        List<DebugItem> items = new ArrayList<>();
        adapter.setData(items);
        items.add(new DebugItem("性能调试"));
        items.add(new DebugItem(ContextCompat.getDrawable(activity, R.drawable.icon_debug_apm), "性能监控", "敬请期待", null));
        items.add(new DebugItem("常用工具"));
        items.add(new DebugItem(ContextCompat.getDrawable(activity, R.drawable.icon_debug_info), "应用信息", "关于蛋卷", this::openAboutPage));
        items.add(new DebugItem(ContextCompat.getDrawable(activity, R.drawable.icon_debug_applog), "埋点调试", "AppLogET", this::openDebugSettings));
        // The subtitle shows the current game id, or a fixed label when that id is empty.
        items.add(new DebugItem(ContextCompat.getDrawable(activity, R.drawable.icon_debug_game_id), "gameId设置", TextUtils.isEmpty(AppUtils.getGameId()) ? "母包" : AppUtils.getGameId(), this::showGameIdDialog));
        // Subtitles reflect the state at onCreate; the list is built only there, and every switch
        // below ends in a restart.
        items.add(new DebugItem(ContextCompat.getDrawable(activity, R.drawable.icon_debug_domain), "环境配置", String.format("%s", ApiProvider.isDebugHost() ? "boe" : "线上"), this::showEnvironmentDialog));
        items.add(new DebugItem(ContextCompat.getDrawable(activity, R.drawable.icon_debug_plugin), "免安装配置", String.format("%s", FeatureFlags.isEnabled() ? "插件化" : "安装"), this::showPluginDialog));
        items.add(new DebugItem("开发者工具"));
        items.add(new DebugItem(ContextCompat.getDrawable(activity, R.drawable.icon_debug_clear), "删除应用数据", null, this::showClearDataDialog));
        items.add(new DebugItem(ContextCompat.getDrawable(activity, R.drawable.icon_debug_dev), "开发者选项", null, this::openDeveloperSettings));
        items.add(new DebugItem(ContextCompat.getDrawable(activity, R.drawable.icon_debug_setting), "系统设置", "应用信息", this::openAppDetailSettings));
    }

    private void openAboutPage() {
        startActivity(new Intent(activity, AboutActivity.class));
    }

    private void openDebugSettings() {
        DebugSettingActivity.start((Activity) activity);
    }

    private void showClearDataDialog() {
        new AlertDialog
                .Builder(activity)
                .setTitle("删除应用数据")
                .setPositiveButton("确定并重启", this::clearAppData).show();
    }

    private void clearAppData(DialogInterface dialog, int which) {
        //指定命令：
        String command = "pm clear " + activity.getPackageName();
        Runtime runtime = Runtime.getRuntime();
        try {
            runtime.exec(command);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void openDeveloperSettings() {
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
        startActivity(intent);
    }

    private void openAppDetailSettings() {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    private void showPluginDialog() {
        new AlertDialog
                .Builder(activity)
                .setTitle(String.format("切换为 %s 配置", FeatureFlags.isEnabled() ? "安装" : "插件化"))
                .setPositiveButton("确定并重启", this::togglePluginAndRestart).show();
    }

    private void togglePluginAndRestart(DialogInterface dialog, int which) {
        // Stores the opposite of the current plugin flag, then waits 500 ms before restarting.
        AppPreferences.getInstanceOrNull().putBoolean("debug_plugin_always", !FeatureFlags.isEnabled());
        new Handler().postDelayed(this::restartApp, 500);
    }

    private void showEnvironmentDialog() {
        new AlertDialog
                .Builder(activity)
                .setTitle(String.format("切换为 %s 环境", ApiProvider.isDebugHost() ? "线上" : "boe"))
                .setMessage("环境更换后账号需要重新登录")
                .setPositiveButton("确定并重启", this::switchEnvironmentAndRestart).show();
    }

    private void switchEnvironmentAndRestart(DialogInterface dialog, int which) {
        // Flips the host flag, then drops the stored user, guest login and all cookies, because
        // the dialog warns that switching requires a new login.
        AppPreferences.getInstanceOrNull().putBoolean("debug_host", !ApiProvider.isDebugHost());
        AppPreferences.getInstanceOrNull().putBoolean("debug_refresh_cookie", true);
        AppPreferences.getInstanceOrNull().clearCurrentUser();
        GuestLoginManager.getInstance().logout(activity);
        //删除整个cookieStore
        ApiClient.getInstance().getCookieStore().removeAll();
        com.ss.android.common.applog.a_2.a(activity, String.valueOf(SystemClock.elapsedRealtime()));
        dialog.dismiss();
        // This loading dialog stays up until restartApp kills the process 2000 ms later.
        LoadingDialog dialog2 = new LoadingDialog(activity);
        dialog2.setMessage("数据清空中...");
        dialog2.show();
        new Handler().postDelayed(this::restartApp, 2000);
    }

    private void showGameIdDialog() {
        final EditText editText = new EditText(activity);
        // Only digits can be typed, and the field starts with the current game id.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setText(AppUtils.getGameId());
        new AlertDialog.Builder(activity)
                .setTitle("请您输入game id")
                .setView(editText)
                .setPositiveButton("确定并重启", (dialog2, which) -> saveGameId(editText, dialog2, which))
                .setNegativeButton("取消", null).show();
    }

    private void saveGameId(EditText editText, DialogInterface dialog, int which) {
        String gameIdStr = editText.getText().toString();
        // The text is saved as typed, an empty field included, under debug_game_id.
        AppPreferences.getInstanceOrNull().putString("debug_game_id", gameIdStr);
        new Handler().postDelayed(this::restartApp, 500);
    }

    private void restartApp() {
        // Every activity held by TopActivityHolder is finished before the process ends.
        Activity[] activities = TopActivityHolder.getActivities();
        for (Activity a : activities) {
            a.finish();
        }
        Process.killProcess(Process.myPid());
        // Runs only if killProcess on the app's own pid returns.
        System.exit(0);
    }

}
