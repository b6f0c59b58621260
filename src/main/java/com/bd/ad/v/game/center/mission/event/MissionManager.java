/*
 * Process-wide singleton that reports user actions as missions and performs the daily sign-in
 * against the mission API, then shows reward toasts and notifies registered listeners. It
 * subscribes to the default EventBus when created, so each game-open event triggers a START_GAME
 * report for that package. Each request sends an analytics event before it starts and another when
 * it succeeds or fails. A sign-in reward that arrives on the app's first open, before
 * flushPendingSignIn has run, is parked in CacheManager. That call replays it, but only on the
 * same day.
 */
package com.bd.ad.v.game.center.mission.event;

import android.text.TextUtils;

import com.bd.ad.v.game.center.AppPreferences;
import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.applog.EventLogFactory;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.event.game.GameOpenEvent;
import com.bd.ad.v.game.center.http.ApiObserver;
import com.bd.ad.v.game.center.http.ApiProvider;
import com.bd.ad.v.game.center.http.SchedulerTransformers;
import com.bd.ad.v.game.center.login.User;
import com.bd.ad.v.game.center.mission.bean.response.MissionEventResponse;
import com.bd.ad.v.game.center.mission.bean.response.MissionSignInResponse;
import com.bd.ad.v.game.center.utils.CacheManager;
import com.bd.ad.v.game.center.utils.MissionToastUtils;
import com.bd.ad.v.game.center.utils.TimeUtils;
import com.bytedance.sdk.open.aweme.f.b_2;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MissionManager {
    private final String TAG = "MissionManager";

    /**
     * Double-checked locking: volatile makes a fully constructed instance visible to threads that
     * pass the unlocked null check.
     */
    private static volatile MissionManager instance;
    /**
     * Not synchronized. Removing a listener inside onMissionsChanged while notification runs throws
     * ConcurrentModificationException.
     */
    private List<MissionListener> listeners = new ArrayList<>();

    public static MissionManager getInstance() {
        if (instance == null) {
            synchronized (MissionManager.class) {
                if (instance == null) {
                    instance = new MissionManager();
                }
            }
        }
        return instance;
    }

    private MissionManager() {
        // Because registration happens here, GameOpenEvent delivery starts only with the first
        // getInstance call; no START_GAME reports are made before that.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onGameOpenEvent(GameOpenEvent event) {
        // Reports the game launch, then records a per-package flag under the key "CLICK_" plus the
        // package name.
        MissionManager.getInstance().reportMission("START_GAME", event.packageName);
        AppPreferences.getInstanceOrNull().putBoolean("CLICK_" + event.packageName, true);
    }

    /**
     * 任务上报
     */
    public void reportMission(final String type, final String value) {
        final User user = AppPreferences.getInstanceOrNull().getCurrentUser();

        // Without a current user, nothing is sent and no analytics event fires, because the
        // signature input needs the user's authorization.
        if (user == null) {
            return;
        }

        //step 1 根据规则生成加密串
        int nonce = new SecureRandom().nextInt(1000);
        // The nonce ranges from 0 to 999. The signed input is the nonce digits, then
        // "type=…&value=…", then the authorization. For example, nonce 42, type START_GAME and
        // value com.x give "42type=START_GAME&value=com.x" followed by the authorization. A null
        // value appears as the text "null".
        String signSecret = b_2.a(nonce + String.format("type=%s&value=%s", type, value) + user.authorization);

        //step 2 组装请求bean
        MissionEventBodyBean bean = new MissionEventBodyBean(type, value, String.valueOf(nonce), signSecret);

        EventLogFactory.newBuilder().event("task_request").param("mission_description", type).send();
        ApiProvider.getMissionApi().postMissionEvent(bean).compose(SchedulerTransformers.observableTransformer())
                .subscribe(new ApiObserver<MissionEventResponse>() {
            @Override
            protected void onSuccess(MissionEventResponse missionEventResponse) {
                // getData and getAward both substitute empty beans, so these reads do not hit
                // null. An empty nums means no reward, which means no toast and no listener call.
                MissionEventBean data = missionEventResponse.getData();
                if (!TextUtils.isEmpty(data.getAward().nums)) {
                    EventLogFactory.newBuilder().event("task_toast_show").param("mission_id", data.missionId)
                            .param("mission_name", data.missionName).build().send();
                    MissionToastUtils.showMissionToast(data.getAward().title, data.getAward().nums);
                    notifyListeners();
                    AppLogger.logVerbose(TAG, "mission suc , event = " + data.toString());
                }
                // This is logged on every success, rewarded or not. mission_status is "1" only
                // when both pairs match: counter 3 of 3 with repeat 2 of 2 gives "1", while
                // counter 3 of 3 with repeat 1 of 2 gives "0". coin is null when no reward amount
                // came back.
                EventLogFactory.newBuilder().event("task_success").param("mission_id", data.missionId)
                        .param("mission_type", data.missionType).param("mission_name", data.missionName)
                        .param("mission_repeat_num", data.missionRepeatNum)
                        .param("current_repeat_num", data.currentRepeatNum)
                        .param("condition_require_num", data.conditionRequireNum)
                        .param("current_condition_counter", data.currentConditionCounter)
                        .param("mission_status", data.currentConditionCounter == data.conditionRequireNum && data.currentRepeatNum == data.missionRepeatNum ? "1" : "0")
                        .param("coin", TextUtils.isEmpty(data.getAward().nums) ? null : data.getAward().nums).send();
            }

            @Override
            protected void onFailure(int errorCode, String errorMsg) {
                // A failure has no response data, so the log records the requested type and value
                // instead.
                EventLogFactory.newBuilder().event("task_fail").param("mission_name", type)
                        .param("mission_value", value).param("fail_reason", errorMsg).send();

            }
        });
    }

    /*---------------------------------签到相关--------------------------------------------*/

    public void requestSignIn() {
        EventLogFactory.newBuilder().event("sign_request").send();
        ApiProvider.getMissionApi().postSignIn().compose(SchedulerTransformers.observableTransformer())
                .subscribe(new ApiObserver<MissionSignInResponse>() {
            @Override
            protected void onSuccess(MissionSignInResponse missionSignInResponse) {
                // An empty nums, including the empty bean that getData substitutes for missing
                // data, means there is no reward to show. The streak is still logged.
                MissionSignInBean data = missionSignInResponse.getData();
                if (!TextUtils.isEmpty(data.nums)) {
                    handleSignInReward(data);
                }
                EventLogFactory.newBuilder().event("sign_daily").param("continued_days", data.continuousDay).send();
            }

            @Override
            protected void onFailure(int errorCode, String errorMsg) {
                EventLogFactory.newBuilder().event("sign_fail").param("fail_code", errorCode).param("fail_msg", errorMsg).send();

            }
        });
    }

    private void handleSignInReward(MissionSignInBean signInBean) {
        String title = signInBean.title;
        String desc = signInBean.content;
        String nums = signInBean.nums;
        // On the first app open, before flushPendingSignIn has set ready, no toast is shown.
        // Instead, today's formatted date and the reward strings are cached for a later replay. In
        // every other case, the toast shows at once and listeners are notified.
        if (AppPreferences.getInstanceOrNull().isFirstOpenApp() && !ready) {
            CacheManager.getInstance(VApplication.getInstance()).putString(firstSignInKey,
                    TimeUtils.formatDateDots(System.currentTimeMillis()));
            CacheManager.getInstance(VApplication.getInstance()).putString("sign_title", title);
            CacheManager.getInstance(VApplication.getInstance()).putString("sign_content", desc);
            CacheManager.getInstance(VApplication.getInstance()).putString("sign_coin", nums);
        } else {
            MissionToastUtils.showMissionToast(title, desc, nums);
            notifyListeners();
        }
    }

    /**
     * Static, so once flushPendingSignIn sets it, it stays set for the life of the process;
     * nothing here resets it.
     */
    private static boolean ready;

    public void flushPendingSignIn() {
        // Setting ready first makes later sign-ins toast directly. A parked reward is then
        // replayed only if it was cached today. A date cached on an earlier day means nothing is
        // shown and the key stays in place.
        ready = true;
        String firstSignInDate = CacheManager.getInstance(VApplication.getInstance()).getString(firstSignInKey);
        if (!TextUtils.isEmpty(firstSignInDate)) {
            String now = TimeUtils.formatDateDots(System.currentTimeMillis());
            if (now.equals(firstSignInDate)) {
                MissionToastUtils.showMissionToast(
                        CacheManager.getInstance(VApplication.getInstance()).getString("sign_title"),
                        CacheManager.getInstance(VApplication.getInstance()).getString("sign_content"),
                        CacheManager.getInstance(VApplication.getInstance()).getString("sign_coin"));
                notifyListeners();
                // Only the date key is removed, which stops a second call on the same day from
                // showing the toast again. The title, content and coin entries remain, but they
                // are ignored while no date key exists.
                CacheManager.getInstance(VApplication.getInstance()).remove(firstSignInKey);

            }
        }
    }

    /**
     * Cache key for the date string of a parked first-open sign-in reward.
     */
    private final String firstSignInKey = "firstSignIn";

    /**
     * Calls onMissionsChanged in registration order, on the calling thread.
     */
    private void notifyListeners() {
        for (MissionListener listener : listeners) {
            listener.onMissionsChanged();
        }
    }

    public void addListener(MissionListener listener) {
        // The list is plain, so adding the same listener twice makes it get notified twice.
        listeners.add(listener);
    }

    public void removeListener(MissionListener listener) {
        // Removes only the first matching entry.
        listeners.remove(listener);
    }

    /**
     * Signals that a reward toast has just been shown, either from a mission report or from a
     * sign-in.
     */
    public interface MissionListener {
        void onMissionsChanged();
    }

}
