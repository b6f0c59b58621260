/*
 * Fetches one game's detail from the API and publishes it through gameDetailData. The loading and
 * net-error LiveData from the base class track the request. The activity attaches its observers
 * and then calls loadGameDetail. The request runs with the schedulers from SchedulerTransformers,
 * and its disposable is handed to addDisposable.
 */
package com.bd.ad.v.game.center

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bd.ad.v.game.center.api.API
import com.bd.ad.v.game.center.base.mvvm.BaseAPIViewModel
import com.bd.ad.v.game.center.gamedetail.model.GameDetailBean
import com.bd.ad.v.game.center.gamedetail.model.GameDetailResponseModel
import com.bd.ad.v.game.center.http.SchedulerTransformers

/**
 * 获取游戏的详情信息
 */
class LauncherIconViewModel(api: API) :
        BaseAPIViewModel(api) {
    private val gameDetailData = MutableLiveData<GameDetailBean?>()
    fun getGameDetail(): LiveData<GameDetailBean?> {
        return gameDetailData
    }

    fun loadGameDetail(gameId: Long) {
        // A call made while loading is true is dropped, so overlapping requests from repeated
        // intents do not start.
        if (isLoading().value == true) {
            return
        }
        // Loading turns true on subscribe. Both callbacks set it back to false, and only the error
        // callback sets net error to true.
        addDisposable(api.getGameDetail(gameId, null)
                .compose(SchedulerTransformers.applySchedulers())
                .doOnSubscribe { isLoading().value = true }
                .subscribe({ gameDetailResponseGameDetailResponseModel: GameDetailResponseModel? ->
                    if (gameDetailResponseGameDetailResponseModel != null) {
                        val bean: GameDetailBean? = gameDetailResponseGameDetailResponseModel.data
                        // A null response or null data leaves gameDetailData unchanged, so
                        // observers receive nothing while net error stays false.
                        if (bean != null) {
                            gameDetailData.value = bean
                        }
                    }
                    isLoading().value = false
                    isNetError().value = false
                }) { throwable: Throwable? ->
                    throwable?.printStackTrace()
                    isLoading().value = false
                    isNetError().value = true
                })
    }
}
