// Stands in for the maker's Retrofit Callback (result of an enqueued call), shrunk to e.
package com.bytedance.retrofit2;

public interface e<T> {
    void a(b_2<T> call, v<T> response);

    void a(b_2<T> call, Throwable t);
}
