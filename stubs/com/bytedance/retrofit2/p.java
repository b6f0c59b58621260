// Stands in for the maker's Retrofit (com.bytedance.retrofit2 Retrofit, shrunk to p): a(Class) makes a
// java.lang.reflect.Proxy over an API interface; each call runs through the interceptors and goes out over OkHttp 3.
package com.bytedance.retrofit2;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import okhttp3.OkHttpClient;

public final class p {
    final String baseUrl;
    final OkHttpClient client;
    final List<com.bytedance.retrofit2.c.a_2> interceptors;
    final List<f.a_2> converterFactories;
    final List<c_2.a_2> callAdapterFactories;
    final Executor callbackExecutor;
    private final Map<Method, ServiceMethod> serviceMethods = new ConcurrentHashMap<>();

    /**
     * Null lists count as empty. A null callbackExecutor delivers enqueued results on the main thread.
     */
    public p(String baseUrl, OkHttpClient client, List<com.bytedance.retrofit2.c.a_2> interceptors,
             List<f.a_2> converterFactories, List<c_2.a_2> callAdapterFactories, Executor callbackExecutor) {
        this.baseUrl = baseUrl;
        this.client = client;
        this.interceptors = copy(interceptors);
        this.converterFactories = copy(converterFactories);
        this.callAdapterFactories = copy(callAdapterFactories);
        this.callbackExecutor = callbackExecutor;
    }

    private static <E> List<E> copy(List<E> list) {
        List<E> result = new ArrayList<>();
        if (list != null) {
            for (E e : list) {
                if (e != null) {
                    result.add(e);
                }
            }
        }
        return Collections.unmodifiableList(result);
    }

    /** An implementation of the API interface whose methods build and adapt calls. */
    @SuppressWarnings("unchecked")
    public <T> T a(final Class<T> service) {
        if (!service.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        switch (method.getName()) {
                            case "equals":
                                return proxy == args[0];
                            case "hashCode":
                                return System.identityHashCode(proxy);
                            default:
                                return service.getName() + "@" + baseUrl;
                        }
                    }
                    ServiceMethod serviceMethod = serviceMethod(method);
                    return serviceMethod.adapt(new OkHttpCall<>(this, serviceMethod, args));
                });
    }

    private ServiceMethod serviceMethod(Method method) {
        ServiceMethod result = serviceMethods.get(method);
        if (result == null) {
            result = new ServiceMethod(this, method);
            serviceMethods.put(method, result);
        }
        return result;
    }
}
