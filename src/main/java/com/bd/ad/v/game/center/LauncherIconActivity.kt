/*
 * Handles a launch from a game's launcher shortcut. It reads a numeric game id and a package name
 * from the intent's component, then either opens the game page at once or fetches the game's
 * details first. handleIntent runs from both onCreate and onNewIntent, so a reused instance reacts
 * to each new shortcut tap. There are three paths: the game is installed, a local download model
 * exists but the game is not installed, or there is no local record and LauncherIconViewModel
 * fetches the details. Every path that opens a game page then calls closePage, which leaves this
 * page one second later.
 */
package com.bd.ad.v.game.center

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.bd.ad.v.game.center.applog.AppLogUtils
import com.bd.ad.v.game.center.applog.GameLogInfo
import com.bd.ad.v.game.center.applog.PageType
import com.bd.ad.v.game.center.base.BaseActivity
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory
import com.bd.ad.v.game.center.common.log.AppLogger
import com.bd.ad.v.game.center.databinding.ActivityLauncherIconBinding
import com.bd.ad.v.game.center.download.widget.impl.DownloadManager
import com.bd.ad.v.game.center.download.widget.impl.DownloadWidgetManager
import com.bd.ad.v.game.center.shortcut.ShortcutIdResolver
import com.bd.ad.v.game.center.ui.GamePageNavigator
import com.bd.ad.v.game.center.utils.ActivityStackManager
import com.bd.ad.v.game.center.utils.AppUtils

class LauncherIconActivity : BaseActivity() {
    private lateinit var viewModel: LauncherIconViewModel

    companion object {
        /**
         * Holds the id resolved in onStart. It is -1 when no id resolves and is reset to -1 in
         * onStop.
         */
        private var launchGameId: Long = -1

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawableResource(android.R.color.white)
        // binding is lazy, so this first access inflates the layout.
        setContentView(binding.root)
        handleIntent(intent)
        AppLogUtils.reportSplashAndLaunch(
            scene,
            com.bd.ad.v.game.center.applog.AppLogManager.getInstance().c(),
            if (ActivityStackManager.isColdStart()) "cold" else "hot"
        )
        ActivityStackManager.setColdStart(false)
    }

    override fun onStart() {
        super.onStart()
        // Resolved from the current intent again on every start; a null result is stored as -1.
        val id = ShortcutIdResolver.resolveLongId(intent?.component)
        launchGameId = id ?: -1
    }

    override fun onStop() {
        super.onStop()
        launchGameId = -1
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }
    override val scene: String
        get() = PageType.LAUNCHER_GAME_ICON.value

    /**
     * Both ids must resolve from the component. If either is null, the page exits right away
     * through onBackPressed without opening anything.
     */
    private fun handleIntent(intent: Intent?) {
        AppLogger.logInfo("LauncherIconActivity", "handleIntent -> intent = $intent")
        val gameId = ShortcutIdResolver.resolveLongId(intent?.component)
        if (gameId == null) {
            onBackPressed() //直接退出桌面页面
            return
        }
        val packageName = ShortcutIdResolver.resolveStringId(intent?.component)
        if (packageName == null) {
            onBackPressed() //直接退出桌面页面
            return
        }
        // A local download model means the game is already known; without one, its details must be
        // fetched by gameId.
        val downModel = DownloadManager.getInstance().getDownloadModel(packageName)
        if (downModel != null) {
            if (AppUtils.isGameInstalled(packageName)) {
                //如果游戏已经安装
                GamePageNavigator.openGamePage(this, packageName)
                closePage()
            } else { //如果未安装
                AppLogger.logInfo("LauncherIconActivity", "isDownloading -> ${downModel.isDownloading}")
                // Both branches open the game page with the model. A model that is not downloading
                // first gets new log info with this page as its source and is registered again.
                if (downModel.isDownloading) {
                    //如果是下载中的状态
                    GamePageNavigator.openGamePage(this, downModel)
                } else {
                    val gameLogInfo = GameLogInfo.newInstance()
                            .fillBasicInfo(downModel.gameInfo.toGameSummaryBean())
                            .setSource(PageType.LAUNCHER_GAME_ICON)
                    downModel.gameInfo.gameLogInfo = gameLogInfo
                    //状态为 其他时 , 则重新注册下载
                    DownloadWidgetManager.getInstance().register(downModel)
                    GamePageNavigator.openGamePage(this, downModel)
                }
                closePage()
            }
        } else {
            //本地不存在游戏的下载信息, 需要请求创建一条, 并且开始下载
            viewModel = ViewModelProvider(viewModelStore, APIViewModelFactory.getInstance())
                    .get(LauncherIconViewModel::class.java)
            // Old observers are removed first because handleIntent can run again through
            // onNewIntent. Without this, each new intent would add another pair of observers, and
            // one detail value would open the page more than once.
            viewModel.isLoading().removeObservers(this)
            viewModel.getGameDetail().removeObservers(this)
            viewModel.isLoading().observe(this) { isLoading ->
                binding.pbLoading.visibility = if (isLoading == true) View.VISIBLE else View.GONE
            }
            viewModel.getGameDetail().observe(this) { gameDetail ->
                run {
                    // A null value is ignored, so the page stays open with only the loading bar
                    // toggled. A network error is not observed here, so it does not close the page
                    // either.
                    if (gameDetail != null) {
                        val downloadModel = gameDetail.toDownloadModel()
                        val gameLogInfo = GameLogInfo.newInstance()
                                .fillBasicInfo(downloadModel.gameInfo.toGameSummaryBean())
                                .setSource(PageType.LAUNCHER_GAME_ICON)
                        AppLogger.logInfo("LauncherIconActivity", "加载游戏详情信息成功, 开始下载 -> downloadModel = $downloadModel, gameLogInfo = $gameLogInfo")
                        val model = gameDetail.toDownloadModel()
                        model.gameInfo.gameLogInfo = gameLogInfo
                        //注册下载
                        DownloadWidgetManager.getInstance().register(model)
                        GamePageNavigator.openGamePage(this, model)
                        closePage()
                    }
                }
            }
            // The load starts only after the observers are attached. The view model drops this
            // call while an earlier load is still running.
            viewModel.loadGameDetail(gameId)
        }
    }


    /**
     * Exits 1000 ms later, posted on the root view, rather than at once.
     */
    private fun closePage() {
        AppLogger.logInfo("LauncherIconActivity", "closePage -> ")
        this.binding.root.postDelayed({
            onBackPressed()
        }, 1000)
    }

    /**
     * Created on first use in onCreate and then shared by handleIntent and closePage.
     */
    private val binding by lazy {
        ActivityLauncherIconBinding.inflate(layoutInflater)
    }
}
