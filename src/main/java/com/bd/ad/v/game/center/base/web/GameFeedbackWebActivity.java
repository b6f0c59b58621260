/*
 * A variant of the common web page with its own layout, used for game feedback. An intent int
 * "style" of 1 turns it into a panel: slide transitions in portrait, a 90dp inset on the top
 * (portrait) or right (landscape) side, a rounded white header, a hidden title and back icon, and
 * a transparent WebView. Each time the view is built, a feedback_page_show event is logged with
 * the game fields from the intent. Every parent override that touches views is repeated here
 * against feedbackBinding, because the parent's own binding stays null.
 */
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
 * Inflates its own layout into feedbackBinding and never sets the parent's binding. Every override
 * that touches views must use feedbackBinding.
 */
public class GameFeedbackWebActivity extends CommonWebActivity {
    private ActivityGameFeedbackWebBinding feedbackBinding;

    /**
     * Read from the intent in onCreate with -1 as the default; only the value 1 changes anything.
     */
    private int style;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        style = IntentParams.getIntParam(getIntent(), "style", -1);
        // Only portrait panels slide in and out, taking 300 ms each way; landscape keeps the
        // default window transitions.
        if (style == 1) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                getWindow().setEnterTransition(new Slide().setDuration(300));
                getWindow().setExitTransition(new Slide().setDuration(300));
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        feedbackBinding = DataBindingUtil.setContentView(activity, R.layout.activity_game_feedback_web);
        feedbackBinding.webTitle.setText(IntentParams.getStringParam(getIntent(), "title", ""));

        if (style == 1) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                // Portrait leaves 90dp above the panel and rounds its top corners; the header
                // guidelines sit at 0dp and 46dp.
                feedbackBinding.rootLayout.setPadding(0, DimenUtils.dpToPx(90.0F), 0, 0);
                feedbackBinding.webCsTop.setBackgroundResource(R.drawable.bg_top_radius_16_white);
                feedbackBinding.webCsTop.setPadding(0, DimenUtils.dpToPx(16.0F), 0, 0);
                feedbackBinding.guidelineTop.setGuidelineBegin(DimenUtils.dpToPx(0.0F));
                feedbackBinding.guidelineBottom.setGuidelineBegin(DimenUtils.dpToPx(46.0F));
            } else {
                // Landscape leaves 90dp to the right instead, rounds the right corners and moves
                // the guidelines to 28dp and 74dp.
                feedbackBinding.rootLayout.setPadding(0, 0, DimenUtils.dpToPx(90.0F), 0);
                feedbackBinding.webCsTop.setBackgroundResource(R.drawable.bg_right_radius_16_white);
                feedbackBinding.webCsTop.setPadding(0, 0, DimenUtils.dpToPx(16.0F), 0);
                feedbackBinding.guidelineTop.setGuidelineBegin(DimenUtils.dpToPx(28.0F));
                feedbackBinding.guidelineBottom.setGuidelineBegin(DimenUtils.dpToPx(74.0F));
            }
            feedbackBinding.webTitle.setVisibility(View.GONE);
            feedbackBinding.ivBack.setVisibility(View.GONE);
            // Setting both a zero colour and zero alpha on the background makes the WebView
            // transparent, so the panel background shows through.
            feedbackBinding.webView.setBackgroundColor(0);
            feedbackBinding.webView.getBackground().setAlpha(0);

            // With the title bar hidden, the progress bar is pinned to the top guideline instead.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) feedbackBinding.webProgress.getLayoutParams();
            layoutParams.topToTop = R.id.gl_top;
            feedbackBinding.webProgress.setLayoutParams(layoutParams);
        }

        // game_id must be a decimal long string or Long.valueOf throws. A missing game_id falls
        // back to "0", and the other fields default to empty strings.
        EventLogFactory.newBuilder().event("feedback_page_show")
                .put("game_id", Long.valueOf(IntentParams.getStringParam(getIntent(), "game_id", "0")))
                .put("game_name", IntentParams.getStringParam(getIntent(), "game_name", ""))
                .put("pkg_name", IntentParams.getStringParam(getIntent(), "pkg_name", ""))
                .put("from", IntentParams.getStringParam(getIntent(), "from", ""))
                .build().send();
    }

    @Override
    protected ProgressBar getProgressBar() {
        return feedbackBinding.webProgress;
    }

    @Override
    protected WebView getWebView() {
        return feedbackBinding.webView;
    }

    /**
     * Same logic as the parent's version, which cannot be reused because it reads the parent's
     * binding, and that binding is null here.
     */
    @Override
    protected void onPageFinished(WebView webView, String url) {
        if (TextUtils.isEmpty(IntentParams.getStringParam(activity.getIntent(), "title"))) {
            String title = webView.getTitle();
            if (!TextUtils.isEmpty(title)) {
                feedbackBinding.webTitle.setText(title);
            }
        }

        feedbackBinding.ivClose.setVisibility(feedbackBinding.webView.canGoBack() ? View.VISIBLE : View.GONE);
    }


    @Override
    protected void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // The parent's version skips its own delayed update because its binding is null, so this
        // method posts one for feedbackBinding.
        super.onReceivedError(view, request, error);
        feedbackBinding.ivClose.postDelayed(
                this::updateBackButton, 200);
    }

    private void updateBackButton() {
        feedbackBinding.ivClose.setVisibility(feedbackBinding.webView.canGoBack() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        // feedbackBinding is null until initView, so an early back press falls through to the parent.
        if (feedbackBinding != null && feedbackBinding.webView.canGoBack()) {
            feedbackBinding.webView.goBack();
        } else {
            // The parent's check also fails, since its binding is null, so the press goes on to
            // the base class.
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

}
