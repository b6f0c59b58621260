/*
 * A CoordinatorLayout behavior for an AppBarLayout that cancels a fling still running on the app
 * bar as soon as new input begins. It reaches the scroller behind that fling by reading a private
 * field of an ancestor class through reflection, the first time a touch event arrives. Touch
 * interception, the start of a nested scroll and each nested pre-scroll call stopFling before
 * passing on to the superclass. The fling and other nested callbacks only log and delegate.
 */
package com.bd.ad.v.game.center.gamedetail.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bd.ad.v.game.center.common.log.AppLogger;
import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

/**
 * @Descrip: 解决AppBarBehavior fling滑动bug
 *
 */
public class ShiverFixedAppBarBehavior extends AppBarLayout.Behavior {
    /**
     * Set by reflectOverScroller. It is null until the first touch event, and it stays null if the
     * lookup fails, in which case stopFling does nothing.
     */
    private OverScroller overScroller;

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout coordinatorLayout, AppBarLayout child, MotionEvent ev) {
        // Each callback hands the AppBarLayout on to its handle* method.
        return this.handleInterceptTouchEvent(coordinatorLayout, (AppBarLayout) child, ev);
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY, boolean consumed) {
        return this.handleNestedFling(coordinatorLayout, (AppBarLayout) child, target, velocityX, velocityY, consumed);
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY) {
        return this.handleNestedPreFling(coordinatorLayout, (AppBarLayout) child, target, velocityX, velocityY);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed) {
        this.handleNestedPreScroll(coordinatorLayout, (AppBarLayout) child, target, dx, dy, consumed);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        this.handleNestedScroll(coordinatorLayout, (AppBarLayout) child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
    }

    @Override
    public void onNestedScrollAccepted(CoordinatorLayout coordinatorLayout, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        this.handleNestedScrollAccepted(coordinatorLayout, (AppBarLayout) child, directTargetChild, target, nestedScrollAxes, type);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes) {
        return this.handleStartNestedScroll(coordinatorLayout, (AppBarLayout) child, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout coordinatorLayout, AppBarLayout child, MotionEvent ev) {
        return this.handleTouchEvent(coordinatorLayout, (AppBarLayout) child, ev);
    }

    /**
     * CoordinatorLayout builds behaviors named in layout XML through the (Context, AttributeSet)
     * constructor; the no-argument one serves creation in code.
     */
    public ShiverFixedAppBarBehavior() {
        super();
    }

    public ShiverFixedAppBarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The superclass handles the event first, then the lookup runs. While overScroller is null,
     * each touch event retries the lookup, so a lookup that keeps failing logs a warning on every
     * touch.
     */
    public boolean handleTouchEvent(CoordinatorLayout parent, AppBarLayout abl, MotionEvent ev) {
        boolean res = super.onTouchEvent(parent, abl, ev);
        if (this.overScroller == null) {
            this.reflectOverScroller();
        }
        return res;
    }

    /**
     * Interception sees a new gesture before the child views do, so a fling from an earlier swipe
     * is halted before the superclass decides whether to take the touch.
     */
    public boolean handleInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout abl, MotionEvent ev) {
        this.stopFling();
        return super.onInterceptTouchEvent(parent, abl, ev);
    }

    /**
     * This type-aware overload takes both touch and non-touch nested scrolls. It also halts the
     * fling before asking the superclass whether to take part.
     */
    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        AppLogger.logVerbose("FixedBehaviorLayout", "onStartNestedScroll: ");
        this.stopFling();
        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int type) {
        super.onStopNestedScroll(coordinatorLayout, abl, target, type);
        AppLogger.logVerbose("FixedBehaviorLayout", "onStopNestedScroll: ");
    }

    /**
     * The fling callbacks stop nothing; they log and leave the superclass's fling handling as it
     * is.
     */
    public boolean handleNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, float velocityX, float velocityY, boolean consumed) {
        AppLogger.logVerbose("FixedBehaviorLayout", "onNestedFling: ");

        return super.onNestedFling(coordinatorLayout, abl, target, velocityX, velocityY, consumed);
    }

    public boolean handleNestedPreFling(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, float velocityX, float velocityY) {
        AppLogger.logVerbose("FixedBehaviorLayout", "onNestedPreFling: ");
        return super.onNestedPreFling(coordinatorLayout, abl, target, velocityX, velocityY);

    }

    /**
     * Halts any running fling on each pre-scroll step, before the superclass writes its share of
     * dy into consumed.
     */
    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int dx, int dy, int[] consumed, int type) {
        this.stopFling();
        super.onNestedPreScroll(coordinatorLayout, abl, target, dx, dy, consumed, type);
        AppLogger.logVerbose("FixedBehaviorLayout", "onNestedPreScroll: ");
    }

    public void handleNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        AppLogger.logVerbose("FixedBehaviorLayout", "onNestedScroll: ");
        super.onNestedScroll(coordinatorLayout, abl, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);

    }

    public void handleNestedScrollAccepted(CoordinatorLayout coordinatorLayout, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        AppLogger.logVerbose("FixedBehaviorLayout", "onNestedScrollAccepted: ");
        super.onNestedScrollAccepted(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes, type);


    }

    //停止正在fling的滑动
    public void stopFling() {
        // forceFinished(true) stops the scroller where it is. With no scroller held this does
        // nothing, and the log line is written only when one is held.
        if (this.overScroller != null) {
            this.overScroller.forceFinished(true);
            AppLogger.logVerbose("FixedBehaviorLayout", "stopFling: ");
        }
    }

    /**
     * Same order as the typed overloads: stop the fling, then delegate.
     */
    public void handleNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int dx, int dy, int[] consumed) {
        this.stopFling();
        super.onNestedPreScroll(coordinatorLayout, abl, target, dx, dy, consumed);
    }

    public boolean handleStartNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes) {
        this.stopFling();
        return super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }

    //反射获取私有变量
    private void reflectOverScroller() {
        // Both failure cases only log a warning and leave overScroller null, so the behavior then
        // acts like the plain superclass.
        try {
            // The walk starts from the runtime class and goes up exactly three superclasses.
            // getDeclaredField finds only a field declared on that one class, so a field named
            // scroller must exist there.
            Field scroller = this.getClass().getSuperclass().getSuperclass().getSuperclass().getDeclaredField("scroller");
            scroller.setAccessible(true);
            this.overScroller = (OverScroller) scroller.get(this);
        } catch (NoSuchFieldException e) {
            AppLogger.logWarnWithThrowable("FixedBehaviorLayout", "reflectOverScroller: ", e);
        } catch (IllegalAccessException e) {
            AppLogger.logWarnWithThrowable("FixedBehaviorLayout", "reflectOverScroller: ", e);
        }
    }
}
