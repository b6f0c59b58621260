// Stand-in for androidx.databinding.ViewDataBinding (databinding runtime, not served): the base of
// every generated-style binding of the app. It maps the inflated view tree into the binding's
// slots (tags "layout/<name>_N" and "binding_N", ids from the binding's id table, <include>d and
// merged layouts), keeps the binding of each root view, watches Observables and LiveData in local
// field slots and runs executeBindings() on the main looper after a change.
package androidx.databinding;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding extends BaseObservable {

    /** Root view -> the binding that owns it (set by setRootTag). */
    private static final Map<View, ViewDataBinding> ROOT_BINDINGS = new WeakHashMap<>();

    private static final String LAYOUT_TAG_PREFIX = "layout";
    private static final String BINDING_TAG_PREFIX = "binding_";

    private static Handler sMainHandler;

    protected final DataBindingComponent mBindingComponent;
    private final View mRoot;
    private final FieldListener[] mLocalFieldListeners;

    private ViewDataBinding mContainingBinding;
    private LifecycleOwner mLifecycleOwner;
    private LifecycleEventObserver mStartObserver;
    private boolean mPendingRebind;
    private boolean mRebindWaitsForStart;
    private boolean mIsExecutingPendingBindings;
    private boolean mInRegisterObserver;

    /**
     * Unlike the library's runnable, this one runs the bindings even when the root is not attached
     * to a window. The library postpones them with an attach-state listener until the root is
     * attached again.
     */
    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            executePendingBindings();
        }
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        if (bindingComponent != null && !(bindingComponent instanceof DataBindingComponent)) {
            throw new IllegalArgumentException("The provided bindingComponent parameter must be an instance of DataBindingComponent.");
        }
        mBindingComponent = (DataBindingComponent) bindingComponent;
        mRoot = root;
        mLocalFieldListeners = new FieldListener[localFieldCount];
    }

    /** Stored layouts included by this binding's layout: per bound ViewGroup slot, the included layout names, their slots and layout ids. */
    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    // ---- abstract contract of the bindings ----

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    // ---- roots ----

    public View getRoot() {
        return mRoot;
    }

    protected void setRootTag(View view) {
        synchronized (ROOT_BINDINGS) {
            ROOT_BINDINGS.put(view, this);
        }
    }

    protected void setRootTag(View[] views) {
        for (View view : views) {
            setRootTag(view);
        }
    }

    static ViewDataBinding getBinding(View view) {
        if (view == null) {
            return null;
        }
        synchronized (ROOT_BINDINGS) {
            return ROOT_BINDINGS.get(view);
        }
    }

    // ---- contained (included) bindings ----

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    // ---- rebinding ----

    /** Schedules executeBindings() on the main looper; an included binding asks its container. */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        LifecycleOwner owner = mLifecycleOwner;
        if (owner != null && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            // Runs when the owner starts (see setLifecycleOwner).
            synchronized (this) {
                mRebindWaitsForStart = true;
            }
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        // The library posts a Choreographer frame callback on API 16 and up. This stub posts to a
        // main-looper Handler instead, so the rebind runs as an ordinary message rather than ahead
        // of the next frame.
        mainHandler().post(mRebindRunnable);
    }

    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    private void executeBindingsInternal() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        // The library notifies OnRebindCallback listeners here, and they may cancel the rebind.
        // This stub has no such callbacks, so executeBindings runs whenever bindings are pending
        // and none are already executing.
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    private static synchronized Handler mainHandler() {
        if (sMainHandler == null) {
            sMainHandler = new Handler(Looper.getMainLooper());
        }
        return sMainHandler;
    }

    // ---- lifecycle ----

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null && mStartObserver != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mStartObserver);
        }
        mLifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            if (mStartObserver == null) {
                mStartObserver = new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                        if (event == Lifecycle.Event.ON_START) {
                            boolean waiting;
                            synchronized (ViewDataBinding.this) {
                                waiting = mRebindWaitsForStart;
                                mRebindWaitsForStart = false;
                            }
                            // The library's start listener calls executePendingBindings on every
                            // ON_START. Here it runs only when requestRebind was deferred while
                            // the owner was below STARTED.
                            if (waiting) {
                                executePendingBindings();
                            }
                        }
                    }
                };
            }
            lifecycleOwner.getLifecycle().addObserver(mStartObserver);
        }
        for (FieldListener listener : mLocalFieldListeners) {
            if (listener != null) {
                listener.setLifecycleOwner(lifecycleOwner);
            }
        }
    }

    // ---- observed local fields ----

    /** Watches an Observable (or a LiveData) in slot localFieldId; returns true if the slot changed. */
    protected boolean updateRegistration(int localFieldId, Object observable) {
        if (observable == null) {
            return unregisterFrom(localFieldId);
        }
        FieldListener listener = mLocalFieldListeners[localFieldId];
        if (listener != null && listener.target == observable) {
            return false;
        }
        unregisterFrom(localFieldId);
        // The library's field listeners reach the binding through weak references. This listener
        // is an inner class that holds the binding strongly, so a watched Observable or LiveData
        // keeps the binding reachable until its slot is cleared or replaced.
        listener = new FieldListener(localFieldId, observable);
        mLocalFieldListeners[localFieldId] = listener;
        listener.register();
        return true;
    }

    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        return updateRegistration(localFieldId, observable);
    }

    private boolean unregisterFrom(int localFieldId) {
        FieldListener listener = mLocalFieldListeners[localFieldId];
        if (listener == null) {
            return false;
        }
        mLocalFieldListeners[localFieldId] = null;
        listener.unregister();
        return true;
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (mInRegisterObserver) {
            // LiveData hands its current value to a new observer at once; executeBindings reads it anyway.
            return;
        }
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    /** Observes the object of one local field slot for this binding. */
    private final class FieldListener extends Observable.OnPropertyChangedCallback implements Observer<Object> {
        final int localFieldId;
        final Object target;
        private LifecycleOwner observingWith;

        FieldListener(int localFieldId, Object target) {
            this.localFieldId = localFieldId;
            this.target = target;
        }

        void register() {
            if (target instanceof Observable) {
                ((Observable) target).addOnPropertyChangedCallback(this);
            } else if (target instanceof LiveData) {
                mInRegisterObserver = true;
                try {
                    setLifecycleOwner(mLifecycleOwner);
                } finally {
                    mInRegisterObserver = false;
                }
            }
        }

        @SuppressWarnings("unchecked")
        void setLifecycleOwner(LifecycleOwner owner) {
            if (!(target instanceof LiveData)) {
                return;
            }
            LiveData<Object> liveData = (LiveData<Object>) target;
            if (observingWith != null) {
                liveData.removeObserver(this);
            }
            observingWith = owner;
            if (owner != null) {
                liveData.observe(owner, this);
            }
        }

        void unregister() {
            if (target instanceof Observable) {
                ((Observable) target).removeOnPropertyChangedCallback(this);
            } else if (target instanceof LiveData && observingWith != null) {
                ((LiveData<?>) target).removeObserver(this);
                observingWith = null;
            }
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (mLocalFieldListeners[localFieldId] == this) {
                handleFieldChange(localFieldId, sender, propertyId);
            }
        }

        @Override
        public void onChanged(Object value) {
            if (mLocalFieldListeners[localFieldId] == this) {
                handleFieldChange(localFieldId, target, 0);
            }
        }
    }

    // ---- helpers the bindings call ----

    protected static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    protected static Drawable getDrawableFromResource(View view, int resourceId) {
        return view.getContext().getDrawable(resourceId);
    }

    protected static int getColorFromResource(View view, int resourceId) {
        return view.getContext().getColor(resourceId);
    }

    @SuppressWarnings("unchecked")
    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                                   boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, (DataBindingComponent) bindingComponent);
    }

    // ---- view tree mapping ----

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapViews(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View[] roots, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        for (View root : roots) {
            mapViews(bindingComponent, root, bindings, includes, viewsWithIds, true);
        }
        return bindings;
    }

    private static void mapViews(DataBindingComponent component, View view, Object[] bindings,
                                 IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            // Already owned by a binding (e.g. an include bound before).
            return;
        }
        Object objTag = view.getTag();
        String tag = objTag instanceof String ? (String) objTag : null;
        int slot = -1;
        if (isRoot && tag != null && tag.startsWith(LAYOUT_TAG_PREFIX)) {
            slot = trailingNumber(tag, tag.lastIndexOf('_') + 1);
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            slot = trailingNumber(tag, BINDING_TAG_PREFIX.length());
        }
        boolean taggedSlot = slot >= 0;
        // The library maps a view by id only when the id is greater than zero. This stub accepts
        // any id other than View.NO_ID.
        if (!taggedSlot && viewsWithIds != null && view.getId() != View.NO_ID) {
            slot = viewsWithIds.get(view.getId(), -1);
        }
        // A slot outside the array is skipped here, while the library indexes the array directly
        // and throws for such a slot.
        if (slot >= 0 && slot < bindings.length && bindings[slot] == null) {
            bindings[slot] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        // Includes are listed under the slot of the ViewGroup that holds them.
        int includesOf = (taggedSlot && includes != null && slot < includes.layouts.length
                && includes.layouts[slot] != null) ? slot : -1;
        int nextInclude = 0;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = group.getChildAt(i);
            if (includesOf >= 0) {
                String name = includedLayoutName(child);
                int which = name == null ? -1 : indexOf(includes.layouts[includesOf], name, nextInclude);
                if (which >= 0) {
                    nextInclude = which + 1;
                    int bindingSlot = includes.indexes[includesOf][which];
                    int layoutId = includes.layoutIds[includesOf][which];
                    int last = lastMergedSibling(group, i, name);
                    if (last == i) {
                        bindings[bindingSlot] = DataBindingUtil.bind(component, child, layoutId);
                    } else {
                        View[] merged = new View[last - i + 1];
                        for (int j = 0; j < merged.length; j++) {
                            merged[j] = group.getChildAt(i + j);
                        }
                        bindings[bindingSlot] = DataBindingUtil.bind(component, merged, layoutId);
                        i = last;
                    }
                    continue;
                }
            }
            mapViews(component, child, bindings, includes, viewsWithIds, false);
        }
    }

    /** "layout/<name>_0" -> name, for the first root of an included layout; otherwise null. */
    private static String includedLayoutName(View child) {
        Object objTag = child.getTag();
        if (!(objTag instanceof String)) {
            return null;
        }
        String tag = (String) objTag;
        int slash = tag.indexOf('/');
        if (!tag.startsWith(LAYOUT_TAG_PREFIX) || slash < 0 || !tag.endsWith("_0") || tag.length() - 2 <= slash + 1) {
            return null;
        }
        return tag.substring(slash + 1, tag.length() - 2);
    }

    /** Index of the last sibling after first that continues the same merged include ("layout/<name>_N", N > 0). */
    private static int lastMergedSibling(ViewGroup group, int first, String name) {
        String prefix = LAYOUT_TAG_PREFIX + "/" + name + "_";
        int last = first;
        for (int i = first + 1; i < group.getChildCount(); i++) {
            Object objTag = group.getChildAt(i).getTag();
            if (!(objTag instanceof String) || !((String) objTag).startsWith(prefix)) {
                break;
            }
            int n = trailingNumber((String) objTag, prefix.length());
            if (n <= 0) {
                // "_0" starts the next include of the same layout.
                break;
            }
            last = i;
        }
        return last;
    }

    private static int indexOf(String[] names, String name, int from) {
        for (int i = from; i < names.length; i++) {
            if (name.equals(names[i])) {
                return i;
            }
        }
        return -1;
    }

    /** The non-negative number written from start to the end of s, or -1. */
    private static int trailingNumber(String s, int start) {
        if (start <= 0 || start >= s.length()) {
            return -1;
        }
        int value = 0;
        for (int i = start; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c < '0' || c > '9') {
                return -1;
            }
            value = value * 10 + (c - '0');
        }
        return value;
    }
}
