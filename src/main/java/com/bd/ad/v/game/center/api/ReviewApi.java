package com.bd.ad.v.game.center.api;

import com.bd.ad.v.game.center.gamedetail.model.GameReviewModel;
import com.bd.ad.v.game.center.gamedetail.model.ReviewDetailModel;
import com.bd.ad.v.game.center.gamedetail.model.ReviewReplyModel;
import com.bd.ad.v.game.center.model.BaseResponseModel;
import com.bd.ad.v.game.center.model.WrapperResponseModel;
import com.bytedance.retrofit2.b.c;
import com.bytedance.retrofit2.b.e;
import com.bytedance.retrofit2.b.g;
import com.bytedance.retrofit2.b.h;
import com.bytedance.retrofit2.b.t;
import com.bytedance.retrofit2.b.u;
import com.bytedance.retrofit2.b.x;
import com.bytedance.retrofit2.b.z;

import io.reactivex.Observable;

/**
 * 对游戏点评、回复相关接口
 */
public interface ReviewApi {
    /**
     * 获取游戏点评
     *
     * @param gameId   游戏id
     * @return GameReviewModel
     */
    @h(a = "game/{game_id}/review")
    Observable<GameReviewModel> getGameReview(@x(a = "game_id") long gameId,
                                     @z(a = "page") int page,
                                     @z(a = "page_size") int pageSize,
                                     @z(a = "sort_key") String sort);

    /**
     * 获取点评回复
     *
     * @param reviewId 点评id
     * @param page     页码
     * @return ReviewReplyModel
     */
    @h(a = "review/{review_id}/detail")
    Observable<ReviewReplyModel> getReviewDetail(@x(a = "review_id") long reviewId, @z(a = "page") int page, @z(a = "page_size") int pageSize);

    /**
     * 获取点评回复详情
     *
     * @param replyId  回复id
     * @param reviewId 点评id
     * @param page     页码
     * @return ReviewDetailModel
     */
    @h(a = "review-reply/{reply_id}/detail")
    Observable<ReviewDetailModel> getReviewDetailByReplyId(@x(a = "reply_id") long replyId, @z(a = "review_id") long reviewId, @z(a = "next_page_num") int page, @z(a = "page_size") int pageSize);

    /**
     * 点赞
     *
     * @param replyId    回复id
     * @param likeStatus 点赞状态
     * @return BaseResponseModel
     */
    @t(a = "review-reply/{reply_id}/like")
    @g
    Observable<BaseResponseModel> modifyReplyLike(@x(a = "reply_id") long replyId, @e(a = "like_status") int likeStatus);

    /**
     * 游戏点赞
     *
     * @param gameId     游戏id
     * @param reviewId   点评id
     * @param likeStatus 点赞状态
     * @return BaseResponseModel
     */
    @t(a = "game/{game_id}/review/like")
    @g
    Observable<BaseResponseModel> modifyGameLike(@x(a = "game_id") long gameId, @e(a = "review_id") long reviewId, @e(a = "like_status") int likeStatus);

    /**
     * 回复点评
     *
     * @param reviewId  点评id
     * @param gameId    游戏id
     * @param toReplyId 回复id
     * @param toOpenId  回复对象openid
     * @param content   回复内容
     */
    @t(a = "review-reply/")
    @g
    Observable<WrapperResponseModel<Long>> replyReview(@e(a = "review_id") long reviewId,
                                              @e(a = "game_id") long gameId,
                                              @e(a = "to_reply_id") long toReplyId,
                                              @e(a = "to_open_id") String toOpenId,
                                              @e(a = "content") String content);

    /**
     * 发表点评
     *
     * @param gameId 游戏id
     * @param score  分数
     * @param review 点评内容
     * @return GameReviewModel.ReviewBean
     */
    @t(a = "game/{game_id}/review")
    @g
    Observable<WrapperResponseModel<GameReviewModel.ReviewBean>> postReview(@x(a = "game_id") long gameId,
                                                                   @e(a = "score") int score,
                                                                   @e(a = "review") String review);

    /**
     * 修改点评
     */
    @u(a = "review/{reviewId}")
    @g
    Observable<WrapperResponseModel<GameReviewModel.ReviewBean>> modifyReview(@x(a = "reviewId") long reviewId, @e(a = "score") int score, @e(a = "review") String review);

    /**
     * 删除点评
     *
     * @param reviewId 点评id
     */
    @c(a = "review/{reviewId}")
    Observable<BaseResponseModel> deleteGameReview(@x(a = "reviewId") long reviewId);

    /**
     * 删除点评回复
     *
     * @param replyId 点评回复ID
     */
    @c(a = "review-reply/{replyId}")
    Observable<BaseResponseModel> deleteReviewReply(@x(a = "replyId") long replyId);

    /**
     * 获取点评回复详情
     *
     * @param replyId 回复id
     */
    @h(a = "review-reply/{reply_id}")
    Observable<WrapperResponseModel<ReviewReplyModel.ReplyBean>> getReplyDetail(@x(a = "reply_id") long replyId);
}
