// Stands in for the maker's Retrofit Call (one HTTP request, run once), shrunk to b_2.
package com.bytedance.retrofit2;

public interface b_2<T> {
    /** Runs the call on this thread. Throws on a network failure or a non-2xx status. */
    v<T> a() throws Exception;

    /** Runs the call in the background; the callback runs on the retrofit's callback executor. */
    void a(e<T> callback);

    /** Cancels the call. */
    void b();

    boolean c();

    /** A new, not yet run call for the same request. */
    b_2<T> d();
}
