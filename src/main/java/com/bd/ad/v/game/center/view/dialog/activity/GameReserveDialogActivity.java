/*
 * Shows a one-time reservation dialog for a game, reusing the custom dialog layout: the game's
 * name, its reserve count and its icon, with a confirm button that opens the game's detail page.
 * start launches it for a result with request code 257 and sets a permission flag first. onCreate
 * finishes at once if no game was passed or if the "game_sp_reverse" preference is already true.
 * Otherwise it sets that preference, so later launches close immediately. A click on close or on
 * confirm finishes the activity.
 */
package com.bd.ad.v.game.center.view.dialog.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.AppPreferences;
import com.bd.ad.v.game.center.applog.PageType;
import com.bd.ad.v.game.center.base.BaseActivity;
import com.bd.ad.v.game.center.gamedetail.GameDetailActivity;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.utils.NotificationPermissionUtils;
import com.bumptech.glide.Glide;

public class GameReserveDialogActivity extends BaseActivity {

    private TextView titleView;
    private TextView gameNameView;
    private TextView gameInfoView;
    private ImageView iconView;
    private GameSummaryBean gameInfo;

    public static void start(Activity activity, GameSummaryBean bean) {
        NotificationPermissionUtils.permissionChecked = true;
        Intent intent = new Intent(activity, GameReserveDialogActivity.class);
        intent.putExtra("game_info", (Parcelable) bean);
        // The caller gets 257 back as the request code in its onActivityResult.
        activity.startActivityForResult(intent, 257);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom_activity);
        titleView = findViewById(R.id.dialog_tv_title);
        gameNameView = findViewById(R.id.dialog_tv_game_name);
        gameInfoView = findViewById(R.id.dialog_tv_game_info);
        iconView = findViewById(R.id.dialog_iv_game_icon);

        findViewById(R.id.dialog_iv_close).setOnClickListener(this::onViewClicked);
        findViewById(R.id.dialog_btn_commit).setOnClickListener(this::onViewClicked);

        gameInfo = getIntent().getParcelableExtra("game_info");
        if (gameInfo == null) {
            finish();
            return;
        }
        // The flag is checked and then set before any view is filled, so the dialog shows at most
        // once for as long as the preference holds true.
        if (AppPreferences.getInstanceOrNull().getBoolean("game_sp_reverse", false)) {
            finish();
            return;
        }
        AppPreferences.getInstanceOrNull().putBoolean("game_sp_reverse", true);
        gameNameView.setText(gameInfo.getName());
        // When there is no stat data, the count line is hidden instead of showing the layout's
        // placeholder text.
        if (gameInfo.getStat() != null) {
            gameInfoView.setText(gameInfo.getStat().reserves);
            gameInfoView.append("人已预约");
        } else {
            gameInfoView.setVisibility(View.GONE);
        }

        // getIcon() must be non-null here; Glide.with(iconView) scopes the request to the view's
        // host.
        Glide.with(iconView)
                .load(gameInfo.getIcon().getUrl())
                .into(iconView);
    }

    @Override
    protected void onPause() {
        super.onPause();
        overridePendingTransition(R.anim.fragment_fade_enter, R.anim.fragment_fade_exit);
    }

    /**
     * Confirm opens this game's detail page, tagged with DIALOG_REVERSE, before finishing; close
     * only finishes.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.dialog_btn_commit) {
            GameDetailActivity.start2(activity, gameInfo.getId(), PageType.DIALOG_REVERSE);
        }
        finish();
    }

    @Override
    public String getPageName() {
        // The same DIALOG_REVERSE value is used as the source when the detail page is opened.
        return PageType.DIALOG_REVERSE.getValue();
    }
}
