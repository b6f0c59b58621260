/*
 * Drives the review detail screen by calling the review API and publishing results through
 * LiveData fields that the screen observes, and it reports deletions through a callback. Every
 * request applies the shared scheduler transformer and subscribes with an ApiObserver whose
 * onSuccess hands off to a handleResult method. The gameId field is shared state: the first load
 * response fills it while it is still 0, and postReply later sends it. So a load should succeed
 * before a reply is posted. Posting chains into loadReplyItem, and the loading flag raised in
 * postReply is cleared there or in postReply's failure path.
 */
package com.bd.ad.v.game.center.gamedetail.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.bd.ad.v.game.center.applog.EventLogFactory;
import com.bd.ad.v.game.center.base.mvvm.BaseViewModel;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.gamedetail.ReviewDetailCallback;
import com.bd.ad.v.game.center.gamedetail.model.GameReviewModel;
import com.bd.ad.v.game.center.gamedetail.model.ReviewDetailModel;
import com.bd.ad.v.game.center.gamedetail.model.ReviewReplyModel;
import com.bd.ad.v.game.center.home.launcher.bean.GameInfoBean;
import com.bd.ad.v.game.center.http.ApiProvider;
import com.bd.ad.v.game.center.http.ApiObserver;
import com.bd.ad.v.game.center.http.SchedulerTransformers;
import com.bd.ad.v.game.center.model.BaseResponseModel;
import com.bd.ad.v.game.center.gamedetail.model.GameDetailBean;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.model.WrapperResponseModel;
import com.bd.ad.v.game.center.utils.ToastHelper;

import java.util.List;

public class ReviewDetailViewModel extends BaseViewModel {
    /**
     * Replaces the whole reply list; carries the first page or any non-append load.
     */
    private MutableLiveData<List<ReviewReplyModel.ReplyBean>> replyListLiveData = new MutableLiveData<>();
    /**
     * Carries each later page, which the observer adds after the existing rows.
     */
    private MutableLiveData<List<ReviewReplyModel.ReplyBean>> appendReplyLiveData = new MutableLiveData<>();
    /**
     * The single reply fetched after a successful post.
     */
    private MutableLiveData<ReviewReplyModel.ReplyBean> replyItemLiveData = new MutableLiveData<>();
    /**
     * The review itself, published only from page 1 of loadReplies, with the response's name
     * copied into it.
     */
    private MutableLiveData<GameReviewModel.ReviewBean> reviewLiveData = new MutableLiveData<>();
    /**
     * The whole response of a lookup by reply id.
     */
    private MutableLiveData<ReviewDetailModel> reviewDetailLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> hasMoreLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> loadErrorLiveData = new MutableLiveData<>();
    /**
     * Raised only by loadReviewDetail, on error code 3001.
     */
    private MutableLiveData<Boolean> notFoundLiveData = new MutableLiveData<>();
    /**
     * First game of a game info lookup.
     */
    private MutableLiveData<GameDetailBean> gameSummaryLiveData = new MutableLiveData<>();
    /**
     * Stays 0 until a load response supplies it; the first non-zero value is never overwritten.
     */
    private long gameId;
    /**
     * Optional; without it, deletions only show a toast.
     */
    private ReviewDetailCallback callback;

    public void setCallback(ReviewDetailCallback callback) {
        this.callback = callback;
    }

    /**
     * Requests one page of replies with a fixed page size of 15; append selects which LiveData
     * receives the replies.
     */
    public void loadReplies(long gameReviewId, int page, boolean append) {
        ApiProvider.getReviewApi().getReviewDetail(gameReviewId, page, 15)
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(new ApiObserver<ReviewReplyModel>() {
                    @Override
                    protected void onSuccess(ReviewReplyModel replyModel) {
                        handleResult(replyModel);
                    }

                    protected void handleResult(ReviewReplyModel replyModel) {
                        if (replyModel.getData() != null) {
                            // Later pages repeat the review, but only page 1 republishes it, so
                            // the header is not reset while paging.
                            if (replyModel.getData().getReview() != null && page == 1) {
                                GameReviewModel.ReviewBean reviewBean = replyModel.getData().getReview();
                                reviewBean.setName(replyModel.getData().getName());
                                reviewLiveData.setValue(reviewBean);
                            }
                            // A non-empty page in append mode leaves hasMore untouched. A
                            // non-append page also sets hasMore from the response. An empty or
                            // null page sets hasMore to false in either mode, so paging to a page
                            // with no replies stops further loads and keeps the shown list.
                            if (replyModel.getData().getReply() != null && replyModel.getData().getReply().size() > 0) {
                                if (append) {
                                    appendReplyLiveData.setValue(replyModel.getData().getReply());
                                } else {
                                    replyListLiveData.setValue(replyModel.getData().getReply());
                                    hasMoreLiveData.setValue(replyModel.getData().isHas_more());
                                }
                            } else {
                                hasMoreLiveData.setValue(false);
                            }
                            if (gameId == 0) {
                                gameId = replyModel.getData().getGameId();
                            }
                        }
                    }

                    @Override
                    protected void onFailure(int errCode, String errMessage) {
                        AppLogger.logError("okhttp", "获取回复列表请求失败：" + errCode + errMessage);
                        // Only code 3000 shows the load error; other failures are just logged.
                        if (errCode == 3000) {
                            loadErrorLiveData.setValue(true);
                        }
                    }
                });
    }

    /**
     * Loads a review around a given reply and always passes the constants 2 and 15 along with the
     * two ids.
     */
    public void loadReviewDetail(long gameReviewId, long replyId) {
        ApiProvider.getReviewApi().getReviewDetailByReplyId(replyId, gameReviewId, 2, 15)
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(new ApiObserver<ReviewDetailModel>() {
                    @Override
                    protected void onSuccess(ReviewDetailModel reviewDetailModel) {
                        handleResult(reviewDetailModel);
                    }

                    protected void handleResult(ReviewDetailModel reviewDetailModel) {
                        if (reviewDetailModel.getData() != null) {
                            // The whole model is published first, so observers receive the review
                            // and replies before the hasMore value changes.
                            reviewDetailLiveData.setValue(reviewDetailModel.getData());
                            if (gameId == 0) {
                                gameId = reviewDetailModel.getData().getGameId();
                            }
                            if (reviewDetailModel.getData().getReply() == null) {
                                hasMoreLiveData.setValue(false);
                            }
                            hasMoreLiveData.setValue(reviewDetailModel.getData().isHasMore());
                        }
                    }

                    @Override
                    protected void onFailure(int errCode, String errMessage) {
                        // 3000 marks a load error and 3001 marks the review as not found; any
                        // other code is only logged.
                        if (errCode == 3000) {
                            loadErrorLiveData.setValue(true);
                        } else if (errCode == 3001) {
                            notFoundLiveData.setValue(true);
                        }
                        AppLogger.logError("okhttp", "获取评论详情失败：" + errCode + errMessage);
                    }
                });
    }

    /**
     * Each getter returns the MutableLiveData itself, not a read-only view.
     */
    public MutableLiveData<Boolean> getHasMoreLiveData() {
        return hasMoreLiveData;
    }

    public MutableLiveData<List<ReviewReplyModel.ReplyBean>> getReplyListLiveData() {
        return replyListLiveData;
    }

    public MutableLiveData<List<ReviewReplyModel.ReplyBean>> getAppendReplyLiveData() {
        return appendReplyLiveData;
    }

    public MutableLiveData<ReviewDetailModel> getReviewDetailLiveData() {
        return reviewDetailLiveData;
    }

    /**
     * Posts a reply to the review, aimed at the given account, using the gameId captured by an
     * earlier load. Example: a 4000-character reply is sent, while a 4001-character one shows a
     * toast and makes no request or loading change.
     */
    public void postReply(GameReviewModel.ReviewBean reviewBean, long toAccountId, String toAccountName, String replyContent) {
        if (replyContent.length() > 4000) {
            ToastHelper.showText("回复不能超过4000字符哦～");
            return;
        }
        // Loading stays on through the follow-up item fetch; loadReplyItem or the failure path
        // below turns it off.
        setLoading(true);
        ApiProvider.getReviewApi().replyReview(reviewBean.getId(), gameId, toAccountId, toAccountName, replyContent)
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(new ApiObserver<WrapperResponseModel<Long>>() {
                    @Override
                    protected void onSuccess(WrapperResponseModel<Long> longWrapperResponseModel) {
                        handleResult(longWrapperResponseModel);
                    }

                    protected void handleResult(WrapperResponseModel<Long> longModel) {
                        ToastHelper.showText("回复成功");
                        long replyId = longModel.getData();
                        // Fetches the created reply by its new id so the screen receives it
                        // through replyItemLiveData.
                        loadReplyItem(replyId);
                        EventLogFactory.newBuilder().event("reply_publish_result")
                                .param("comment_id", reviewBean.getId())
                                .param("reply_id", replyId)
                                .param("position", "comment_detail")
                                .param("game_id", reviewBean.getGame_id())
                                .param("game_name", reviewBean.getName())
                                .param("result", "success")
                                .report();
                    }

                    @Override
                    protected void onFailure(int errCode, String errMessage) {
                        setLoading(false);
                        // Code 8 shows a fixed message; any other code shows the server's message.
                        ToastHelper.showText(errCode == 8 ? "无法发布" : errMessage);
                        AppLogger.logError("okhttp", "回复评价失败：" + errMessage);
                        // The failure event has no reply id but adds the failure code and message.
                        EventLogFactory.newBuilder().event("reply_publish_result")
                                .param("comment_id", reviewBean.getId())
                                .param("position", "comment_detail")
                                .param("game_id", reviewBean.getGame_id())
                                .param("game_name", reviewBean.getName())
                                .param("result", "fail")
                                .param("fail_code", errCode)
                                .param("fail_msg", errMessage)
                                .report();
                    }
                });
    }

    /**
     * Fetches one reply and publishes it only when data is present; loading is cleared on success
     * and failure alike.
     */
    public void loadReplyItem(long replyId) {
        ApiProvider.getReviewApi().getReplyDetail(replyId)
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(new ApiObserver<WrapperResponseModel<ReviewReplyModel.ReplyBean>>() {
                    @Override
                    protected void onSuccess(WrapperResponseModel<ReviewReplyModel.ReplyBean> beanWrapperResponseModel) {
                        handleResult(beanWrapperResponseModel);
                    }

                    protected void handleResult(WrapperResponseModel<ReviewReplyModel.ReplyBean> replyBeanWrapperResponseModel) {
                        if (replyBeanWrapperResponseModel.getData() != null) {
                            replyItemLiveData.setValue(replyBeanWrapperResponseModel.getData());
                        }
                        setLoading(false);
                    }

                    @Override
                    protected void onFailure(int errCode, String errMessage) {
                        setLoading(false);
                        AppLogger.logError("okhttp", "获取回复item失败：" + errMessage);
                    }
                });
    }

    /**
     * Deletes a reply; on success the caller's row position is passed back unchanged through the
     * callback so that row can be removed.
     */
    public void deleteReply(long replyId, int position) {
        setLoading(true);
        ApiProvider.getReviewApi().deleteReviewReply(replyId)
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(new ApiObserver<BaseResponseModel>() {
                    @Override
                    protected void onSuccess(BaseResponseModel baseResponseModel) {
                        handleResult(baseResponseModel);
                    }

                    protected void handleResult(BaseResponseModel baseResponseModel) {
                        ToastHelper.showText("删除成功");
                        if (callback != null) {
                            callback.onReplyDeleted(position);
                        }
                        setLoading(false);
                    }

                    @Override
                    protected void onFailure(int errCode, String errMessage) {
                        // A failed delete only clears loading and logs; the callback is not told.
                        setLoading(false);
                        AppLogger.logError("okhttp", "删除回复失败：" + errMessage);
                    }
                });
    }

    /**
     * Deletes the whole review and notifies the callback only on success.
     */
    public void deleteReview(long reviewId) {
        setLoading(true);
        ApiProvider.getReviewApi().deleteGameReview(reviewId)
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(new ApiObserver<BaseResponseModel>() {
                    @Override
                    protected void onSuccess(BaseResponseModel baseResponseModel) {
                        handleResult(baseResponseModel);
                    }

                    protected void handleResult(BaseResponseModel baseResponseModel) {
                        setLoading(false);
                        ToastHelper.showText("删除成功");
                        if (callback != null) {
                            callback.onReviewDeleted();
                        }
                    }

                    @Override
                    protected void onFailure(int errCode, String errMessage) {
                        setLoading(false);
                        AppLogger.logError("okhttp", "删除评价失败：" + errMessage);
                    }
                });
    }

    /**
     * Looks up a game by id, sent as a string, and publishes only the first entry of the returned
     * list; a null or empty list publishes nothing.
     */
    public void loadGameInfo(long gameId) {
        ApiProvider.getApi().getGamesInfoById(String.valueOf(gameId))
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(new ApiObserver<GameInfoBean>() {
                    @Override
                    protected void onSuccess(GameInfoBean gameInfoBean) {
                        handleResult(gameInfoBean);
                    }

                    protected void handleResult(GameInfoBean o) {
                        if (o.getData() != null && o.getData().getList() != null
                                && !o.getData().getList().isEmpty()) {
                            gameSummaryLiveData.setValue(o.getData().getList().get(0));
                        }
                    }

                    @Override
                    protected void onFailure(int errCode, String errMessage) {
                        // Failure is only logged, so gameSummaryLiveData keeps its previous value.
                        AppLogger.logError("okhttp", "获取游戏info失败：" + errMessage);
                    }
                });
    }

    public MutableLiveData<ReviewReplyModel.ReplyBean> getReplyItemLiveData() {
        return replyItemLiveData;
    }

    public MutableLiveData<Boolean> getLoadErrorLiveData() {
        return loadErrorLiveData;
    }

    public MutableLiveData<Boolean> getNotFoundLiveData() {
        return notFoundLiveData;
    }

    public MutableLiveData<GameReviewModel.ReviewBean> getReviewLiveData() {
        return reviewLiveData;
    }

    public MutableLiveData<GameDetailBean> getGameSummaryLiveData() {
        return gameSummaryLiveData;
    }
}
