/*
 * Hosts a web page for the game named by the "packageName" extra. onCreate reads the extras before
 * the base setup, registers two JavaScript APIs bound to that package and, when the package is
 * non-empty, logs a launch event and opens the exchange centre route. Both of these use the game's
 * id and name from the download manager's model. Every resume broadcasts a rebind request inside
 * this app. finish tells the page it is closing, then plays the slide-out animation if opening
 * requested one.
 */
package com.bd.ad.v.game.center.virtual;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.applog.EventLogFactory;
import com.bd.ad.v.game.center.base.web.BaseWebActivity;
import com.bd.ad.v.game.router.SmartRouter;
import com.bd.ad.v.game.center.base.web.api.CommonInfoApi;
import com.bd.ad.v.game.center.base.web.api.FetchDidApi;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.databinding.ActivityNoTitleWebBinding;
import com.bd.ad.v.game.center.download.widget.impl.DownloadManager;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;

public class GameCenterWebActivity extends BaseWebActivity {
    private ActivityNoTitleWebBinding binding;
    private static final String TAG = GameCenterWebActivity.class.getSimpleName();
    private String packageName;
    private boolean shouldAnimate;

    @Override
    protected void initContentView() {
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_no_title_web);
        // Tapping the space above the page closes the activity.
        binding.topSpace.setOnClickListener(this::onBackClicked);
    }

    @Override
    protected void onReceivedTitle(WebView view, String url) {

    }

    private void onBackClicked(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (getIntent() != null) {
            // The bottom-in transition applies only when the anim extra is true; shouldAnimate
            // makes finish play the matching exit.
            boolean anim = getIntent().getBooleanExtra("anim", false);
            if (anim) {
                shouldAnimate = true;
                overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
            }
            //获取packageName
            packageName = getIntent().getStringExtra("packageName");
            AppLogger.logDebug(TAG, "用户通用中心关联的游戏packageName:" + packageName);
        }
        super.onCreate(savedInstanceState);
        // Both APIs receive packageName as read from the intent, which is null when the extra is
        // absent.
        registerApi("biz.fetchDid", new FetchDidApi(packageName));
        registerApi("biz.fetchCommonInfo", new CommonInfoApi(packageName));
        // trackLaunch and openUserCenter each do nothing when the download manager has no model
        // for this package.
        if (!TextUtils.isEmpty(packageName)) {
            //上报启动事件
            trackLaunch(packageName);
            //跳转到用户的游戏中心
            openUserCenter(packageName);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Uses the same action that GameInfoService sends when bound. setPackage keeps the
        // broadcast inside this app, and openGame marks it as coming from an open game.
        Intent updata = new Intent("_MIRA_protected_com.bd.ad.v.game.center.RE_BIND_GAME_INFO_SERVICE_ACTION");
        updata.putExtra("openGame", true);
        updata.setPackage(VApplication.getContext().getPackageName());
        VApplication.getContext().sendBroadcast(updata);
    }

    private void trackLaunch(String packageName) {
        GameDownloadModel gameDownloadModel = DownloadManager.getInstance().getGameModel(packageName);
        if (gameDownloadModel != null) {
            long gameId = gameDownloadModel.getGameId();
            Bundle bundle = new Bundle();
            bundle.putString("pkg_name", packageName);
            bundle.putString("game_id", String.valueOf(gameId));
            bundle.putString("source", "vapp_launcher_menu");
            // The game id is sent as a string, together with a fixed source value.
            EventLogFactory.newBuilder().event("community_launch").params(bundle).withCommonParams().send();
        }
    }

    private   void openUserCenter(String packageName) {
        GameDownloadModel gameDownloadModel = DownloadManager.getInstance().getGameModel(packageName);
        if (gameDownloadModel != null) {
            long gameId = gameDownloadModel.getGameId();
            Bundle bundle = new Bundle();
            bundle.putString("game_name", gameDownloadModel.getName());
            bundle.putString("game_id", String.valueOf(gameId));
            bundle.putString("source", "vapp_launcher_menu");
            // Passes the game's name and id to the exchange centre route, opened on top of this
            // page.
            SmartRouter.open(this, "//exchange/center", bundle);
        }
    }

    @Override
    protected ProgressBar getProgressBar() {
        return null;
    }

    @Override
    protected void initTitleBar() {

    }

    @Override
    protected WebView getWebView() {
        return binding.webView;
    }

    @Override
    public void finish() {
        // The JavaScript close callback is sent before super.finish, so the page hears about the
        // close while the activity is still open.
        sendJsEvent("nativeClosePageCallBack", (String) null);
        super.finish();
        if (shouldAnimate) {
            overridePendingTransition(0, R.anim.bottom_out);
        }
    }

}
