package com.bd.ad.v.game.center.base.web;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.Slide;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.EventLogFactory;
import com.bd.ad.v.game.center.databinding.ActivityGameFeedbackWebBinding;
import com.bd.ad.v.game.center.utils.DimenUtils;
import com.bd.ad.v.game.router.IntentParams;

/**
 * Inflates its own layout into binding2 and never sets the parent's binding. Every override that
 * touches views must use binding2.
 */
public class GameFeedbackWebActivity extends CommonWebActivity {
    private ActivityGameFeedbackWebBinding binding2;

    private int style;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate because initView uses it. It is -1 when the extra is missing,
        // and only 1 changes the look.
        style = IntentParams.getIntParam(getIntent(), "style", -1);
        if (style == 1) {
            // Slide transitions apply only to style 1 in portrait, and are set before
            // super.onCreate runs.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                getWindow().setEnterTransition(new Slide().setDuration(300));
                getWindow().setExitTransition(new Slide().setDuration(300));
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        binding2 = DataBindingUtil.setContentView(activity, R.layout.activity_game_feedback_web);
        binding2.webTitle.setText(IntentParams.getStringParam(getIntent(), "title", ""));

        if (style == 1) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                // Portrait leaves a 90 dp gap above the panel, and landscape leaves one on the
                // right. dpToPx scales by density, so 90 dp is 270 px at density 3.
                binding2.rootLayout.setPadding(0, DimenUtils.dpToPx(90.0F), 0, 0);
                binding2.webCsTop.setBackgroundResource(R.drawable.bg_top_radius_16_white);
                binding2.webCsTop.setPadding(0, DimenUtils.dpToPx(16.0F), 0, 0);
                binding2.guidelineTop.setGuidelineBegin(DimenUtils.dpToPx(0.0F));
                // The header band between the guidelines is 46 dp in both orientations: 46 − 0
                // here and 74 − 28 below.
                binding2.guidelineBottom.setGuidelineBegin(DimenUtils.dpToPx(46.0F));
            } else {
                binding2.rootLayout.setPadding(0, 0, DimenUtils.dpToPx(90.0F), 0);
                binding2.webCsTop.setBackgroundResource(R.drawable.bg_right_radius_16_white);
                binding2.webCsTop.setPadding(0, 0, DimenUtils.dpToPx(16.0F), 0);
                binding2.guidelineTop.setGuidelineBegin(DimenUtils.dpToPx(28.0F));
                binding2.guidelineBottom.setGuidelineBegin(DimenUtils.dpToPx(74.0F));
            }
            binding2.webTitle.setVisibility(View.GONE);
            binding2.ivBack.setVisibility(View.GONE);
            // Colour 0 plus zero alpha make the WebView see-through, so the rounded webCsTop
            // background shows behind the page.
            binding2.webView.setBackgroundColor(0);
            binding2.webView.getBackground().setAlpha(0);

            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding2.webProgress.getLayoutParams();
            // The title bar is hidden in this style, so the progress bar is pinned to the top
            // guideline instead.
            layoutParams.topToTop = R.id.gl_top;
            binding2.webProgress.setLayoutParams(layoutParams);
        }

        // game_id goes through Long.valueOf. A missing extra gives 0, and a non-numeric value
        // throws NumberFormatException out of initView.
        EventLogFactory.newBuilder().event("feedback_page_show")
                .put("game_id", Long.valueOf(IntentParams.getStringParam(getIntent(), "game_id", "0")))
                .put("game_name", IntentParams.getStringParam(getIntent(), "game_name", ""))
                .put("pkg_name", IntentParams.getStringParam(getIntent(), "pkg_name", ""))
                .put("from", IntentParams.getStringParam(getIntent(), "from", ""))
                .build().send();
    }

    @Override
    protected ProgressBar getProgressBar() {
        return binding2.webProgress;
    }

    @Override
    protected WebView getWebView() {
        return binding2.webView;
    }

    @Override
    protected void onPageFinished(WebView webView, String url) {
        if (TextUtils.isEmpty(IntentParams.getStringParam(activity.getIntent(), "title"))) {
            String title = webView.getTitle();
            if (!TextUtils.isEmpty(title)) {
                binding2.webTitle.setText(title);
            }
        }

        binding2.ivClose.setVisibility(binding2.webView.canGoBack() ? View.VISIBLE : View.GONE);
    }


    @Override
    protected void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        binding2.ivClose.postDelayed(
                this::updateBackButton, 200);
    }

    private void updateBackButton() {
        binding2.ivClose.setVisibility(binding2.webView.canGoBack() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        // binding2 is null until initView, so an early back press falls through to the parent.
        if (binding2 != null && binding2.webView.canGoBack()) {
            binding2.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

}
