// Stands in for the maker's settings instance cache (settings.a.b_2): one instance of each default /
// parser class, made by the given creator (or its no-arg constructor).
package com.bytedance.news.common.settings.a;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class b_2 {

    private static final Map<Class<?>, Object> instances = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> T a(Class<T> cls, c creator) {
        Object instance = instances.get(cls);
        if (instance == null) {
            instance = creator != null ? creator.a(cls) : null;
            if (instance == null) {
                try {
                    instance = cls.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("cannot create " + cls.getName(), e);
                }
            }
            instances.put(cls, instance);
        }
        return (T) instance;
    }
}
