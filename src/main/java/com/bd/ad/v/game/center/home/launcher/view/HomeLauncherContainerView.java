/*
 * Hosts the home launcher's horizontal RecyclerView and connects it to the HomeLauncherManager
 * singleton. The constructor inflates the layout and initialises the manager. It then builds the
 * layout manager and an adapter with a 12dp leading spacer, hands the adapter and this view to the
 * manager, and starts it. A non-empty cached game list makes the view visible and is posted on
 * EventBus as a cache event. Height is applied in a posted step, and hide/show resize the parent
 * container as well as this view.
 */
package com.bd.ad.v.game.center.home.launcher.view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.databinding.ViewHomeLauncherBinding;
import com.bd.ad.v.game.center.home.HomeConfig;
import com.bd.ad.v.game.center.home.launcher.adapter.HomeLauncherAdapter;
import com.bd.ad.v.game.center.home.launcher.bean.CardListEvent;
import com.bd.ad.v.game.center.home.launcher.bean.LauncherGameBean;
import com.bd.ad.v.game.center.home.launcher.config.LauncherConfig;
import com.bd.ad.v.game.center.home.launcher.stats.LauncherStats;
import com.bd.ad.v.game.center.home.launcher.ue.LauncherUeConfig;
import com.bd.ad.v.game.center.home.launcherview.HomeLauncherManager;
import com.bd.ad.v.game.center.settings.LoadingSettings;
import com.bd.ad.v.game.center.utils.DimenUtils;
import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeLauncherContainerView extends FrameLayout {
    private ViewHomeLauncherBinding binding;
    private HomeLauncherAdapter adapter;

    public RecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    public HomeLauncherAdapter getAdapter() {
        return adapter;
    }

    public HomeLauncherContainerView(Context context) {
        this(context, null);
    }

    public HomeLauncherContainerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeLauncherContainerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with no parent and then added by addView, so the binding root is the single
        // child added here and binding.recyclerView is what getRecyclerView returns.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_home_launcher, null, false);
        addView(binding.getRoot());
        // init runs before initView, which passes the adapter and this view to the same manager
        // and only then calls start; keep that order.
        HomeLauncherManager.getInstance().init();
        initView();
    }

    private void initView() {

        AppLogger.logDebug("【启动器】", "启动器 initView ");

        // 初始化经过时间
        LauncherStats.initViewTime = SystemClock.elapsedRealtime();

        // Prefetch collection is wrapped in a catch, so an exception thrown there is printed and
        // logged instead of propagating out of the RecyclerView; no other behaviour of the layout
        // manager is changed.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false) {
            @Override
            public void collectAdjacentPrefetchPositions(int dx, int dy, RecyclerView.State state, LayoutPrefetchRegistry layoutPrefetchRegistry) {
                try {
                    super.collectAdjacentPrefetchPositions(dx, dy, state, layoutPrefetchRegistry);
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.logError("【启动器】", e.getMessage());
                    Log.e("【启动器】", e.getMessage());
                }
            }
        };

        binding.recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new HomeLauncherAdapter();
        View headView = new View(getContext());
        // A blank 12dp by 12dp view is registered as the adapter's header; its width acts as
        // spacing in the horizontal list.
        headView.setLayoutParams(new ViewGroup.LayoutParams(DimenUtils.dp2px(12.0F), DimenUtils.dp2px(12.0F)));
        adapter.addHeaderView(headView, -1, 0);
        binding.recyclerView.setAdapter(adapter);

        final List<LauncherGameBean> cache = LauncherConfig.getCachedList();
        // Only a non-null, non-empty cache makes the view visible here; otherwise visibility is
        // not touched in this method.
        if (cache != null && !cache.isEmpty()) {
            setVisibility(VISIBLE);
            // post defers the event until after the constructor has returned, so the manager
            // already holds the adapter and has been started when the cached list is delivered.
            post(() -> postCachedList(cache));
        }

        // The manager receives the adapter and this container before start is called; the matching
        // release call is in onDetachedFromWindow.
        HomeLauncherManager.getInstance().setAdapter(adapter);
        HomeLauncherManager.getInstance().setContainerView(this);
        HomeLauncherManager.getInstance().start();
        
        scheduleHeightUpdate();

        AppLogger.logDebug("【启动器】", "a b , 是否显示新Launcher : " + LoadingSettings.isShowNewLauncher());
        AppLogger.logDebug("【启动器】", "a b , 是否请求时长 : " + LoadingSettings.isRequestDuration());
    }


    private static void postCachedList(List<LauncherGameBean> cache) {
        AppLogger.logInfo("【启动器】", "启动区有缓存 ~ " + cache.size());
        // 1 is CardListEvent.TYPE_CACHE: the manager shows it only while the strip has no games.
        EventBus.getDefault().post(new CardListEvent(cache, 1));
    }

    /**
     * 延时设置正确的高度
     */
    private void scheduleHeightUpdate() {
        // Deferred because getLayoutParams is still null while the constructor runs, since the
        // view has no parent yet; a posted runnable runs once the view is attached.
        post(this::applyHeight);
    }

    private void applyHeight() {
        // The cast needs the parent to be a FrameLayout, as LayoutParams here is
        // FrameLayout.LayoutParams; when the params are null the height is left unset.
        final LayoutParams lp = (LayoutParams) getLayoutParams();
        if (lp == null) return;
        if (HomeConfig.useLauncher184) {
            lp.height = (int) getContext().getResources().getDimension(R.dimen.home_launcher_height_184);
        } else {
            lp.height = (int) getContext().getResources().getDimension(R.dimen.home_launcher_height);
        }
        setLayoutParams(lp);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Each detach releases the shared manager, pairing with the init and start done in the
        // constructor.
        HomeLauncherManager.getInstance().release();
    }

    public void hide() {
        // The parent must be a FrameLayout whose own layout params are AppBarLayout.LayoutParams.
        // hide collapses the parent to height 0 and sets both it and this view to GONE.
        final AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) ((FrameLayout) getParent()).getLayoutParams();
        layoutParams.height = 0;
        ((FrameLayout) getParent()).setLayoutParams(layoutParams);
        ((FrameLayout) getParent()).setVisibility(GONE);
        setVisibility(GONE);
    }

    public void show() {
        final AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) ((FrameLayout) getParent()).getLayoutParams();
        // In 184 mode the parent height comes from LauncherUeConfig.launcherHeight184, otherwise
        // from the home_launcher_height dimension. This view's own height is then reapplied by the
        // posted applyHeight.
        if (HomeConfig.useLauncher184) {
            layoutParams.height = LauncherUeConfig.launcherHeight184;
        } else {
            layoutParams.height = (int) getResources().getDimension(R.dimen.home_launcher_height);
        }
        ((FrameLayout) getParent()).setLayoutParams(layoutParams);
        ((FrameLayout) getParent()).setVisibility(VISIBLE);
        scheduleHeightUpdate();
        setVisibility(VISIBLE);
    }
}
