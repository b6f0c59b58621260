/*
 * Holds one game's reservation and review state, kept in a GameDetailBean.MyReview, and switches
 * the reservation through the API. toggleReserve reads isReserved to pick cancel or reserve, and
 * on success each path updates the local flag, posts a GameReserveEvent on the default EventBus,
 * optionally shows a toast and calls the callback. The analytics event is reported as soon as the
 * request is sent, whatever its outcome.
 */
package com.bd.ad.v.game.center.reserve;

import android.text.TextUtils;

import com.bd.ad.v.game.center.applog.EventLogger;
import com.bd.ad.v.game.center.applog.GameLogInfo;
import com.bd.ad.v.game.center.event.GameReserveEvent;
import com.bd.ad.v.game.center.gamedetail.model.GameDetailBean;
import com.bd.ad.v.game.center.http.ApiObserver;
import com.bd.ad.v.game.center.http.ApiProvider;
import com.bd.ad.v.game.center.http.SchedulerTransformers;
import com.bd.ad.v.game.center.model.BaseResponseModel;
import com.bd.ad.v.game.center.utils.ToastHelper;
import com.ss.android.common.applog.u;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;

public class ReserveManager implements Serializable {
    private boolean reviewed;
    private GameDetailBean.MyReview myReview;
    private String reviewContent;

    public void setReview(GameDetailBean.MyReview review, String desc) {
        this.myReview = review;
        this.reviewContent = desc;
        this.reviewed = true;
    }

    /**
     * True only after setReview was called with a null or empty description.
     */
    public boolean isReviewPending() {
        return TextUtils.isEmpty(reviewContent) && reviewed;
    }

    public boolean isReserved() {
        return myReview != null && myReview.isReserved();
    }

    /**
     * A no-op while myReview is null, so isReserved stays false even after a successful reserve.
     */
    public void setReserved(boolean reserved) {
        if (myReview != null) {
            myReview.setReserved(reserved);
        }
    }

    public void toggleReserve(GameLogInfo logInfo, long gameId, boolean showToast, ReserveCallback callback) {
        // The package name is cleared before either analytics report reads logInfo.
        if (logInfo != null) logInfo.setPackageName("");
        // The branch follows local state, which changes only in the success callbacks; a second
        // call before the reply sends the same request again.
        if (isReserved()) {
            ApiProvider.getApi().cancelReverseGame(gameId, u.a())
                    .compose(SchedulerTransformers.observableTransformer())
                    .subscribe(new ApiObserver<BaseResponseModel>() {
                        @Override
                        protected void onSuccess(BaseResponseModel data) {
                            ReserveManager.this.setReserved(false);
                            EventBus.getDefault().post(new GameReserveEvent(gameId, false));
                            if (showToast)
                                ToastHelper.showText("已取消预约");
                            if (callback != null) callback.onCancelled();
                        }

                        // On failure nothing else changes: no flag update, no event and no
                        // callback, only the optional toast with the server message.
                        @Override
                        protected void onFailure(int code, String msg) {
                            if (showToast)
                                ToastHelper.showText("操作失败" + msg);
                        }
                    });
            if (logInfo != null) {
                EventLogger.reportGameEvent("game_reserve_cancel", logInfo);
            }
        } else {
            reserve(gameId, showToast, callback);
            if (logInfo != null) {
                EventLogger.reportGameEvent("game_reserve", logInfo);
            }
        }
    }

    /**
     * Can be called directly; unlike toggleReserve it clears no package name and reports no
     * analytics event.
     */
    public void reserve(long gameId, boolean showToast, ReserveCallback callback) {
        ApiProvider.getApi().reverseGame(gameId, u.a())
                .compose(SchedulerTransformers.observableTransformer())
                .subscribe(new ApiObserver<BaseResponseModel>() {
                    @Override
                    protected void onSuccess(BaseResponseModel data) {
                        ReserveManager.this.setReserved(true);
                        EventBus.getDefault().post(new GameReserveEvent(gameId, true));
                        if (showToast)
                            ToastHelper.showText("预约成功");

                        // onReserved always runs before onReserveDone; the cancel path calls only
                        // onCancelled.
                        if (callback != null) {
                            callback.onReserved();
                            callback.onReserveDone();
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        if (showToast)
                            ToastHelper.showText("操作失败" + msg);
                    }
                });
    }

    public GameDetailBean.MyReview getMyReview() {
        return myReview;
    }

    /**
     * Every method has an empty default, so callers override only the outcomes they need.
     */
    public interface ReserveCallback {
        default void onReserved() {

        }

        default void onReserveDone() {

        }

        default void onCancelled() {

        }
    }
}
