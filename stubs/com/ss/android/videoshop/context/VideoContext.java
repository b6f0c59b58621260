// Stands in for the maker's videoshop VideoContext: one per activity, knows the media view that plays now
// (k()) and passes the host's lifecycle events to registered handlers.
package com.ss.android.videoshop.context;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.ss.android.videoshop.a.a.c;
import com.ss.android.videoshop.mediaview.SimpleMediaView;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public class VideoContext {
    private static final Map<Context, VideoContext> CONTEXTS = new WeakHashMap<>();
    private WeakReference<SimpleMediaView> current;

    public static VideoContext a(Context context) {
        if (context == null) {
            return null;
        }
        Context key = context;
        while (!(key instanceof Activity) && key instanceof ContextWrapper
                && ((ContextWrapper) key).getBaseContext() != null) {
            key = ((ContextWrapper) key).getBaseContext();
        }
        synchronized (CONTEXTS) {
            VideoContext videoContext = CONTEXTS.get(key);
            if (videoContext == null) {
                videoContext = new VideoContext();
                CONTEXTS.put(key, videoContext);
            }
            return videoContext;
        }
    }

    public void a(Lifecycle lifecycle, final c handler) {
        if (lifecycle == null || handler == null) {
            return;
        }
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> handler.a(event));
    }

    /** The media view that plays now, or played last. */
    public SimpleMediaView k() {
        return current != null ? current.get() : null;
    }

    /** Called by a media view that starts: the one that played before is paused. */
    public void onStartPlay(SimpleMediaView mediaView) {
        SimpleMediaView previous = k();
        if (previous != null && previous != mediaView && previous.i()) {
            previous.j();
        }
        current = new WeakReference<>(mediaView);
    }
}
