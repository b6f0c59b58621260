/*
 * A bound service that gives other processes game data through IGameInfoInterface. It serves
 * device ids per package, whether the user centre is enabled for a package, floating mission info,
 * play-time reports and reward claims. Device ids meet in the middle: setGameDid caches the id and
 * answers any callback waiting for that package, while fetchDid answers from the cache or parks
 * the callback until setGameDid arrives. Both maps are guarded by the service instance's monitor.
 * Network calls go through ApiProvider. Reward outcomes reach the caller's callback and are also
 * shown on screen, and a successful claim additionally sends a reward broadcast.
 */
package com.bd.ad.v.game.center.virtual;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import com.bd.ad.mira.game.IGameInfoCallBack;
import com.bd.ad.mira.game.IGameInfoInterface;
import com.bd.ad.mira.game.IGameReceiveCallBack;
import com.bd.ad.mira.virtual.floating.mission.FloatingMissionManager;
import com.bd.ad.mira.virtual.floating.mission.GameMissionModel;
import com.bd.ad.mira.virtual.floating.mission.RewardData;
import com.bd.ad.v.game.center.AppPreferences;
import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.http.ApiProvider;
import com.bd.ad.v.game.center.http.ApiObserver;
import com.bd.ad.v.game.center.http.SchedulerTransformers;
import com.bd.ad.v.game.center.login.User;
import com.bd.ad.v.game.center.mission.event.MissionEventBodyBean;
import com.bd.ad.v.game.center.model.BaseResponseModel;
import com.bd.ad.v.game.center.model.WrapperResponseModel;
import com.bd.ad.v.game.center.utils.NoticeUtils;
import com.bd.ad.v.game.center.utils.ToastHelper;
import com.bd.ad.v.game.center.view.videoshop.layer.mainthread.MainThreadHandler;
import com.bytedance.sdk.open.aweme.f.b_2;

import java.util.HashMap;
import java.util.Random;

public class GameInfoService extends Service {
    public static final String TAG = GameInfoService.class.getSimpleName();

    /**
     * The last did set for each package; this code only adds or replaces entries and never removes
     * them.
     */
    private HashMap<String, String> didCache = new HashMap<>();
    /**
     * Holds at most one waiting callback per package; a later fetchDid for the same package
     * replaces the earlier one.
     */
    private HashMap<String, IGameInfoCallBack> pendingCallbacks = new HashMap<>();

    @Override
    public IBinder onBind(Intent intent) {
        AppLogger.logError("GameInfoService", "mmm 服务绑定成功：GameInfoService");
        // Announces the bind with the same action GameCenterWebActivity sends on resume.
        VApplication.getContext().sendBroadcast(new Intent("_MIRA_protected_com.bd.ad.v.game.center.RE_BIND_GAME_INFO_SERVICE_ACTION"));
        // Every bind gets a new stub, but all stubs share the service's maps and lock.
        return new IGameInfoInterface.Stub() {


            @Override
            public void setGameDid(String packageName, String did) {
                IGameInfoCallBack callback;
                // The cache update and the callback lookup happen under one lock, so a concurrent
                // fetchDid either finds the did or has its callback taken here. The remote call is
                // made after the lock is released.
                synchronized (GameInfoService.this) {
                    didCache.put(packageName, did);
                    callback = pendingCallbacks.remove(packageName);
                }
                if (null != callback) {
                    try {
                        callback.onDidFetch(did);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void fetchDid(String packageName, IGameInfoCallBack callback) throws RemoteException {
                String did;
                synchronized (GameInfoService.this) {
                    did = didCache.get(packageName);
                    // For a missing or empty did, the callback is parked for setGameDid to answer.
                    // Returning inside the block still releases the lock.
                    if (TextUtils.isEmpty(did)) {
                        pendingCallbacks.put(packageName, callback);
                        return;
                    }
                }
                // Runs outside the lock; a RemoteException here propagates to the caller.
                callback.onDidFetch(did);
            }


            @Override
            public void cancelFetch(String packageName) {
                synchronized (GameInfoService.this) {
                    // Only the waiting callback is dropped; any cached did for the package
                    // remains.
                    pendingCallbacks.remove(packageName);
                }
            }

            @Override
            public boolean isShowUserCenter(String packageName) {
                // Returns true only when the settings model, its data and communityConfig all
                // exist and communityConfig contains the package.
                if (AppPreferences.getInstance().getSettingModel() != null && AppPreferences.getInstance().getSettingModel().getData() != null && AppPreferences.getInstance().getSettingModel().getData().communityConfig != null) {
                    return AppPreferences.getInstance().getSettingModel().getData().communityConfig.contains(packageName);
                }

                return false;
            }

            @Override
            public GameMissionModel fetchTaskInfo(String packageName) throws RemoteException {
                return FloatingMissionManager.getInstance().getTaskInfo(packageName);
            }

            @Override
            public void reportTime(final long gameId, final long time) throws RemoteException {

                final User user = AppPreferences.getInstance().getCurrentUser();
                // Without a logged-in user, nothing is reported.
                if (user == null) {
                    return;
                }
                // The seed lies in 0..999 and goes into both the body and the fourth argument.
                // That argument is b_2.a applied to the seed, the query text and the user's
                // authorization. For example, seed 42 and time 300 give
                // "42type=PLAY_TIME&value=300" followed by the authorization.
                int seed = new Random().nextInt(1000);
                final String value = String.valueOf(time);
                MissionEventBodyBean body = new MissionEventBodyBean("PLAY_TIME", value, String.valueOf(seed), b_2.a(seed + String.format("type=%s&value=%s", "PLAY_TIME", value) + user.authorization));
                // The outcome is only logged; the caller gets no result back.
                ApiProvider.getApi().reportTime(gameId, body).compose(SchedulerTransformers.applySchedulers()).subscribe(new ApiObserver() {
                    @Override
                    protected void onSuccess(Object responseModel) {
                        reportSuccess((BaseResponseModel) responseModel);
                    }

                    protected void reportSuccess(BaseResponseModel baseResponseModel) {
                        AppLogger.logError("GameInfoService", "mmm 上报时长成功: " + value + " gameId:" + gameId);
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        AppLogger.logError("GameInfoService", "mmm 上报时长失败: " + code + " msg:" + msg + " time:" + value + " gameId:" + gameId);
                    }
                });
            }

            @Override
            public void getReceiver(final int gameId, final IGameReceiveCallBack callback) throws RemoteException {

                ApiProvider.getApi().getGameReceive(gameId).compose(SchedulerTransformers.applySchedulers()).subscribe(new ApiObserver() {
                    @Override
                    protected void onSuccess(Object responseModel) {
                        rewardSuccess((WrapperResponseModel) responseModel);
                    }

                    protected void rewardSuccess(final WrapperResponseModel<RewardData> responseModel) {
                        AppLogger.logError("GameInfoService", "mmm 领取游戏奖励成功: ");
                        // On success, a broadcast goes out and a notice is posted to the main
                        // thread. The callback gets the response data, or an empty RewardData if
                        // there is none, always stamped with the gameId.
                        sendRewardBroadcast();
                        MainThreadHandler.getMainHandler().post(() -> showReward(responseModel));
                        if (null != callback) {
                            try {
                                RewardData data = responseModel.getData() != null ? responseModel.getData() : new RewardData();
                                data.gameId = gameId;
                                callback.onGetReceive(data);
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    private void showReward(WrapperResponseModel responseModel) {
                        RewardData data = (RewardData) responseModel.getData();
                        // Shows no notice when the response has no data or no mission.
                        if (data == null || data.mission == null) {
                            return;
                        }
                        // The amount is passed as null when the mission has no reward.
                        NoticeUtils.showRewardNotice(getApplicationContext(), 0, data.mission.title,
                                String.valueOf(data.rewardId), data.mission.reward == null ? null : data.mission.reward.amount);
                    }

                    @Override
                    protected void onFailure(final int code, String msg) {
                        AppLogger.logError("GameInfoService", "mmm 领取游戏奖励失败: " + code + " msg:" + msg);
                        MainThreadHandler.getMainHandler().post(() -> showToast(msg));
                        if (null != callback) {
                            try {
                                RewardData model = new RewardData();
                                model.message = msg;
                                model.code = code;
                                model.gameId = gameId;
                                callback.onGetReceive(model);
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }

                        }
                    }

                    private void showToast(String msg) {
                        ToastHelper.showText(msg);
                    }
                });
            }

        };
    }

    private void sendRewardBroadcast() {
        Intent intent = new Intent("vapp.intent.action.GET_REWARD");
        // setPackage keeps the reward broadcast inside this app.
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }
}
