/*
 * Draws each sign-in day as a SignInIcon built from the record's getIconState and an icon set
 * chosen by its 1-based week position. That week is set by MissionCenterAdapter before the records
 * arrive here.
 */
package com.bd.ad.v.game.center.mission.adapter;

import androidx.databinding.DataBindingUtil;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.databinding.ItemMissionSignInBinding;
import com.bd.ad.v.game.center.mission.bean.MissionDailySignInBean;
import com.bd.ad.v.game.center.mission.view.icon.SignInIcon;
import com.bd.ad.v.game.center.mission.view.icon.resource.BagIconSet;
import com.bd.ad.v.game.center.mission.view.icon.resource.GifIconSet;
import com.bd.ad.v.game.center.mission.view.icon.resource.RoundIconSet;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * desc：签到列表适配器
 */
public class MissionSignInAdapter extends BaseQuickAdapter<MissionDailySignInBean, BaseViewHolder> {
    public MissionSignInAdapter() {
        super(R.layout.item_mission_sign_in);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewHolder helper, int viewType) {
        // Binding here lets helper.getBinding() return the item binding in convert.
        DataBindingUtil.bind(helper.itemView);
    }

    @Override
    protected void convert(BaseViewHolder helper, MissionDailySignInBean item) {
        ItemMissionSignInBinding binding = helper.getBinding();
        if (item == null || binding == null) {
            return;
        }
        // Days 1, 2, 4 and 6 use RoundIconSet, days 3 and 5 BagIconSet, and day 7 GifIconSet. For
        // example, the fifth record has week 5 and gets bag icons. Any week outside 1–7 falls to
        // default and binds nothing.
        switch (item.week) {
            case 1:
            case 2:
            case 4:
            case 6:
                binding.signInView.bindSignIn(SignInIcon.create(item.getIconState()
                        , new RoundIconSet()), item.title, item.award_num);
                break;
            case 3:
            case 5:
                binding.signInView.bindSignIn(SignInIcon.create(item.getIconState(),
                        new BagIconSet()), item.title, item.award_num);
                break;
            case 7:
                binding.signInView.bindSignIn(SignInIcon.create(item.getIconState()
                        , new GifIconSet()), item.title, item.award_num);
                break;
            default:
                break;

        }
    }
}
