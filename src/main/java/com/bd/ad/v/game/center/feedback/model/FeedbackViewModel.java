/*
 * Posts a game review or a feedback bean through ApiProvider and reports each outcome as a Boolean
 * in LiveData. Both calls apply the shared scheduler transformer and attach empty subscribe and
 * finally hooks. A review succeeds only when the response carries data; it then also reports a
 * REVIEW mission for the game. Feedback follows the response's isSuccess flag. Every failure path
 * sets false.
 */
package com.bd.ad.v.game.center.feedback.model;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.base.mvvm.BaseAPIViewModel;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.feedback.bean.PostFeedbackBean;
import com.bd.ad.v.game.center.gamedetail.model.GameReviewModel;
import com.bd.ad.v.game.center.http.ApiProvider;
import com.bd.ad.v.game.center.http.ApiObserver;
import com.bd.ad.v.game.center.http.SchedulerTransformers;
import com.bd.ad.v.game.center.mission.event.MissionManager;
import com.bd.ad.v.game.center.model.BaseResponseModel;
import com.bd.ad.v.game.center.model.WrapperResponseModel;
import com.bd.ad.v.game.center.utils.ToastHelper;

import io.reactivex.disposables.Disposable;

public class FeedbackViewModel extends BaseAPIViewModel {

    /**
     * Values are set and never cleared here, so an observer that attaches later receives the last
     * result.
     */
    public MutableLiveData<Boolean> reviewSuccess = new MutableLiveData<>();
    public MutableLiveData<Boolean> feedbackSuccess = new MutableLiveData<>();

    public FeedbackViewModel(@NonNull API mAPI) {
        super(mAPI);
    }

    public void submitReview(final GameDownloadModel downloadModel, int rating, String comment) {
        ApiProvider.getReviewApi().postReview(downloadModel.getGameId(), rating, comment)
                .compose(SchedulerTransformers.applySchedulers())
                .doOnSubscribe(FeedbackViewModel::onReviewStart)
                .doFinally(FeedbackViewModel::onReviewFinished)
                .subscribe(new ApiObserver() {
                    @Override
                    protected void onSuccess(Object model) {
                        // The observer hands back an untyped model; this cast assumes the review
                        // API returns a wrapped ReviewBean.
                        onReviewResponse((WrapperResponseModel<GameReviewModel.ReviewBean>) model);
                    }

                    protected void onReviewResponse(WrapperResponseModel<GameReviewModel.ReviewBean> responseModel) {
                        // A null response and a response with null data both count as a failed
                        // review.
                        if (responseModel != null && responseModel.getData() != null) {
                            // The mission is reported before the LiveData changes, so observers
                            // react only after the report call.
                            MissionManager.getInstance().reportMission("REVIEW", String.valueOf(downloadModel.getGameId()));
                            reviewSuccess.setValue(true);
                        } else {
                            AppLogger.logError("GameFeedback", "发布失败！responseModel == null || responseModel.getData() == null");
                            reviewSuccess.setValue(false);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String s) {
                        AppLogger.logError("GameFeedback", s + code);
                        // Error code 8 shows a fixed message; any other code shows the server's
                        // message s.
                        ToastHelper.showText(code == 8 ? "无法发布" : s);
                        reviewSuccess.setValue(false);
                    }
                });
    }

    /**
     * Empty doOnSubscribe and doFinally hooks; the chain behaves the same without their bodies.
     */
    private static void onReviewStart(Disposable d) throws Exception {
    }

    private static void onReviewFinished() throws Exception {
    }

    public void submitFeedback(PostFeedbackBean bean) {
        ApiProvider.getFeedbackApi().postFeedback(bean)
                .compose(SchedulerTransformers.applySchedulers())
                .doOnSubscribe(FeedbackViewModel::onFeedbackStart)
                .doFinally(FeedbackViewModel::onFeedbackFinished)
                .subscribe(new ApiObserver() {
                    @Override
                    protected void onSuccess(Object model) {
                        onFeedbackResponse((BaseResponseModel) model);
                    }

                    protected void onFeedbackResponse(BaseResponseModel responseModel) {
                        // Success depends only on the response's isSuccess flag, not on any data
                        // it carries.
                        if (responseModel.isSuccess()) {
                            feedbackSuccess.setValue(true);
                        } else {
                            feedbackSuccess.setValue(false);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String s) {
                        // Unlike the review path, a feedback failure only sets false, with no log
                        // or toast.
                        feedbackSuccess.setValue(false);
                    }
                });
    }

    private static void onFeedbackStart(Disposable d) throws Exception {
    }

    private static void onFeedbackFinished() throws Exception {
    }
}
