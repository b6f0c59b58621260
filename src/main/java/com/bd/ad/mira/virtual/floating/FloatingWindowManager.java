/*
 * Owns the single floating view and moves it between activities. attachToActivity first wraps the
 * activity's content children in a VirtualDelegateViewGroup. It then creates the floating view on
 * first use, or re-parents the existing one into that activity's content frame, so the view sits
 * above the page. attachToLayout and detachFromLayout move the view into and out of a given frame,
 * which is tracked through a weak reference. The listener set here is read by the views when they
 * are tapped.
 */
package com.bd.ad.mira.virtual.floating;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.bd.ad.v.game.center.utils.DimenUtils;

import java.lang.ref.WeakReference;

public class FloatingWindowManager {

    /**
     * Built from the core context rather than an activity, so it can be moved from one activity to
     * another.
     */
    private VirtualFloatingContainer container;
    private WeakReference<FrameLayout> parentLayout;
    private ViewGroup.LayoutParams layoutParams;
    private FloatingViewListener listener;

    private static volatile FloatingWindowManager instance;
    public static FloatingWindowManager getInstance() {
        if (instance == null) {
            synchronized(FloatingWindowManager.class){
                if(instance == null){
                    instance = new FloatingWindowManager();
                }
            }
        }
        return instance;
    }

    private FloatingWindowManager() {
        // Built once and reused: wrap-content size, top-left gravity, 60 dp down from the top.
        layoutParams = createLayoutParams();
    }

    private void ensureFloatingView(Activity activity) {

        // Locking on the manager stops two concurrent attaches from each creating a view.
        synchronized (this){
            ensureDelegateGroup(activity);
            ViewGroup decor = (FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content);
            if (container == null) {
                //初始化悬浮窗口
                container = new VirtualFloatingView(FloatingContextProvider.getContext());
                container.setLayoutParams(layoutParams);
                // Added after the delegate group, so it is drawn above the wrapped page content.
                decor.addView(container);
            }else if(container.getParent() != decor) {
                // A view can have only one parent, so it must leave its old activity's frame
                // before being added here.
                if (container.getParent() != null) {
                    ((ViewGroup) container.getParent()).removeView(container);
                }
                decor.addView(container);
            }
        }

    }


    public FloatingWindowManager attachToActivity(Activity activity) {
        ensureFloatingView(activity);
        return this;
    }

    /**
     * Unlike attachToActivity, this never creates the view: attachToLayout returns early while
     * container is null.
     */
    public FloatingWindowManager attachToContentView(Activity activity) {
        FrameLayout parent = getContentLayout(activity);
        ensureDelegateGroup(activity);
        attachToLayout(parent, activity);
        return this;
    }

    private ViewGroup ensureDelegateGroup(Activity activity) {
        ViewGroup decor = (FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // Fast path when the wrapper is already the first child; otherwise the loop below searches
        // the other positions.
        if (!(decor.getChildAt(0) instanceof VirtualDelegateViewGroup)) {
            VirtualDelegateViewGroup delegateGroup = new VirtualDelegateViewGroup(activity);
            boolean containDelegateView = false;
            for (int i = 0; i < decor.getChildCount(); i++) {
                if(decor.getChildAt(i) instanceof VirtualDelegateViewGroup) {
                    containDelegateView = true;
                    break;
                }
            }
            // Moves every current child, in order, into the wrapper, always taking index 0 because
            // each removal shifts the rest down; the wrapper then becomes the only child.
            if(!containDelegateView){
                while (decor.getChildCount() > 0) {
                    View childAt = decor.getChildAt(0);
                    decor.removeView(childAt);
                    delegateGroup.addView(childAt);
                }
                decor.addView(delegateGroup);
            }
            // Callers in this class ignore the returned group.
            return delegateGroup;
        }else {
            VirtualDelegateViewGroup delegateGroup = (VirtualDelegateViewGroup) decor.getChildAt(0);
            return delegateGroup;
        }
    }


    public FloatingWindowManager attachToLayout(FrameLayout parentLayout, Activity activity) {
        // The reference is stored before the null checks, so the frame is tracked even when no
        // view exists yet.
        this.parentLayout = new WeakReference<>(parentLayout);
        if (parentLayout == null || container == null) {
            return this;
        }
        // The view is already in this frame, so the hierarchy is left alone.
        if (container.getParent() == parentLayout) {
            return this;
        }
        if (container.getParent() == null) {
            parentLayout.addView(container);
        } else if (container.getParent() instanceof ViewGroup) {
            ViewGroup floatingWindowParent = (ViewGroup) container.getParent();
            floatingWindowParent.removeView(container);
            parentLayout.addView(container);
        }
        return this;
    }

    public FloatingWindowManager detachFromActivity(Activity activity) {
        FrameLayout parent = getContentLayout(activity);
        detachFromLayout(parent);
        return this;
    }

    public FloatingWindowManager detachFromLayout(FrameLayout parentLayout) {
        // Removes the view only if it is both attached to a window and inside this exact frame; a
        // frame from another activity leaves the view where it is.
        if (container != null && parentLayout != null &&
                ViewCompat.isAttachedToWindow(container) &&
                container.getParent() == parentLayout) {
            parentLayout.removeView(container);
        }
        // Forgets the tracked frame only when it is the one passed in; the comparison also matches
        // when both are null.
        if (getParentLayout() == parentLayout) {
            this.parentLayout = null;
        }
        return this;
    }

    public FloatingWindowManager setFloatingListener(FloatingViewListener listener) {
        this.listener = listener;
        return this;
    }

    public FloatingViewListener getFloatingListener() {
        return listener;
    }

    /**
     * Collapses the floating menu. The base stopAnimation is empty, and VirtualFloatingView
     * overrides it to retreat its animator.
     */
    public void refreshContainer() {
        if (container != null) {
            container.stopAnimation();
        }
    }

    private FrameLayout getParentLayout() {
        if (parentLayout == null) {
            return null;
        } else {
            return parentLayout.get();
        }
    }

    private FrameLayout.LayoutParams createLayoutParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.START | Gravity.TOP;
        params.setMargins(0, DimenUtils.dpToPx(60.0F), 0, 0);
        return params;
    }

    private FrameLayout getContentLayout(Activity activity) {
        if (activity == null) {
            return null;
        }
        FrameLayout decor = null;
        // Any failure reaching the window or casting the content view is logged and yields null,
        // which detachFromLayout treats as nothing to remove.
        try {
            decor = (FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decor;
    }
}
