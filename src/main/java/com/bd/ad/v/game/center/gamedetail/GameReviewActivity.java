/*
 * Full-screen form for a star score and a text review of a game, or for editing the user's own
 * review when one is passed in. onCreate fills the form either from the passed ReviewBean or from
 * plain game_id and pkg_name extras. Publish then calls modifyReview or postReview, posts the
 * resulting ReviewBean on the default EventBus and finishes. Leaving by back or by the close
 * button goes through a confirmation dialog activity, and that dialog's result decides whether the
 * screen closes.
 */
package com.bd.ad.v.game.center.gamedetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.BaseActivity;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.gamedetail.model.GameReviewModel;
import com.bd.ad.v.game.center.http.ApiObserver;
import com.bd.ad.v.game.center.http.ApiProvider;
import com.bd.ad.v.game.center.http.SchedulerTransformers;
import com.bd.ad.v.game.center.mission.event.MissionManager;
import com.bd.ad.v.game.center.model.WrapperResponseModel;
import com.bd.ad.v.game.center.utils.DimenUtils;
import com.bd.ad.v.game.center.utils.ToastHelper;
import com.bd.ad.v.game.center.view.dialog.activity.CustomDialogActivityV2;
import com.bd.ad.v.game.center.view.starrating.StarRatingView;
import com.bd.ad.v.game.center.view.starrating.StarSelectView;

import org.greenrobot.eventbus.EventBus;

public class GameReviewActivity extends BaseActivity {
    private StarRatingView ratingView;
    private EditText commentInput;
    private ProgressBar progressBar;
    private long gameId;
    private String pkgName;
    /**
     * Whole stars, written only by the star listener. It stays 0 until the listener reports at
     * least two half stars, and 0 blocks publishing.
     */
    private int score;
    /**
     * Set when a review bean arrives in the intent. It makes publish modify that review instead of
     * posting a new one, and supplies the review id and the baseline for the unchanged check.
     */
    private boolean hasExistingReview;
    private GameReviewModel.ReviewBean existingReview;
    /**
     * Carried from the intent straight into the submit log event.
     */
    private String editType;

    /**
     * Sets only mine_review and edit_type. A null bean opens a new review in which game_id, score
     * and pkg_name are absent, so gameId is 0 and pkgName is null.
     */
    public static void start(Context context, String editType, GameReviewModel.ReviewBean reviewBean) {
        Intent intent = new Intent(context, GameReviewActivity.class);
        intent.putExtra("mine_review", reviewBean);
        intent.putExtra("edit_type", editType);
        context.startActivity(intent);
    }

    @Override
    protected boolean needsStatusBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_game_review);
        ratingView = findViewById(R.id.star_rating_view);
        commentInput = findViewById(R.id.et_comment);
        progressBar = findViewById(R.id.progress_bar);

        ratingView.setOnStarSelectListener(new StarSelectView.OnStarSelectListener() {
            @Override
            public void onStarSelect(int selectHalfStarCount, boolean isUserAction) {
                // Integer division drops a half star: 7 half stars give 3, and 1 half star gives
                // 0.
                score = selectHalfStarCount / 2;
            }
        });
        findViewById(R.id.iv_close).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tv_publish).setOnClickListener(this::onViewClicked);

        if (getIntent() != null) {
            // The score extra is in whole stars, so it is doubled for the half-star view. An
            // existing review overrides it below.
            int currentStar = getIntent().getIntExtra("score", 0);
            editType = getIntent().getStringExtra("edit_type");
            ratingView.setSelectHalfStarCount(currentStar * 2);
            existingReview = (GameReviewModel.ReviewBean) getIntent().getSerializableExtra("mine_review");
            if (existingReview != null) {
                hasExistingReview = true;
                ratingView.setSelectHalfStarCount(existingReview.getScore() * 2);
                commentInput.setText(existingReview.getContent().getText());
                // For an existing review, the game id comes from its like data rather than from an
                // extra.
                gameId = existingReview.getLike_status().getGame_id();
                pkgName = existingReview.getPkgName();
            } else {
                gameId = getIntent().getLongExtra("game_id", 0);
                pkgName = getIntent().getStringExtra("pkg_name");
            }
        }
        commentInput.requestFocus();
        GameDetailEventLogger.reportReviewDialogShow(gameId, pkgName);
    }

    public void onViewClicked(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            onBackPressed();
        } else if (id == R.id.tv_publish) {
            // Refuses to publish until a star is chosen, so the server never receives a score of
            // 0.
            if (score <= 0) {
                ToastHelper.showText("请先点击星星进行评分");
                return;
            }
            if (hasExistingReview) {
                // The spinner is hidden again only on failure or on an empty response; on success
                // the activity finishes instead.
                DimenUtils.show(progressBar);
                ApiProvider.getApi()
                        .modifyReview(existingReview.getId(), score, commentInput.getText().toString())
                        .compose(SchedulerTransformers.observableTransformer())
                        .subscribe(new ApiObserver<WrapperResponseModel<GameReviewModel.ReviewBean>>() {
                            @Override
                            protected void onSuccess(WrapperResponseModel<GameReviewModel.ReviewBean> wrapper) {
                                if (wrapper == null || wrapper.getData() == null) {
                                    DimenUtils.hide(progressBar);
                                    return;
                                }
                                // Compared before existingReview is overwritten below, so
                                // "unchanged" means the same score and text as the review passed
                                // in. Moving this after the update would always log unchanged.
                                GameDetailEventLogger.reportSubmitReview(editType,
                                        existingReview.getScore() == score &&
                                                existingReview.getContent().getText().equals(commentInput.getText().toString()) ? "unchanged" : "edit",
                                        score,
                                        TextUtils.isEmpty(commentInput.getText().toString()) ? "no" : "yes");

                                GameReviewModel.ReviewBean data = wrapper.getData();
                                // The passed bean is updated in place and posted, so subscribers
                                // get its original id and like data together with the server's new
                                // score and text.
                                existingReview.setScore(data.getScore());
                                existingReview.getContent().setText(data.getContent().getText());
                                existingReview.setMine(true);
                                ToastHelper.showText("修改成功");
                                EventBus.getDefault().post(existingReview);
                                finish();
                            }

                            @Override
                            protected void onFailure(int code, String msg) {
                                AppLogger.logError("GameReviewActivity", msg + code);
                                // Failure code 8 shows a fixed message and any other code shows
                                // the server's message. The spinner is hidden so publishing can be
                                // retried.
                                ToastHelper.showText(code == 8 ? "无法修改" : msg);
                                DimenUtils.hide(progressBar);
                            }
                        });
            } else {
                DimenUtils.show(progressBar);
                ApiProvider.getApi()
                        .postReview(gameId, score, commentInput.getText().toString())
                        .compose(SchedulerTransformers.observableTransformer())
                        .subscribe(new ApiObserver<WrapperResponseModel<GameReviewModel.ReviewBean>>() {
                            @Override
                            protected void onSuccess(WrapperResponseModel<GameReviewModel.ReviewBean> wrapper) {
                                if (wrapper == null || wrapper.getData() == null) {
                                    DimenUtils.hide(progressBar);
                                    return;
                                }
                                GameReviewModel.ReviewBean data = wrapper.getData();
                                // The server's new review is completed locally with a like record
                                // holding this game id, a like status of 2 and the new review id
                                // before it is posted.
                                GameReviewModel.ReviewBean.LikeBean likeBean = new GameReviewModel.ReviewBean.LikeBean();
                                likeBean.setGame_id(gameId);
                                likeBean.setLike_status(2);
                                likeBean.setReview_id(data.getId());
                                data.setLike_status(likeBean);
                                data.setMine(true);
                                ToastHelper.showText("发布成功");
                                EventBus.getDefault().post(data);
                                MissionManager.getInstance().reportMission("REVIEW", String.valueOf(gameId));
                                // finish() only schedules the close, so the log call after it can
                                // still read the text field.
                                finish();
                                GameDetailEventLogger.reportSubmitReview(editType,
                                        "edit",
                                        score,
                                        TextUtils.isEmpty(commentInput.getText().toString()) ? "no" : "yes");
                            }

                            @Override
                            protected void onFailure(int code, String msg) {
                                AppLogger.logError("GameReviewActivity", msg + code);
                                ToastHelper.showText(code == 8 ? "无法发布" : msg);
                                DimenUtils.hide(progressBar);
                            }
                        });
            }

        }
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; it opens the confirmation dialog and waits for
        // its result. The close button also comes here.
        CustomDialogActivityV2.DialogBeanV2 dialogBean = new CustomDialogActivityV2.DialogBeanV2();
        dialogBean.setTitle("放弃评价")
                .setMessage("评价尚未发表，是否放弃评论？")
                .setPositiveText("继续编辑")
                .setNegativeText("放弃评价");
        Intent dialogIntent = CustomDialogActivityV2.createIntent(this, dialogBean);
        startActivityForResult(dialogIntent, 0x1111);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0x1111) {
            // Only result code 274 finishes; any other result code leaves the form open with its
            // draft.
            if (resultCode == 274) {
                finish();
            }
        }
    }
}
