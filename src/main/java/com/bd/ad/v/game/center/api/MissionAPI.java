/*
 * Declares the four mission-center calls, each returning an RxJava Observable of its own response
 * model; only postMissionEvent takes an argument, a MissionEventBodyBean, the same body type that
 * API.reportTime sends.
 */
package com.bd.ad.v.game.center.api;

import com.bd.ad.v.game.center.mission.bean.response.MissionCenterResponse;
import com.bd.ad.v.game.center.mission.bean.response.MissionEventResponse;
import com.bd.ad.v.game.center.mission.bean.response.MissionRuleResponse;
import com.bd.ad.v.game.center.mission.bean.response.MissionSignInResponse;
import com.bd.ad.v.game.center.mission.event.MissionEventBodyBean;
import com.bytedance.retrofit2.b.b_2;
import com.bytedance.retrofit2.b.h;
import com.bytedance.retrofit2.b.t;

import io.reactivex.Observable;

public interface MissionAPI {
    //游戏内任务中心
    @h(a = "mission_center")
    Observable<MissionCenterResponse> getMissionCenter();

    //游戏内任务中心-任务规则
    @h(a = "mission_center/rule")
    Observable<MissionRuleResponse> getMissionRule();

    //游戏内任务完成事件上报
    @t(a = "user_event")
    Observable<MissionEventResponse> postMissionEvent(@b_2 MissionEventBodyBean missionEventBodyBean);

    //用户签到
    @t(a = "sign_in")
    Observable<MissionSignInResponse> postSignIn();

}
