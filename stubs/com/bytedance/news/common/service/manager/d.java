// Stands in for the maker's service manager (news.common.service.manager.d): finds the implementation
// of a service interface through java.util.ServiceLoader (META-INF/services); null when there is none.
package com.bytedance.news.common.service.manager;

import java.util.Iterator;
import java.util.Map;
import java.util.ServiceConfigurationError;
import java.util.ServiceLoader;
import java.util.concurrent.ConcurrentHashMap;

public class d {

    private static final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> T a(Class<T> serviceClass) {
        Object service = services.get(serviceClass);
        if (service == null) {
            try {
                Iterator<T> it = ServiceLoader.load(serviceClass, serviceClass.getClassLoader()).iterator();
                if (!it.hasNext()) {
                    return null;
                }
                service = it.next();
            } catch (ServiceConfigurationError e) {
                // A listed implementation that can't be loaded counts as none.
                return null;
            }
            services.put(serviceClass, service);
        }
        return (T) service;
    }
}
