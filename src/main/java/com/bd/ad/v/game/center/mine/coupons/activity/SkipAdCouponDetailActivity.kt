/*
 * Shows a skip-ad coupon detail page: a video player, a title header and a list of text entries
 * from the view model's coupon, plus the user's coupon count. onCreate wires the binding and view
 * model, starts the coupon load and registers with EventBus, MissionManager and a broadcast
 * receiver. onDestroy removes each of these registrations. The AdSkipChange and ExchangeSuccess
 * events, mission changes and the reward broadcast all call refreshLogin. Login events write the
 * user into userLiveData, whose observer updates the count and the error state. onResume and
 * onPause bracket the stay-time report.
 */
package com.bd.ad.v.game.center.mine.coupons.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.base.BaseActivity
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory
import com.bd.ad.v.game.center.databinding.ActivitySkipAdCouponDetailBinding
import com.bd.ad.v.game.center.event.adskip.AdSkipChangeEvent
import com.bd.ad.v.game.center.event.exchange.ExchangeSuccessEvent
import com.bd.ad.v.game.center.event.login.AccountLoginEvent
import com.bd.ad.v.game.center.event.login.GuestLoginEvent
import com.bd.ad.v.game.center.login.UserLoginManager
import com.bd.ad.v.game.center.mine.coupons.viewModel.SkipAdCouponDetailViewModel
import com.bd.ad.v.game.center.mission.event.MissionManager
import com.bd.ad.v.game.center.model.VideoBean
import com.bd.ad.v.game.center.utils.BindingAdapters
import com.bd.ad.v.game.center.utils.DimenUtils
import com.bd.ad.v.game.center.view.text.VMediumTextView
import com.bd.ad.v.game.center.view.videoshop.layer.beforeplay.ColorForePlayLayer
import com.bd.ad.v.game.center.view.videoshop.layer.loading.LoadingLayer
import com.bd.ad.v.game.center.view.videoshop.layer.toolbar.AutoHideToolbarLayer
import com.bd.ad.v.game.center.applog.EventLogFactory
import com.bd.ad.v.game.center.AppPreferences
import com.bd.ad.v.game.center.common.log.AppLogger
import com.ss.android.videoshop.a.f
import com.ss.android.videoshop.a.m
import com.ss.android.videoshop.context.VideoContext
import com.ss.android.videoshop.e.b_2
import com.ss.ttvideoengine.Resolution
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SkipAdCouponDetailActivity : BaseActivity(), MissionManager.MissionListener {

    private lateinit var binding: ActivitySkipAdCouponDetailBinding

    private lateinit var viewModel: SkipAdCouponDetailViewModel

    private lateinit var adapter: SkipAdCouponDetailAdapter

    /**
     * Held so onDestroy can unregister the same instance; stays null until registerRewardReceiver
     * runs.
     */
    private var rewardReceiver: BroadcastReceiver? = null

    /**
     * 进入页面时间
     */
    private var resumeTime = 0L
    /**
     * Holds -1 until the listener's a(engine, videoEntity) callback stores a timestamp;
     * reportVideoPlayDuration measures from it.
     */
    private var videoStartTime = -1L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model must exist before the binding, because setViewModel hands it to the
        // layout on the next lines.
        viewModel = ViewModelProvider(viewModelStore, APIViewModelFactory.getInstance())[SkipAdCouponDetailViewModel::class.java]
        binding = DataBindingUtil.setContentView(this, R.layout.activity_skip_ad_coupon_detail)
        // Without a lifecycle owner, LiveData expressions in the layout would not update the
        // views.
        binding.lifecycleOwner = activity
        binding.setActivity(activity)
        binding.setViewModel(viewModel)

        adapter = SkipAdCouponDetailAdapter()
        binding.recyclerView.adapter = adapter

        // Registers the couponLiveData observer that consumes what loadAdCoupon produces.
        initVideoContext()
        viewModel.loadAdCoupon()
        // Retrying from the network error layout reruns the same load, and the observer redraws
        // from the new value.
        binding.networkErrorLayout.reloadText.setOnClickListener {
            viewModel.loadAdCoupon()
        }

        // Called before the registrations below, so the stored user is already seeded when refresh
        // results arrive.
        loadUserInfo()
        EventBus.getDefault().register(this)
        MissionManager.getInstance().addListener(this)
        registerRewardReceiver()
    }

    private fun initVideoContext() {
        val videoContext = VideoContext.a(this)
        videoContext.a(
            lifecycle,
            com.ss.android.videoshop.a.a.a_2(videoContext)
        )
        // A null emission is skipped by it?.run. Each non-null emission sets up the video, the
        // header and the list again.
        viewModel.couponLiveData.observe(this) {
            it?.run {
                // A coupon without a video shows no player; its title and content still show.
                // 设置视频
                this.video?.let { setupVideo(it) }
                showHeaderText(title)
                adapter.setList(content)
            }
        }
    }

    private fun setupVideo(data: VideoBean) {
        // Black is kept when parsing fails, so a bad colour only logs and never stops the page.
        var color = Color.BLACK
        try {
            // Writes the prefix back into data.cover.color, so later readers see it too; "1A2B3C"
            // becomes "#1A2B3C", and a value that already has "#" is left as is.
            if (!data.cover.color.startsWith("#")) {
                data.cover.color = "#${data.cover.color}"
            }
            color = Color.parseColor(data.cover.color)
        } catch (e: Exception) {
            AppLogger.logError("SkipAdCouponDetail", e.localizedMessage)
        }

        // Sizes the view before bindVideo so the player starts at its final height.
        adjustVideoHeight(data.width, data.height)

        val videoView = binding.videoView

        videoView.a(
            ColorForePlayLayer(
                color, data.cover.toImageBean()
            )
        )
        videoView.a(LoadingLayer())
        videoView.a(AutoHideToolbarLayer())
        videoView.setAttachListener(null)

        // The a(engine, videoEntity) override stores the start time, and overrides b and c both
        // send a duration report, so each of those calls sends one event.
        videoView.a(object : f.a_2() {

            override fun a(
                engine: m,
                videoEntity: b_2,
                what: Int
            ) {
                super.a(engine, videoEntity, what)
                // The cover layer (ColorForePlayLayer) hides itself once the first frame renders.
            }

            override fun a(engine: m, videoEntity: b_2) {
                super.a(engine, videoEntity)
                videoStartTime = System.currentTimeMillis()
            }

            override fun b(engine: m, videoEntity: b_2) {
                super.b(engine, videoEntity)
                reportVideoPlayDuration()
            }

            override fun c(engine: m, videoEntity: b_2) {
                super.c(engine, videoEntity)
                reportVideoPlayDuration()
            }
        })
        BindingAdapters.bindVideo(
            videoView,
            data,
            true,
            false,
            true,
            2,
            Resolution.SuperHigh,
            0L,
            false,
            null
        )

        // 取消视频底色
        videoView.background = null
    }

    /**
     * Derives the height from the screen width and the video's aspect ratio, so the video fills
     * the width.
     */
    private fun adjustVideoHeight(width: Int, height: Int) {
        val dm = applicationContext.resources.displayMetrics

        val screenWidth = dm.widthPixels.toFloat()

        val ratio = width.toFloat() / height.toFloat()
        val videoHeight = screenWidth / ratio

        val videoView = binding.videoView
        val lp = videoView.layoutParams

        // 竖屏视频高度不超过屏幕宽度的19/12
        val maxHeight = (screenWidth * 19 / 12).toInt()

        // Only portrait videos are capped. For example, with a 1080 px screen and a 720x1280
        // video, the ratio is 0.5625 and videoHeight is 1920. That exceeds 1080*19/12 = 1710, so
        // the height becomes 1710. A 1920x1080 video gives 1080/1.78 ≈ 607, which is used as is.
        lp.height = if (height > width && videoHeight > maxHeight) {
            maxHeight
        } else {
            videoHeight.toInt()
        }

        videoView.layoutParams = lp
    }

    private fun showHeaderText(title: String) {
        // Reuses the TextView at index 0 of adapter.headerLayout when adapter.headerLayoutCount is 1.
        // Otherwise a new header view is built and passed to adapter.addHeaderView.
        if (adapter.headerLayoutCount == 1) {
            val headerView = adapter.headerLayout?.getChildAt(0)

            if (headerView is TextView) {
                headerView.text = title
                return
            }
        }

        // Reached when no reusable TextView exists, so the first title builds a header and later
        // titles only replace its text.
        val header = VMediumTextView(this)
        header.setGravity(Gravity.CENTER)
        header.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
        header.text = title

        val lp = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        // Margins are given in dp and converted to pixels, so spacing stays the same across screen
        // densities.
        lp.topMargin = DimenUtils.dp2px(24f)
        lp.bottomMargin = DimenUtils.dp2px(8f)

        header.layoutParams = lp

        adapter.addHeaderView(header)
    }

    private fun loadUserInfo() {
        val user = AppPreferences.getInstance().getCurrentUser()

        // Seeded before observing, so the observer receives the stored user once the activity is
        // started.
        viewModel.userLiveData.value = user

        viewModel.userLiveData.observe(this) {
            // The error state is set only when there is no user and the check on activity returns
            // false; any non-null user clears it.
            if (it == null && !com.ss.android.common.util.f.a(activity)) {
                viewModel.setPageError(true)
            } else {
                viewModel.setPageError(false)
            }

            // 显示券数量
            binding.text1.text = "已拥有: ${it?.adCoupon}张"
        }

        // Runs after seeding, so the stored value shows first and refreshed data replaces it
        // later.
        refreshLogin()
    }

    private fun registerRewardReceiver() {
        rewardReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                // A null intent is ignored; the action check repeats the filter's action.
                intent ?: return
                if ("vapp.intent.action.GET_REWARD" == intent.action) {
                    refreshLogin()
                }
            }

        }
        val filter = IntentFilter("vapp.intent.action.GET_REWARD")
        registerReceiver(rewardReceiver, filter)
    }

    private fun unregisterRewardReceiver() {
        // Skips unregistering when the receiver was never created.
        rewardReceiver?.let {
            unregisterReceiver(it)
        }
    }

    /**
     * 刷新登录用户信息
     */
    private fun refreshLogin() {
        UserLoginManager.getInstance().refreshAccountInfo()
    }

    @Subscribe
    fun onAccountLoginEvent(accountLoginEvent: AccountLoginEvent) {
        // Only successful or refresh events replace the user; any other event leaves the shown
        // count unchanged.
        if (accountLoginEvent.isSuccess || accountLoginEvent.isRefresh) {
            viewModel.userLiveData.value = accountLoginEvent.user
        }
    }

    @Subscribe
    fun onGuestLoginEvent(guestLoginEvent: GuestLoginEvent) {
        if (guestLoginEvent.isSuccess || guestLoginEvent.isRefresh) {
            viewModel.userLiveData.value = guestLoginEvent.user
        }
    }

    /**
     * Delivered on the main thread, like onExchangeAwardSuccess below.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdSkipChange(event: AdSkipChangeEvent) {
        refreshLogin()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onExchangeAwardSuccess(event: ExchangeSuccessEvent) {
        refreshLogin()
    }

    override fun onResume() {
        super.onResume()
        // Starts the stay-time span that onPause reports, so each resume and pause pair yields one
        // duration.
        resumeTime = System.currentTimeMillis()
        // Falls back to "0" when no user is loaded yet.
        val coupon = viewModel.userLiveData.value?.adCoupon ?: "0"
        reportAdSkipCenterShow(coupon)
    }

    override fun onPause() {
        super.onPause()
        reportAdSkipCenterDuration()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        MissionManager.getInstance().removeListener(this)
        unregisterRewardReceiver()
    }

    /**
     * 上报广告券中心展示
     */
    private fun reportAdSkipCenterShow(num: String) {
        EventLogFactory.newBuilder().event("adskip_center_show").withCommonParams().put("coupon_num", num).send()
    }

    /**
     * 上报广告券中心停留时间
     */
    private fun reportAdSkipCenterDuration() {
        // Integer division drops the remainder, so 65400 ms is reported as 65 seconds.
        val duration = (System.currentTimeMillis() - resumeTime) / 1000
        EventLogFactory.newBuilder().event("adskip_center_duration").withCommonParams().put("duration", duration).send()
    }

    private fun reportVideoPlayDuration() {
        // Measured from the time stored by the player listener; each report uses the same start
        // until that callback stores a new one.
        val duration = (System.currentTimeMillis() - videoStartTime) / 1000
        EventLogFactory.newBuilder().event("adskip_video_play_duration").withCommonParams().put("duration", duration).send()
    }


    /**
     * ============================ 任务监听 ============================
     */

    override fun onMissionsChanged() {
        // Any mission change refreshes account info, which can change the coupon count shown.
        refreshLogin()
    }

    fun getPageTag(): String {
        return "adskip_center"
    }

    fun refreshData() {
    }
}
