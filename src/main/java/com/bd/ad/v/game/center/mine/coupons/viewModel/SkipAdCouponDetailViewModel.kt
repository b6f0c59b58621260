/*
 * Backs the skip-ad coupon detail screen. loadAdCoupon runs one api.getAdCoupon request, and its
 * outcome sets both couponLiveData and the inherited page-error flag. Two click handlers either
 * log an event and open the exchange center route, or hand control to the activity's back
 * handling. The request's Disposable goes to addDisposable as soon as it is subscribed, and
 * getLoadingLiveData just returns the inherited isNetError result.
 */
package com.bd.ad.v.game.center.mine.coupons.viewModel

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.bd.ad.v.game.router.SmartRouter
import com.bd.ad.v.game.center.api.API
import com.bd.ad.v.game.center.applog.EventLogFactory
import com.bd.ad.v.game.center.base.mvvm.BaseAPIViewModel
import com.bd.ad.v.game.center.http.ApiObserver
import com.bd.ad.v.game.center.http.SchedulerTransformers
import com.bd.ad.v.game.center.login.User
import com.bd.ad.v.game.center.mine.bean.SkipAdCouponBean
import com.bd.ad.v.game.center.model.WrapperResponseModel

/**
 * Loads the skip-ad coupon detail into couponLiveData and reports failures only through
 * setPageError.
 */
class SkipAdCouponDetailViewModel(api: API) : BaseAPIViewModel(api) {

    /**
     * 免广告次数信息LiveData
     */
    val couponLiveData = MutableLiveData<SkipAdCouponBean>()

    /**
     * 账号LiveData
     */
    val userLiveData = MutableLiveData<User?>()

    /**
     * 加载免广券数量详情数据
     */
    fun loadAdCoupon() {
        // Work runs through applySchedulers, and doOnSubscribe passes the Disposable to
        // addDisposable before any response arrives, so a call still in flight is registered too.
        api.getAdCoupon().compose(SchedulerTransformers.applySchedulers())
                .doOnSubscribe { addDisposable(it) }
                .subscribe(object : ApiObserver<WrapperResponseModel<SkipAdCouponBean>>() {
                    override fun onSuccess(response: WrapperResponseModel<SkipAdCouponBean>) {
                        val skipAdCouponBean = response.data
                        // A successful call with null data still counts as a page error, and
                        // couponLiveData then keeps whatever value it last held.
                        if (skipAdCouponBean == null) {
                            setPageError(true)
                            return
                        }

                        // The bean is published first and the error flag is cleared second, so
                        // couponLiveData already holds the new bean when the flag changes.
                        couponLiveData.value = skipAdCouponBean
                        setPageError(false)
                    }

                    override fun onFailure(code: Int, msg: String?) {
                        // Every failure reported to onFailure sets the page error, whatever the
                        // code or msg.
                        setPageError(true)
                    }
                })
    }

    /**
     * 跳转到兑换中心
     */
    fun onSecondaryTextClick(activity: AppCompatActivity) {
        // The event is sent before routing, and the bundle carries the fixed int 3 under the key
        // from.
        EventLogFactory.newBuilder().event("goto_exchange_center").build().send();
        val bundle = Bundle().apply {
            putInt("from", 3)
        }
        SmartRouter.open(activity, "//exchange/center", bundle)
    }

    fun onIconClick(activity: AppCompatActivity) {
        activity.onBackPressed()
    }

    /**
     * Shows the error layout (the binding reads it under this name).
     */
    fun getLoadingLiveData() = isNetError()
}
