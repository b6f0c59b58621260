package com.bd.ad.v.game.center.exchange;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bd.ad.v.game.center.AppPreferences;
import com.bd.ad.v.game.center.applog.EventLogFactory;
import com.bd.ad.v.game.center.applog.PageType;
import com.bd.ad.v.game.center.base.BaseActivity;
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory;
import com.bd.ad.v.game.center.databinding.ActivityExchangeCenterBinding;
import com.bd.ad.v.game.center.exchange.adapter.ExchangeCenterAdapter;
import com.bd.ad.v.game.center.exchange.model.ExchangeAwardInfo;
import com.bd.ad.v.game.center.exchange.model.GameBenefit;
import com.bd.ad.v.game.center.exchange.viewmodel.ExchangeCenterViewModel;
import com.bd.ad.v.game.center.home.exposure.ViewUtils;
import com.bd.ad.v.game.center.login.User;
import com.bd.ad.v.game.center.utils.ViewBindingAdapters;
import com.bd.ad.v.game.navigation.router.AppRouter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * Shows the coin balance and the rewards. Show events are logged once per activity instance, and a
 * duration is logged on every stop.
 */
public class ExchangeCenterActivity extends BaseActivity {
    private ActivityExchangeCenterBinding binding;
    private ExchangeCenterAdapter adapter = new ExchangeCenterAdapter();
    private ExchangeCenterViewModel viewModel;
    private long startTimeMillis;
    private int fromType;
    private boolean exchangeLogged;
    private boolean rewardsLogged;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        parseFrom(getIntent());

        binding = ActivityExchangeCenterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ViewUtils.setFakeBold(binding.pageTitle, new ViewBindingAdapters.FakeBoldSpan(1.4f));
        ViewUtils.setFakeBold(binding.headerTitle, new ViewBindingAdapters.FakeBoldSpan(1.4f));

        binding.backButton.setOnClickListener(this::onBackClick);
        binding.blockingLayer.setOnClickListener(ExchangeCenterActivity::onEmptyClick);

        // Shows "-" when there is no user or money is not a whole number. showExchangeInfo
        // overwrites this value later.
        User user = AppPreferences.getInstanceOrNull().getCurrentUser();
        if (user == null) {
            binding.coinText.setText("-");
        } else {
            try {
                binding.coinText.setText(String.valueOf(Long.parseLong(user.money)));
            } catch (NumberFormatException e) {
                e.printStackTrace();
                binding.coinText.setText("-");
            }
        }

        binding.taskCenterButton.setOnClickListener(ExchangeCenterActivity::openTaskCenter);
        // Posted so that screen positions are measured after layout.
        binding.coinText.post(this::adjustHeaderSpace);

        binding.errorLayout.setOnClickListener(this::onReloadClick);
        binding.refreshLayout.setOnRefreshListener((OnRefreshListener) this::onRefresh);
        binding.refreshLayout.setEnableLoadMore(false);

        binding.refreshHeader.setOnHeaderRefreshMovingListener(this::onHeaderMoving);

        // The title bar takes the top inset, and the list and error layout take the bottom inset.
        // Returning the consumed insets keeps them from being applied again.
        binding.recyclerView.setOnApplyWindowInsetsListener((view, insets) -> {
            binding.titleBar.setPadding(0, insets.getSystemWindowInsetTop(), 0, 0);
            view.setPaddingRelative(view.getPaddingStart(), view.getPaddingTop(), view.getPaddingEnd(), insets.getSystemWindowInsetBottom());
            binding.errorLayout.setPaddingRelative(binding.errorLayout.getPaddingStart(), binding.errorLayout.getPaddingTop(),
                    binding.errorLayout.getPaddingEnd(), insets.getSystemWindowInsetBottom());
            return insets.consumeSystemWindowInsets();
        });

        adapter.setHeaderClickListener(ExchangeCenterActivity::onTaskCenterClick);
        adapter.setItemClickListener(this::showRewardTip);

        GridLayoutManager layoutManager = (GridLayoutManager) binding.recyclerView.getLayoutManager();
        if (layoutManager != null) {
            // Each view type value doubles as its span count, so changing a view type constant
            // also changes the row width.
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return adapter.viewTypeForPosition(position);
                }
            });
        }
        binding.recyclerView.setAdapter(adapter);

        viewModel = new ViewModelProvider(getViewModelStore(), APIViewModelFactory.getInstance()).get(ExchangeCenterViewModel.class);
        viewModel.getLoading().observe(this, this::onLoadingFinished);
        viewModel.getError().observe(this, this::onEmptyStateChanged);
        viewModel.getAwardInfo().observe(this, this::showExchangeInfo);

        viewModel.loadAwardInfo();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private static void openTaskCenter(View view) {
        EventLogFactory.newBuilder().event("goto_task_center").build().send();
        AppRouter
                .open(view.getContext(), "//mission/center");
    }

    private void adjustHeaderSpace() {
        int[] location = new int[2];

        // header 与刷新布局顶部的纵向距离
        binding.headerTitle.getLocationOnScreen(location);
        int headerY = location[1];
        binding.refreshLayout.getLocationOnScreen(location);
        int listY = location[1];
        // For example, a header at screen Y 300 and a refresh layout at Y 120 give a 180px spacer.
        int topMargin = headerY - listY;

        ViewGroup.LayoutParams params = binding.headerSpace.getLayoutParams();
        params.height = topMargin;
        binding.headerSpace.setLayoutParams(params);
    }

    private void onReloadClick(View view) {
        viewModel.loadAwardInfo();
    }

    private void onRefresh(RefreshLayout layout) {
        viewModel.loadAwardInfo();
    }

    private static final float FACTOR1 = 1.5f;
    private static final float FACTOR2 = 0.6f;

    /**
     * maxOffset must be nonzero. For example, with maxOffset 400, threshold 200 and offset 300,
     * the background scales to 2.125 and the foreground to 1.15. The foreground only grows past
     * the threshold.
     */
    private void onHeaderMoving(boolean isDragging, float percent, int offset, int threshold, int maxOffset) {
        binding.headerBackground.setScaleX(1f + (float) offset * FACTOR1 / maxOffset);
        binding.headerBackground.setScaleY(1f + (float) offset * FACTOR1 / maxOffset);

        if (offset > threshold) {
            binding.headerForeground.setScaleX(1f + (float) (offset - threshold) * FACTOR2 / maxOffset);
            binding.headerForeground.setScaleY(1f + (float) (offset - threshold) * FACTOR2 / maxOffset);
        }
    }

    private static void onTaskCenterClick(View view) {
        EventLogFactory.newBuilder().event("goto_task_center").build().send();
        AppRouter
                .open(view.getContext(), "//mission/center");
    }

    /**
     * Having a listener makes the blocking layer clickable, so taps do not reach the views beneath
     * it.
     */
    private static void onEmptyClick(View view) {
    }

    private void showRewardTip(View view, GameBenefit benefit) {
        if (benefit == null) {
            return;
        }

        // Cancels any pending hide so that each tap restarts the 2-second timer.
        binding.rewardTip.removeCallbacks(hideTipTask);
        binding.rewardTip.setVisibility(View.VISIBLE);
        binding.rewardTip.postDelayed(hideTipTask, 2000);

        logRewardClick(benefit);
    }

    /**
     * A value of false means loading is over. It hides the loading view and ends the refresh. True
     * is ignored.
     */
    private void onLoadingFinished(Boolean isFinished) {
        if (isFinished == null) {
            return;
        }

        if (!isFinished) {
            binding.loadingView.setVisibility(View.GONE);
            binding.refreshLayout.finishRefresh(0, true, Boolean.valueOf(false));
        }
    }

    private void onEmptyStateChanged(Boolean isEmptyMode) {
        if (isEmptyMode == null) {
            return;
        }

        if (isEmptyMode) {
            binding.errorLayout.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            binding.errorLayout.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void showExchangeInfo(ExchangeAwardInfo exchangeAwardInfo) {
        // Null info resets the coin count to 0, clears the rewards and logs nothing.
        if (exchangeAwardInfo == null) {
            binding.coinText.setText(String.valueOf(0));
            adapter.setCoin(0);
            adapter.setItems(null);
        } else {
            long coinNumber = exchangeAwardInfo.getMoney();
            binding.coinText.setText(String.valueOf(coinNumber));
            adapter.setCoin(coinNumber);
            adapter.setItems(exchangeAwardInfo.getAwards());

            logExchangeShow(coinNumber);
            logRewardsShow(exchangeAwardInfo.getAwards());
        }
    }

    private Runnable hideTipTask = new Runnable() {
        @Override
        public void run() {
            binding.rewardTip.setVisibility(View.GONE);
        }
    };

    @Override
    protected boolean needsStatusBar() {
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The start time is reset on every start, so each stop reports only the latest visible
        // span.
        startTimeMillis = SystemClock.uptimeMillis();
    }

    @Override
    protected void onStop() {
        super.onStop();
        long duration = SystemClock.uptimeMillis() - startTimeMillis;

        Bundle bundle = new Bundle();
        // The duration is truncated to whole seconds, so 2999 ms is logged as 2.
        bundle.putLong("duration", duration / 1000);
        // Only from values 1 and 2 are named. Any other value omits "from".
        if (fromType == 1) {
            bundle.putString("from", "me");
        } else if (fromType == 2) {
            bundle.putString("from", "task_center");
        }
        com.ss.android.common.b.a_2.a("exchange_center_duration", bundle);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Updates fromType for later logs without reloading the data.
        parseFrom(intent);
    }

    @Override
    public String getPageName() {
        return PageType.EXCHANGE_CENTER.getValue();
    }

    private void parseFrom(Intent intent) {
        if (intent == null) {
            fromType = 0;
        } else {
            fromType = intent.getIntExtra("from", 0);
        }
    }

    private void logExchangeShow(long coinNumber) {
        // Refreshes call showExchangeInfo again, so this flag keeps it to one event per instance.
        if (exchangeLogged) {
            return;
        }

        Bundle bundle = new Bundle();
        if (fromType == 1) {
            bundle.putString("from", "me");
        } else if (fromType == 2) {
            bundle.putString("from", "task_center");
        }
        bundle.putString("my_coin", String.valueOf(coinNumber));
        com.ss.android.common.b.a_2.a("exchange_center_show", bundle);
        exchangeLogged = true;
    }

    private void logRewardsShow(List<GameBenefit> benefits) {
        if (rewardsLogged) {
            return;
        }

        // The flag is set only for a non-empty list, so an empty first load still lets a later
        // load log.
        if (benefits != null && !benefits.isEmpty()) {
            for (GameBenefit benefit : benefits) {
                Bundle bundle = new Bundle();
                bundle.putString("reward_id", String.valueOf(benefit.getId()));
                bundle.putString("reward_name", benefit.getName());
                bundle.putInt("coin", benefit.getPrice());
                com.ss.android.common.b.a_2.a("reward_show", bundle);
            }
            rewardsLogged = true;
        }
    }

    /**
     * Logged on every tap, unlike the show events.
     */
    private void logRewardClick(GameBenefit benefit) {
        Bundle bundle = new Bundle();
        bundle.putString("reward_id", String.valueOf(benefit.getId()));
        bundle.putString("reward_name", benefit.getName());
        bundle.putInt("coin", benefit.getPrice());
        com.ss.android.common.b.a_2.a("reward_click", bundle);
    }
}
