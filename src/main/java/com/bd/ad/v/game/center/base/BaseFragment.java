/*
 * Base fragment that keeps lifecycle flags for subclasses (viewCreated, resumed), holds a typed
 * reference to its host activity, and pushes its page name to SourceTracker on create and on each
 * resume. It works with BaseActivity's back handling through consumeBackPress and offers no-op
 * hooks for visibility, scroll-to-top and connectivity changes. getContext falls back to the
 * cached host when the fragment has no context, and getStatusBarHeight falls back to a 24dp
 * dimension when the utility reports zero.
 */
package com.bd.ad.v.game.center.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.SourceTracker;
import com.bd.ad.v.game.center.utils.StatusBarUtils;
import com.bumptech.glide.manager.ConnectivityMonitor;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle3.components.support.RxFragment;

public abstract class BaseFragment extends RxFragment implements ConnectivityMonitor.ConnectivityListener {

    /**
     * Cast from the context in onAttach, cleared in onDetach, and refilled on demand by
     * getAttachedActivity.
     */
    protected RxAppCompatActivity activity;

    /**
     * True between onResume and onPause.
     */
    protected boolean resumed = false;
    /**
     * True from onViewCreated until onDestroyView; onCreate and onDestroy also reset it to false.
     */
    protected boolean viewCreated;
    private long lastClickTime = 0;

    protected boolean dataLoadable = true;

    public BaseFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that is not an RxAppCompatActivity makes this cast throw; the exception is
            // printed and activity stays null.
            this.activity = (RxAppCompatActivity) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.activity = null;
    }


    /**
     * Retries with getActivity() when the field is null. That cast throws if the host has the
     * wrong type, and the method returns null while the fragment is detached.
     */
    public RxAppCompatActivity getAttachedActivity() {
        if (this.activity == null) {
            this.activity = (RxAppCompatActivity) getActivity();
        }
        return this.activity;
    }

    protected int getLayoutResId() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.viewCreated = false;
        SourceTracker.push(getPageName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.viewCreated = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.resumed = true;
        SourceTracker.push(getPageName());
    }

    @Override
    public void onPause() {
        super.onPause();
        this.resumed = false;
    }

    public void onVisibilityChanged(boolean visible) {
    }

    /**
     * Scrolls the page's content back to its start; a page with a scrolling list overrides it.
     */
    public void scrollToTop(boolean smooth) {
    }

    protected int getStatusBarHeight() {
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(getContext());
        // A reported height of 0 is replaced with the 24dp dimension resource.
        if (statusBarHeight == 0) {
            statusBarHeight = getResources().getDimensionPixelSize(R.dimen.v_dimen_24_dp);
        }
        return statusBarHeight;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCreated = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.viewCreated = false;
    }

    /**
     * super.getContext()为null时退回到已关联的activity.
     */
    @Override
    public Context getContext() {
        Context context = super.getContext();
        if (context == null && activity != null) {
            context = activity;
        }
        return context;
    }

    protected void checkDoubleClick() {
        // Two calls within 300 ms call onVisibilityChanged(false) and then scrollToTop(false). The
        // click time is stored after the check, so every quick repeat triggers both calls again.
        if (System.currentTimeMillis() - lastClickTime <= 300) {
            onVisibilityChanged(false);
            scrollToTop(false);
        }
        lastClickTime = System.currentTimeMillis();
    }

    /**
     * Declared final so subclasses cannot change how the visible hint is read or set.
     */
    @Override
    public final boolean getUserVisibleHint() {
        return super.getUserVisibleHint();
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Return true to stop BaseActivity.handleBackStack from popping the back stack; it is asked
     * only while this fragment is visible.
     */
    public boolean consumeBackPress() {
        return false;
    }

    /**
     * Empty by default; this is the name pushed to SourceTracker in onCreate and onResume.
     */
    public String getPageName() {
        return "";
    }

    @Override
    public void onConnectivityChanged(boolean connected) {
    }
}
