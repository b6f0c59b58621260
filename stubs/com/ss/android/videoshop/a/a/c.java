// Stands in for the maker's videoshop SimpleLifeCycleHandler (a lifecycle handler that does nothing by itself),
// shrunk to a.a.c. VideoContext.a(Lifecycle, handler) passes it the host's lifecycle events.
package com.ss.android.videoshop.a.a;

import androidx.lifecycle.Lifecycle;

public class c {
    public void a(Lifecycle.Event event) {
    }
}
