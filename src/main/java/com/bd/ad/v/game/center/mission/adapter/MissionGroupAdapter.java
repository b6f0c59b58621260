/*
 * Renders mission groups: each row binds its MissionGroupBean and, when the group has missions,
 * nests a vertical MissionDailyAdapter over them.
 */
package com.bd.ad.v.game.center.mission.adapter;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.databinding.ItemMissionGroupBinding;
import com.bd.ad.v.game.center.mission.bean.MissionDailyBean;
import com.bd.ad.v.game.center.mission.bean.MissionGroupBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MissionGroupAdapter extends BaseQuickAdapter<MissionGroupBean, BaseViewHolder> {

    public MissionGroupAdapter(List<MissionGroupBean> missionGroupList) {
        super(R.layout.item_mission_group, missionGroupList);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewHolder helper, int viewType) {
        DataBindingUtil.bind(helper.itemView);
    }


    @Override
    protected void convert(BaseViewHolder helper, MissionGroupBean item) {
        ItemMissionGroupBinding binding = helper.getBinding();
        if (item == null || binding == null) return;
        binding.setMissionGroup(item);
        List<MissionDailyBean> missions = item.missions;

        // With null or empty missions the group itself is still bound, but this call sets no inner
        // adapter or layout manager.
        if (missions == null || missions.isEmpty()) {
            return;
        }
        // Flags the last mission as the group's end. This call does not change isEnd on the
        // earlier missions.
        missions.get(missions.size() - 1).isEnd = true;
        binding.itemList.setAdapter(new MissionDailyAdapter(missions));
        binding.itemList.setLayoutManager(new LinearLayoutManager(getContext()));
    }
}
