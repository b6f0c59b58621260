/*
 * Shows a game-update prompt only when the compact date number for now is greater than the one
 * stored for that game name. Otherwise it closes at once with no layout. onCreate records the
 * date, fills the dialog from intent extras and stamps startTime. Each button sets a result code,
 * reports the click, then goes through onBackPressed, which reports how many seconds the dialog
 * stayed open before closing it.
 */
package com.bd.ad.v.game.center.view.dialog.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bd.ad.v.game.center.AppPreferences;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.BaseActivity;
import com.bd.ad.v.game.center.home.launcher.stats.LauncherStats;
import com.bd.ad.v.game.center.utils.TimeUtils;
import com.bumptech.glide.Glide;

public class GameUpdateTipDialogActivity extends BaseActivity {
    /**
     * The preference key is this prefix plus the game name, so each game keeps its own last-shown
     * date.
     */
    private final String keyPrefix = "UPDATE_GAME_";
    @Override
    public String getPageName() {
        return "update_floating";
    }

    /**
     * Set only when the dialog is actually shown; onBackPressed subtracts it to get the open
     * duration.
     */
    private long startTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();

        String name = intent.getStringExtra("game_name");
        // The date is compared as a number, so the once-per-day check relies on later days
        // formatting to larger values.
        int today = Integer.parseInt(TimeUtils.formatCompactDate(System.currentTimeMillis()));
        int lastPop = AppPreferences.getInstance().getInt(keyPrefix + name, 0);
        // Today is saved before anything is shown, so a second launch on the same day takes the
        // else branch. There, result 1 matches the continue button, and the caller carries on as
        // if the user chose to keep playing.
        if (today > lastPop) {
            AppPreferences.getInstance().putInt(keyPrefix + name, today);
        } else {
            setResult(1);
            finish();
            return;
        }

        startTime = SystemClock.elapsedRealtime();

        setContentView(R.layout.dialog_custom_activity);
        TextView tvTitle = findViewById(R.id.dialog_tv_title);
        tvTitle.setText("游戏更新");
        TextView tvGameName = findViewById(R.id.dialog_tv_game_name);
        TextView tvGameInfo = findViewById(R.id.dialog_tv_game_info);
        ImageView ivGameIcon = findViewById(R.id.dialog_iv_game_icon);
        findViewById(R.id.dialog_iv_close).setOnClickListener(this::onViewClicked);
        findViewById(R.id.dialog_btn_commit).setOnClickListener(this::onViewClicked);
        findViewById(R.id.dialog_btn_continue).setOnClickListener(this::onViewClicked);
        tvGameName.setText(name);
        // The size is truncated to whole units of 1024*1024. For example, 5,500,000 gives 5371 and
        // then 5, shown as 5M. A missing or zero size hides the info line.
        final int apkSize = intent.getIntExtra("game_size", 0);
        if (apkSize != 0) {
            tvGameInfo.append("检测到新版本，更新包大小为");
            tvGameInfo.append(String.valueOf(apkSize / 1024 / 1024));
            tvGameInfo.append("M");
        } else {
            tvGameInfo.setVisibility(View.GONE);
        }
        Glide.with(ivGameIcon).load(intent.getStringExtra("game_icon")).into(ivGameIcon);
    }

    @Override
    protected void onPause() {
        super.onPause();
        overridePendingTransition(R.anim.fragment_fade_enter, R.anim.fragment_fade_exit);
    }

    /**
     * Result codes are 2 for update, 1 for continue and 0 for the close icon or any other view.
     */
    public void onViewClicked(View view) {
        String action;
        if (view.getId() == R.id.dialog_btn_commit) {
            /*
             * 立即更新
             */
            action = "update";
            setResult(2);
        } else if (view.getId() == R.id.dialog_btn_continue) {
            /*
             * 继续玩
             */
            action = "open";
            setResult(1);
        } else {
            action = "close";
            setResult(0);
        }

        LauncherStats.reportUpdateDialogClick(getIntent().getLongExtra("game_id", -1), getIntent().getStringExtra("pkg_name"),
                getIntent().getStringExtra("game_name"),
                getIntent().getStringExtra("install_type"),
                action);
        // Going through onBackPressed means the duration is reported on every button path as well
        // as on the system back key.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        LauncherStats.reportUpdateDialogDuration(getIntent().getLongExtra("game_id", -1), getIntent().getStringExtra("pkg_name"),
                getIntent().getStringExtra("game_name"),
                getIntent().getStringExtra("install_type"),
                (int) ((SystemClock.elapsedRealtime() - startTime) / 1000));
        super.onBackPressed();
    }
}
