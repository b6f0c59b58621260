/*
 * Runs the task center screen: a pull-to-refresh list whose rows come from MissionViewModel's
 * missionCenter data, shown through MissionCenterAdapter. onCreate sets up the ViewModel and data
 * binding, then the list, observers and retry click, and only then asks for the first refresh. The
 * ViewModel's shouldLoad flag starts loadMissionCenter and toggles the footer, and its loading
 * flag drives the refresh layout. Pull distance and scroll offset scale and shift the header views
 * and fade in the top bar. Time on screen is logged in seconds, and a successful login refreshes
 * the data through EventBus.
 */
package com.bd.ad.v.game.center.mission;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.EventLogFactory;
import com.bd.ad.v.game.center.applog.PageType;
import com.bd.ad.v.game.center.base.BaseActivity;
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory;
import com.bd.ad.v.game.center.databinding.ActivityMissionCenterBinding;
import com.bd.ad.v.game.center.event.login.AccountLoginEvent;
import com.bd.ad.v.game.center.home.views.VRefreshHeader;
import com.bd.ad.v.game.center.mission.adapter.MissionCenterAdapter;
import com.bd.ad.v.game.center.mission.bean.MissionCenter;
import com.bd.ad.v.game.center.mission.viewModel.MissionViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MissionCenterActivity extends BaseActivity {

    private MissionViewModel viewModel;
    private ActivityMissionCenterBinding binding;
    private MissionCenterAdapter adapter;
    private long resumeTimeMs;
    private View footerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        APIViewModelFactory factory = APIViewModelFactory.getInstance();
        // The ViewModel comes from this activity's ViewModelStore through the shared factory, so
        // the same instance is returned across configuration changes.
        viewModel = new ViewModelProvider(getViewModelStore(), factory).get(MissionViewModel.class);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mission_center);
        binding.setLifecycleOwner(activity);
        binding.setActivity(activity);
        binding.setViewModel(viewModel);
        setupMissionList();
        observeViewModel();
        bindRetryClick();
        // First refresh request, made once the list, observers and retry click are all in place.
        viewModel.onRefresh(true);

        // Registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Refreshes again whenever the screen stops. LiveData holds back observer updates until
        // the activity is started again, so the reloaded data is shown when the user returns.
        viewModel.onRefresh(true);
    }

    /**
     * desc：绑定重试点击事件
     */
    private void bindRetryClick() {
        binding.networkErrorBinding.reloadText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the error state first, then repeats the same refresh used at start.
                viewModel.setPageError(false);
                viewModel.onRefresh(true);
            }
        });
    }

    /**
     * desc：任务中心列表的适配器
     */
    private void setupMissionList() {
        adapter = new MissionCenterAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The footer is inflated with no parent and kept in a field so the shouldLoad observer can
        // show or hide it.
        footerView = View.inflate(activity, R.layout.include_footer_view, null);
        adapter.addFooterView(footerView);
        viewModel.missionCenter.observe(this, new Observer<MissionCenter>() {
            @Override
            public void onChanged(MissionCenter missionCenter) {
                // The list holds one or two items. A header copy with only sign-in and gold data
                // is added first when there are groups; without groups the full response is
                // itself the header, so it is not shown twice.
                List<MissionCenter> list = new ArrayList<>();
                if (missionCenter.getGroups() != null && !missionCenter.getGroups().isEmpty()) {
                    MissionCenter centerTop = new MissionCenter();
                    centerTop.setSignIn(missionCenter.getSignIn());
                    centerTop.setGoldStat(missionCenter.getGoldStat());
                    list.add(centerTop);
                }
                list.add(missionCenter);
                // setNewData replaces the whole row list on every update.
                adapter.setNewData(list);
            }
        });
    }

    /**
     * desc：监听Viewmodel事件
     */
    private void observeViewModel() {
        viewModel.getShouldLoad().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // True starts a fetch and hides the footer; false only shows the footer.
                if (aBoolean) {
                    viewModel.loadMissionCenter();
                    footerView.setVisibility(View.GONE);
                } else {
                    footerView.setVisibility(View.VISIBLE);
                }
            }
        });
        viewModel.getLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loading) {
                // True starts the refresh animation from code; false ends it.
                if (loading) {
                    binding.refreshLayout.autoRefresh();
                } else {
                    binding.refreshLayout.finishRefresh();
                }
            }
        });

        binding.refreshHeader.setOnHeaderRefreshMovingListener(new VRefreshHeader.HeaderMovingListener() {
            @Override
            public void onMoving(boolean isMoveToThreshold, float percent, int upOffset, int offsetWithThreshold, int headerViewHeight) {
                // The scale grows with the ratio of pull to header height. For example, pulling
                // 100 px on a 200 px header gives 1 + 100/200 = 1.5.
                binding.tempView.setScaleX(1 + upOffset * 1f / headerViewHeight);
                binding.tempView.setScaleY(1 + upOffset * 1f / headerViewHeight);
                // frameLayout scales only past offsetWithThreshold, at 0.6 of the rate. With
                // upOffset 150, threshold 50 and height 200 it scales to 1 + 100/200 × 0.6 = 1.3.
                if (upOffset > offsetWithThreshold) {
                    binding.frameLayout.setScaleX(1 + (upOffset - offsetWithThreshold) * 1f / headerViewHeight * 0.6f);
                    binding.frameLayout.setScaleY(1 + (upOffset - offsetWithThreshold) * 1f / headerViewHeight * 0.6f);
                }
            }
        });

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // scrollOffset is a running sum of every dy and is never reset, so it tracks the
                // list's total vertical scroll.
                scrollOffset += dy;
                // Header changes apply only while the offset is within [0, tempView height). Past
                // that range the last applied position and alpha stay as they were.
                if (scrollOffset >= 0 && scrollOffset < binding.tempView.getHeight()) {
                    updateHeaderOffset(scrollOffset);
                }
            }
        });
    }


    /**
     * Total vertical scroll of the list in pixels, starting at 0.
     */
    int scrollOffset;

    /**
     * desc：滑动时导航栏背景逐渐出现
     */
    private void updateHeaderOffset(int dy) {
        // Both header layers move up by the same scroll amount.
        binding.tempView.setTranslationY(-dy);
        binding.frameLayout.setTranslationY(-dy);
        // Alpha is offset divided by tempView height. For example, 60 px of a 240 px view gives
        // 0.25.
        binding.includeTopWhiteBinding.topBarBackground.setAlpha((Math.abs(dy) * 1f) / (binding.tempView.getHeight()));
    }

    @Override
    public String getPageName() {
        return PageType.TASK_CENTER.getValue();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Whole seconds since onResume; integer division truncates, so 59.9 s logs as 59.
        // elapsedRealtime is monotonic, so clock changes do not skew the value.
        EventLogFactory.newBuilder().event("task_center_duration").put("duration", Long.valueOf((SystemClock.elapsedRealtime() - resumeTimeMs) / 1000)).appendCommonParams().send();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Start mark read by onPause to compute the duration.
        resumeTimeMs = SystemClock.elapsedRealtime();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onAccountLoginEvent(AccountLoginEvent event) {
        // Only a successful login triggers a refresh; failed logins are ignored.
        if (event.isSuccess()) {
            viewModel.onRefresh(true);
        }
    }
}
