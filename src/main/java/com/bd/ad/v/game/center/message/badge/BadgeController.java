/*
 * Builds the message center's tab strip with MagicIndicator. Each title the adapter creates pairs
 * a clickable title view with an unread badge, whose number comes from MessageManager's stored
 * counts when the tab is created. The first three tab views are kept so callers can reach them
 * later, and the indicator is linked to the binding's view pager so page changes and the strip
 * stay in step.
 */
package com.bd.ad.v.game.center.message.badge;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.bd.ad.v.game.center.databinding.ActivityMessageCenterBinding;
import com.bd.ad.v.game.center.message.manager.MessageManager;
import com.bd.ad.v.game.center.message.view.MessageBadgeView;
import com.bd.ad.v.game.center.message.view.MessageTabTitleView;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

/**
 * The message center's tab strip: one title per tab (reply, like, notice, in that order) with an
 * unread badge, tied to the view pager.
 */
public class BadgeController {

    private final Activity activity;
    /**
     * Filled by getTitleView as the navigator creates tabs; until then the three getters return
     * null.
     */
    private final BadgePagerTitleView[] tabs = new BadgePagerTitleView[3];

    public BadgeController(Activity activity) {
        this.activity = activity;
    }

    public void bind(ActivityMessageCenterBinding binding, String[] titles) {
        CommonNavigator navigator = new CommonNavigator(activity);
        // Adjust mode spreads the titles across the full width of the strip instead of letting
        // them scroll.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                BadgePagerTitleView tab = new BadgePagerTitleView(context);
                MessageTabTitleView titleView = new MessageTabTitleView(context);
                titleView.setText(titles[index]);
                titleView.setGravity(Gravity.CENTER);
                titleView.setNormalColor(Color.parseColor("#992B2318"));
                titleView.setSelectedColor(Color.parseColor("#FF2B2318"));
                // Tapping a title switches the pager to the same index, so the title order has to
                // match the pager's pages.
                titleView.setOnClickListener(v -> binding.viewPager.setCurrentItem(index));
                tab.setInnerPagerTitleView(titleView);
                MessageBadgeView badgeView = new MessageBadgeView(context);
                badgeView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
                // The badge gets the count held at this moment; later count changes do not reach
                // it through this call.
                badgeView.setCount(countOf(index));
                tab.setBadgeView(badgeView);
                // Guards the fixed array: titles past the third are still shown but not stored.
                if (index < tabs.length) {
                    tabs[index] = tab;
                }
                return tab;
            }
        });
        binding.magicIndicator.setNavigator(navigator);
        // Links the pager's scrolling and page selection to the indicator.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }

    private static int countOf(int index) {
        // Index 0 reads the reply count, 1 the like count, and any other index the system count.
        switch (index) {
            case 0:
                return MessageManager.getInstance().getMessageCount().getReplyCount();
            case 1:
                return MessageManager.getInstance().getMessageCount().getLikeCount();
            default:
                return MessageManager.getInstance().getMessageCount().getSystemCount();
        }
    }

    public BadgePagerTitleView getReplyTab() {
        return tabs[0];
    }

    public BadgePagerTitleView getLikeTab() {
        return tabs[1];
    }

    public BadgePagerTitleView getSystemTab() {
        return tabs[2];
    }
}
