/*
 * A bound service exposes an AIDL IAdSkipInterface binder, which other processes call to ask
 * whether a game may show a skip-ad icon and to spend a skip-ad ticket. canShowSkipIcon checks
 * AdSkipGameChecker, maps the coupon count response into an AdSkipInfo and returns it through
 * IAdBeanCallback. useSkipTicket resolves the package to a game id through DownloadManager, sends
 * api.skipAd and reports the outcome through IAdSkipCallback. Toasts are posted to the main
 * handler, and a successful skip also posts AdSkipChangeEvent on EventBus. Every call on a remote
 * callback is wrapped so that a RemoteException is only logged.
 */
package com.bd.ad.v.game.center.virtual

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.os.RemoteException
import android.view.Gravity
import com.bd.ad.mira.adskip.IAdBeanCallback
import com.bd.ad.mira.adskip.IAdSkipCallback
import com.bd.ad.mira.adskip.IAdSkipInterface
import com.bd.ad.mira.virtual.floating.model.AdSkipInfo
import com.bd.ad.v.game.center.common.log.AppLogger
import com.bd.ad.v.game.center.download.widget.impl.DownloadManager
import com.bd.ad.v.game.center.event.adskip.AdSkipChangeEvent
import com.bd.ad.v.game.center.http.ApiProvider
import com.bd.ad.v.game.center.http.ApiObserver
import com.bd.ad.v.game.center.http.SchedulerTransformers
import com.bd.ad.v.game.center.utils.DimenUtils
import com.bd.ad.v.game.center.login.UserLoginManager
import com.bd.ad.v.game.center.model.BaseResponseModel
import com.bd.ad.v.game.center.model.WrapperResponseModel
import com.bd.ad.v.game.center.simple.EmptyObserver
import com.bd.ad.v.game.center.utils.ToastHelper
import com.bd.ad.v.game.center.view.videoshop.layer.mainthread.MainThreadHandler
import com.bd.ad.v.game.center.virtual.model.AdCouponInfo
import com.bd.ad.v.game.center.virtual.provider.AdSkipGameChecker
import io.reactivex.functions.Function
import org.greenrobot.eventbus.EventBus

class AdSkipService : Service() {

    /**
     * One binder instance is created per service and returned from every onBind, so all clients
     * share it and its api.
     */
    private val skipBinder = SkipBinder()

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent): IBinder? {
        return skipBinder
    }

    class SkipBinder : IAdSkipInterface.Stub() {

        /**
         * api is fetched once when the binder is built and reused for both the count request and
         * the skip request.
         */
        val api = ApiProvider.getApi()

        /**
         * Bridges a skipAd response to the remote IAdSkipCallback: success shows a toast, posts
         * AdSkipChangeEvent and then calls onSuccess; failure calls onFail.
         */
        class SkipCallbackObserver(private val callback: IAdSkipCallback) :
            ApiObserver<BaseResponseModel<*>>() {

            override fun onSuccess(response: BaseResponseModel<*>) {
                // 免广使用成功文字提示，需要在主线程显示
                MainThreadHandler.getMainHandler().post(SkipSuccessToast)

                // The event is posted before the remote callback, so in-process subscribers hear
                // of the spend even if calling the client throws.
                EventBus.getDefault().post(AdSkipChangeEvent())
                try {
                    callback.onSuccess()
                } catch (e: RemoteException) {
                    AppLogger.logError(TAG, e.message, e)
                }
            }

            override fun onFailure(code: Int, msg: String?) {
                AppLogger.logInfo(TAG, msg)
                try {
                    callback.onFail()
                } catch (e: RemoteException) {
                    AppLogger.logError(TAG, e.message, e)
                }
                // Only code 11 shows the server msg as a toast, and every failure still calls
                // onFail first.
                if (code == 11) {
                    MainThreadHandler.getMainHandler().post(ShowToastTask(msg))
                }
            }

            /**
             * 免广失败时的Toast提示
             */
            private class ShowToastTask(private val text: String?) : Runnable {
                override fun run() {
                    // text may be null and is passed to ToastHelper unchanged.
                    ToastHelper.showText(text)
                }
            }

            /**
             * 免广成功Toast提示
             */
            private object SkipSuccessToast : Runnable {
                override fun run() {
                    ToastHelper.showText(
                        "星橙乐园已为你跳过广告\n并直接获取奖励",
                        Gravity.TOP,
                        0,
                        DimenUtils.dpToPx(24F)
                    )
                }
            }
        }


        /**
         * @param packageName 游戏包名
         * @param callback    回调是否可以显示免广图标
         */
        override fun canShowSkipIcon(packageName: String?, callback: IAdBeanCallback?) {
            AppLogger.logDebug(TAG, "call canShowSkipIcon")
            // 回调判空
            if (callback == null) return
            // A null callback, an empty package name or an unsupported game each return with no
            // reply, so the client never receives onResult in those cases.
            if (packageName.isNullOrEmpty()) return
            AppLogger.logDebug(TAG, "actual call canShowSkipIcon")
            // 查询游戏是否支持免广
            val isSupport = AdSkipGameChecker.isSupported(packageName)
            if (!isSupport) {
                AppLogger.logError(TAG, "该游戏不支持免广告功能")
                return
            }
            // isSupport is always true at this point because the false case returned above, so
            // every AdSkipInfo built below reports isSupported true.
            api.adCouponCount
                .map(AdBeanMapper(isSupport))
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(AdBeanCallbackObserver(callback))
        }

        private class AdBeanMapper(private val supported: Boolean) :
            Function<WrapperResponseModel<AdCouponInfo>, AdSkipInfo> {
            /**
             * Missing data yields zeros. For example, count 3 and limit 5 give adCount 3,
             * skipCount 5 and canSkip true, while null data gives 0, 0 and false. isLogin is read
             * at mapping time.
             */
            override fun apply(it: WrapperResponseModel<AdCouponInfo>): AdSkipInfo {
                return AdSkipInfo().apply {
                    isSupported = supported
                    adCount = it.data?.count ?: 0
                    skipCount = it.data?.limit ?: 0
                    canSkip = adCount > 0
                    isLogin = UserLoginManager.getInstance().isAccountLogin
                }
            }
        }

        private class AdBeanCallbackObserver(private val callback: IAdBeanCallback) :
            EmptyObserver<AdSkipInfo>() {
            override fun onNext(t: AdSkipInfo) {
                AppLogger.logInfo(TAG, "canShowSkipIcon: $t")
                try {
                    callback.onResult(t)
                } catch (e: RemoteException) {
                    AppLogger.logError(TAG, e.message, e)
                }
            }

            /**
             * Errors, including a failed count request, are only logged, and the client is not
             * told.
             */
            override fun onError(e: Throwable) {
                AppLogger.logError(TAG, e.message, e)
            }

        }

        override fun useSkipTicket(bundle: Bundle, callback: IAdSkipCallback?) {
            // 回调判空
            if (callback == null) return

            // A missing time key reads as 0L from Bundle.getLong, and the value is sent on without
            // any range check.
            val time = bundle.getLong("time")
            val pkg = bundle.getString("packageName")
            // 包名校验
            if (pkg.isNullOrEmpty()) {
                AppLogger.logWarn(TAG, "package name is null !")
                return
            }

            // 获取游戏对应的GameModel
            val gameData = DownloadManager.getInstance().getGameModel(pkg)
            // Without a cached GameModel there is no gameId to send, so the call ends without
            // invoking the callback.
            if (gameData == null) {
                AppLogger.logWarn(TAG, "数据出错!正在运行的游戏从缓存中读不到GameModel!")
                return
            }

            // No Disposable is kept here, so the subscription lasts until the request completes.
            api.skipAd(gameData.gameId, time)
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(SkipCallbackObserver(callback))
        }

    }

    companion object {
        private const val TAG = "AdSkipService"

    }
}
