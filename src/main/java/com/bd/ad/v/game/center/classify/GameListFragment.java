/*
 * Shows one page of classified games in a pull-to-refresh list and connects it to a view model.
 * The factory packs the page source, paging flags, sort type, category and tags into arguments,
 * and onCreate unpacks them into the view model and subscribes to its live data. Each observer
 * then updates the adapter, the refresh layout, the loading, error and empty panels, or the
 * enclosing tag fragments. When the list is at an edge and the go-previous or go-next flag is set,
 * pull-down and load-more hand navigation to a parent GameTagFragment instead of paging. Game
 * exposures go through an ExposureTracker that is reset whenever a full load starts and when the
 * view is destroyed.
 */
package com.bd.ad.v.game.center.classify;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.EventLogFactory;
import com.bd.ad.v.game.center.applog.GameLogInfo;
import com.bd.ad.v.game.center.applog.EventLogger;
import com.bd.ad.v.game.center.applog.PageType;
import com.bd.ad.v.game.center.base.BaseFragment;
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory;
import com.bd.ad.v.game.center.classify.adapter.ClassifyGameListAdapter;
import com.bd.ad.v.game.center.classify.model.bean.ClassifyChoiceGameBean;
import com.bd.ad.v.game.center.classify.model.bean.ClassifyGameBean;
import com.bd.ad.v.game.center.classify.model.bean.GameTagBean;
import com.bd.ad.v.game.center.classify.view.RefreshGoNextPageFooter;
import com.bd.ad.v.game.center.classify.view.RefreshGoPreviousPageHeader;
import com.bd.ad.v.game.center.classify.viewmodel.GameListViewModel;
import com.bd.ad.v.game.center.home.adapter.GameLogContext;
import com.bd.ad.v.game.center.home.exposure.ExposureTracker;
import com.bd.ad.v.game.center.model.CategoryBean;
import com.bd.ad.v.game.center.search.LineItemDecoration;
import com.bd.ad.v.game.center.analytics.logger.AnalyticsLogger;
import com.bd.ad.v.game.center.utils.DimenUtils;
import com.bd.ad.v.game.center.utils.RecyclerUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GameListFragment extends BaseFragment {
    private CategoryBean category;
    private GameTagBean[] gameTags;
    private PageType pageSource;
    /**
     * When true and the list has no more data, load-more asks the parent to move to the next page,
     * and the footer shows a go-next prompt instead of the no-more state.
     */
    private boolean needGoNextPage;
    /**
     * When true, pull-down asks the parent to move to the previous page instead of reloading, and
     * a go-previous header replaces the default one.
     */
    private boolean needGoPreviousPage;
    private GameListViewModel viewModel;
    /**
     * Read from the "type" argument and handed to the view model as its sort type.
     */
    private int pageType;
    private final ClassifyGameListAdapter adapter = new ClassifyGameListAdapter();
    /**
     * Its state is cleared with reset, so exposures are counted afresh after a reload or once the
     * view is gone.
     */
    private final ExposureTracker scrollTracker = new ExposureTracker();

    /**
     * The keys written here must match the ones onCreate reads back.
     */
    public static GameListFragment newInstance(
            PageType pageSource,
            boolean needGoNextPage,
            boolean needGoPreviousPage,
            int pageType,
            CategoryBean category,
            GameTagBean[] gameTags) {
        GameListFragment fragment = new GameListFragment();
        Bundle args = new Bundle();
        args.putSerializable("page_source", pageSource);
        args.putBoolean("need_go_next_page", needGoNextPage);
        args.putBoolean("need_go_previous_page", needGoPreviousPage);
        args.putInt("type", pageType);
        args.putParcelable("category", category);
        args.putParcelableArray("game_tag", gameTags);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must only be called after onCreate, because viewModel is assigned there. It pushes the new
     * filter into the view model and reloads with refresh(true).
     */
    public void setGameTags(GameTagBean[] gameTags) {
        this.gameTags = gameTags;
        viewModel.setSelectedTags(this.gameTags);
        viewModel.refresh(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        // When there are no arguments, every field falls back to null, false or 0.
        pageSource = arguments == null ? null : (PageType) arguments.getSerializable("page_source");
        adapter.setPageSource(pageSource);
        needGoNextPage = arguments != null && arguments.getBoolean("need_go_next_page");
        needGoPreviousPage = arguments != null && arguments.getBoolean("need_go_previous_page");
        pageType = arguments == null ? 0 : arguments.getInt("type");
        this.category = arguments == null ? null : (CategoryBean) arguments.getParcelable("category");
        // A parcelable array read back from a Bundle has the runtime type Parcelable[], so a
        // direct cast to GameTagBean[] would throw. Each element is cast and copied one by one
        // instead.
        Parcelable[] gameTags = arguments == null ? null : arguments.getParcelableArray("game_tag");
        if (gameTags == null) {
            this.gameTags = null;
        } else {
            int gameTagCount = gameTags.length;
            this.gameTags = new GameTagBean[gameTagCount];
            for (int i = 0; i < gameTagCount; i++)
                this.gameTags[i] = (GameTagBean) gameTags[i];
        }

        // Scoped to this fragment's own ViewModelStore, so each fragment instance keeps separate
        // list state.
        viewModel = new ViewModelProvider(getViewModelStore(), APIViewModelFactory.getInstance()).get(GameListViewModel.class);
        // Sort type, category and tags are set before the first refresh below, so the first load
        // already uses them.
        viewModel.setSortType(pageType);
        viewModel.setCategory(category);
        viewModel.setSelectedTags(this.gameTags);

        // Observers use the fragment rather than its view as lifecycle owner, so they can fire
        // while no view exists. That is why the handlers check getView() for null.
        viewModel.getChoiceGames().observe(this, this::dispatchListToTag);
        viewModel.getGames().observe(this, this::onGameListChanged);
        viewModel.getTotalCount().observe(this, this::dispatchCountToTag);
        viewModel.getPageLoading().observe(this, this::onLoadingChanged);
        viewModel.getError().observe(this, this::onErrorChanged);
        viewModel.getEmpty().observe(this, this::onEmptyChanged);
        viewModel.getLoading().observe(this, this::finishRefresh);
        viewModel.getLoadingMore().observe(this, this::finishLoadMore);
        viewModel.getNoMore().observe(this, this::updateFooter);

        // Starts the first load. The retry button issues the same call.
        viewModel.refresh(false);

        adapter.setOnItemClickListener(this::onGameClick);
        if (category != null) {
            adapter.setCategoryName(category.getName());
        }
    }

    /**
     * Forwards the choice list only when this fragment sits inside a GameTagFragment that is
     * itself inside a ClassifyTagFragment. In any other nesting the list is dropped.
     */
    private void dispatchListToTag(List<ClassifyChoiceGameBean> games) {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof GameTagFragment) {
            Fragment grandParentFragment = parentFragment.getParentFragment();
            if (grandParentFragment instanceof ClassifyTagFragment) {
                ((ClassifyTagFragment) grandParentFragment).updateChoiceList(games);
            }
        }
    }

    /**
     * A null list clears the tracker and stops there. Otherwise exposure logging is posted so it
     * runs after the RecyclerView has laid out the new items. While the loading flag is true,
     * every visible item is logged; otherwise only items the tracker reports as newly visible are
     * logged.
     */
    private void onGameListChanged(List<ClassifyGameBean> classifyGameBeans) {
        adapter.setGameList(classifyGameBeans);

        if (classifyGameBeans == null) {
            scrollTracker.reset();
            return;
        }

        if (getView() == null) return;
        RecyclerView recyclerView = getView().findViewById(R.id.recycler_view);
        if (viewModel.getLoading().getValue() != null && viewModel.getLoading().getValue()) {
            recyclerView.post(() -> logAllVisibleItems(recyclerView));
        } else {
            recyclerView.post(() -> logNewVisibleItems(recyclerView));
        }
    }

    private void logAllVisibleItems(RecyclerView recyclerView) {
        Map<Integer, View> viewMap = scrollTracker.getAllVisibleItems(recyclerView);
        logGameExposure(viewMap);
    }

    private void logNewVisibleItems(RecyclerView recyclerView) {
        Map<Integer, View> viewMap = scrollTracker.getNewVisibleItems(recyclerView);
        logGameExposure(viewMap);
    }

    /**
     * Passes the total count to the parent GameTagFragment through its setCategoryId method, and
     * only when the parent has that type.
     */
    private void dispatchCountToTag(Integer count) {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof GameTagFragment) {
            ((GameTagFragment) parentFragment).setCategoryId(count);
        }
    }

    /**
     * Each of the three state handlers combines its new value with the current values of the other
     * two live data. updateViewState does nothing until all three hold a value.
     */
    private void onLoadingChanged(Boolean loading) {
        updateViewState(loading, viewModel.getError().getValue(), viewModel.getEmpty().getValue());
    }

    private void onErrorChanged(Boolean error) {
        updateViewState(viewModel.getPageLoading().getValue(), error, viewModel.getEmpty().getValue());
    }

    private void onEmptyChanged(Boolean empty) {
        updateViewState(viewModel.getPageLoading().getValue(), viewModel.getError().getValue(), empty);
    }

    /**
     * When loading starts, the tracker is reset so the next list is reported in full. When it
     * ends, the pull-to-refresh header is closed.
     */
    private void finishRefresh(Boolean loading) {
        if (loading == null)
            return;

        View rootView = getView();
        if (rootView == null)
            return;

        SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.smart_refresh_layout);
        if (loading) {
            scrollTracker.reset();
        } else {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Closes the load-more footer once loading more has finished. Nothing happens when it starts.
     */
    private void finishLoadMore(Boolean loading) {
        if (loading == null)
            return;

        View rootView = getView();
        if (rootView == null)
            return;

        SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.smart_refresh_layout);
        if (!loading) {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * At the end of the data, the footer shows either the go-next-page prompt or the no-more
     * state, and auto load-more is switched off. Otherwise the footer returns to its loading state
     * and auto load-more is switched back on.
     */
    private void updateFooter(Boolean loadedToEnd) {
        if (loadedToEnd == null)
            return;

        View rootView = getView();
        if (rootView == null)
            return;

        SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.smart_refresh_layout);
        RefreshGoNextPageFooter footer = rootView.findViewById(R.id.refresh_footer);
        if (loadedToEnd) {
            if (needGoNextPage) {
                footer.showGoNextPage();
            } else {
                footer.setNoMoreData(true);
            }
            refreshLayout.setEnableAutoLoadMore(false);
        } else {
            footer.showLoading();
            refreshLayout.setEnableAutoLoadMore(true);
        }
    }

    /**
     * Opens the game's detail page through a GameLogContext built with this fragment's page
     * source, passing the clicked position and bean.
     */
    private void onGameClick(View view, ClassifyGameBean bean, int position) {
        new GameLogContext(-1, pageSource, null).openDetail(view.getContext(), position, bean, "", -1L, -1L);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_game_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.tv_reset).setOnClickListener(this::onResetClick);

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setAdapter(adapter);
        RecyclerUtils.setup(recyclerView);

        LineItemDecoration lineItemDecoration = new LineItemDecoration(ContextCompat.getColor(view.getContext(), R.color.v_hex_1a2b2318), 1, DimenUtils.dpToPx(80.0F), DimenUtils.dpToPx(16.0F));
        recyclerView.addItemDecoration(lineItemDecoration);
        // Automatic checking is off. This fragment triggers the checks itself, from onResume and
        // after list changes.
        scrollTracker.setAutoCheck(false);
        // onItemShow reports a page exposure for each item shown, but only when a page source is
        // set. onExposure logs game shows and the scroll event for the same set of visible
        // positions.
        scrollTracker.attach(recyclerView, new ExposureTracker.ExposureCallback() {
            @Override
            public void onItemShow(View view, int position) {
                if (pageSource != null) {
                    AnalyticsLogger.reportExposure(pageSource.getValue());
                }
            }

            @Override
            public void onExposure(Map<Integer, View> viewMap) {
                logGameExposure(viewMap);
                onScrollIdle(viewMap);
            }
        });

        SmartRefreshLayout refreshLayout = view.findViewById(R.id.smart_refresh_layout);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableAutoLoadMore(true);
        // The lambda passes on both the layout captured here and the one the listener receives, so
        // onRefresh can close this layout directly.
        refreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout1 -> onRefresh(refreshLayout, refreshLayout1));

        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this::onLoadMore);
        if (needGoPreviousPage) {
            RefreshGoPreviousPageHeader header = new RefreshGoPreviousPageHeader(refreshLayout.getContext());
            refreshLayout.setRefreshHeader(header);
        }

        view.findViewById(R.id.tv_retry).setOnClickListener(this::onRetryClick);
    }

    private void onResetClick(View view) {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof GameTagFragment) {
            Fragment parentParentFragment = parentFragment.getParentFragment();
            if (parentParentFragment instanceof ClassifyTagFragment) {
                ((ClassifyTagFragment) parentParentFragment).clearSelection();
            }
        }
    }

    /**
     * With needGoPreviousPage, pull-down never reloads: it asks the parent for the previous page
     * and closes the header at once. Otherwise it reloads the first page, and finishRefresh closes
     * the header once the loading live data turns false.
     */
    private void onRefresh(SmartRefreshLayout refreshLayout, RefreshLayout layout) {
        if (needGoPreviousPage) {
            onRefreshRequested();
            refreshLayout.finishRefresh();
        } else {
            viewModel.loadFirstPage();
        }
    }

    /**
     * If the view model reports no more data, this optionally asks the parent for the next page
     * and always closes the footer, since no load follows. If the value is null or false, the next
     * page is requested and finishLoadMore closes the footer later.
     */
    private void onLoadMore(RefreshLayout layout) {
        Boolean loadedToEnd = viewModel.getNoMore().getValue();

        if (loadedToEnd != null && loadedToEnd) {
            if (needGoNextPage) {
                onLoadMoreRequested();
            }
            layout.finishLoadMore();
        } else {
            viewModel.loadNextPage();
        }
    }

    private void onRetryClick(View view) {
        viewModel.refresh(false);
    }

    /**
     * Re-checks the visible rows when the fragment comes back, so items seen again are reported.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (getView() == null) return;
        RecyclerView recyclerView = getView().findViewById(R.id.recycler_view);
        scrollTracker.checkVisibleItems(recyclerView, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        scrollTracker.reset();
    }

    public void onRefreshRequested() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof GameTagFragment) {
            ((GameTagFragment) parentFragment).goPreviousPage();
        }
    }

    public void onLoadMoreRequested() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof GameTagFragment) {
            ((GameTagFragment) parentFragment).goNextPage();
        }
    }

    @Override
    public String getPageName() {
        return pageSource == null ? super.getPageName() : pageSource.getValue();
    }

    /**
     * Scrolls back to the top on every visibility change, both when shown and when hidden.
     */
    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);

        View view = getView();
        if (view == null)
            return;

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.scrollToPosition(0);
    }

    /**
     * Exactly one of the four panels stays visible, by priority: loading, then error, then empty,
     * then the list. For example, loading=false, error=false and empty=true leaves only the empty
     * layout shown.
     */
    private void updateViewState(Boolean loading, Boolean error, Boolean empty) {
        if (loading == null)
            return;

        if (error == null)
            return;

        if (empty == null)
            return;

        View view = getView();
        if (view == null)
            return;

        View loadingView = view.findViewById(R.id.layout_loading);
        View errorView = view.findViewById(R.id.layout_error);
        View refreshLayout = view.findViewById(R.id.smart_refresh_layout);
        View emptyLayout = view.findViewById(R.id.layout_empty);

        if (loading) {
            loadingView.setVisibility(View.VISIBLE);

            errorView.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
        } else {
            loadingView.setVisibility(View.GONE);

            if (error) {
                errorView.setVisibility(View.VISIBLE);

                refreshLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.GONE);
            } else {
                errorView.setVisibility(View.GONE);
                if (empty) {
                    refreshLayout.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    refreshLayout.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Sends a scroll event for three page sources. Any other source sends nothing.
     */
    private void onScrollIdle(Map<Integer, View> viewMap) {
        if (pageSource == null) return;
        switch (pageSource) {
            case CATEGORY:
                trackCategoryScroll(viewMap);
                break;
            case CATEGORY_TAG:
                EventLogFactory.newBuilder()
                        .setEventName("labelpage_scroll")
                        .addCommonParams()
                        .send();
                break;
            case TAG_DETAIL:
                EventLogFactory.newBuilder()
                        .setEventName("labeldetail_scroll")
                        .addCommonParams()
                        .send();
                break;
        }
    }

    /**
     * Depth is the largest position key among the exposed items. For example, keys {3, 4, 7} give
     * a depth of 7. A null or empty map sends the event without depth.
     */
    private void trackCategoryScroll(Map<Integer, View> viewMap) {
        EventLogFactory.LogEventBuilder logEvent = EventLogFactory.newBuilder()
                .setEventName("category_scroll");
        if (category != null) {
            logEvent.put("tag", category.getName());
        }
        if (viewMap != null && !viewMap.isEmpty()) {
            int depth = -1;
            for (Integer position : viewMap.keySet()) {
                if (position > depth) {
                    depth = position;
                }
            }
            logEvent.put("depth", depth);
        }
        logEvent.addCommonParams().send();
    }

    /**
     * The tag name comes from the category if there is one. Otherwise it is the list of tag names
     * formatted by List.toString, skipping null tags, so tags "A" and "B" give "[A, B]". One
     * game-show event is sent for each position, and a position is skipped when the adapter
     * returns no game for it.
     */
    private void logGameExposure(Map<Integer, View> viewMap) {
        if (viewMap == null) return;
        String tagName = null;
        if (category != null) {
            tagName = category.getName();
        } else if (gameTags != null) {
            List<String> nameList = new ArrayList<>(gameTags.length);
            for (GameTagBean tag : gameTags) {
                if (tag != null) {
                    nameList.add(tag.getName());
                }
            }
            tagName = nameList.toString();
        }

        for (Integer pos : viewMap.keySet()) {
            ClassifyGameBean gameBean = adapter.getGame(pos);
            if (gameBean == null) continue;
            GameLogInfo logInfo = GameLogInfo.newInstance();
            logInfo.setGameId(gameBean.getId());
            logInfo.setGameName(gameBean.getName());
            logInfo.setPackageName(gameBean.getPackageName());
            // 无视频 id
            logInfo.setNoVideoId();
            logInfo.setGamePosition(pos);
            logInfo.setSource(pageSource);
            logInfo.setTag(tagName);
            logInfo.setReports(gameBean.getReports());
            EventLogger.reportGameShow(logInfo);
        }
    }
}
