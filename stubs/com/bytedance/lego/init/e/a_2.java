// Stands in for the maker's LEGO service registry (lego.init.e.a_2): keeps named objects (the app
// registers its Application as "app").
package com.bytedance.lego.init.e;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class a_2 {

    private static final Map<String, Object> services = new ConcurrentHashMap<>();

    public static void a(String name, Object service) {
        if (name != null && service != null) {
            services.put(name, service);
        }
    }
}
