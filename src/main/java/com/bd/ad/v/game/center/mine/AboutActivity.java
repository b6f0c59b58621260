/*
 * Shows an about screen: onCreate inflates the data-binding layout, then setupViews wires the back
 * button, the copy button and the version label, and showAppInfo fills the debug text view. The
 * copy handler reads whatever text is in debugInfoView, so it relies on showAppInfo, which
 * onCreate calls before returning.
 */
package com.bd.ad.v.game.center.mine;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bd.ad.v.game.center.AppPreferences;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.BaseActivity;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.databinding.ActivityAboutBinding;
import com.bd.ad.v.game.center.http.ApiProvider;
import com.bd.ad.v.game.center.login.User;
import com.bd.ad.v.game.center.utils.AppUtils;
import com.bd.ad.v.game.center.utils.ToastHelper;
import com.ss.android.common.applog.u;

public class AboutActivity extends BaseActivity {
    ActivityAboutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This must run first, since both helpers dereference binding.
        binding =  DataBindingUtil.setContentView(this, R.layout.activity_about);

        setupViews();
        showAppInfo();
    }

    private void setupViews() {
        binding.titleBarBinding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.debugInfoCopyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies under the clip label V_DEBUG_INFO, shows a toast, then writes the same
                // text to the warning log under the tag About.
                AppUtils.copyToClipboard(AboutActivity.this, "V_DEBUG_INFO",
                        binding.debugInfoView.getText().toString());
                ToastHelper.showText("复制成功");
                AppLogger.logWarn("About", binding.debugInfoView.getText().toString());
            }
        });


        binding.versionView.setText("当前版本：" + AppUtils.getVersionName(this));
    }

    private void showAppInfo() {
        StringBuilder sb = new StringBuilder();

        sb.append("域名: ").append(ApiProvider.baseUrl).append("\n\n");
        sb.append("应用版本: ").append(AppUtils.getVersionName(this)).append("\n\n");
        sb.append("小版本: ").append("1.6.0.0").append("\n\n");
        sb.append("设备ID: ").append(u.a()).append("\n\n");
        User user = AppPreferences.getInstanceOrNull().getCurrentUser();
        // With no logged-in user the identifier line is left empty rather than showing null.
        sb.append("用户标识: ").append(user != null ? user.openId : "")
                .append("\n\n");
        sb.append("game id: ").append(AppUtils.getGameId()).append("\n\n");
        // Both commit lines read values by key through the same helper, passing this activity as
        // the context.
        sb.append("Commit Id: ").append(com.bytedance.common.utility.a.b_2.b(this, "COMMIT_ID")).append("\n\n");
        sb.append("Commit Count: ").append(com.bytedance.common.utility.a.b_2.b(this, "COMMIT_COUNT")).append("\n\n");

        binding.debugInfoView.setText(sb.toString());
    }
}
