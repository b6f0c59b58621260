/*
 * Runs the "me" page: a data-bound layout backed by MineViewModel, with a four-column game grid
 * under a blank header. Local games are inserted at the front of the adapter's list and selected
 * games are appended at its tail. Data arrives three ways: from a cached list or the view model's
 * localGames and selectedGames LiveData, from the refresh handler run on each onResume, and from
 * EventBus login and reservation events. EventBus and MissionManager registration happens in
 * onViewCreated and is undone in onDestroyView. After the list changes, the page reports installed
 * games, updates view state and app bar scroll flags, and logs show events.
 */
package com.bd.ad.v.game.center.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.AppPreferences;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.EventLogFactory;
import com.bd.ad.v.game.center.base.BaseFragment;
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory;
import com.bd.ad.v.game.center.databinding.FragmentMineBinding;
import com.bd.ad.v.game.center.databinding.ItemMineGameEmptyBinding;
import com.bd.ad.v.game.center.event.GameReserveEvent;
import com.bd.ad.v.game.center.event.login.AccountLoginEvent;
import com.bd.ad.v.game.center.event.login.GuestLoginEvent;
import com.bd.ad.v.game.center.home.exposure.RenderExposeTracker;
import com.bd.ad.v.game.center.login.User;
import com.bd.ad.v.game.center.login.UserLoginManager;
import com.bd.ad.v.game.center.login.callback.LoginStateCallback;
import com.bd.ad.v.game.center.mine.adapter.MineGameListAdapter;
import com.bd.ad.v.game.center.mine.bean.MineLocalGameBean;
import com.bd.ad.v.game.center.mine.gamelist.LocalGameListManager;
import com.bd.ad.v.game.center.mine.viewModel.MineViewModel;
import com.bd.ad.v.game.center.mission.event.MissionManager;
import com.bd.ad.v.game.center.utils.TimeUtils;
import com.bd.ad.v.game.center.utils.ToastHelper;
import com.bytedance.common.utility.n;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MineFragment extends BaseFragment implements  MissionManager.MissionListener {

    private FragmentMineBinding binding;
    private MineViewModel viewModel;
    private MineGameListAdapter gameListAdapter;
    /**
     * Reports grid children as they become visible; it is attached in onViewCreated and refreshed
     * on each resume.
     */
    private RenderExposeTracker exposureTracker = new RenderExposeTracker();
    /**
     * Last known user. onGuestLoginEvent reads it before overwriting it, to tell a first login
     * from a later one.
     */
    private User currentUser;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view model is scoped to this fragment's own store, so it is not shared with the host
        // activity.
        viewModel = new ViewModelProvider(getViewModelStore(), APIViewModelFactory.getInstance()).get(MineViewModel.class);
        binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false);
        binding.setViewModel(viewModel);
        binding.setActivity(getActivity());
        // Without a lifecycle owner, LiveData expressions in the layout would not update the
        // views.
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
        observeUser();
        // Must run before observeViewModel, because the cache handler and the observers registered
        // there use gameListAdapter.
        initRecyclerView();
        setupListeners();
        observeViewModel();
        MissionManager.getInstance().flushPendingSignIn();
        // Removed again in onDestroyView, so onMissionsChanged only reaches this fragment while
        // its view exists.
        MissionManager.getInstance().addListener(this);
        viewModel.loadMissionInfo();

        exposureTracker.attach(binding.gameListView, new RenderExposeTracker.ExposureCallback() {
            @Override
            public void onItemExposed(View childView, boolean exposed, int adapterPosition) {
                // The tracker reports adapter positions, which count the blank header view; the
                // data index is that position less the header count. The guard keeps get() from
                // throwing for the header and the empty view.
                int position = adapterPosition - gameListAdapter.getHeaderLayoutCount();
                if (exposed && position >= 0 && position < gameListAdapter.getData().size()) {
                    MineLocalGameBean gameBean = gameListAdapter.getData().get(position);
                    // g_position logs the data index, not the adapter position the tracker
                    // reported.
                    EventLogFactory.newBuilder().setEventName("me_game_show").put("pkg_name", gameBean.packageName)
                            .put("game_name", gameBean.appName).put("g_position", position)
                            .put("install_date", TimeUtils.formatCompactDate(gameBean.installTime))
                            .put("install_type", gameBean.getInstallType()).send();
                }
            }
            @Override
            public void onVisibleItemsChanged(Map<Integer, View> views) {

            }
        });
    }

    /**
     * Initial loads start only when a user is already stored; otherwise the lists are filled later
     * through the login events. The observers are registered in both cases.
     */
    private void observeViewModel() {
        boolean logged = AppPreferences.getInstanceOrNull().getCurrentUser() != null;
        if (logged) {
            viewModel.loadSelectedGames();
            // With the cache enabled, the cached list is shown first; the handler falls back to
            // loadLocalGames when the cache is null or empty.
            if (LocalGameListManager.isGameListCacheEnabled()) {
                viewModel.setLoading(true);
                // A main-looper handler, so the adapter and view model are touched on the UI
                // thread.
                LocalGameListManager.loadGameListCache(new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        List<MineLocalGameBean> gameList = (List<MineLocalGameBean>) msg.obj;
                        if (gameList != null && !gameList.isEmpty()) {
                            gameListAdapter.setNewData(gameList);
                        } else {
                            viewModel.loadLocalGames();
                        }
                        viewModel.setLoading(false);
                        // Runs in both branches, after the loading flag is cleared.
                        onListUpdated();
                    }
                });
            } else {
                viewModel.loadLocalGames();
            }
        }
        viewModel.localGames.observe(getViewLifecycleOwner(), new Observer<List<MineLocalGameBean>>() {
            @Override
            public void onChanged(List<MineLocalGameBean> mineLocalGameBeans) {
                handleLocalGames(mineLocalGameBeans);
            }

            public void handleLocalGames(List<MineLocalGameBean> localGames) {
                viewModel.setLoading(false);
                List<MineLocalGameBean> gameList = gameListAdapter.getData();
                // An empty adapter always takes the new list. Otherwise the update is skipped when
                // every incoming game is already present, for example after the cached list was
                // shown; an empty incoming list is also skipped in that case.
                if (!gameList.isEmpty() && gameList.containsAll(localGames)) {
                    return;
                }
                // Old type 1 and type 4 items are dropped before the fresh local games go in at
                // index 0, so they are replaced rather than duplicated, and the type 2 tail stays
                // in place.
                removeItemsOfTypes(1, 4);
                gameListAdapter.addData(0, localGames);
                gameListAdapter.notifyDataSetChanged();
                // The cast requires the adapter's data list to be an ArrayList.
                LocalGameListManager.saveGameListCache((ArrayList<MineLocalGameBean>) gameListAdapter.getData());
                onListUpdated();
            }
        });
        viewModel.selectedGames.observe(getViewLifecycleOwner(), new Observer<List<MineLocalGameBean>>() {
            @Override
            public void onChanged(List<MineLocalGameBean> mineLocalGameBeans) {
                handleSelectedGames(mineLocalGameBeans);
            }

            public void handleSelectedGames(List<MineLocalGameBean> selectedGameList) {
                List<MineLocalGameBean> buffList = new ArrayList<>();
                // Walks backwards and collects the run of type 2 items at the tail, stopping at
                // the first other type; types [1,1,2,2] yield the last two.
                for (int i = gameListAdapter.getData().size() - 1; i >= 0; i--) {
                    if (gameListAdapter.getData().get(i).getItemType() == 2) {
                        buffList.add(gameListAdapter.getData().get(i));
                    } else {
                        break;
                    }
                }
                // Same size plus containsAll treats the same games in any order as unchanged,
                // which avoids a remove-and-append.
                if (buffList.containsAll(selectedGameList) && buffList.size() == selectedGameList.size()) {
                    return;
                }
                // Removes every type 2 and type -1 item, then appends the new selection at the
                // tail.
                removeItemsOfTypes(2, -1);
                gameListAdapter.addData(selectedGameList);
            }
        });
    }

    private void setupListeners() {
        binding.appbarMine.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset is 0 when expanded and negative while collapsing. Its magnitude
                // divided by the app bar height less the top text height gives the title
                // background alpha; for example, i = -150 with height 400 and text height 100
                // gives 0.5.
                float offsetAlpha = (float) (i * (-1)) / ((float) appBarLayout.getHeight() - binding.mineRvTopText.getHeight());
                binding.topTitle.titleBackground.setAlpha(offsetAlpha);
            }
        });
        binding.networkErrorLayout.reloadText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When this check fails, only the toast is shown and no reload starts.
                if (com.ss.android.common.util.f.a(activity)) {
                    viewModel.setLoading(true);
                    // Loading stays on until the callback: onError clears it, and
                    // refreshLoginState runs only for a non-null user.
                    UserLoginManager.getInstance().whenLoggedIn(new LoginStateCallback() {
                        @Override
                        public void onSuccess(User user) {
                            if (user != null) {
                                refreshLoginState();
                            }
                        }

                        @Override
                        public void onError(int i, String s) {
                            viewModel.setLoading(false);
                        }

                    });
                } else {
                    ToastHelper.showText("网络未连接");
                }
            }
        });
    }

    private void initRecyclerView() {
        RecyclerView recyclerView = binding.gameListView;
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        gameListAdapter = new MineGameListAdapter(this);
        recyclerView.setAdapter(gameListAdapter);
        // Items are added and removed by hand elsewhere in this class; with no animator, those
        // changes apply without animation.
        recyclerView.setItemAnimator(null);

        // Blank full-width header whose height is n.a(activity, 24.0F). It shifts adapter
        // positions by the header count, which the exposure callback subtracts.
        View backgroundView = new View(activity);
        int heightPx = (int) n.a(activity, 24.0F);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx);
        backgroundView.setLayoutParams(params);
        gameListAdapter.addHeaderView(backgroundView);
        ItemMineGameEmptyBinding emptyBinding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.item_mine_game_empty, null, false);
        emptyBinding.setViewModel(viewModel);
        emptyBinding.setActivity(getActivity());
        // Shown by the adapter when its data is empty; it is bound to the same view model and
        // activity as the page.
        gameListAdapter.setEmptyView(emptyBinding.getRoot());
    }

    private void observeUser() {
        currentUser = AppPreferences.getInstanceOrNull().getCurrentUser();
        // Seeding the value before observing means the observer receives the stored user once the
        // view lifecycle is active, which sets the first page state.
        viewModel.user.setValue(currentUser);
        viewModel.user.observe(getViewLifecycleOwner(), new Observer<User>() {
            @Override
            public void onChanged(User user) {
                handleUserChange(user);
            }

            public void handleUserChange(User user) {
                // A null user on first open, when the f.a check passes, shows loading; a null user
                // when that check fails shows the error page; anything else sets page state 14.
                if (user == null && AppPreferences.getInstanceOrNull().isFirstOpenApp()
                        && com.ss.android.common.util.f.a(activity)) {
                    viewModel.setLoading(true);
                } else if (user == null && !com.ss.android.common.util.f.a(activity)) {
                    viewModel.setPageError(true);
                } else {
                    viewModel.setPageState(14);
                }
            }
        });

        viewModel.refreshAccount.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                handleLoginRefresh(aBoolean);
            }

            public void handleLoginRefresh(Boolean isRefreshing) {
                // The emitted value is ignored, so every emission triggers an account refresh.
                UserLoginManager.getInstance().refreshAccountInfo();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not used; only the request code and the extras decide the toast.
        AccountBindResultHelper.handleBindResult(requestCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MissionManager.getInstance().removeListener(this);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onAccountLoginEvent(AccountLoginEvent event) {
        // A fresh login and a refresh are treated alike: the user is updated and the selected
        // games are reloaded.
        if (event.isSuccess() || event.isRefresh()) {
            viewModel.user.setValue(event.getUser());
            viewModel.loadSelectedGames();
            currentUser = event.getUser();
        }
    }
    
    @Subscribe
    public void onGuestLoginEvent(GuestLoginEvent event) {
        if (event.isSuccess() || event.isRefresh()) {
            viewModel.user.setValue(event.getUser());
            viewModel.loadSelectedGames();
            // Only the step from no user to a guest reloads the whole page, local games included.
            // That is why currentUser is assigned after this check.
            if (currentUser == null) {
                refreshLoginState();
            }
            currentUser = event.getUser();
        }
    }

    private void refreshLoginState() {
        // Clears the error page before reloading view state and both game lists.
        viewModel.setPageError(false);
        viewModel.updateViewState();
        viewModel.loadLocalGames();
        viewModel.loadSelectedGames();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posting defers the exposure refresh until the list's queued work has run after resuming.
        binding.gameListView.post(new Runnable() {
            @Override
            public void run() {
                exposureTracker.refresh(true);
            }
        });

        LocalGameListManager.refreshMineGameList(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Handler contract: msg.obj holds a TreeSet of games, and arg1 is -1 for removed
                // games or 1 for added games. Any other value only saves the cache and reports.
                TreeSet<MineLocalGameBean> gameList = (TreeSet<MineLocalGameBean>) msg.obj;
                switch (msg.arg1) {
                    case -1: // games removed
                        for (MineLocalGameBean removedGame : gameList) {
                            gameListAdapter.remove(removedGame);
                        }
                        break;
                    case 1: // games added
                        //去除重复的数据
                        HashSet<MineLocalGameBean> currentGames = new HashSet<>(gameListAdapter.getData());
                        TreeSet<MineLocalGameBean> addedGames = new TreeSet<>();
                        for (MineLocalGameBean game : gameList) {
                            if (!currentGames.contains(game)) {
                                addedGames.add(game);
                                currentGames.add(game);
                            }
                        }
                        // New games go in at the front, in the TreeSet's order.
                        gameListAdapter.addData(0, addedGames);
                        break;
                    default:
                        break;
                }
                // Saved for every message kind, so the cache follows the adapter after each resume
                // refresh.
                LocalGameListManager.saveGameListCache((ArrayList<MineLocalGameBean>) gameListAdapter.getData());
                gameListAdapter.reportInstalledGames();
            }
        });
    }

    @Subscribe
    public void onReserveStateChangedEvent(GameReserveEvent event) {
        // An unreserve removes only the first item whose summary id matches, then returns at once.
        // Items without a summaryBean cannot match. A reserve reloads the whole selected list
        // instead.
        if (!event.isReserved()) {
            long gameId = event.getGameId();
            for (MineLocalGameBean gameBean : gameListAdapter.getData()) {
                if (gameBean.summaryBean == null) {
                    continue;
                }
                if (gameBean.summaryBean.getId() == gameId) {
                    gameListAdapter.remove(gameBean);
                    return;
                }
            }
        } else {
            viewModel.loadSelectedGames();
        }
    }

    private void removeItemsOfTypes(int itemTypeA, int itemTypeB) {
        // Matches are gathered into a separate list first, so items are not removed during the
        // loop over getData().
        List<MineLocalGameBean> buffList = new ArrayList<>();
        for (MineLocalGameBean mineLocalGameBean : gameListAdapter.getData()) {
            if (mineLocalGameBean.getItemType() == itemTypeA || mineLocalGameBean.getItemType() == itemTypeB) {
                buffList.add(mineLocalGameBean);
            }
        }
        for (MineLocalGameBean buff : buffList) {
            gameListAdapter.remove(buff);
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // Runs whether the page becomes visible or hidden, resetting it to the top with the app
        // bar expanded.
        binding.gameListView.scrollToPosition(0);
        binding.appbarMine.setExpanded(true);
    }

    @Override
    public void onMissionsChanged() {
        // Any mission change reloads the mission info shown on the page.
        viewModel.loadMissionInfo();
    }

    private void updateAppBarScrollFlags() {
        // With 16 or fewer items, the app bar's first child gets no scroll flags and stays fixed.
        // Above that it scrolls and exits until collapsed.
        if (gameListAdapter.getData().size() <= 16) {
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) binding.appbarMine.getChildAt(0).getLayoutParams();
            params.setScrollFlags(0);
            binding.appbarMine.getChildAt(0).setLayoutParams(params);
        } else {
            View mineRvTopText = binding.appbarMine.getChildAt(0);
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) mineRvTopText.getLayoutParams();
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
            mineRvTopText.setLayoutParams(params);
        }
    }

    private void onListUpdated() {
        gameListAdapter.reportInstalledGames();
        viewModel.updateViewState();
        updateAppBarScrollFlags();
        // game_sum counts every adapter item at this moment, including selected games already in
        // the list.
        EventLogFactory.newBuilder().setEventName("me_show").put("game_sum", gameListAdapter.getData().size()).addCommonParams().send();
    }

    @Override
    public String getPageName() {
        return "me";
    }
}
