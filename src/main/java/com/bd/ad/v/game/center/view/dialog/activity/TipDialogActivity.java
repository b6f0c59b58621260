/*
 * Shows a tip dialog whose title and scrollable content come from the launching intent, closed by
 * its button through the normal back path. The title falls back to a built-in default, but a
 * missing content extra finishes the activity at once. After layout, a scroll view whose height
 * equals the n.a value for 300 gets a top margin, both dividers and extra top padding on the text.
 */
package com.bd.ad.v.game.center.view.dialog.activity;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.BaseActivity;
import com.bd.ad.v.game.center.databinding.DialogTipActivityBinding;
import com.bd.ad.v.game.router.IntentParams;
import com.bytedance.common.utility.n;

public class TipDialogActivity extends BaseActivity {
    private DialogTipActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(activity, R.layout.dialog_tip_activity);
        String title = IntentParams.getStringParam(getIntent(), "title", "温馨提示");
        String content = IntentParams.getStringParam(getIntent(), "content");
        if (content == null) {
            finish();
            return;
        }
        binding.titleText.setText(title);
        binding.contentText.setText(content);
        // Posting defers the height check until after layout; read directly in onCreate, the
        // height would still be zero.
        binding.contentScrollView.post(new Runnable() {
            @Override
            public void run() {
                if (binding.contentScrollView.getHeight() == (int) n.a(activity, 300)) {
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.contentScrollView.getLayoutParams();
                    layoutParams.topMargin = (int) n.a(activity, 16);
                    binding.bottomDivider.setVisibility(View.VISIBLE);
                    binding.topDivider.setVisibility(View.VISIBLE);
                    binding.contentText.setPadding(0, (int) n.a(activity, 5), 0, 0);
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Sets fade animations as the pending transition each time the activity pauses.
        overridePendingTransition(R.anim.fragment_fade_enter, R.anim.fragment_fade_exit);
    }

    public void onIKnowClick(View view) {
        onBackPressed();
    }
}
