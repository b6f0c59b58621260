/*
 * Lists the missions of one group. Each bind logs a task_show event, binds the MissionDailyBean
 * and sets the button's enabled state from item.enable(). A click opens the button's URL with
 * SmartRouter and logs do_task. For URLs that lead to the main page, the click first backs out of
 * the current activity with a fade.
 */
package com.bd.ad.v.game.center.mission.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.EventLogFactory;
import com.bd.ad.v.game.center.databinding.ItemMissionDailyBinding;
import com.bd.ad.v.game.center.mission.bean.MissionDailyBean;
import com.bd.ad.v.game.router.SmartRouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MissionDailyAdapter extends BaseQuickAdapter<MissionDailyBean, BaseViewHolder> {

    public MissionDailyAdapter(List<MissionDailyBean> list) {
        super(R.layout.item_mission_daily, list);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewHolder helper, int viewType) {
        DataBindingUtil.bind(helper.itemView);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MissionDailyBean item) {
        ItemMissionDailyBinding binding = helper.getBinding();
        if (item == null || binding == null) return;
        // Logged on every bind, so a row scrolled back into view logs again.
        EventLogFactory.newBuilder().event("task_show").put("task_id", Integer.valueOf(item.id)).put("task_name", item.title).send();
        TextView button = binding.buttonText;
        binding.setMissionDaily(item);
        button.setEnabled(item.enable());
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no button or an empty URL the click does nothing, and no do_task event is
                // sent.
                if (item.button == null || TextUtils.isEmpty(item.button.url)) {
                    return;
                }
                // Backing out happens only when the context is an AppCompatActivity.
                // SmartRouter.open still runs afterwards in every case that passes the check
                // above.
                if (item.button.url.contains("main/main")
                        && getContext() instanceof AppCompatActivity) {
                    Activity activity = (Activity) getContext();
                    activity.onBackPressed();
                    AppCompatActivity appCompatActivity = (AppCompatActivity) getContext();
                    // Called right after onBackPressed, so the fade applies to that exit.
                    appCompatActivity.overridePendingTransition(R.anim.fragment_fade_enter, R.anim.fragment_fade_exit);
                }
                SmartRouter.open(getContext(), item.button.url);
                EventLogFactory.newBuilder().event("do_task").put("task_id", Integer.valueOf(item.id)).put("task_name", item.title).send();
            }
        });
    }
}
