/*
 * Shows paged search results for a query that arrives in the launching Intent. onCreate binds the
 * layout and gets the view model, then initViews reads the extras, builds the list and observes
 * the view model's LiveData, and only then is the first page requested. Each load-more asks for
 * the next page. The observed LiveData then append rows to the adapter, switch the shared
 * empty/error view, and end or disable load-more. A scroll tracker reports the deepest card the
 * user reaches. The close buttons finish with RESULT_OK and a boolean extra, which the caller
 * reads back through the static helpers.
 */
package com.bd.ad.v.game.center.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.EventLogger;
import com.bd.ad.v.game.center.applog.PageType;
import com.bd.ad.v.game.center.base.BaseActivity;
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.databinding.VActivitySearchResultBinding;
import com.bd.ad.v.game.center.home.adapter.GameLogContext;
import com.bd.ad.v.game.center.home.exposure.ViewVisibleTracker;
import com.bd.ad.v.game.center.search.adapter.SearchResultAdapter;
import com.bd.ad.v.game.center.search.model.SearchResultModel;
import com.bd.ad.v.game.center.search.viewmodel.SearchResultViewModel;
import com.bd.ad.v.game.center.view.EmptyAndErrorView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;
import java.util.Map;

public class SearchResultActivity extends BaseActivity {
    private SearchResultAdapter resultAdapter;
    private EmptyAndErrorView emptyView;
    private SearchResultViewModel viewModel;
    private VActivitySearchResultBinding binding;
    private ViewVisibleTracker exposureTracker;

    private String query;
    private String clickType;

    /**
     * Holds the last page requested. It starts at 1, is raised before each load-more, and is
     * lowered again when a load-more fails.
     */
    private int page = 1;
    /**
     * Deepest adapter position seen while scrolling. It starts at -1 so that the first reported
     * card, even position 0, counts as deeper.
     */
    private int maxDepth = -1;

    /**
     * The extra keys must match the ones initViews reads back.
     */
    public static Intent createIntent(Context context, String query, String clickType) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra("extra_query", query);
        intent.putExtra("extra_click_type", clickType);
        return intent;
    }

    @Override
    protected boolean needsStatusBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.v_activity_search_result);
        // The view model is created before initViews, because initViews observes its LiveData.
        viewModel = new ViewModelProvider(getViewModelStore(), APIViewModelFactory.getInstance()).get(SearchResultViewModel.class);
        initViews();
        // Must follow initViews, which sets query. With a null query, loadSearchResults returns at
        // once.
        loadSearchResults(page, false);
    }

    /**
     * An empty or null query sends nothing. Requests ask for 10 items per page. Only a fresh load
     * (loadMore false) logs click_search_button, so paging is not counted as a new search.
     */
    private void loadSearchResults(int page, boolean loadMore) {
        if (TextUtils.isEmpty(query)) {
            return;
        }
        viewModel.loadSearchResult(query, page, 10, loadMore);
        if (!loadMore) {
            SearchEventLogger.logEvent("click_search_button", query, viewModel.getSessionId(), clickType);
        }
        // Removes any empty or error screen left from before, so a retry starts from the list
        // view.
        if (emptyView != null) {
            emptyView.detachFrom(binding.errorLayout);
        }
    }

    private void initViews() {
        query = getIntent().getStringExtra("extra_query");
        clickType = getIntent().getStringExtra("extra_click_type");

        exposureTracker = new ViewVisibleTracker();
        exposureTracker.setCardVisibleListener(binding.gameList, new ViewVisibleTracker.CardVisibleCallback() {
            @Override
            public void onCardViewVisible(Map<Integer, ViewVisibleTracker.CardVisibility> visibleCards) {
                AppLogger.logVerbose("SearchResultActivity",
                        "onItemViewVisible:position" + (visibleCards != null ? visibleCards.size() : "null"));
                // Only scrolls the user actually made are counted. Callbacks with source NONE are
                // ignored.
                if (exposureTracker.getCardScrollSource() != ViewVisibleTracker.ScrollSource.NONE) {
                    if (visibleCards != null && !visibleCards.isEmpty()) {
                        // curMax becomes the largest visible adapter position. For example, with
                        // maxDepth 4 and visible keys {3,4,5,6}, curMax is 6, so depth "6" is
                        // reported and maxDepth becomes 6.
                        int curMax = -1;
                        for (int p : visibleCards.keySet()) {
                            if (p > curMax) {
                                curMax = p;
                            }
                        }
                        AppLogger.logVerbose("SearchResultActivity",
                                "onSearchCardScrolled:curMax:" + curMax + ",:" + maxDepth);
                        if (curMax > maxDepth) {
                            Bundle bundle = new Bundle();
                            bundle.putString("depth", curMax + "");
                            EventLogger.dispatchEvent("search_results_scroll", bundle);
                        }
                        // Stored even when curMax is smaller. After scrolling back up, going down
                        // past that lower point reports again.
                        maxDepth = curMax;
                    }
                }
            }
        });

        resultAdapter = new SearchResultAdapter(this);
        resultAdapter.setGameListener(
                new GameLogContext(-1, PageType.SEARCH_RESULT, null)
        );

        // 设置标题
        binding.searchHeader.searchInput.setVisibility(View.GONE);
        binding.searchHeader.searchQueryText.setVisibility(View.VISIBLE);
        binding.searchHeader.searchQueryText.setText(query);

        // Pull-to-refresh is off. New rows come only from auto load-more, and load-more is not
        // offered while the list does not fill the screen.
        binding.refreshLayout.setEnableRefresh(false).setEnableAutoLoadMore(true).setEnableOverScrollBounce(false).setEnableLoadMoreWhenContentNotFull(false);
        binding.gameList.setLayoutManager(new LinearLayoutManager(this));
        binding.gameList.setAdapter(resultAdapter);
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request, so page always names the page just asked
                // for.
                loadSearchResults(++page, true);
            }
        });
        viewModel.getGameListLiveData().observe(this, this::onResultsLoaded);
        viewModel.getErrorLiveData().observe(this, this::onShowServerError);
        viewModel.getEmptyLiveData().observe(this, this::onShowEmptyResult);
        viewModel.getHasMoreLiveData().observe(this, this::setLoadingState);
        viewModel.getFeedbackWebsiteLiveData().observe(this, this::setSearchInfo);

        binding.searchHeader.closeIcon.setVisibility(View.VISIBLE);
        binding.searchHeader.backButton.setOnClickListener(this::onBackClick);
        binding.searchHeader.cancelText.setOnClickListener(this::onCloseButtonClick);
        binding.searchHeader.closeIcon.setOnClickListener(this::onCloseClick);
    }

    /**
     * Rows are appended rather than replaced, so each page adds to the list.
     */
    private void onResultsLoaded(List<SearchResultModel.GameListItemBean> games) {
        binding.loadingBar.setVisibility(View.GONE);
        resultAdapter.addGames(games);
    }

    private void onShowServerError(Boolean isServerError) {
        // A false value on page 1 changes nothing.
        if (isServerError) {
            showErrorView();
        } else if (page > 1) {
            // A failed load-more asks for the same page again next time.
            page--;
        }
    }

    private void onShowEmptyResult(Boolean isEmpty) {
        // The logged bean is null, so the event carries "other" = "1" and no game fields.
        if (isEmpty) {
            SearchEventLogger.logGameEvent("search_results_show", query, "", clickType, null, "");
            showEmptyView();
        }
    }

    /**
     * The value comes from the has-more LiveData. True ends the current load-more and keeps paging
     * open. False marks the list as complete and turns load-more off.
     */
    private void setLoadingState(Boolean isLoading) {
        if (isLoading) {
            binding.refreshLayout.finishLoadMore();
        } else {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
            binding.refreshLayout.setEnableLoadMore(false);
        }
    }

    /**
     * The adapter gets query and clickType only here, together with the feedback URL. Until then
     * its events carry null for both.
     */
    private void setSearchInfo(String feedbackWebsite) {
        resultAdapter.setSearchInfo(query, clickType, feedbackWebsite);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Uses a different extra key from onCloseClick, so the caller can tell the two buttons apart
     * with isCloseButtonClicked and isClickCloseResult.
     */
    private void onCloseButtonClick(View view) {
        Intent data = new Intent();
        data.putExtra("extra_click_close_button", true);
        setResult(RESULT_OK, data);
        onBackPressed();
    }

    private void onCloseClick(View view) {
        Intent data = new Intent();
        data.putExtra("extra_result_click_close", true);
        setResult(RESULT_OK, data);
        onBackPressed();
    }

    /**
     * A null Intent, for example when nothing was returned, counts as not closed.
     */
    public static boolean isClickCloseResult(Intent data) {
        if (data == null) {
            return false;
        }
        return data.getBooleanExtra("extra_result_click_close", false);
    }

    public static boolean isCloseButtonClicked(Intent data) {
        if (data == null) {
            return false;
        }
        return data.getBooleanExtra("extra_click_close_button", false);
    }

    /**
     * One EmptyAndErrorView is reused for both the empty and the error state. The reload button is
     * hidden because an empty result has nothing to retry.
     */
    private void showEmptyView() {
        if (emptyView == null) {
            emptyView = new EmptyAndErrorView(this);
        }
        emptyView.hideReloadButton();
        emptyView.setEmptyText("暂无任何内容");
        emptyView.attachTo(binding.errorLayout);
        binding.loadingBar.setVisibility(View.GONE);
    }

    private void showErrorView() {
        if (emptyView == null) {
            emptyView = new EmptyAndErrorView(this);
        }
        // Retrying reloads the current page as a fresh load, which also logs click_search_button
        // again.
        emptyView.setListener(() -> reloadResults());
        emptyView.setEmptyText("服务器开小差啦");
        emptyView.attachTo(binding.errorLayout);
        binding.loadingBar.setVisibility(View.GONE);
    }

    private void reloadResults() {
        loadSearchResults(page, false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Turns off the transition animation when the screen is paused.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        // Every exit path runs through here, including both close handlers after they set a
        // result.
        finishAfterTransition();
    }

    @Override
    public String getPageName() {
        return PageType.SEARCH_RESULT.getValue();
    }
}
