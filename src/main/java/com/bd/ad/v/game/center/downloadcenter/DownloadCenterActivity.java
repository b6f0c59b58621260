/*
 * Shows the download task list. The view model supplies the items and a loading flag as LiveData,
 * which this page observes to switch between the list and an empty page and to toggle a progress
 * bar. The list reloads on every onResume and whenever ActionCenter delivers a task-added or
 * task-installed action. The receiver for those actions is registered in onCreate and unregistered
 * in onDestroy. Deletions go through the view model, after which the empty state is checked
 * directly.
 */
package com.bd.ad.v.game.center.downloadcenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.PageType;
import com.bd.ad.v.game.center.base.BaseActivity;
import com.bd.ad.v.game.center.base.action.ActionCenter;
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory;
import com.bd.ad.v.game.center.databinding.VActivityDownloadCenterBinding;
import com.bd.ad.v.game.center.downloadcenter.adapter.DownloadTaskAdapter;
import com.bd.ad.v.game.center.downloadcenter.model.DownloadItem;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.downloadcenter.viewmodel.DownloadCenterViewModel;
import com.bd.ad.v.game.center.home.adapter.GameLogContext;
import com.bd.ad.v.game.center.utils.DimenUtils;

import java.util.List;

/**
 * 描述：下载历史记录页面
 */
public class DownloadCenterActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(
                new Intent(context, DownloadCenterActivity.class)
        );
    }

    private VActivityDownloadCenterBinding binding;
    private DownloadCenterViewModel viewModel;
    private DownloadTaskAdapter taskAdapter;
    private ActionCenter.ActionReceiver broadcastReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.v_activity_download_center);
        viewModel = new ViewModelProvider(getViewModelStore(), APIViewModelFactory.getInstance()).get(DownloadCenterViewModel.class);
        binding.setViewModel(viewModel);
        initViews();
        // The page-show event fires once per creation, not on each resume.
        DownloadCenterTracker.trackPageShow();

        // Either action triggers a full reload, which the list observer then renders.
        broadcastReceiver = new ActionCenter.ActionReceiver() {
            @Override
            public void onReceive(Intent intent) {
                refresh();
            }

            @Override
            public String[] getActions() {
                return new String[]
                        {
                                "action_download_task_added",
                                "action_download_task_installed"
                        };
            }
        };
        ActionCenter.getInstance().register(broadcastReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including the first start right after onCreate,
        // so onCreate does not load the list itself.
        refresh();
    }

    private void initViews() {
        binding.downloadTaskList.setLayoutManager(new LinearLayoutManager(this));
        taskAdapter = new DownloadTaskAdapter();
        // Row clicks are reported with the DOWNLOAD_CENTER page type.
        taskAdapter.setItemClickListener(new GameLogContext(-1, PageType.DOWNLOAD_CENTER, null));
        taskAdapter.setDeleteListener(model -> onTaskRemoved(model));
        binding.downloadTaskList.setAdapter(taskAdapter);
        // These observers follow this activity's lifecycle, so updates reach the views only while
        // the page is started.
        viewModel.getDownloadItems().observe(this, list -> onTasksChanged(list));
        viewModel.getLoading().observe(this, visible -> setProgressVisible(visible));
        binding.titleBar.ivBack.setOnClickListener(v -> onBackClick(v));
        // The shared empty page has no message of its own; each page that shows it sets one.
        binding.emptyPage.messageView.setText("暂无下载任务");
    }

    /**
     * After removal, the current list value decides whether the empty page replaces the list. The
     * non-empty case is left to the list observer.
     */
    private void onTaskRemoved(GameDownloadModel model) {
        viewModel.removeGame(model);
        List<DownloadItem> value = viewModel.getDownloadItems().getValue();
        if (value.isEmpty()) {
            DimenUtils.show(binding.emptyPage.getRoot());
            DimenUtils.hide(new View[]{binding.downloadTaskList});
        }
    }

    /**
     * An empty list only swaps in the empty page, so the adapter keeps its old rows, hidden. A
     * non-empty list shows the list and replaces the adapter's rows.
     */
    private void onTasksChanged(List list) {
        if (list.isEmpty()) {
            DimenUtils.show(binding.emptyPage.getRoot());
            DimenUtils.hide(new View[]{binding.downloadTaskList});
        } else {
            DimenUtils.hide(new View[]{binding.emptyPage.getRoot()});
            DimenUtils.show(binding.downloadTaskList);
            taskAdapter.setItems(list);
        }
    }

    private void setProgressVisible(Boolean visible) {
        // False uses GONE, so the progress bar takes no layout space while hidden.
        binding.loadingProgress.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super stops a late action from triggering a refresh on a destroyed
        // page.
        ActionCenter.getInstance().unregister(broadcastReceiver);
        super.onDestroy();
    }

    private void refresh() {
        viewModel.loadDownloadList();
    }

    @Override
    public String getPageName() {
        return PageType.DOWNLOAD_CENTER.getValue();
    }
}
