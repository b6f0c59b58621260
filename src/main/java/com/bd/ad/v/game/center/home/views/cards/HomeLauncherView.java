/*
 * Shows the user's local games as a horizontal row, with a header item at adapter position 0, so a
 * game at list index n sits at adapter position n + 1. setGameList either swaps in new data
 * (hiding the row when empty and logging list events) or, for the "item draw finish" source, shows
 * a one-time new-user guide or highlights one game. Taps open a detail page, start an install or
 * launch the app, logging events and posting a GameOpenEvent. The view listens on EventBus only
 * while attached, and an exposure tracker logs each game shown.
 */
package com.bd.ad.v.game.center.home.views.cards;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.AppPreferences;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.GameLogInfo;
import com.bd.ad.v.game.center.applog.EventLogFactory;
import com.bd.ad.v.game.center.applog.PageType;
import com.bd.ad.v.game.center.applog.SourceTracker;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.databinding.VHomeLauncherBinding;
import com.bd.ad.v.game.center.event.game.GameOpenEvent;
import com.bd.ad.v.game.center.home.adapter.GameLogContext;
import com.bd.ad.v.game.center.home.adapter.HomeLauncherItemAdapter;
import com.bd.ad.v.game.center.home.exposure.RenderExposeTracker;
import com.bd.ad.v.game.center.home.launcherview.HomeLauncherManager;
import com.bd.ad.v.game.center.home.launcherview.LauncherGuideHelper;
import com.bd.ad.v.game.center.home.launcherview.NewBeeGuildView;
import com.bd.ad.v.game.center.mine.bean.MineLocalGameBean;
import com.bd.ad.v.game.center.utils.VItemDecoration;
import com.bd.ad.v.game.center.utils.TimeUtils;
import com.bd.ad.v.game.center.utils.ToastHelper;
import com.bd.ad.v.game.center.utils.DimenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Description : 首页启动器，展示本地游戏
 */
public class HomeLauncherView extends ConstraintLayout {
    /**
     * Kept from the constructor; showNewBeeGuide and highlightGame cast it to FragmentActivity, so
     * the view must be built with such a context.
     */
    private Context context;
    private LinearLayoutManager layoutManager;
    private HomeLauncherItemAdapter itemAdapter;
    private VHomeLauncherBinding binding;
    /**
     * Same list the adapter holds after setGameList, so adapter data and this list stay in step;
     * never null after initView.
     */
    private List<MineLocalGameBean> gameList;
    /**
     * Set only by setGameList's data branch and read through isListEmpty.
     */
    private boolean listEmpty = false;

    /**
     * Loaded from preferences by updateNewBeeShowable and cleared through setNewBeeShowAble once
     * the guide has been shown.
     */
    private boolean newBeeShowable = false;

    /**
     * Last value passed to onWindowVisibilityChanged.
     */
    private int windowVisibility = VISIBLE;

    /**
     * Cleared as soon as a highlight is posted, so at most one highlight is queued per view
     * instance.
     */
    private boolean canHighlight = true;

    // 新手引导只弹一次
    private boolean launcherHighlightPending = true;

    public HomeLauncherView(Context context) {
        this(context, null);
    }

    public HomeLauncherView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeLauncherView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // initView reads the context field, so it must run after the assignment above.
        initView();
    }

    private void initView() {
        // attachToRoot is true, so the launcher layout becomes a child of this view.
        binding = DataBindingUtil.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.v_home_launcher, this, true);
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.launcherRecycler.setLayoutManager(layoutManager);
        gameList = new ArrayList<>();
        // Starts with no data; rows appear only when setGameList supplies a list.
        itemAdapter = new HomeLauncherItemAdapter(null);
        // Inflated against the root only for layout params, not attached, so the adapter can own
        // it as a header.
        View view = LayoutInflater.from(context).inflate(R.layout.v_launcher_head_view, (ViewGroup) binding.getRoot(), false);
        // 动态修复头布局高度问题
        ImageView imageView = view.findViewById(R.id.launch_play_iv);
        // Example: with a 1080 px wide screen, iconWidth = (int) 183.6 = 183 and expectIconHeight
        // = 183 - 549 / 66 = 183 - 8 = 175 (integer division), so the header is 175 px plus 16 dp
        // tall.
        int iconWidth = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.17); // 图标宽度
        int expectIconHeight = iconWidth - iconWidth * 3 / 66; // 图标期望的高度
        ConstraintLayout.LayoutParams layoutParams = (LayoutParams) imageView.getLayoutParams();
        layoutParams.height = expectIconHeight + DimenUtils.dpToPx(16.0F); // icon高度 + 16dp
        imageView.setLayoutParams(layoutParams);
        AppLogger.logWarn("wyy", "头布局高度：" + layoutParams.height);
        // The header takes adapter position 0; the exposure callback, the scroll log and
        // onGameOpenEvent all shift by one because of it.
        itemAdapter.addHeaderView(view, 0, 0);
        itemAdapter.setLayoutManager(layoutManager);

        VItemDecoration vItemDecoration = new VItemDecoration(context, 4, false);
        vItemDecoration.setIncludeLast(false);
        binding.launcherRecycler.addItemDecoration(vItemDecoration);
        binding.launcherRecycler.setAdapter(itemAdapter);
        // Hands this instance to the HomeLauncherManager singleton, which also supplies the hidden
        // flag, the highlight source and updateGame.
        HomeLauncherManager.getInstance().setLauncherView(this);
        itemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Pushed before any branch so that the detail, install and open events below carry
                // the launcher source.
                SourceTracker.push("launch");
                MineLocalGameBean gameBean = gameList.get(i);
                // Three outcomes: a download not yet finished or installed opens the detail page;
                // a finished but uninstalled download triggers install; a game with no download
                // model or one that is installed is launched below.
                if (gameBean.downloadModel != null) {
                    if (!gameBean.downloadModel.isFinished() && !gameBean.downloadModel.isInstalled()) {
                        // 没有完成的游戏，点击跳详情
                        new GameLogContext(-1, PageType.LAUNCH, null).openDetail(view.getContext(), i, gameBean.downloadModel.getGameInfo().toGameSummaryBean(), "", -1L, -1L);
                    }
                    if (gameBean.downloadModel.isFinished() && !gameBean.downloadModel.isInstalled()) {
                        // Reuses the row's own download button handling by clicking it
                        // programmatically; view here is the tapped row.
                        view.findViewById(R.id.bt_launcher_download).performClick(); // 下载完成则主动安装
                        // Plugin-mode games are logged as opened and updated in the manager;
                        // others are logged as installs.
                        if (gameBean.downloadModel.isPluginMode()) {
                            HomeLauncherManager.getInstance().updateGame(gameBean);
                            GameLogInfo gameLogInfo = GameLogInfo.from(PageType.LAUNCH, null, -1, i, gameBean.downloadModel.getGameInfo().toGameSummaryBean(), null);
                            EventLogFactory.newBuilder().setEventName("game_open").putParams(gameLogInfo.toBundle())
                                    .addCurrentSource()
                                    .logDebug().send();
                            EventLogFactory.newBuilder().setEventName("launch_game_open")
                                    .putParam("pkg_name", gameBean.packageName)
                                    .putParam("game_name", gameBean.appName)
                                    .putParam("g_position", i)
                                    .putParam("install_date", TimeUtils.formatCompactDate(gameBean.installTime))
                                    .putParam("install_type", gameBean.getLauncherInstallType())
                                    .logDebug().send();
                        } else {
                            EventLogFactory.newBuilder().setEventName("game_install").addCurrentSource().putParam("pkg_name",
                                            gameBean.packageName)
                                    .putParam("game_name", gameBean.appName).putParam("install_type", gameBean.getLauncherInstallType())
                                    .logDebug().send();
                            EventLogFactory.newBuilder().setEventName("launch_game_install")
                                    .putParam("pkg_name",
                                            gameBean.packageName)
                                    .putParam("game_name", gameBean.appName).putParam("install_type", gameBean.getLauncherInstallType())
                                    .logDebug().send();
                        }
                    }
                }
                // Local games have no download model; an uninstalled download never reaches this
                // branch.
                if (gameBean.downloadModel == null ||   gameBean.downloadModel.isInstalled() ) {
                    // 本地或已安装游戏，点击启动，数据上报open
                    Intent intent = getContext().getPackageManager().
                            getLaunchIntentForPackage(gameBean.packageName);
                    // Logging and the event post run only after startActivity returns; any
                    // exception in this block shows a toast and returns, so a failed launch is
                    // neither logged nor posted.
                    try {
                        getContext().startActivity(intent);
                        GameLogInfo gameLogInfo = null;
                        // Only downloaded games have game info to log; a local game logs game_open
                        // with just the current source.
                        if (gameBean.downloadModel != null){
                            gameLogInfo = GameLogInfo.from(PageType.LAUNCH, null, -1, i, gameBean.downloadModel.getGameInfo().toGameSummaryBean(), null);
                        }
                        EventLogFactory.LogEventBuilder builder = EventLogFactory.newBuilder();
                        builder.setEventName("game_open");
                        if(gameLogInfo != null){
                            builder.putParams(gameLogInfo.toBundle());
                        }
                        builder.addCurrentSource().logDebug().send();
                        EventLogFactory.newBuilder().setEventName("launch_game_open")
                                .putParam("pkg_name", gameBean.packageName)
                                .putParam("game_name", gameBean.appName)
                                .putParam("g_position", i)
                                .putParam("install_date", TimeUtils.formatCompactDate(gameBean.installTime))
                                .putParam("install_type", gameBean.getLauncherInstallType())
                                .logDebug().send();
                    } catch (Exception e) {
                        ToastHelper.showText("启动失败");
                        return;
                    }
                    // This view receives the event itself in onGameOpenEvent while it is
                    // registered.
                    EventBus.getDefault().post(new GameOpenEvent(gameBean.packageName));
                }
            }
        });
        binding.launcherRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Logs only once the scroll stops and there is at least one game.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && gameList != null && gameList.size() != 0){
                    int lastPosition = 0;
                    try {
                        // The position counts the header, so it is lowered by one to a list index.
                        // Example: with five games, if adapter position 5 is the last fully
                        // visible one, depth is 4 and bottom is "yes". NO_POSITION (-1) is left as
                        // -1.
                        lastPosition = layoutManager.findLastCompletelyVisibleItemPosition(); // 这个用来统计
                        if (lastPosition > 0){
                            lastPosition --;
                        }
                        EventLogFactory.newBuilder().setEventName("launch_game_scroll")
                                .putParam("depth", lastPosition)
                                .putParam("bottom", lastPosition == gameList.size() - 1 ? "yes" : "no")
                                .logDebug().send();
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // 启动器被隐藏
        if (HomeLauncherManager.getInstance().isHidden()) {
            setVisibility(GONE);
        }
        // Reads the new-user flag from preferences once at construction; updateNewBeeShowable can
        // be called again to reload it.
        updateNewBeeShowable();
        bindExposureListener();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        this.windowVisibility = visibility;
    }

    /**
     * source 为 "item draw finish" 时只处理新手引导与高亮，否则刷新游戏列表
     * @param games 游戏列表
     * @param source 调用来源
     */
    public void setGameList(List<MineLocalGameBean> games, String source) {
        // While hidden, both modes are skipped, so gameList keeps whatever it held before.
        if (HomeLauncherManager.getInstance().isHidden()) {
            AppLogger.logWarn("wyy", "启动器控制器设置其不可见，不刷新ui");
            return;
        }
        // source must not be null, since equals is called on it.
        if (source.equals("item draw finish")){ // 处理新手引导与高亮
            // The guide shows only when the app was resumed from the launcher and only once per
            // instance; it then clears the saved launcher game name. showNewBeeGuide needs at
            // least one game in gameList.
            if (LauncherGuideHelper.getInstance().isAppResumedFromLauncher() && launcherHighlightPending){
                setVisibility(VISIBLE);
                showNewBeeGuide(context);
                setNewBeeShowAble(false);
                launcherHighlightPending = false;
                AppPreferences.getInstanceOrNull().setLauncherOpenGame("");
            } else if (LauncherGuideHelper.getInstance().shouldShowLauncherGuide()){
                if (canHighlight){
                    // Posted so the highlight runs after the current layout pass; canHighlight is
                    // cleared at once so further draw callbacks queue nothing more.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            AppLogger.logWarn("wyy", "开始高亮整个启动器：" + HomeLauncherManager.getInstance().source);
                            highlightGame(HomeLauncherManager.getInstance().source);
                        }
                    });
                    canHighlight = false;
                }
            }
        } else {
            // A null list is treated as empty.
            if (games != null) {
                gameList = games;
            } else {
                gameList = new ArrayList<>();
            }
            itemAdapter.setNewData(gameList);
            itemAdapter.notifyDataSetChanged();
            // Exposure state is reset after new data so rows of the new list are reported afresh.
            exposureTracker.refresh(true);
            // An empty list hides the row, but a non-empty list does not make it visible again
            // here; only the guide branch above sets VISIBLE.
            if (gameList.size() == 0) {
                setVisibility(GONE);
                listEmpty = true;
            } else {
                listEmpty = false;
            }
            // "resume" refreshes skip the list log. The first-open flag is read once before the
            // loop, so every game in one refresh logs the same first_launcher value.
            if (gameList.size() != 0 && !source.equals("resume")){
                String launch = "no";
                boolean isFirst = AppPreferences.getInstanceOrNull().consumeVLaunchFirstOpen();
                if (isFirst){
                    launch = "yes";
                }
                for (MineLocalGameBean game:gameList){
                    EventLogFactory.newBuilder().setEventName("home_launch_list").putParam("first_launcher", launch)
                            .putParam("pkg_name", game.packageName).putParam("game_name", game.appName).send();
                }
            }
        }

    }

    public void setNewBeeShowAble(boolean showable) {
        this.newBeeShowable = showable;
    }

    public void updateNewBeeShowable() {
        newBeeShowable = AppPreferences.getInstanceOrNull().isVLauncherNewBee();
        AppLogger.logWarn("wyy", "本次是否弹出新手引导：" + newBeeShowable);
    }

    /**
     * 弹出新手引导，指向第一个游戏
     *
     * @param context 宿主 FragmentActivity
     */
    private void showNewBeeGuide(Context context) {
        // Adapter position 1 is the first game's row, matching gameList.get(0) below.
        FragmentActivity activity = ((FragmentActivity) context);
        View view = layoutManager.findViewByPosition(1);
        MineLocalGameBean gameBean = gameList.get(0);
        FrameLayout frameLayout = (FrameLayout) activity.getWindow().getDecorView();
        NewBeeGuildView newBeeGuildView = new NewBeeGuildView(context);
        newBeeGuildView.setTargetView(view);
        newBeeGuildView.setGuildType(1);
        // Only games with a download model get their name in the guide; preferences store appName
        // either way.
        if (gameBean.downloadModel != null){
            newBeeGuildView.setGameName(gameBean.appName);
        } else {
            newBeeGuildView.setGameName("");
        }
        AppPreferences.getInstanceOrNull().setNewBeeGuildName(gameBean.appName);
        // Added to the window's decor view so the guide overlays the whole activity.
        frameLayout.addView(newBeeGuildView);
        newBeeGuildView.show();
        AppLogger.logWarn("wyy", "弹出新手引导！");
    }

    /**
     * Finds the package's list index; if it is absent, index ends equal to gameList.size().
     */
    private void highlightGame(final String packageName) {
        try {
            int index = 0;
            Iterator<MineLocalGameBean> iterator = gameList.iterator();
            while (iterator.hasNext()) {
                MineLocalGameBean mineLocalGameBean = iterator.next();
                if (mineLocalGameBean.packageName.equals(packageName)) {
                    break;
                }
                index++;
            }
            int delay = 300;
            // Scrolls to one past the target's adapter position (index + 1) when such a position
            // exists. Example: five games, target at index 1, scroll to 3 with a 300 ms delay;
            // target at index 4, scroll to 5 with 400 ms.
            if (index + 2 < gameList.size()) {
                binding.launcherRecycler.scrollToPosition(index + 2);
            } else {
                binding.launcherRecycler.scrollToPosition(index + 1);
                delay = 400;
            }
            binding.launcherRecycler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Searched again because gameList may be replaced by setGameList during the
                    // delay.
                    Iterator<MineLocalGameBean> iterator = gameList.iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        MineLocalGameBean mineLocalGameBean = iterator.next();
                        if (mineLocalGameBean.packageName.equals(packageName)) {
                            break;
                        }
                        index++;
                    }
                    View view = layoutManager.findViewByPosition(index + 1);
                    // findViewByPosition returns null when the row is not laid out, such as when
                    // the scroll has not brought it on screen.
                    if (view == null) {
                        AppLogger.logWarn("wyy", "positionView == null，启动器高亮失败");
                        return;
                    }
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    // Guide type 2 targets the whole launcher and is given the row's screen
                    // position and that game's name.
                    FrameLayout frameLayout = (FrameLayout) ((FragmentActivity) context).getWindow().getDecorView();
                    NewBeeGuildView newBeeGuildView = new NewBeeGuildView(context);
                    newBeeGuildView.setTargetView(HomeLauncherView.this);
                    newBeeGuildView.setGuildType(2);
                    newBeeGuildView.setLauncherItemLocation(location);
                    newBeeGuildView.setGameName(gameList.get(index).appName);
                    frameLayout.addView(newBeeGuildView);
                    newBeeGuildView.show();
                }
            }, delay); // 过渡延迟
        } catch (Exception e) {
            // Catches only the lookup and scroll above; the delayed runnable runs later, outside
            // this try.
            AppLogger.logWarn("wyy", "启动器高亮异常：" + e.getMessage());
        }
    }

    public boolean isListEmpty() {
        return listEmpty;
    }

    /**
     * Field initialisers run before the constructor body, so the tracker exists when initView
     * calls bindExposureListener, even though it is declared down here.
     */
    private RenderExposeTracker exposureTracker = new RenderExposeTracker();
    private RenderExposeTracker.ExposureCallback exposureCallback = new RenderExposeTracker.ExposureCallback() {
        @Override
        public void onVisibleItemsChanged(@NonNull Map<Integer, View> visibleViewMap) {

        }

        @Override
        public void onItemExposed(@NonNull View view, boolean isFirstFullRender, int position) {
            // Example: adapter position 3 maps to gameList index 2.
            if (position == 0) return; // 过滤占位符
            int truePosition = position - 1; // 因为有占位符，所以真实的位置数要减1；
            MineLocalGameBean gameBean = gameList.get(truePosition);
            EventLogFactory.newBuilder().setEventName("launch_game_show").putParam("pkg_name", gameBean.packageName)
                    .putParam("game_name", gameBean.appName).putParam("g_position", truePosition)
                    .putParam("install_date", TimeUtils.formatCompactDate(gameBean.installTime))
                    .putParam("install_type", gameBean.getLauncherInstallType())
                    .logDebug().send();
        }
    };

    private void bindExposureListener() {
        exposureTracker.attach(binding.launcherRecycler, exposureCallback);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration on attach and removal on detach keep the subscription only for the time the
        // view is in a window.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onGameOpenEvent(GameOpenEvent event) {
        // Stops at the first row with a matching package. Only a plugin-mode game not yet clicked
        // is marked, once, and stored through the manager.
        for (int i = 0; i < itemAdapter.getData().size(); i++){
            MineLocalGameBean model = (MineLocalGameBean) itemAdapter.getData().get(i);
            if (!TextUtils.isEmpty(model.packageName) && model.packageName.equals(event.packageName)){
                if (!model.isClicked && model.downloadModel != null && model.downloadModel.isPluginMode()) { // 只对插件模式
                    model.isClicked = true;
                    HomeLauncherManager.getInstance().updateGame(model);
                    // i + 1 skips the header; the payload asks for a partial rebind of that row.
                    itemAdapter.notifyItemChanged(i + 1, true);
                }
                break;
            }
        }
    }

    public boolean isShowing() {
        // Checks only this view's own flag, not windowVisibility or its parents.
        return getVisibility() == VISIBLE;
    }
}
