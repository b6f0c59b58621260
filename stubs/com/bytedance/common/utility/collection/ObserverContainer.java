// Stands in for the maker's common-utility ObserverContainer (observers, iterable over a snapshot).
package com.bytedance.common.utility.collection;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public class ObserverContainer<T> implements Iterable<T> {
    private final CopyOnWriteArrayList<T> items = new CopyOnWriteArrayList<>();

    public void add(T observer) {
        if (observer != null) {
            items.addIfAbsent(observer);
        }
    }

    public void remove(T observer) {
        items.remove(observer);
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public void clear() {
        items.clear();
    }

    @Override
    public Iterator<T> iterator() {
        return items.iterator();
    }
}
