/*
 * Shows the new-game ranking as a single vertical list and reports what the user sees.
 * onCreateView binds the layout and a fragment-scoped RankingViewModel, then setupViews wires up
 * the adapter, a loading overlay and an observer on newLoadState. onResume starts one load per
 * view. Each load result either fills the adapter from newRanking and attaches exposure tracking,
 * or shows a retry view that loads again. Scroll-idle and visibility events send depth, exposure
 * and scroll-to-top reports, and all of them read the same newRanking data the adapter shows.
 */
package com.bd.ad.v.game.center.ranking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.bd.ad.v.game.center.databinding.VFragmentRankingNewBinding;
import com.bd.ad.v.game.center.home.adapter.GameLogContext;
import com.bd.ad.v.game.center.home.exposure.HomeEventReporter;
import com.bd.ad.v.game.center.home.exposure.RenderExposeTracker;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.ranking.adapter.RankingNewAdapter;
import com.bd.ad.v.game.center.ranking.viewmodel.RankingViewModel;
import com.bd.ad.v.game.center.utils.VItemDecoration;
import com.bd.ad.v.game.center.view.NetErrorView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RankingNewFragment extends BaseFragment {
    VFragmentRankingNewBinding binding;
    private RankingViewModel viewModel;
    private LinearLayoutManager layoutManager;
    private RankingNewAdapter adapter;
    private NetErrorView netErrorView;
    /**
     * Reports list items as they become visible; it is attached to the list after every successful
     * load and refreshed on resume and on visibility changes.
     */
    private RenderExposeTracker exposureTracker = new RenderExposeTracker();
    /**
     * An empty list handed to the adapter so it can be bound before data arrives; a successful
     * load gives the adapter newRanking's list instead of filling this one.
     */
    private List<GameSummaryBean> games = new ArrayList<>();
    /**
     * Guards onResume so the ranking is requested once per view; onDestroyView clears it so a
     * recreated view loads again.
     */
    private boolean isDataRequested = false;
    private boolean isHidden = false;

    public static RankingNewFragment newInstance() {
        return new RankingNewFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        binding = DataBindingUtil.bind(view);
        //viewmodel
        viewModel = new ViewModelProvider(this.getViewModelStore(), APIViewModelFactory.getInstance()).get(RankingViewModel.class);
        binding.setViewModel(viewModel);
        // Lets the LiveData bound in the layout update with the view's lifecycle.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Must run after the view model is set, because setupViews registers observers on it and
        // reads its data.
        setupViews();
        return view;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.v_fragment_ranking_new;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void setupViews() {
        adapter = new RankingNewAdapter(games);
        // This one context object handles row taps and also supplies the source, card and position
        // fields for each row's download log info.
        adapter.setClickListener(new GameLogContext(-1, PageType.NEW_GAME, null));

        // Stays visible until the first load result arrives, and is shown again for each retry.
        binding.loadingContainer.setVisibility(View.VISIBLE);
        // Created once per view and shown over contentLayout only when a load fails.
        netErrorView = new NetErrorView(getActivity());
        binding.newList.setLayoutManager(layoutManager = new LinearLayoutManager(getContext()));
        binding.newList.setAdapter(adapter);
        VItemDecoration decoration = new VItemDecoration(getContext(), 16, false);
        //分割线
        binding.newList.addItemDecoration(decoration);

        // Fires for each load result: true means newRanking holds the loaded list, false means the
        // request failed.
        viewModel.newLoadState.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                showResult((Boolean) o);
            }

            public void showResult(Boolean result) {
                //关闭加载框
                binding.loadingContainer.setVisibility(View.GONE);
                if (result) {
                    netErrorView.hide();
                    // Hands the adapter the view model's list and redraws every row; from here on
                    // the adapter no longer uses the fragment's initial empty list.
                    adapter.setGames(viewModel.newRanking.getData());
                    adapter.notifyDataSetChanged();
                    // Runs after every successful load, including loads started from the retry
                    // button.
                    setupExposureTracking();
                } else {
                    netErrorView.show(binding.contentLayout, new NetErrorView.RefreshListener() {
                        @Override
                        public void onRefreshClick() {
                            // Shows the overlay again so a retry looks like the first load; the
                            // next newLoadState value hides it.
                            binding.loadingContainer.setVisibility(View.VISIBLE);
                            viewModel.loadNewRanking();
                        }
                    });
                }
            }
        });
        binding.newList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Depth is reported only once scrolling stops, not on each intermediate scroll
                // step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (null != viewModel.newRanking.getData() && 0 != viewModel.newRanking.getData().size()) {
                        try {
                            // The deepest row that is fully on screen: if rows 0 to 7 are fully
                            // shown, "7" is reported. When no row is fully visible this is
                            // RecyclerView.NO_POSITION (-1); it is still reported, and then
                            // get(-1) throws and the catch absorbs it.
                            int lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();
                            // 上报新品榜滑动深度
                            EventLogger.reportNewGameListScroll(String.valueOf(lastVisiblePosition));
                            String name = viewModel.newRanking.getData().get(lastVisiblePosition).getName();
                            AppLogger.logWarn("NewRanking", "新品榜滑动深度：" + name);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.logWarn("NewRanking", "新品榜展示~onResume");
        // Sent on every resume, not only on the one that triggers the load.
        EventLogger.reportNewGameListShow();
        exposureTracker.refresh(true);
        if (!isDataRequested) {//确保数据只请求一次
            //请求新品榜单数据
            viewModel.loadNewRanking();
            isDataRequested = true;
        }
        dataLoadable = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the next view created for this fragment request the ranking again in onResume.
        isDataRequested = false;
    }

    private void setupExposureTracking() {
        exposureTracker.attach(binding.newList, new RenderExposeTracker.ExposureCallback() {
            @Override
            public void onItemExposed(View view, boolean isHeader, int position) {
                // position is an adapter position, and the adapter shows newRanking's list
                // directly, so it indexes the same list.
                GameSummaryBean bean = viewModel.newRanking.getData().get(position);
                GameLogInfo info = GameLogInfo.newInstance().setGamePosition(position).fillBasicInfo(bean).setSource(PageType.NEW_GAME);
                AppLogger.logWarn("NewRanking", "NewRanking当前可见位置：" + position + ", name" + bean.getName());
                EventLogger.reportGameShow(info);
            }

            @Override
            public void onVisibleItemsChanged(Map<Integer, View> visibleViews) {
            }
        });
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // Sent before the binding check, so it is reported even while no layout is bound.
        HomeEventReporter.reportScrollToTop("new", visible);

        // Skips the list work while no layout has been bound yet.
        if (binding == null) {
            return;
        }
        // Every visibility change, whether the page is shown or hidden, resets the list to its
        // top.
        binding.newList.scrollToPosition(0);
        // The exposure refresh is deferred with post, so it runs in a later pass of the
        // main-thread queue and not straight after the scroll request.
        binding.newList.post(new Runnable() {
            @Override
            public void run() {
                exposureTracker.refresh(false);
            }
        });
    }

    @Override
    public void checkDoubleClick() {
        super.checkDoubleClick();
    }

    @Override
    public String getPageName() {
        return PageType.NEW_GAME.getValue();
    }
}
