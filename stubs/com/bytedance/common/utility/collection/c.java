// Stands in for the maker's common-utility listener container (iterable over a snapshot), shrunk to collection.c.
package com.bytedance.common.utility.collection;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public class c<T> implements Iterable<T> {
    private final CopyOnWriteArrayList<T> items = new CopyOnWriteArrayList<>();

    /** Whether it holds nothing. */
    public boolean b() {
        return items.isEmpty();
    }

    /** Removes everything. */
    public void a() {
        items.clear();
    }

    @Override
    public Iterator<T> iterator() {
        return items.iterator();
    }
}
