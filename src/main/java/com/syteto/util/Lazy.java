/*
 * Caches create's result on first get under a lock; a null result makes the next get call create
 * again.
 */
package com.syteto.util;

public abstract class Lazy<T> {

    private T value;

    public final T get() {
        synchronized (this) {
            if (value == null) {
                value = create();
            }
            return value;
        }
    }

    protected abstract T create();
}
