// Stands in for the maker's videoshop ContextLifeCycleHandler, shrunk to a.a.a_2: pauses the context's playing
// video when the host pauses and releases it when the host is destroyed.
package com.ss.android.videoshop.a.a;

import androidx.lifecycle.Lifecycle;

import com.ss.android.videoshop.context.VideoContext;
import com.ss.android.videoshop.mediaview.SimpleMediaView;

public class a_2 extends c {
    private final VideoContext videoContext;

    public a_2(VideoContext videoContext) {
        this.videoContext = videoContext;
    }

    @Override
    public void a(Lifecycle.Event event) {
        SimpleMediaView current = videoContext != null ? videoContext.k() : null;
        if (current == null) {
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE && current.i()) {
            current.j();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            current.stop();
        }
    }
}
