/*
 * Holds the game detail page state as LiveData and fills it from API calls. loadDetail shows the
 * loading state only before the first success, which the loaded flag tracks. It trims tags to
 * five, then publishes gameDetail or raises loadFailed. loadReviews publishes the first ten
 * reviews into review after a 300 ms delay. buildExtraInfo turns a detail bean into label/value
 * rows, and sendFeedback posts a reason and ignores the reply.
 */
package com.bd.ad.v.game.center.gamedetail.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.applog.GameLogInfo;
import com.bd.ad.v.game.center.base.mvvm.BaseAPIViewModel;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.gamedetail.model.ExtraGameInfo;
import com.bd.ad.v.game.center.gamedetail.model.GameDetailBean;
import com.bd.ad.v.game.center.gamedetail.model.GameDetailResponseModel;
import com.bd.ad.v.game.center.gamedetail.model.GameReviewModel;
import com.bd.ad.v.game.center.http.ApiObserver;
import com.bd.ad.v.game.center.http.SchedulerTransformers;
import com.bd.ad.v.game.center.model.ApkBean;
import com.bd.ad.v.game.center.model.TagsBean;
import com.bd.ad.v.game.center.simple.EmptyObserver;
import com.bd.ad.v.game.center.utils.TimeUtils;
import com.bd.ad.v.game.center.utils.ToastHelper;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class GameDetailViewModel extends BaseAPIViewModel {
    /**
     * Starts with an empty bean, so observers and bindings see a non-null value before any load
     * finishes.
     */
    public MutableLiveData<GameDetailBean> gameDetail = new MutableLiveData<>(new GameDetailBean());
    public MutableLiveData<GameReviewModel> review = new MutableLiveData<>();
    public MutableLiveData<Boolean> reviewLoading = new MutableLiveData<>();
    public MutableLiveData<Boolean> loadFailed = new MutableLiveData<>(false);
    private GameLogInfo logInfo;

    public GameDetailViewModel(API api) {
        super(api);
    }

    /**
     * Becomes true after the first successful detail response and is reset in onCleared; while
     * true, a reload runs without the loading state.
     */
    boolean loaded = false;

    /**
     * 获取游戏详情页数据
     * @param gameId    游戏id
     */
    public void loadDetail(long gameId) {
        // The subscription is registered through addDisposable, and the subscribe and error
        // callbacks run after the scheduler transformer is applied.
        addDisposable(api.getGameDetail(gameId)
                .compose(SchedulerTransformers.observableTransformer())
                .doOnSubscribe(this::onDetailRequested)
                .subscribe(this::onDetailLoaded,
                        this::onDetailError));
    }

    private void onDetailRequested(Disposable disposable) throws Exception {
        // Only requests made before the first success show the loading state, so a refresh keeps
        // the current content on screen.
        if (!loaded) {
            setLoading(true);
        }
    }

    private void onDetailLoaded(GameDetailResponseModel model) throws Exception {
        // Loading is cleared before the success check, so an unsuccessful response does not leave
        // the loading state on.
        setLoading(false);
        // An unsuccessful response sets loadFailed and leaves gameDetail and loaded unchanged.
        if (!model.isSuccess()) {
            loadFailed.setValue(true);
            return;
        }
        loadFailed.setValue(false);
        loaded = true;
        // This relies on a successful response carrying data, because getTags is called on it
        // straight away.
        GameDetailBean gameDetailBean = model.getData();
        List<TagsBean> tags = gameDetailBean.getTags();
        // With 8 tags, only the first five are kept, as a subList view; a null list or one with
        // five or fewer tags is stored as it is.
        if (tags != null && tags.size() > 5) {
            gameDetailBean.setTags(tags.subList(0, 5));
        } else {
            gameDetailBean.setTags(tags);
        }
        gameDetail.setValue(gameDetailBean);
    }

    /**
     * Any error marks the load as failed and clears the loading state; loaded keeps its value, so
     * a later retry after an earlier success stays silent.
     */
    private void onDetailError(Throwable throwable) throws Exception {
        loadFailed.setValue(true);
        setLoading(false);
    }


    /**
     * 获取游戏评论数据
     * @param gameId 游戏id
     */
    public void loadReviews(long gameId) {
        // Asks for a count of 10 with 1 as the second argument, and waits 300 ms before the
        // scheduler transformer applies.
        api.getGameReview(gameId, 1, 10)
                .delay(300, TimeUnit.MILLISECONDS)
                .compose(SchedulerTransformers.observableTransformer())
                .subscribe(new ApiObserver<GameReviewModel>() {
                    @Override
                    protected void onSuccess(GameReviewModel model) {
                        // A null model or null data leaves review unchanged.
                        if (model != null && model.getData() != null) {
                            review.setValue(model.getData());
                        }
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        // A failure is logged and its message is shown as a toast.
                        AppLogger.logError("GameDetailViewModel", message);
                        ToastHelper.showText(message);
                    }
                });
    }

    /**
     * Rows come out in a fixed order: version, update time, vendors, language, then package size.
     * Without an apk the list is empty, even when vendors or a language are present.
     */
    public List<ExtraGameInfo> buildExtraInfo(GameDetailBean gameDetailBean) {
        List<ExtraGameInfo> extraGameInfoList = new ArrayList<>();
        if (gameDetailBean.getApk() != null) {
            ApkBean apkBean = gameDetailBean.getApk();
            Context application = VApplication.getInstance();
            //版本
            if (!TextUtils.isEmpty(apkBean.getVersionName())) {
                ExtraGameInfo version = new ExtraGameInfo(application.getResources().getString(R.string.v_detail_game_version), apkBean.getVersionName());
                extraGameInfoList.add(version);
            }
            //更新时间
            if (gameDetailBean.getUpdateTime() > 0) {
                // The update time is taken as seconds and turned into milliseconds in long
                // arithmetic, so 1,600,000,000 becomes 1,600,000,000,000.
                ExtraGameInfo updateTime = new ExtraGameInfo(application.getResources().getString(R.string.v_detail_update_time), TimeUtils.formatDateDots(gameDetailBean.getUpdateTime() * 1000L));
                extraGameInfoList.add(updateTime);
            }
            //厂商
            if (gameDetailBean.getVendors() != null && !gameDetailBean.getVendors().isEmpty()) {
                // Each vendor with both a type and a name becomes a row, using its type as the
                // label; null or incomplete vendors are skipped.
                for (GameDetailBean.Vendor vendor : gameDetailBean.getVendors()) {
                    if (vendor == null) continue;
                    if (!TextUtils.isEmpty(vendor.getType()) && !TextUtils.isEmpty(vendor.getName())) {
                        ExtraGameInfo vendorInfo = new ExtraGameInfo(vendor.getType(), vendor.getName());
                        extraGameInfoList.add(vendorInfo);
                    }
                }

            }
            //语言
            if (!TextUtils.isEmpty(gameDetailBean.getLanguage())) {
                ExtraGameInfo language = new ExtraGameInfo(application.getResources().getString(R.string.v_detail_lang), gameDetailBean.getLanguage());
                extraGameInfoList.add(language);
            }
            //安装包size
            if (apkBean.getSize() > 0) {
                ExtraGameInfo packageSize = new ExtraGameInfo(application.getResources().getString(R.string.v_detail_package_size), TimeUtils.formatSize(apkBean.getSize()));
                extraGameInfoList.add(packageSize);
            }
        }
        return extraGameInfoList;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Clearing resets the failure flag and loaded, so a later load shows the loading state
        // again.
        loadFailed.setValue(false);
        loaded = false;
    }

    public GameLogInfo getLogInfo() {
        return logInfo;
    }

    public void setLogInfo(GameLogInfo logInfo) {
        this.logInfo = logInfo;
    }

    public void sendFeedback(String reason) {
        // The reply is handed to an EmptyObserver, which discards it.
        api.homeCardFeedback(reason)
                .compose(SchedulerTransformers.observableTransformer())
                .subscribe(new EmptyObserver());
    }
}
