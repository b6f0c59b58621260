/*
 * Serves the task center list with two row kinds, each chosen by the item's getItemType. Type 1
 * uses the header layout and shows sign-in and gold data. Type 2 uses a list layout that nests a
 * MissionGroupAdapter over the item's groups. Every holder's view is bound with data binding on
 * creation, so convert can fetch its binding. While binding the header, the adapter assigns each
 * sign-in record a day state and a 1-based position, then hands the records to
 * MissionSignInAdapter, which reads them.
 */
package com.bd.ad.v.game.center.mission.adapter;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.EventLogFactory;
import com.bd.ad.v.game.center.databinding.ItemMissionHeaderBinding;
import com.bd.ad.v.game.center.databinding.LayoutRecyclerviewBinding;
import com.bd.ad.v.game.center.mission.bean.MissionCenter;
import com.bd.ad.v.game.center.mission.bean.MissionDailySignInBean;
import com.bd.ad.v.game.center.mission.bean.MissionDailySignInGroupBean;
import com.bd.ad.v.game.center.mission.bean.MissionGoldBean;
import com.bd.ad.v.game.router.SmartRouter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * desc：兼任任务中心的HeaderView和各组别任务的ListView
 */
public class MissionCenterAdapter extends BaseMultiItemQuickAdapter<MissionCenter, BaseViewHolder> {

    public MissionCenterAdapter() {
        addItemType(1, R.layout.item_mission_header);
        addItemType(2, R.layout.layout_recyclerview);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewHolder view, int viewType) {
        // Attaching the data binding here lets helper.getBinding() return it in convert.
        DataBindingUtil.bind(view.itemView);
    }

    @Override
    protected void convert(BaseViewHolder helper, MissionCenter item) {
        switch (item.getItemType()) {
            case 1:
                bindSignInHeader(helper, item.getSignIn(), item.getGoldStat());
                break;
            case 2:
                LayoutRecyclerviewBinding binding = (LayoutRecyclerviewBinding) helper.getBinding();
                if (binding != null) {
                    // A new layout manager and adapter are created on every bind, so the nested
                    // list is rebuilt each time this row is rebound.
                    binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    binding.recyclerView.setAdapter(new MissionGroupAdapter(item.getGroups()));
                }
                break;
        }

    }


    /**
     * desc：绑定签到数据至顶部导航栏
     *
     * @param holder     Item
     * @param signInInfo 签到数据
     */
    private void bindSignInHeader(BaseViewHolder holder,
                                  MissionDailySignInGroupBean signInInfo, MissionGoldBean missionGoldBean) {
        ItemMissionHeaderBinding binding = (ItemMissionHeaderBinding) holder.getBinding();
        // Without a binding, sign-in data or records, the method returns before setting gold data,
        // logging or wiring the exchange click.
        if (binding == null || signInInfo == null || signInInfo.records == null) {
            return;
        }
        binding.setMissionGold(missionGoldBean);
        // The show event is sent on every header bind, so rebinds send it again.
        EventLogFactory.newBuilder().event("task_center_show")
                .put("coin_total", missionGoldBean.available)
                .put("coin_done", missionGoldBean.acquired)
                .appendCommonParams().send();
        binding.dailyDay.setText(signInInfo.totalDay);
        List<MissionDailySignInBean> records = signInInfo.records;
        // preFlag turns true once the current day has been seen, marking every later record as
        // after today.
        boolean preFlag = false;
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).is_current_day) {
                records.get(i).dateState = 1;
                preFlag = true;
            } else {
                // With seven records and the current day at index 2, the states are 0,0,1,2,2,2,2.
                records.get(i).dateState = preFlag ? 2 : 0;
            }

            // The 1-based position is the week that MissionSignInAdapter uses to pick an icon set,
            // so index 6 becomes 7.
            records.get(i).week = i + 1;
        }

        MissionSignInAdapter signInAdapter = new MissionSignInAdapter();
        signInAdapter.setNewData(signInInfo.records);
        // The span count equals the number of records, so with vertical orientation every day sits
        // in its own column of a single row.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(records.size(), StaggeredGridLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(signInAdapter);
        binding.exchangeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventLogFactory.newBuilder()
                        .event("goto_exchange_center")
                        .appendDefaultParams()
                        .send();
                Bundle bundle = new Bundle();
                // Passes from = 2 to the exchange center route.
                bundle.putInt("from", 2);
                SmartRouter.open(getContext(), "//exchange/center", bundle);
            }
        });
    }
}
