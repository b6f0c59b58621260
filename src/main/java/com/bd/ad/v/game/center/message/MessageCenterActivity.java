/*
 * Hosts the message center: three tabs of reply, like and system messages in a ViewPager, with
 * per-tab unread badges and a mark-all-read action in the title bar. It registers with
 * MessageManager as a listener in onCreate and removes itself in onDestroy. Every change event
 * re-reads the manager's counts to update the badges and the button's enabled state. The starting
 * tab comes from the "position" extra; when none is given, it is chosen from the unread counts
 * right after layout and once more when the first count event arrives.
 */
package com.bd.ad.v.game.center.message;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.BaseActivity;
import com.bd.ad.v.game.center.databinding.ActivityMessageCenterBinding;
import com.bd.ad.v.game.center.message.adapter.MessageViewPagerAdapter;
import com.bd.ad.v.game.center.message.badge.BadgeController;
import com.bd.ad.v.game.center.message.like.MessageLikeFragment;
import com.bd.ad.v.game.center.message.manager.MessageListener;
import com.bd.ad.v.game.center.message.manager.MessageManager;
import com.bd.ad.v.game.center.message.bean.MessageCountBean;
import com.bd.ad.v.game.center.message.reply.MessageReplyFragment;
import com.bd.ad.v.game.center.message.system.MessageSystemFragment;
import com.bd.ad.v.game.center.message.view.MessageBadgeView;

public class MessageCenterActivity extends BaseActivity implements MessageListener {

    private ActivityMessageCenterBinding binding;
    /**
     * Titles are in the same order as the fragments added in setupViewPager, so index 0, 1 and 2
     * name the reply, like and system pages.
     */
    private final String[] tabTitles = new String[]{"回复", "点赞", "通知"};
    private BadgeController badgeController;
    private int initialPosition;
    /**
     * True until the first counts arrive when the intent names no tab.
     */
    private boolean selectByFirstCounts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_message_center);
        initHeader();
        setupViewPager();
        badgeController = new BadgeController(activity);
        badgeController.bind(binding, tabTitles);
        MessageManager.getInstance().addListener(this);
        // The badges and the first tab follow the counts the server gives now.
        MessageManager.getInstance().refreshUnread();
    }

    /**
     * 初始化消息中心的header
     */
    private void initHeader() {
        binding.titleBar.tvRight.setText("全部已读");
        binding.titleBar.tvRight.setOnClickListener(MessageCenterActivity::markAllRead);
        // Enabled only while some message is unread; onMessageChanged keeps this in step.
        updateMarkAllEnabled();
        binding.titleBar.tvRight.setVisibility(View.VISIBLE);
        binding.titleBar.backIcon.setOnClickListener(this::onBackClick);
    }

    private static void markAllRead(View v) {
        // Only asks the manager; list and badge updates come back as listener events.
        MessageManager.getInstance().readAll();
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * 初始化viewPager
     */
    private void setupViewPager() {
        MessageViewPagerAdapter adapter = new MessageViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(MessageReplyFragment.newInstance());
        adapter.addFragment(MessageLikeFragment.newInstance());
        adapter.addFragment(MessageSystemFragment.newInstance());
        binding.viewPager.setAdapter(adapter);

        // Read with a default of 0, while the check below uses -1 as its default, so this value is
        // only applied when the extra is present.
        initialPosition = getIntent().getIntExtra("position", 0);
        //选中默认item,没有指定位置的情况下,按未读消息数选择viewpager
        if (getIntent() != null && getIntent().getIntExtra("position", -1) != -1) {
            // Posting waits until the pager has been laid out before changing the page.
            binding.viewPager.post(this::selectInitialPage);
        } else {
            selectByFirstCounts = true;
            // Selects from the counts known now; the first "count" event repeats the choice in
            // onMessageChanged.
            binding.viewPager.post(this::selectPageByUnread);
        }
    }

    /**
     * 选中上个界面默认位置item
     */
    private void selectInitialPage() {
        binding.viewPager.setCurrentItem(initialPosition);
    }


    /**
     * 默认选中item,规则：默认选择未读消息数非0的viewpager
     */
    private void selectPageByUnread() {
        MessageCountBean messageCount = MessageManager.getInstance().getMessageCount();
        // The reply tab (0) is the pager's default and stays selected when it has unread messages
        // or nothing is unread. Otherwise likes win over system: reply 0, like 0, system 3 selects
        // tab 2.
        if (messageCount.getReplyCount() == 0 && messageCount.getTotalCount() != 0) {
            //未读消息数非0的viewpager
            if (messageCount.getLikeCount() != 0) {
                binding.viewPager.setCurrentItem(1);
            } else {
                binding.viewPager.setCurrentItem(2);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MessageManager.getInstance().removeListener(this);
    }

    @Override
    public void onMessageChanged(MessageListener.MessageEvent event) {
        updateMarkAllEnabled();
        // Only the first count event after opening re-selects the tab, so later counts do not move
        // the page the user is on.
        if (selectByFirstCounts && "count".equals(event.type)) {
            selectByFirstCounts = false;
            selectPageByUnread();
        }
        MessageCountBean messageCount = MessageManager.getInstance().getMessageCount();
        // A tab may not exist yet; a null tab is skipped and its badge is set on a later event.
        if (badgeController.getReplyTab() != null) {
            MessageBadgeView badgeView = (MessageBadgeView) badgeController.getReplyTab().getBadgeView();
            badgeView.setCount(messageCount.getReplyCount());

        }
        if (badgeController.getLikeTab() != null) {
            MessageBadgeView badgeView = (MessageBadgeView) badgeController.getLikeTab().getBadgeView();
            badgeView.setCount(messageCount.getLikeCount());
        }
        if (badgeController.getSystemTab() != null) {
            MessageBadgeView badgeView = (MessageBadgeView) badgeController.getSystemTab().getBadgeView();
            badgeView.setCount(messageCount.getSystemCount());
        }
    }

    private void updateMarkAllEnabled() {
        binding.titleBar.tvRight.setEnabled(MessageManager.getInstance().getMessageCount().getTotalCount() > 0);
    }
}
