// Stands in for the maker's common-utility WeakReferenceWrapper (a WeakReference).
package com.bytedance.common.utility.collection;

import java.lang.ref.WeakReference;

public class WeakReferenceWrapper<T> extends WeakReference<T> {
    public WeakReferenceWrapper(T referent) {
        super(referent);
    }
}
