/*
 * Runs a storage screen that lists a system-cache row followed by downloaded games with their
 * sizes, and lets the user clear the cache, delete one game or wipe all data. onCreate records the
 * previous page, binds the layout and the view model, wires the list and dialogs, subscribes to
 * the view model's LiveData streams and then starts loading games. Adapter clicks either clear the
 * system cache at once (row 0) or open a confirmation dialog that calls removeGame or, after a
 * delay, clearAllCache. The view model answers through items, updatedItem, removedItem and
 * clearAllDone, which drive adapter notifications and a short result toast. Analytics events use a
 * page value that onResume sets.
 */
package com.bd.ad.v.game.center.clear;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.SourceTracker;
import com.bd.ad.v.game.center.applog.EventLogFactory;
import com.bd.ad.v.game.center.applog.PageType;
import com.bd.ad.v.game.center.base.BaseActivity;
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory;
import com.bd.ad.v.game.center.base.views.overscroll.OverScrollHelper;
import com.bd.ad.v.game.center.clear.data.ClearItem;
import com.bd.ad.v.game.center.clear.adapter.ClearSpaceAdapter;
import com.bd.ad.v.game.center.clear.model.ClearViewModel;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.databinding.ActivityClearSpaceBinding;
import com.bd.ad.v.game.center.dialog.DialogContract;
import com.bd.ad.v.game.center.dialog.DialogHelper;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.shortcut.Shortcuts;
import com.bd.ad.v.game.center.view.videoshop.layer.mainthread.MainThreadHandler;

import java.util.List;

public class ClearSpaceActivity extends BaseActivity {

    private ActivityClearSpaceBinding binding;
    private ClearViewModel viewModel;
    private ClearSpaceAdapter adapter;
    /**
     * deleteDialog is the progress dialog shown while a deletion runs; resultToast shows a short
     * message and is hidden again by showResultToast.
     */
    private DialogHelper deleteDialog, resultToast;
    private LinearLayoutManager layoutManager;
    /**
     * Page value sent with every analytics event; it stays empty until the first onResume sets it.
     */
    private String logSource = "";
    /**
     * Page that was current before this screen opened; onResume uses it to decide logSource.
     */
    private String sourcePage = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, which pushes this screen's own page name.
        sourcePage = SourceTracker.peekCurrent();
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_clear_space);

        // The view model is scoped to this activity's ViewModelStore and built by the shared API
        // factory, so it outlives configuration changes.
        viewModel = new ViewModelProvider(getViewModelStore(), APIViewModelFactory.getInstance()).get(ClearViewModel.class);
        binding.setViewModel(viewModel);


        initViews();

        observeData();

        // Starts loading only after the observers exist; results reach the adapter through
        // viewModel.items.
        viewModel.loadGames();

        SourceTracker.push("v_clear_space");
    }

    private void initViews() {
        binding.setTitle("存储空间");

        adapter = new ClearSpaceAdapter();
        layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        OverScrollHelper.attach(binding.recyclerView, 0);

        deleteDialog = new DialogHelper(this, "游戏删除中");
        resultToast = new DialogHelper(this, "删除成功");
        // Only resultToast is set up here, once, so showResultToast can reuse it for every
        // message.
        resultToast.setup();

        binding.titleBar.backIcon.setOnClickListener(v -> {
            finish();
        });

        binding.clearAllText.setOnClickListener(v -> {
            // Position -1 with a null model is the marker for "all data"; showConfirmDialog checks
            // for -1 before it touches the model.
            showConfirmDialog(-1, null, "确认删除该全部数据吗？", "删除后，全部游戏记录会被清空，无法找回");
        });
    }

    private void observeData() {
        viewModel.items.observe(this, new Observer() {
            @Override
            public void onChanged(Object params) {
                // Each new list replaces the adapter's list reference and redraws every row.
                updateItems((List<ClearItem>) params);
            }

            void updateItems(List<ClearItem> items) {
                AppLogger.logInfo("ClearSpace", "更新数据");
                adapter.setData(items);
                adapter.notifyDataSetChanged();
            }
        });

        viewModel.updatedItem.observe(this, new Observer() {
            @Override
            public void onChanged(Object params) {
                updateItem((ClearItem) params);
            }

            void updateItem(ClearItem item) {
                // Redraws a single row by the position stored in the ClearItem, so that position
                // has to match the item's index in the adapter list.
                adapter.notifyItemChanged(item.getPosition());
            }
        });

        viewModel.removedItem.observe(this, new Observer() {
            @Override
            public void onChanged(Object params) {
                onItemRemoved((ClearItem) params);
            }

            void onItemRemoved(ClearItem item) {
                // Only a successful removal dismisses the progress dialog, shows the toast and
                // updates the list.
                if (item.isSuccess()) {
                    AppLogger.logInfo("ClearSpace", "删除成功");
                    deleteDialog.dismiss();
                    showResultToast("删除成功");

                    adapter.notifyItemRemoved(item.getPosition());
                    // Rebinds every row from the removed position to the end, because each row's
                    // click listener captured its position when it was bound. The count is the
                    // current list size minus the position; for example, size 5 and position 2
                    // rebind rows 2 to 4.
                    adapter.notifyItemRangeChanged(item.getPosition(), viewModel.items.getValue().size() - item.getPosition());
                }
            }
        });

        adapter.setOnItemClickListener(new ClearSpaceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, GameDownloadModel model, View view) {
                AppLogger.logInfo("ClearSpace", "位置：" + position + "， 游戏：" + model.getName());

                // Row 0 is the system-cache row, as in the adapter, and is cleared straight away
                // without a confirmation dialog.
                if (position == 0) {
                    viewModel.clearSystemCache(ClearSpaceActivity.this);
                    adapter.notifyItemChanged(0);
                    showResultToast("清理成功");
                    EventLogFactory.newBuilder().event("data_admin_clear").page(logSource)
                            .param("game_id", -1)
                            .param("pkg_name", "蛋卷全部")
                            .param("game_name", "蛋卷全部").build().send();

                } else {
                    showDeleteConfirm(position, model);
                }
            }
        });

        viewModel.clearAllDone.observe(this, new Observer() {
            @Override
            public void onChanged(Object params) {
                onClearAll((Boolean) params);
            }

            void onClearAll(Boolean success) {
                if (success) {
                    showResultToast("清除成功");
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Asks for confirmation before deleting a single game, using the game's own position and
     * model.
     */
    private void showDeleteConfirm(final int position, final GameDownloadModel model) {
        showConfirmDialog(position, model, "确认删除该游戏吗？", "删除后，游戏记录会被清空，无法找回");
    }

    /**
     * For position -1 the model may be null; every model access below is guarded by the -1 check.
     */
    private void showConfirmDialog(final int position, final GameDownloadModel model, String title, String message) {

        DialogContract.DialogInfo dialogInfo = new DialogContract.DialogInfo().setTitle(title).setMessage(message)
                .setConfirmText("确认删除")
                .setCancelText("我再想想");
        final DialogContract dialog = new DialogContract(this, dialogInfo);

        // Sent as soon as the dialog opens, carrying the page and the game fields, or the all-data
        // values for -1.
        EventLogFactory.LogEventBuilder clickEvent = EventLogFactory.newBuilder()
                .page(logSource)
                .event("data_admin_popup")
                .param("game_id", position == -1 ? -1L : model.getGameId())
                .param("pkg_name", position == -1 ? "蛋卷全部" : model.getGamePackageName())
                .param("game_name", position == -1 ? "蛋卷全部" : model.getName());
        clickEvent.build().send();

        // Reuses the same builder, renaming the event and adding a size: the total for all data,
        // otherwise the package's size. Both button events therefore share the page and game
        // fields.
        EventLogFactory.LogEventBuilder eventBuilder = clickEvent.event("data_admin_popup_click")
                .param("size", position == -1 ? viewModel.getTotalSize() : viewModel.getPackageSize(model.getGamePackageName()).longValue());
        dialog.setCallback(new DialogContract.Callback() {
            @Override
            public void onCancel(View view) {
                dialog.dismiss();

                eventBuilder.param("action", "cancel").build().send();
            }

            @Override
            public void onConfirm(View view) {
                dialog.dismiss();

                // The delete action is logged before the deletion starts.
                eventBuilder.param("action", "delete").build().send();

                Shortcuts.cache.reset();

                // For the all-data case the dialog's message is changed and it is shown again as
                // non-cancelable. clearAllCache then runs 1500 ms later on the main thread, so the
                // message is already on screen.
                deleteDialog.show();
                if (position == -1) {
                    deleteDialog.setMessage("删除中...删除完成将自动退出");
                    deleteDialog.show();
                    deleteDialog.setCancelable(false);
                    MainThreadHandler.getMainHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            viewModel.clearAllCache();
                        }
                    }, 1500);
                } else {
                    viewModel.removeGame(position, model);
                }

                // Logged right after the deletion is started, not when it finishes.
                EventLogFactory.newBuilder().event("data_admin_clear").page(logSource)
                        .param("game_id", position == -1 ? -1L : model.getGameId())
                        .param("pkg_name", position == -1 ? "蛋卷全部" : model.getGamePackageName())
                        .param("game_name", position == -1 ? "蛋卷全部" : model.getName()).build().send();

                if (position == -1) {
                    //清全部
                    EventLogFactory.flush();

                    AppLogger.logInfo("ClearSpace", "清楚全部应用数据，立刻上报所有埋点");
                }
            }
        });

        dialog.show();
    }

    /**
     * Each call posts its own 1000 ms hide. If a second call comes 500 ms after the first, the
     * first call's timer hides it after only 500 ms.
     */
    private void showResultToast(String message) {
        resultToast.setMessage(message);
        resultToast.show();
        MainThreadHandler.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                resultToast.hide();
            }
        }, 1000);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Recomputed on every resume. It is "v_set" only when that was the current page before this
        // screen was pushed, otherwise "system".
        logSource = "v_set".equals(sourcePage) ? sourcePage : "system";
        // Sent on every resume, so coming back to this screen logs another show event.
        EventLogFactory.newBuilder().page(logSource).event("data_admin_show").build().send();
    }

    @Override
    public String getPageName() {
        // Page name comes from PageType.CLEAR_SPACE.
        return PageType.CLEAR_SPACE.getValue();
    }
}
