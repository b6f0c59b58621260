/*
 * Shows a full-screen first-run guide that highlights one launcher item on the home tab and closes
 * itself after four seconds or on tap. onCreate reads the item's position, the game package and
 * the is_v flag from the bundle_view extra, sizes the highlight to the item, and fills the title
 * from either the passed app name or the installed package's label. After an 80 ms delay showGuide
 * checks the tab again, reveals the root layout and records the guide as shown; a Handler drives
 * both the visible countdown and the timed close.
 */
package com.bd.ad.v.game.center.home.launcher.guide184;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.bd.ad.v.game.center.MainActivity;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.applog.SourceTracker;
import com.bd.ad.v.game.center.base.BaseActivity;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.databinding.DialogGuideLauncherFirstActivity184Binding;
import com.bd.ad.v.game.center.home.launcher.config.LauncherConfig;
import com.bd.ad.v.game.center.home.launcher.view.HomeLauncherItemView184;
import com.bd.ad.v.game.center.utils.DimenUtils;

public class HomeLauncherFirstGuide184Activity extends BaseActivity {

    private DialogGuideLauncherFirstActivity184Binding binding;

    /**
     * The handler tests only for finishMessage; every other message is treated as a countdown
     * tick.
     */
    private final int finishMessage = 257, countdownMessage = 258;

    /**
     * Starts at 4 to match the 4000 ms close, so the first tick after one second shows 3.
     */
    private int countdown = 4;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == finishMessage) {
                onBackPressed();
            } else {
                countdown--;

                binding.countDownView.setText(String.valueOf(countdown));

                // Each tick schedules the next, so ticks keep coming every second until onDestroy
                // removes all pending messages.
                this.sendEmptyMessageDelayed(countdownMessage, 1000);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 非宿主界面直接回退
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getBundleExtra("bundle_view");

        if (bundle == null) {
            finish();
            return;
        }

        // Leaves at once with RESULT_OK unless the current source is "home" and the main screen is
        // on tab 0.
        if (!SourceTracker.peekCurrent().equals("home") || MainActivity.getCurrentTab() != 0) {
            setResult(RESULT_OK);
            finish();
            return;
        }

        boolean h5gameApp = bundle.getBoolean("is_v");
        // gamePkgName，游戏包名
        String gamePkgName = bundle.getString("packageName");
        int width = HomeLauncherItemView184.itemWidth;

        binding = DataBindingUtil.setContentView(this, R.layout.dialog_guide_launcher_first_activity_184);

        // 按传入的条目位置摆放高亮背景
        int padding = DimenUtils.dp2px(6.0F);
        ConstraintLayout.LayoutParams backgroundLayoutParams = (ConstraintLayout.LayoutParams) binding.backgroundView.getLayoutParams();
        // The bundle's x and y place the highlight's top-left corner; y moves down by padding and
        // the height loses padding at both ends, so with padding 18 px and a 300 px launcher
        // height the box starts 18 px lower and is 264 px tall.
        backgroundLayoutParams.setMargins(bundle.getInt("x"), bundle.getInt("y") + padding, 0, 0);
        backgroundLayoutParams.width = width;
        backgroundLayoutParams.height = (int) (getResources().getDimension(R.dimen.home_launcher_height_184) - padding * 2);
        binding.backgroundView.setLayoutParams(backgroundLayoutParams);

        FrameLayout.LayoutParams containerViewLayoutParams = (FrameLayout.LayoutParams) binding.containerView.getLayoutParams();
        // The content box is 8dp narrower than the highlight behind it.
        containerViewLayoutParams.width = width - DimenUtils.dp2px(8.0F);
        binding.containerView.setLayoutParams(containerViewLayoutParams);

        if (h5gameApp) {
            binding.titlePrefixView.setText("你下载的");
            binding.titleNameView.setText(bundle.getString("app_name"));
        } else {
            binding.titlePrefixView.setText("最近在玩的");
            PackageManager pm = VApplication.getInstance().getPackageManager();
            PackageInfo packageInfo;
            // If the package is not installed, the exception is only printed and the title name
            // keeps the layout's text.
            try {
                packageInfo = pm.getPackageInfo(gamePkgName, PackageManager.GET_ACTIVITIES);
                binding.titleNameView.setText(packageInfo.applicationInfo.loadLabel(pm));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        // The guide is revealed 80 ms later, and showGuide repeats the tab check at that time.
        binding.getRoot().postDelayed(() -> {
            showGuide(bundle);
        }, 80);

        binding.iKnowView.setOnClickListener(v -> onCloseClicked(v));

        // Closes the screen after 4 s even without a tap; the countdown's first tick is sent
        // separately.
        handler.sendEmptyMessageDelayed(finishMessage, 1000 * 4);
        handler.sendEmptyMessageDelayed(countdownMessage, 1000);
    }

    private void showGuide(Bundle bundle) {
        if (MainActivity.getCurrentTab() != 0) {
            setResult(RESULT_OK);
            finish();
            return;
        }

        AppLogger.logDebug("【启动器】", "【启动区新手引导】 展示~");

        binding.rootLayout.setVisibility(View.VISIBLE);

        // The shown flag is stored only here, after the layout is made visible, so leaving through
        // either early return leaves it unset.
        LauncherConfig.setGuideShown(bundle.getString("packageName"));
    }

    private void onCloseClicked(View view) {
        onBackPressed();
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected void onPause() {
        // 使用淡入淡出过渡
        super.onPause();
        // Applies the fade pair whenever the activity pauses, which covers the exit after finish.
        overridePendingTransition(R.anim.fragment_fade_enter, R.anim.fragment_fade_exit);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending close and countdown messages so none of them runs after the activity
        // is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
