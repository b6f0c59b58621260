package com.bd.ad.v.game.center.api;

import com.bd.ad.v.game.center.feedback.bean.PostFeedbackBean;
import com.bd.ad.v.game.center.model.BaseResponseModel;
import com.bd.ad.v.game.center.model.FeedbackResp;
import com.bytedance.retrofit2.b.b_2;
import com.bytedance.retrofit2.b.e;
import com.bytedance.retrofit2.b.g;
import com.bytedance.retrofit2.b.h;
import com.bytedance.retrofit2.b.t;
import com.bytedance.retrofit2.b.x;
import com.bytedance.retrofit2.b.z;

import io.reactivex.Observable;

/**
 * 反馈相关
 */
public interface FeedbackApi {

    /**
     * 拉取游戏反馈页面配置
     *
     * @param gameId 游戏ID
     */
    @h(a = "feedback/config")
    Observable<FeedbackResp> getFeedback(@z(a = "game_id") long gameId);

    /**
     * 提交反馈内容
     */
    @t(a = "feedback")
    Observable<BaseResponseModel> postFeedback(@b_2 PostFeedbackBean params);

    /**
     * 上报游戏游玩记录
     *
     * @param gameId      游戏ID
     * @param packageName 游戏包名
     */
    @g
    @t(a = "game/{game_id}/play-record")
    Observable<BaseResponseModel> reportGamePlayed(@x(a = "game_id") long gameId, @e(a = "pkg_name") String packageName);

    /**
     * 上报游戏游玩时长
     *
     * @param gameId   游戏ID
     * @param playTime 游玩时长
     */
    @g
    @t(a = "game/{game_id}/play-time")
    Observable<BaseResponseModel> reportPlayTime(@x(a = "game_id") long gameId, @e(a = "play_time") long playTime);
}
