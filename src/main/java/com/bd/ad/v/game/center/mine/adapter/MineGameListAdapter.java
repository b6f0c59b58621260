/*
 * Shows the "my games" list with three item layouts: installed apps, reserved games and plugin
 * (virtual) games. It picks the layout from each bean's item type and fills it through data
 * binding. Tapping an installed app's icon launches the app, tapping a plugin game's icon opens
 * the loading screen, and tapping a reserved card opens the detail page; both launch paths log an
 * open event. The adapter follows the fragment's lifecycle: it subscribes to EventBus at ON_CREATE
 * and unsubscribes at ON_DESTROY. While subscribed, it redraws a plugin item whenever a
 * GameOpenEvent names that item's package.
 */
package com.bd.ad.v.game.center.mine.adapter;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.bd.ad.v.game.center.AppPreferences;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.EventLogFactory;
import com.bd.ad.v.game.center.applog.PageType;
import com.bd.ad.v.game.center.databinding.ItemMineGameLocalBinding;
import com.bd.ad.v.game.center.databinding.ItemMineGameReserveBinding;
import com.bd.ad.v.game.center.databinding.ItemMineGameVirtualBinding;
import com.bd.ad.v.game.center.event.game.DismissRemindPluginPopupEvent;
import com.bd.ad.v.game.center.event.game.GameOpenEvent;
import com.bd.ad.v.game.center.gamedetail.GameDetailActivity;
import com.bd.ad.v.game.center.mine.bean.MineLocalGameBean;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.ui.GameLoadingActivity;
import com.bd.ad.v.game.center.utils.TimeUtils;
import com.bd.ad.v.game.center.utils.ToastHelper;
import com.bd.ad.v.game.center.utils.ViewBindingAdapters;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的游戏列表adapter
 */
public class MineGameListAdapter extends BaseMultiItemQuickAdapter<MineLocalGameBean, BaseViewHolder> implements LifecycleObserver {
    /**
     * Kept so that onActivityDestroy can detach this observer from the same lifecycle it was added
     * to.
     */
    private Fragment fragment;

    public MineGameListAdapter(Fragment fragment) {
        addItemType(MineLocalGameBean.TYPE_LOCAL, R.layout.item_mine_game_local);
        addItemType(MineLocalGameBean.TYPE_ON_LINE, R.layout.item_mine_game_reserve);
        addItemType(MineLocalGameBean.TYPE_VIRTUAL_GAME, R.layout.item_mine_game_virtual);
        // Adding an observer to a lifecycle that is already past CREATED replays ON_CREATE to it,
        // so the EventBus registration also happens when the adapter is built late.
        fragment.getLifecycle().addObserver(this);
        this.fragment = fragment;
        fragment.getLifecycle().addObserver(this);
    }


    @Override
    protected void onItemViewHolderCreated(BaseViewHolder holder, int viewType) {
        // Creates the data binding now, so the bind methods below can fetch it with
        // holder.getBinding(); if it comes back null, those methods leave the row unbound.
        DataBindingUtil.bind(holder.itemView);
    }

    @Override
    protected void convert(BaseViewHolder holder, MineLocalGameBean bean) {
        // Only the three registered types are bound here; TYPE_LAUNCHER_ONLINE and any other type
        // fall through to default and get no binding.
        switch (bean.getItemType()) {
            case MineLocalGameBean.TYPE_LOCAL:
                bindLocalItem(holder, bean);
                break;
            case MineLocalGameBean.TYPE_ON_LINE:
                bindReserveItem(holder, bean);
                break;
            case MineLocalGameBean.TYPE_VIRTUAL_GAME:
                bindVirtualItem(holder, bean);
                break;
            default:
                break;
        }
    }

    /**
     * Sends one me_game_list event for each installed-app entry, with its install time formatted
     * as a compact date; reserved and plugin entries are not reported.
     */
    public void reportInstalledGames() {
        List<MineLocalGameBean> gameList = getData();
        if (gameList.isEmpty()) return;
        for (MineLocalGameBean game : gameList) {
            if (game.getItemType() == MineLocalGameBean.TYPE_LOCAL)
                EventLogFactory.newBuilder()
                        .event("me_game_list")
                        .put("pkg_name", game.packageName)
                        .put("game_name", game.appName)
                        .put("install_date", TimeUtils.formatCompactDate(game.installTime))
                        .send();
        }
    }

    /**
     * 渲染我的游戏列表 - 本地应用
     */
    private void bindLocalItem(final BaseViewHolder holder, final MineLocalGameBean bean) {
        final ItemMineGameLocalBinding binding = (ItemMineGameLocalBinding) holder.getBinding();
        if (binding != null) {
            binding.gameName.setText(bean.appName);
            // The icon lookup can run on a background thread, but this Handler's callback runs on
            // the main looper, so the ImageView is updated on the UI thread.
            bean.getIconDrawableAsync(new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    // If the package lookup failed, the icon stays null and the view keeps
                    // whatever image it already had.
                    if (bean.getIconDrawable() != null) {
                        binding.gameIcon.setImageDrawable(bean.getIconDrawable());
                    }
                }
            });
            binding.gameIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = getContext().getPackageManager().getLaunchIntentForPackage(bean.packageName);
                    // If starting the activity throws, the user sees a toast and the return skips
                    // both the open event and the GameOpenEvent, so only successful launches are
                    // counted.
                    try {
                        getContext().startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastHelper.showText("启动失败");
                        return;
                    }
                    trackGameOpen(bean, holder.getAdapterPosition(), "install");
                    // This adapter receives its own event too, but onGameOpenEvent only redraws
                    // plugin items, so for an installed app it finds the entry and stops without
                    // changing anything.
                    EventBus.getDefault().post(new GameOpenEvent(bean.packageName));
                }
            });
        }
    }

    /**
     * 渲染我的游戏列表 - 虚拟应用
     */
    private void bindVirtualItem(final BaseViewHolder holder, final MineLocalGameBean bean) {
        final ItemMineGameVirtualBinding binding = (ItemMineGameVirtualBinding) holder.getBinding();
        if (binding != null) {
            binding.gameName.setText(bean.appName);
            ViewBindingAdapters.loadImage(binding.gameIcon, bean.imgUrl, null, null, null, null);
            // The "CLICK_" + package preference decides the new-game dot: it shows until that flag
            // is true for the package.
            boolean isClicked = AppPreferences.getInstanceOrNull().getBoolean(
                    "CLICK_" + bean.packageName, false);
            if (isClicked) {
                binding.ivNewTip.setVisibility(View.GONE);
            } else {
                binding.ivNewTip.setVisibility(View.VISIBLE);
            }
            binding.gameIcon.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Plugin games open through the loading screen, keyed by gameId rather than by
                    // package.
                    trackGameOpen(bean, holder.getAdapterPosition(), "plugin");
                    GameLoadingActivity.startOpening(getContext(), bean.gameId);
                    // Tells listeners to close any plugin reminder popup for this package and
                    // game.
                    EventBus.getDefault().post(new DismissRemindPluginPopupEvent(bean.packageName, bean.gameId));
                }
            });
        }
    }

    /**
     * Worked example: with one header and an adapter position of 3, g_position is 2. A detached
     * holder reports -1, which gives a negative g_position.
     */
    private void trackGameOpen(MineLocalGameBean bean, int adapterPosition, String installType) {
        // The adapter position counts the header view; g_position is the index in the game list.
        int position = adapterPosition - getHeaderLayoutCount();
        EventLogFactory.newBuilder()
                .event("me_game_open")
                .put("pkg_name", bean.packageName)
                .put("game_name", bean.appName)
                .put("g_position", position)
                .put("install_type", installType)
                .put("install_date", TimeUtils.formatCompactDate(bean.installTime))
                .send();
    }

    /**
     * 渲染我的游戏列表 - 预约应用
     */
    private void bindReserveItem(BaseViewHolder holder, final MineLocalGameBean bean) {
        // The reserved layout reads its fields from the GameSummaryBean set on the binding; the
        // click handler reuses its id.
        final GameSummaryBean summary = bean.summaryBean;
        ItemMineGameReserveBinding binding = (ItemMineGameReserveBinding) holder.getBinding();
        if (binding != null) {
            binding.setGameSummary(summary);
            binding.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GameDetailActivity.start(getContext(), summary.getId(), PageType.DETAIL_PAGE);
                }
            });
        }
    }

    /**
     * Scans the list for the first entry with the event's package, and only redraws it if it is a
     * plugin item; redrawing reads the CLICK_ preference again and updates the dot.
     */
    @Subscribe
    public void onGameOpenEvent(GameOpenEvent event) {
        for (int i = 0; i < getData().size(); i++) {
            MineLocalGameBean bean = getData().get(i);
            if (!TextUtils.isEmpty(bean.packageName) && bean.packageName.equals(event.packageName)) {
                if (bean.getItemType() == MineLocalGameBean.TYPE_VIRTUAL_GAME) {
                    notifyItemChanged(i);
                }
                break;
            }
        }
    }

    /**
     * From here until ON_DESTROY, onGameOpenEvent receives events.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onActivityCreate() {
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroy() {
        // Also detaches from the fragment's lifecycle, so this adapter gets no further lifecycle
        // callbacks.
        EventBus.getDefault().unregister(this);
        if (fragment != null) fragment.getLifecycle().removeObserver(this);
    }
}
