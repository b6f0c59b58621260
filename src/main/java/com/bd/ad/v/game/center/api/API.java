/*
 * Declares the server calls of the game center as annotated interface methods for the bytedance
 * retrofit2 library, each naming the type its response comes back as. Most return an RxJava
 * Observable; getSettings and getGameListFile return b_2 instead. A {placeholder} in a path is
 * tied by name to the parameter marked x with the same string, as gameId in game/{gameId}. Some
 * paths serve more than one method: settings backs both getMineData and getLauncherList, and
 * reserve/game/{gameId} backs reverseGame and cancelReverseGame under different annotations. Three
 * methods, getSettings, getGameListFile and homeCardFeedback, give no path in their h annotation
 * and each take one String marked af.
 */
package com.bd.ad.v.game.center.api;

import com.bd.ad.v.game.center.classify.model.bean.ClassifyPageModel;
import com.bd.ad.v.game.center.exchange.model.ExchangeAwardResp;
import com.bd.ad.v.game.center.gamedetail.model.GameDetailResponseModel;
import com.bd.ad.v.game.center.gamedetail.model.GameReviewModel;
import com.bd.ad.v.game.center.home.model.HomePageModel;
import com.bd.ad.v.game.center.home.model.StartUpGameInfoModel;
import com.bd.ad.v.game.center.home.model.TimeLineModel;
import com.bd.ad.v.game.center.login.model.AccountInfoModel;
import com.bd.ad.v.game.center.mine.bean.SettingModel;
import com.bd.ad.v.game.center.mine.bean.SkipAdCouponBean;
import com.bd.ad.v.game.center.model.BaseResponseModel;
import com.bd.ad.v.game.center.model.DownloadUrlModel;
import com.bd.ad.v.game.center.model.ReversedListBean;
import com.bd.ad.v.game.center.model.WrapperResponseModel;
import com.bd.ad.v.game.center.ranking.model.RankingResponseModel;
import com.bd.ad.v.game.center.search.model.SearchHotInfoResp;
import com.bd.ad.v.game.center.search.model.SearchResultModel;
import com.bd.ad.v.game.center.search.model.SearchSuggestionInfoResp;
import com.bd.ad.v.game.center.search.model.SearchWordModel;
import com.bd.ad.v.game.center.topic.model.TopicPageModel;
import com.bytedance.retrofit2.b.ad;
import com.bytedance.retrofit2.b.af;
import com.bytedance.retrofit2.b.c;
import com.bytedance.retrofit2.b.e;
import com.bytedance.retrofit2.b.g;
import com.bytedance.retrofit2.b.h;
import com.bytedance.retrofit2.b.t;
import com.bytedance.retrofit2.b.u;
import com.bytedance.retrofit2.b.x;
import com.bytedance.retrofit2.b.z;
import com.bytedance.retrofit2.b_2;

import io.reactivex.Observable;

/**
 * The library builds the implementation of this interface, so changing a path string or a
 * parameter's annotation changes the request for every caller of that method.
 */
public interface API {
    //首页
    @h(a = "homepage")
    Observable<HomePageModel> getHomePageData();

    //设置页
    @h(a = "settings")
    Observable<SettingModel> getMineData();

    /**
     * from and offset are boxed Integers, so the signature accepts null for them, unlike the int
     * page values of the review and search calls.
     */
    @h(a = "timeline")
    Observable<TimeLineModel> getGameTimeLine(@z(a = "from") Integer from, @z(a = "offset") Integer offset, @z(a = "request_id") String request_id);

    /**
     * 获取指定游戏详情
     */
    @h(a = "game/{gameId}")
    Observable<GameDetailResponseModel> getGameDetail(@x(a = "gameId") long gameId);

    /**
     * 获取游戏下载地址
     */
    @h(a = "download/latest/v1")
    Observable<DownloadUrlModel> getGameDownloadUrl(@z(a = "game_id") String gameId, @z(a = "device_id") String deviceId);

    /**
     * 搜索&标签
     */
    @h(a = "search/word")
    Observable<SearchWordModel> getSearchWords();

    /**
     * search api
     */
    @g
    @t(a = "search/search")
    Observable<SearchResultModel> getSearchResult(@e(a = "word") String word, @e(a = "page") int page, @e(a = "page_size") int pageSize);

    /**
     * 分类页数据
     */
    @h(a = "category/all")
    Observable<ClassifyPageModel> getClassifyPageData();

    /**
     * 兑换中心
     */
    @h(a = "award-center")
    Observable<ExchangeAwardResp> getExchangeAwardInfo();

    /**
     * 排行榜-最新
     */
    @h(a = "ranking/v1/2")
    Observable<RankingResponseModel> getRankingNewPageData();

    /**
     * 排行榜-最热
     */
    @h(a = "ranking/v1/1")
    Observable<RankingResponseModel> getRankingHotPageData();

    /**
     * 获取游戏评论
     */
    @h(a = "game/{game_id}/review")
    Observable<GameReviewModel> getGameReview(@x(a = "game_id") long id, @z(a = "page") int page,
                                     @z(a = "page_size") int pageSize);

    /**
     * 点赞游戏评论
     */
    @g
    @t(a = "game/{game_id}/review/like")
    Observable<BaseResponseModel> modifyGameLike(@x(a = "game_id") long id, @e(a = "review_id")
            long reviewId, @e(a = "like_status") int likeStatus);


    /**
     * 发表游戏评论
     */
    @g
    @t(a = "game/{game_id}/review")
    Observable<WrapperResponseModel<GameReviewModel.ReviewBean>> postReview(@x(a = "game_id") long id, @e(a = "score") int rating,
                                                      @e(a = "review") String review);

    /**
     * 删除游戏评论
     */
    @c(a = "review/{reviewId}")
    Observable<BaseResponseModel> deleteGameReview(@x(a = "reviewId") long id);

    /**
     * 获取用户信息
     */
    @h(a = "account/info")
    Observable<AccountInfoModel> getAccountInfo();

    /**
     * Shares the AccountInfoModel result type with getAccountInfo, so both feed the same model;
     * only the path differs and neither takes parameters.
     */
    @h(a = "account/info/v1")
    Observable<AccountInfoModel> getAccountInfoByAuthToken();

    /**
     * 专题页
     */
    @h(a = "event/{eventId}")
    Observable<TopicPageModel> getTopicPageData(@x(a = "eventId") long eventId);

    /**
     * Unlike the other settings calls, this one has no path in h and returns the body as a raw
     * String inside b_2 rather than a parsed SettingModel, so the caller does its own parsing.
     */
    @h
    b_2<String> getSettings(@af String id_s, @z(a = "ctx_infos") String id_a);

    /**
     * 获取游戏列表文件
     */
    @ad
    @h
    b_2<okhttp3.ResponseBody> getGameListFile(@af String url);

    /**
     * Same path and the same device_id value as cancelReverseGame; the two differ only in the
     * annotation, u here and c there.
     */
    @u(a = "reserve/game/{gameId}")
    Observable<BaseResponseModel> reverseGame(@x(a = "gameId") long gameId, @z(a = "device_id") String androidId);

    /**
     * Like reverseGame, it returns only BaseResponseModel, not the updated list; getReverseList
     * fetches the list using the same device_id value.
     */
    @c(a = "reserve/game/{gameId}")
    Observable<BaseResponseModel> cancelReverseGame(@x(a = "gameId") long gameId, @z(a = "device_id") String androidId);

    /**
     * 首页卡片负反馈
     *
     * @param url 链接
     */
    @h
    Observable<BaseResponseModel> homeCardFeedback(@af String url);

    /**
     * 获取预约数据
     *
     * @return 预约信息
     */
    @h(a = "reserve")
    Observable<ReversedListBean> getReverseList(@z(a = "device_id") String androidId);

    /**
     * 获取启动器数据
     */
    @h(a = "settings")
    Observable<SettingModel> getLauncherList(@z(a = "device_id") String androidId, @z(a = "iid") String iid);

    /**
     * 修改评论
     */
    @g
    @u(a = "review/{reviewId}")
    Observable<WrapperResponseModel<GameReviewModel.ReviewBean>> modifyReview(@x(a = "reviewId") long reviewId, @e(a = "score") int rating,
                                                        @e(a = "review") String review);

    /**
     * gameId is an int here while getGameDetail and most other game calls take a long, so a long
     * such as the one AppPreferences.getStartUpGameId() returns needs an explicit cast before
     * being passed.
     */
    @h(a = "startup_game")
    Observable<StartUpGameInfoModel> getStartUpGameInfo(@z(a = "game_id") int gameId);

    /**
     * Takes no input, unlike requestSearchSuggestionInfo below, which sends the typed word.
     */
    @h(a = "search/hot")
    Observable<SearchHotInfoResp> requestSearchHotInfo();

    /**
     * Sends the same word key as getSearchResult but returns suggestions in
     * SearchSuggestionInfoResp rather than results in SearchResultModel.
     */
    @g
    @t(a = "search/sug")
    Observable<SearchSuggestionInfoResp> requestSearchSuggestionInfo(@e(a = "word") String word);

    /**
     * 游戏内上报游玩时长（GameInfoService）
     */
    @t(a = "game/{game_id}/play-time/report")
    Observable<BaseResponseModel> reportTime(@x(a = "game_id") long gameId, @com.bytedance.retrofit2.b.b_2 com.bd.ad.v.game.center.mission.event.MissionEventBodyBean body);

    /**
     * 领取游戏任务奖励（GameInfoService）
     */
    @g
    @t(a = "game/{game_id}/mission/receive")
    Observable<WrapperResponseModel<com.bd.ad.mira.virtual.floating.mission.RewardData>> getGameReceive(@x(a = "game_id") int gameId);

    /**
     * 游戏内悬浮任务（SystemInstallGameLoadingActivity）
     */
    @h(a = "game/{game_id}/mission")
    Observable<WrapperResponseModel<com.bd.ad.mira.virtual.floating.mission.GameMissionModel>> getGameMission(@x(a = "game_id") long gameId);

    /**
     * 免广告券数量（AdSkipService）
     */
    @h(a = "ad-coupon/count")
    Observable<WrapperResponseModel<com.bd.ad.v.game.center.virtual.model.AdCouponInfo>> getAdCouponCount();

    /**
     * 使用免广告券（AdSkipService）
     */
    @g
    @t(a = "ad-coupon/skip")
    Observable<BaseResponseModel> skipAd(@e(a = "game_id") long gameId, @e(a = "time") long time);

    /**
     * The summaries of the games whose ids are listed, comma separated.
     */
    @h(a = "game/info")
    Observable<com.bd.ad.v.game.center.home.launcher.bean.GameInfoBean> getGamesInfoById(@z(a = "ids") String ids);

    /**
     * Exchanges coins for num pieces of an award of the award center.
     */
    @g
    @t(a = "award/exchange")
    Observable<BaseResponseModel> exchangeAward(@e(a = "award_id") int awardId, @e(a = "num") int num);

    /**
     * 分类页顶部的分类列表
     */
    @h(a = "category/list")
    Observable<WrapperResponseModel<com.bd.ad.v.game.center.classify.model.bean.GetCategoryListResult>> getClassifyCategoryList();

    /**
     * 分类精选页：标签入口和按标签分组的游戏
     */
    @h(a = "category/choice")
    Observable<WrapperResponseModel<com.bd.ad.v.game.center.classify.model.bean.GetClassifyChoiceResult>> getClassifyChoiceList();

    /**
     * 标签筛选页的标签分组
     */
    @h(a = "tag/group/list")
    Observable<WrapperResponseModel<com.bd.ad.v.game.center.classify.model.bean.GetTagGroupListResult>> getClassifyTagGroupList();

    /**
     * 按分类或标签取游戏列表；sort 为 "hot" 或 "new"，tagIds 以逗号分隔，空值不发送
     */
    @h(a = "game/list")
    Observable<WrapperResponseModel<com.bd.ad.v.game.center.classify.model.bean.GetGameListResult>> getGameList(@z(a = "sort") String sort, @z(a = "category_id") Integer categoryId,
                                                        @z(a = "tag_ids") String tagIds, @z(a = "page") int page, @z(a = "page_size") Integer pageSize);

    /**
     * The skip-ad coupon page: its video, title and the lines of text about the coupons.
     */
    @h(a = "ad-coupon")
    Observable<WrapperResponseModel<SkipAdCouponBean>> getAdCoupon();
}
