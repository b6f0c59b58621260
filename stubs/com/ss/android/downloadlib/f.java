// Stands in for the maker's download handler registry (downloadlib.f): one CommonDownloadHandler per
// download url; a(url) finds it.
package com.ss.android.downloadlib;

import com.ss.android.b.a.b.c;
import com.ss.android.downloadlib.addownload.CommonDownloadHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class f {
    private static final f INSTANCE = new f();
    private final Map<String, CommonDownloadHandler> handlers = new ConcurrentHashMap<>();

    public static f a() {
        return INSTANCE;
    }

    public CommonDownloadHandler a(String url) {
        return url == null ? null : handlers.get(url);
    }

    /** The handler of the model's url, made on first use; the model is kept as the newest one bound. */
    CommonDownloadHandler obtain(c model) {
        String url = model.getDownloadUrl();
        CommonDownloadHandler handler = handlers.get(url);
        if (handler == null) {
            handler = new CommonDownloadHandler(url);
            handlers.put(url, handler);
        }
        handler.setModel(model);
        return handler;
    }

    public CommonDownloadHandler findById(int id) {
        for (CommonDownloadHandler handler : handlers.values()) {
            if (handler.getDownloadInfo() != null && handler.getDownloadInfo().g() == id) {
                return handler;
            }
        }
        return null;
    }

    public List<Integer> runningIds() {
        List<Integer> ids = new ArrayList<>();
        for (CommonDownloadHandler handler : handlers.values()) {
            if (handler.isRunning() && handler.getDownloadInfo() != null) {
                ids.add(handler.getDownloadInfo().g());
            }
        }
        return ids;
    }

    List<CommonDownloadHandler> all() {
        return new ArrayList<>(handlers.values());
    }
}
