/*
 * Opens AboutActivity and SkipAdCouponDetailActivity directly under Robolectric, signed in against
 * the BackendServer, and reads their views through the data binding on the content root's first
 * child. The about test needs no network and checks right away. The coupon test polls with waitFor
 * until the ad-coupon response fills the page, then follows the exchange link by reading the next
 * started intent from the activity's shadow.
 */
package com.bd.ad.v.game.center.mine;

import static com.bd.ad.v.game.center.AppTestSupport.findText;
import static com.bd.ad.v.game.center.AppTestSupport.latestToastText;
import static com.bd.ad.v.game.center.AppTestSupport.visibleText;
import static com.bd.ad.v.game.center.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.bd.ad.v.game.center.AppTestSupport;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.databinding.ActivityAboutBinding;
import com.bd.ad.v.game.center.databinding.ActivitySkipAdCouponDetailBinding;
import com.bd.ad.v.game.center.mine.coupons.activity.SkipAdCouponDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/**
 * The about page and the skip-ad coupon page, started by their intents.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutAndCouponsTest {

    /**
     * Used only to check the logged "GET /vapp/ad-coupon" request.
     */
    private BackendServer backend;

    /**
     * Runs before each test, so both pages open for a signed-in user.
     */
    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.backend();
        AppTestSupport.signIn();
    }

    /** The version and debug text show, and the copy button puts the text on the clipboard. */
    @Test
    public void aboutShowsVersionAndCopiesDebugInfo() {
        // setup() takes the activity through create, start and resume before the checks.
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class,
                new Intent(VApplication.getInstance(), AboutActivity.class)).setup().get();
        ActivityAboutBinding binding = DataBindingUtil.getBinding(
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        // Only the prefix is checked, because the version text that follows it is not fixed by the
        // test.
        assertTrue(binding.versionView.getText().toString().startsWith("当前版本："));
        assertTrue(binding.debugInfoView.getText().toString().contains("设备ID: "));
        // The copy click writes the debug text to the system clipboard and shows a toast during
        // the click.
        binding.debugInfoCopyView.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip's first item has to match the shown debug text exactly.
        assertEquals(binding.debugInfoView.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", latestToastText());
    }

    /** Title and content come from ad_coupon, the count from the user; the link opens the exchange center. */
    @Test
    public void couponPageListsContentAndLinksToExchange() throws Exception {
        SkipAdCouponDetailActivity activity = Robolectric.buildActivity(SkipAdCouponDetailActivity.class,
                new Intent(VApplication.getInstance(), SkipAdCouponDetailActivity.class)).setup().get();
        View root = activity.findViewById(android.R.id.content);
        // The title shows only after the ad-coupon response, so the later checks wait on it.
        assertTrue(waitFor(() -> findText(root, "免广告券") != null));
        assertTrue(visibleText(root).contains("每张免广告券可在一天内免看游戏广告"));
        assertTrue(visibleText(root).contains("完成任务赚金币，在兑换中心兑换免广告券"));
        // Checked after the page has filled, so the request is already logged.
        assertTrue(backend.getRequests().contains("GET /vapp/ad-coupon"));
        ActivitySkipAdCouponDetailBinding binding = DataBindingUtil.getBinding(((ViewGroup) root).getChildAt(0));
        // Only the "已拥有: " prefix is fixed; the count after it comes from the signed-in user.
        assertTrue(binding.text1.getText().toString().startsWith("已拥有: "));
        binding.text2.performClick();
        // getNextStartedActivity returns the intent that the link click started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.bd.ad.v.game.center.exchange.ExchangeCenterActivity", next.getComponent().getClassName());
        // getIntExtra falls back to 0, so a missing "from" extra also fails this check.
        assertEquals(3, next.getIntExtra("from", 0));
    }
}
