/*
 * Base screen for the app's activities. It sends back presses to the visible fragments first,
 * pushes the page name to SourceTracker on create and on each resume, and reports how long the
 * page lived when it is destroyed. Subclasses change its behaviour through overridable hooks such
 * as needsStatusBar, needsFloatingView, initData, getPageName, onPageDuration and onDoubleClick,
 * which the lifecycle methods call. The floating view is attached on each resume and detached on
 * each stop, so it follows whichever of these screens is in front.
 */
package com.bd.ad.v.game.center.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bd.ad.v.game.center.applog.SourceTracker;
import com.bd.ad.v.game.center.utils.DimenUtils;
import com.bd.ad.v.game.center.utils.StatusBarUtils;
import com.bd.ad.v.game.center.view.floatingview.FloatingViewManager;
import com.bytedance.router.IntentWrapper;
import com.ss.android.common.applog.DeviceUtils;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.util.List;

public abstract class BaseActivity extends RxAppCompatActivity {
    /**
     * Set to this in onCreate and null before then.
     */
    protected AppCompatActivity activity;
    /**
     * Wall-clock time taken at the end of onCreate; onDestroy subtracts it to get the page
     * duration.
     */
    private long createdTime;

    /**
     * Time of the previous ACTION_DOWN; it is updated on every down, including downs that get
     * swallowed.
     */
    private long lastTouchDownTime = 0;
    private long lastClickTime = 0;
    /**
     * When true, dispatchTouchEvent drops any down that comes within 500 ms of the previous one.
     */
    private boolean preventDoubleTouch = false;

    /**
     * Receives the milliseconds from the end of onCreate to the start of onDestroy; does nothing
     * by default.
     */
    protected void onPageDuration(long duration) {

    }

    /**
     * 处理fragment的back事件.
     *
     * @param activity
     * @return true表示处理了返回键, false表示没有处理.
     */
    public static boolean handleBackPressed(FragmentActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        return handleBackStack(fm);
    }

    /**
     * Offers the press to fragments from the end of the list back to the start and stops at the
     * first one that consumes it; if none does, it pops one back-stack entry. It returns false
     * only when nothing consumes the press and the stack is empty, and an empty fragment list
     * returns false at once.
     */
    public static boolean handleBackStack(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        if (fragments.isEmpty()) {
            return false;
        }

        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            //先给topFragment消费,如果返回true表示消费了,
            // 就不要BaseFragment自己取BackStack中回退了
            if (canHandleBack(fragment)) {
                return true;
            }
        }

        //查找是否有回退栈
        if (fm.getBackStackEntryCount() > 0) {
            // The immediate pop runs the transaction now instead of posting it, so the true
            // returned below matches the state the caller sees.
            fm.popBackStackImmediate();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Null fragments, hidden fragments and fragments that are not a BaseFragment are skipped, so
     * only a visible BaseFragment can intercept back.
     */
    public static boolean canHandleBack(Fragment fragment) {
        return null != fragment
                && fragment.isVisible()
                && fragment instanceof BaseFragment
                && ((BaseFragment) fragment).consumeBackPress();
    }

    @Override
    public Intent getIntent() {
        Intent intent = super.getIntent();
        // The isWrapped check stops a repeated call from wrapping again, and setIntent stores the
        // wrapped intent so later calls return that same object.
        if(intent != null && !IntentWrapper.isWrapped(intent)) {
            intent = IntentWrapper.wrap(intent);
            setIntent(intent);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;

        // Runs before initData, so subclass setup already sees the transparent status bar.
        if (needsStatusBar())
            StatusBarUtils.setStatusBarTransparent(this);

        initData();
        // Taken after initData, so the reported duration excludes setup time.
        createdTime = System.currentTimeMillis();
        SourceTracker.push(getPageName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        DeviceUtils.onActivityPause(this);
    }

    protected boolean needsStatusBar() {
        return true;
    }

    protected boolean needsFloatingView() {
        return true;
    }

    /**
     * Whether the page may be closed by swiping from the screen edge; a page that must be left
     * through onBackPressed returns false.
     */
    protected boolean isSwipeBackEnabled() {
        return true;
    }

    protected void initData() {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            long last = lastTouchDownTime;
            lastTouchDownTime = System.currentTimeMillis();
            // Example: downs at t=1000 and t=1300 are 300 ms apart, which is under 500, so the
            // second one returns true and never reaches the views. Its time is still stored, so a
            // third down at t=1700 is dropped as well.
            if(this.preventDoubleTouch && lastTouchDownTime - last < 500) {
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onResume() {
        super.onResume();
        DeviceUtils.onActivityResume(this);
        if (needsFloatingView()) {
            FloatingViewManager.getInstance().attachToActivity(this);
        }
        SourceTracker.push(getPageName());
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the attach in onResume.
        FloatingViewManager.getInstance().detachFromActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Called before super.onDestroy, so the override still runs on a live activity.
        onPageDuration(System.currentTimeMillis() - createdTime);
        super.onDestroy();
    }

    public void addClickGuard(View... views) {
        DimenUtils.addClickGuard(views);
    }

    public void removeClickGuard(View... views) {
        DimenUtils.removeClickGuard(views);
    }

    @Override
    public void onBackPressed() {
        // Any Throwable raised while the back stack is handled is printed, and the press is then
        // dropped instead of crashing the screen.
        try {
            //首先优先处理Fragment回退栈的逻辑.
            if (!handleBackPressed(this)) {
                super.onBackPressed();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void onDoubleClick() {
    }

    /**
     * Call this from a click handler. Two calls within 300 ms fire onDoubleClick: with clicks at
     * 1000 and 1250 the gap is 250, which is within 300. The time is stored after the check, so a
     * third quick click fires it again.
     */
    protected void checkDoubleClick() {
        if (System.currentTimeMillis() - lastClickTime <= 300) {
            onDoubleClick();
        }
        lastClickTime = System.currentTimeMillis();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
    }

    /**
     * Empty by default; subclasses return the name that SourceTracker records.
     */
    public String getPageName() {
        return "";
    }

    /**
     * Called when a feedback dialog closes; screens that hold a download popup hide it here.
     */
    public void hideDownloadPopup() {
    }
}
