/*
 * Shows a non-cancelable star-rating dialog for a downloaded game, using the binding, view model
 * and progress helper inherited from BaseGameFeedbackDialogFragment. showCommentDialog creates and
 * shows it, and show logs the page view. initView wires the star view, text box and buttons. Star
 * picks set score, and onPrepare enables posting only while score is non-zero. Posting shows a
 * progress dialog and calls submitReview. The reviewSuccess observer set in onInitData then hides
 * the progress and either closes the dialog or leaves it open after a failure toast.
 */
package com.bd.ad.v.game.center.feedback.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.EventLogFactory;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.dialog.DialogHelper;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.feedback.BaseGameFeedbackDialogFragment;
import com.bd.ad.v.game.center.feedback.FeedbackManager;
import com.bd.ad.v.game.center.utils.ToastHelper;
import com.bd.ad.v.game.center.view.starrating.StarSelectView;

public class GameCommentDialogFragment extends BaseGameFeedbackDialogFragment {

    /**
     * Whole-star rating derived from the star view's index. A value of 0 means nothing is picked
     * yet, which keeps posting disabled.
     */
    private int score = 0;

    /**
     * Returns without showing anything when the model or its game info is null, since the handlers
     * read the game's id, package and name. The dialog is marked as showing with FeedbackManager
     * right after show is requested.
     */
    public static void showCommentDialog(FragmentManager fragmentManager,GameDownloadModel model) {
        if (model == null || model.getGameInfo() == null) {
            AppLogger.logDefault("model == null || model.getGameInfo() == null !!! 不弹出评价弹窗");
            return;
        }
        GameCommentDialogFragment gameCommentDialogFragment = new GameCommentDialogFragment();
        gameCommentDialogFragment.setGameModel(model);
        // With cancelable off, back presses and outside taps do not close the dialog. In this
        // class it closes only through the close icon, never-remind or a successful post.
        gameCommentDialogFragment.setCancelable(false);
        gameCommentDialogFragment.show(fragmentManager, "");
        FeedbackManager.getInstance().setDialogShowing(true);
    }


    @Override
    protected void initView() {
        super.initView();
        showTip("你对这款游戏还满意吗？");
        binding.postText.setText("发布评价");
        binding.starRatingView.setVisibility(View.VISIBLE);
        dialogHelper = new DialogHelper(getActivity(), "评论中");
        //提交评价
        binding.postText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog stays open after this call. It closes only when reviewSuccess reports
                // success.
                dialogHelper.show();
                // Score and text are read at click time. The button is enabled only while score is
                // non-zero, so a zero score is not sent from here.
                feedbackViewModel.submitReview(downloadModel, score, binding.feedbackEdit.getText().toString());
                // The event records only whether any text was typed, as yes or no, not the text
                // itself.
                EventLogFactory.newBuilder().event("submit_rate").put("game_id", Long.valueOf(downloadModel.getGameId()))
                        .put("pkg_name", downloadModel.getGamePackageName())
                        .put("game_name", downloadModel.getName())
                        .put("show_type", "comment").put("type", "first")
                        .put("rate", "unchanged").put("score", Integer.valueOf(score))
                        .put("comment", TextUtils.isEmpty(binding.feedbackEdit.getText().toString()) ? "no" : "yes")
                        .put("position", "exit_popup")
                        .build().send();
                logPageAction(downloadModel, "comment", "submit");
            }
        });
        //关闭弹窗
        binding.closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Postpones the comment prompt for this package with an argument of 1.
                // Never-remind below passes 99999 to the same call.
                FeedbackManager.getInstance().postponeComment(downloadModel.getGamePackageName(), 1);
                logPageAction(downloadModel, "comment", "close");
                dismiss();
            }
        });
        //不再提醒
        binding.neverShowText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FeedbackManager.getInstance().postponeComment(downloadModel.getGamePackageName(), 99999);
                logPageAction(downloadModel, "comment", "none");
                dismiss();
            }
        });
        //评星
        binding.starRatingView.setOnStarSelectListener(new StarSelectView.OnStarSelectListener() {
            @Override
            public void onStarSelect(int index, boolean isRasing) {
                // The index maps to a score by integer halving: index 7 gives 3, indexes 6 and 7
                // give the same score, and index 0 or 1 gives 0. A pick that leaves the score
                // unchanged returns before logging or refreshing the button.
                if (score == index / 2) {
                    return;
                }
                score = index / 2;
                AppLogger.logDebug("GameFeedback", "评分：" + score);
                logPageAction(downloadModel, "comment", "score");
                onPrepare();
            }
        });

        binding.feedbackEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Text edits re-run onPrepare too, though here its result depends only on score.
                onPrepare();
            }
        });
    }

    @Override
    protected void onInitData() {
        super.onInitData();
        // Observed with the view lifecycle, so the callback stops once the dialog's view is
        // destroyed. The progress dialog is hidden for both outcomes. On failure the fragment
        // stays open, so the user can post again.
        feedbackViewModel.reviewSuccess.observe(getViewLifecycleOwner(), new Observer<Boolean>() {

            @Override
            public void onChanged(Boolean status) {
                dialogHelper.dismiss();
                if (status) {
                    ToastHelper.showText("发布成功");
                    dismiss();
                } else {
                    ToastHelper.showText("发布失败");
                }
            }
        });
    }


    /**
     * The post button is enabled and shown in the active color exactly when score is non-zero,
     * whatever the text box holds.
     */
    @Override
    protected void onPrepare() {
        //是否可以点发布,只有选中星星才可以发布评价
        binding.postText.setEnabled(score != 0);
        //发布按钮颜色
        binding.postText.setTextColor(score != 0 ? getResources().getColor(R.color.v_post_enable_color)
                : getResources().getColor(R.color.v_post_disable_color));
    }

    /**
     * Logs the page view after the base show, so each display started through showCommentDialog is
     * recorded.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        logPageShow(downloadModel, "comment");
    }

}
