/*
 * Shows the hot games ranking in a RecyclerView. onCreateView binds the layout, gets
 * RankingViewModel from the fragment's own ViewModelStore, wires the views and then starts
 * loading. The view model's hotLoadState drives the screen: it hides the loading view and either
 * fills the adapter or shows a retry error view. Analytics follow the list: scroll depth when
 * scrolling stops, item exposure through RenderExposeTracker, and show or reset events on resume
 * and visibility change. The exposure code treats list position 0 as the first three entries and
 * any position p as entry p + 2.
 */
package com.bd.ad.v.game.center.ranking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.EventLogger;
import com.bd.ad.v.game.center.applog.GameLogInfo;
import com.bd.ad.v.game.center.applog.PageType;
import com.bd.ad.v.game.center.base.BaseFragment;
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.databinding.VFragmentRankingLayoutBinding;
import com.bd.ad.v.game.center.home.adapter.GameLogContext;
import com.bd.ad.v.game.center.home.exposure.HomeEventReporter;
import com.bd.ad.v.game.center.home.exposure.RenderExposeTracker;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.ranking.adapter.RankingHotAdapter;
import com.bd.ad.v.game.center.ranking.viewmodel.RankingViewModel;
import com.bd.ad.v.game.center.utils.VItemDecoration;
import com.bd.ad.v.game.center.view.NetErrorView;

import java.util.ArrayList;
import java.util.Map;

/**
 * 热门榜 fragment
 */
public class RankingHotFragment extends BaseFragment {
    private RankingViewModel viewModel;
    private VFragmentRankingLayoutBinding binding;
    private RankingHotAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Created with the fragment, attached to the list after each successful load, and refreshed on
     * resume and after a scroll reset.
     */
    private RenderExposeTracker exposureTracker = new RenderExposeTracker();
    //热门榜加载时错误提示 View
    private NetErrorView netErrorView;
    private boolean hasLoaded = false;

    public static RankingHotFragment newInstance() {
        return new RankingHotFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        binding = (VFragmentRankingLayoutBinding) DataBindingUtil.bind(view);
        // Scoped to this fragment's ViewModelStore, so loaded data outlives a recreated view of
        // the same fragment.
        viewModel = new ViewModelProvider(getViewModelStore(), APIViewModelFactory.getInstance()).get(RankingViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // initViews must run before loadHotRanking so the adapter, error view and observer exist
        // when the result arrives.
        initViews();
        viewModel.loadHotRanking();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initViews() {
        //处理错误提示View
        binding.loadingContainer.setVisibility(View.VISIBLE);
        netErrorView = new NetErrorView(getActivity());
        adapter = new RankingHotAdapter(new ArrayList<>());
        binding.rankingList.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(getContext());
        binding.rankingList.setLayoutManager(layoutManager);
        VItemDecoration itemDecoration = new VItemDecoration(getContext(), 16, true);
        binding.rankingList.addItemDecoration(itemDecoration);
        // true means the hot ranking loaded and its data is shown; false shows the error view over
        // contentFrame. A retry click shows the loading view again and reloads, and that result
        // comes back through this same observer.
        viewModel.hotLoadState.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loadState) {
                onLoadResult(loadState);
            }

            private void onLoadResult(Boolean loadState) {
                binding.loadingContainer.setVisibility(View.GONE);
                if (loadState) {
                    netErrorView.hide();
                    adapter.setGames(viewModel.hotRanking.getData());
                    adapter.notifyDataSetChanged();
                    // Exposure tracking is attached only once real data is in the adapter.
                    bindExposureListener();
                } else {
                    netErrorView.show(binding.contentFrame, new NetErrorView.RefreshListener() {
                        @Override
                        public void onRefreshClick() {
                            binding.loadingContainer.setVisibility(View.VISIBLE);
                            viewModel.loadHotRanking();
                        }
                    });
                }
            }
        });
        // Clicks from the adapter carry the HOT_GAME page type.
        adapter.setClickListener(new GameLogContext(-1, PageType.HOT_GAME, null));
        binding.rankingList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Depth is reported only when scrolling stops and the data list is non-empty.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (viewModel.hotRanking.getData() != null && viewModel.hotRanking.getData().size() != 0) {
                        try {
                            // The +2 follows the same offset as the exposure mapping: if the last
                            // fully visible position is 5, depth 7 is reported and entry 7's name
                            // is logged. Near the end, pos can exceed the data size. The get then
                            // throws after the depth was already reported, and the catch keeps the
                            // listener working.
                            int pos = layoutManager.findLastCompletelyVisibleItemPosition() + 2; //处理前两条
                            EventLogger.reportHotGameListScroll(String.valueOf(pos));
                            AppLogger.logWarn("HotRanking", "热门榜滑动深度：" + viewModel.hotRanking.getData().get(pos).getName());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.logWarn("HotRanking", "热门榜展示~onResume");
        // Each resume reports a list show and refreshes the exposure tracker.
        EventLogger.reportHotGameListShow();
        exposureTracker.refresh(true);
    }

    private void bindExposureListener() {
        exposureTracker.attach(binding.rankingList, new RenderExposeTracker.ExposureCallback() {
            @Override
            public void onItemExposed(View view, boolean isVisible, int position) {
                // Position 0 stands for the first three entries, reported together; any other
                // position p maps to data entry p + 2, so position 1 is entry 3.
                int pos = position;

                if (pos == 0) {
                    reportVisibleItems();
                } else {
                    int posInList = pos + 2;
                    GameSummaryBean bean = viewModel.hotRanking.getData().get(posInList);
                    GameLogInfo info = GameLogInfo
                            .newInstance()
                            .setGamePosition(posInList)
                            .fillBasicInfo(bean)
                            .setSource(PageType.HOT_GAME);
                    AppLogger.logWarn("HotRanking", "Ranking当前可见位置：" + posInList + ", name" + bean.getName());
                    EventLogger.reportGameShow(info);
                }
            }

            @Override
            public void onVisibleItemsChanged(Map<Integer, View> map) {

            }
        });
    }

    private void reportVisibleItems() {
        // Bounded by both 3 and the data size, so a list of two entries reports two shows. Fields
        // are set one by one rather than through fillBasicInfo.
        for (int i = 0; i < 3 && i < viewModel.hotRanking.getData().size(); i++) {
            GameSummaryBean bean = viewModel.hotRanking.getData().get(i);
            GameLogInfo info = GameLogInfo
                    .newInstance()
                    .setInstallType(bean.getBootMode())
                    .setGamePosition(i)
                    .setGameName(bean.getName())
                    .setGameId(bean.getId())
                    .setPackageName(bean.getPackageName())
                    .setSource(PageType.HOT_GAME);
            AppLogger.logWarn("HotRanking", "Ranking当前可见位置：" + i + ", name" + bean.getName());
            EventLogger.reportGameShow(info);
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // The scroll-to-top report is sent on both show and hide.
        HomeEventReporter.reportScrollToTop("hot", visible);
        if (binding != null) {
            binding.rankingList.scrollToPosition(0);
            // Posting defers the refresh until the scroll to position 0 has been laid out, so
            // exposure is measured at the top.
            binding.rankingList.post(new Runnable() {
                @Override
                public void run() {
                    exposureTracker.refresh(false); //滚动复位后再刷新曝光
                }
            });
        }
    }

    @Override
    public void checkDoubleClick() {
        super.checkDoubleClick();
    }

    @Override
    public String getPageName() {
        return PageType.HOT_GAME.getValue();
    }

    /**
     * Used by onCreateView to inflate the layout.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.v_fragment_ranking_layout;
    }
}
