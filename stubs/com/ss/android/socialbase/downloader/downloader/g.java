// Stands in for the maker's downloader configuration builder (socialbase.downloader.downloader.g): the
// settings, the id generator, the HTTP service and the thread pool the downloads run on.
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

import com.ss.android.socialbase.downloader.depend.s;
import com.ss.android.socialbase.downloader.f.h;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

public class g {
    private final Context context;
    private s settings;
    private k idGenerator;
    private h httpService;
    private ExecutorService executor;

    public g(Context context) {
        this.context = context;
    }

    public g a(s settings) {
        this.settings = settings;
        return this;
    }

    public g a(k idGenerator) {
        this.idGenerator = idGenerator;
        return this;
    }

    public g a(h httpService) {
        this.httpService = httpService;
        return this;
    }

    public g a(ThreadPoolExecutor executor) {
        this.executor = executor;
        return this;
    }

    public Context getContext() {
        return context;
    }

    public s getSettings() {
        return settings;
    }

    public k getIdGenerator() {
        return idGenerator;
    }

    public h getHttpService() {
        return httpService;
    }

    public ExecutorService getExecutor() {
        if (executor == null) {
            executor = Executors.newFixedThreadPool(3);
        }
        return executor;
    }
}
