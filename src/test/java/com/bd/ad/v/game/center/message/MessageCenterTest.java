/*
 * Drives MessageCenterActivity under Robolectric against the BackendServer from AppTestSupport,
 * checking tab badges, the per-tab lists, reading, deleting and the retry view. Each test signs
 * in, opens the activity through an explicit intent (sometimes with a "position" extra), then
 * polls with waitFor until the network results show in the view tree or in the backend's request
 * log. In name order the tests run badges, eachTab, errorView, readOne, removes, so the two that
 * change messages come after the ones that only read them.
 */
package com.bd.ad.v.game.center.message;

import static com.bd.ad.v.game.center.AppTestSupport.findText;
import static com.bd.ad.v.game.center.AppTestSupport.latestToastText;
import static com.bd.ad.v.game.center.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.bd.ad.v.game.center.AppTestSupport;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.databinding.ActivityMessageCenterBinding;
import com.bd.ad.v.game.center.message.manager.MessageManager;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/**
 * The message center started by its intent, against the stand-in's messages. The
 * stand-in keeps read and deleted messages, so the tests that change them run last.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MessageCenterTest {

    /**
     * Server handle whose getRequests() log holds entries of the form "METHOD path", which the
     * tests match against strings such as "GET /vapp/message/detail".
     */
    private BackendServer backend;

    /**
     * Runs before each test, so every test starts signed in and holds the current backend handle.
     */
    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.backend();
        AppTestSupport.signIn();
    }

    private MessageCenterActivity open(Intent intent) {
        // setup() takes the activity through create, start and resume; list loads finish later,
        // which is why callers poll with waitFor.
        return Robolectric.buildActivity(MessageCenterActivity.class, intent).setup().get();
    }

    private static Intent intent() {
        // Uses the application as context; callers add the "position" extra when they need a given
        // tab.
        return new Intent(VApplication.getInstance(), MessageCenterActivity.class);
    }

    private static ActivityMessageCenterBinding binding(MessageCenterActivity activity) {
        // The data-binding root is the first child of android.R.id.content, and getBinding returns
        // the binding attached to it, giving typed access to magicIndicator, viewPager and
        // titleBar.
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** Three tabs with unread badges; the intent's position picks the tab. */
    @Test
    public void badgesShowOnTheTabsAndTheAskedTabOpens() throws Exception {
        MessageCenterActivity activity = open(intent());
        View root = activity.findViewById(android.R.id.content);
        // Badges come from MessageManager's count, which arrives over the network, so the tab
        // checks wait until its total is above zero.
        assertTrue(waitFor(() -> MessageManager.getInstance().getMessageCount().getTotalCount() > 0));
        assertNotNull(findText(root, "回复"));
        assertNotNull(findText(root, "点赞"));
        assertNotNull(findText(root, "通知"));
        // A badge reading "2" has to be inside the tab indicator itself.
        assertNotNull(findText(binding(activity).magicIndicator, "2"));
        // Without a "position" extra the first tab, index 0, is current.
        assertEquals(0, binding(activity).viewPager.getCurrentItem());
        // Position 2 is the third tab, since the pager counts from zero.
        MessageCenterActivity second = open(intent().putExtra("position", 2));
        // The waitFor result is ignored here; the next assertion does the check.
        waitFor(() -> binding(second).viewPager.getCurrentItem() == 2);
        assertEquals(2, binding(second).viewPager.getCurrentItem());
    }

    /** Each tab lists its kind of message from message/detail. */
    @Test
    public void eachTabListsItsMessages() throws Exception {
        MessageCenterActivity activity = open(intent().putExtra("position", 0));
        View root = activity.findViewById(android.R.id.content);
        assertTrue(waitFor(() -> findText(root, "同意你的看法！") != null));
        // Switches the pager to the third tab, whose list loads only after this.
        binding(activity).viewPager.setCurrentItem(2);
        assertTrue(waitFor(() -> findText(root, "欢迎来到游戏中心") != null));
        // Both notices show: a row as tall as the list left the second one unlaid.
        assertNotNull(findText(root, "签到提醒"));
        // Checked after both lists have shown, so the detail request has already been logged.
        assertTrue(backend.getRequests().contains("GET /vapp/message/detail"));
    }

    /** Tapping a message marks it read; "全部已读" marks all read and clears the badges. */
    @Test
    public void readOneAndReadAll() throws Exception {
        MessageCenterActivity activity = open(intent().putExtra("position", 0));
        View root = activity.findViewById(android.R.id.content);
        assertTrue(waitFor(() -> findText(root, "同意你的看法！") != null));
        // The click has to land on the list row, which holds the listener, not on the text view
        // inside it.
        View row = rowOf(findText(root, "同意你的看法！"));
        row.performClick();
        assertTrue(waitFor(() -> backend.getRequests().contains("POST /vapp/message/read")));
        // The title bar's right-hand text is the read-all control.
        binding(activity).titleBar.tvRight.performClick();
        assertTrue(waitFor(() -> backend.getRequests().contains("POST /vapp/message/batch_read")));
        assertTrue(waitFor(() -> MessageManager.getInstance().getMessageCount().getTotalCount() == 0));
        // Once the total is zero the "2" badge is gone from the indicator.
        assertNull(findText(binding(activity).magicIndicator, "2"));
    }

    /** Long press, delete: DELETE message/{id}, "删除成功", and the row leaves the list. */
    @Test
    public void removesTheMessageOnLongPress() throws Exception {
        MessageCenterActivity activity = open(intent().putExtra("position", 0));
        View root = activity.findViewById(android.R.id.content);
        assertTrue(waitFor(() -> findText(root, "同意你的看法！") != null));
        View row = rowOf(findText(root, "同意你的看法！"));
        row.performLongClick();
        // Robolectric's shadow of the application records the last PopupWindow shown, which is the
        // menu opened by the long press.
        PopupWindow popup = org.robolectric.Shadows.shadowOf(VApplication.getInstance()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_delete).performClick();
        // Read with no wait, so the toast has to be shown during the click, before the DELETE
        // shows up in the log.
        assertEquals("删除成功", latestToastText());
        // The path ends in the id of the long-pressed message.
        assertTrue(waitFor(() -> backend.getRequests().contains("DELETE /vapp/message/9003")));
        assertTrue(waitFor(() -> findText(root, "同意你的看法！") == null));
    }

    /** A list that fails to load shows "网络异常，点击重试"; a tap on it loads the list again. */
    @Test
    public void errorViewShowsWhenTheListFailsAndItsTapReloads() throws Exception {
        // Points the app's host at a local port with no listener, so the first list load fails and
        // shows the error view.
        System.setProperty("vapp.host", "http://127.0.0.1:1");
        MessageCenterActivity activity = open(intent().putExtra("position", 0));
        View root = activity.findViewById(android.R.id.content);
        assertTrue(waitFor(() -> findText(root, "网络异常，点击重试") != null));
        // Restored before the tap so that the retry reaches the backend.
        System.setProperty("vapp.host", backend.getBaseUrl());
        findText(root, "网络异常，点击重试").performClick();
        assertTrue(waitFor(() -> findText(root, "同意你的看法！") != null));
        assertNull(findText(root, "网络异常，点击重试"));
    }

    /** The list row that holds the view. */
    private static View rowOf(View view) {
        // Precondition: the view lies inside a RecyclerView. The loop climbs parents until the
        // RecyclerView's direct child, the row, is reached.
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
