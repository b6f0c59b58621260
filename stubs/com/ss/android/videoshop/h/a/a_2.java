// Stands in for the maker's videoshop base layer, shrunk to h.a.a_2. A layer adds views over the video
// (a(Context, LayoutInflater)), names the event types it wants (c()), handles them (a(e)), sends commands to the
// player (a(command)) and events to the other layers (b(event)). Its WeakHandler c passes messages to handleMsg.
package com.ss.android.videoshop.h.a;

import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.bytedance.common.utility.collection.WeakHandler;
import com.ss.android.videoshop.a.g;
import com.ss.android.videoshop.a.m;
import com.ss.android.videoshop.f.e;
import com.ss.android.videoshop.h.b_2;

import java.util.ArrayList;
import java.util.List;

public abstract class a_2 implements WeakHandler.IHandler {
    protected WeakHandler c = new WeakHandler(Looper.getMainLooper(), this);
    private b_2 host;

    /** The layer id (its type). */
    public abstract int b();

    public List<Pair<View, RelativeLayout.LayoutParams>> a(Context context, LayoutInflater inflater) {
        return null;
    }

    /** The event types this layer handles. */
    public ArrayList<Integer> c() {
        return new ArrayList<>();
    }

    /** Handles an event; true when it was consumed. */
    public boolean a(e event) {
        return false;
    }

    /** The group the layer's views go into. */
    public ViewGroup d() {
        return host != null ? host.b() : null;
    }

    public g m() {
        return null;
    }

    @Override
    public void handleMsg(Message msg) {
    }

    public void attach(b_2 host) {
        this.host = host;
    }

    protected b_2 r() {
        return host;
    }

    protected Lifecycle t() {
        Context context = u();
        while (context instanceof android.content.ContextWrapper && !(context instanceof LifecycleOwner)) {
            Context base = ((android.content.ContextWrapper) context).getBaseContext();
            if (base == null || base == context) {
                break;
            }
            context = base;
        }
        if (context instanceof LifecycleOwner) {
            return ((LifecycleOwner) context).getLifecycle();
        }
        return ResumedOwner.INSTANCE.getLifecycle();
    }

    protected Context u() {
        return host != null ? host.getContext() : null;
    }

    protected com.ss.android.videoshop.e.b_2 v() {
        return host != null ? host.getPlayEntity() : null;
    }

    protected com.ss.android.videoshop.e.b_2 w() {
        return v();
    }

    protected m x() {
        return host;
    }

    /** Sends a command to the player. */
    protected boolean a(com.ss.android.videoshop.b.a_2 command) {
        return host != null && host.execCommand(command);
    }

    /** Sends an event to the other layers. */
    protected void b(com.ss.android.videoshop.f.b_2 event) {
        if (host != null) {
            host.notifyEvent(event);
        }
    }

    /** A lifecycle for layers whose context has none: always resumed. */
    private static class ResumedOwner implements LifecycleOwner {
        static final ResumedOwner INSTANCE = new ResumedOwner();
        private final LifecycleRegistry registry = new LifecycleRegistry(this);

        ResumedOwner() {
            registry.setCurrentState(Lifecycle.State.RESUMED);
        }

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }
}
