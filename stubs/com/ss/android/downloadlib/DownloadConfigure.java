// Stands in for the maker's download configuration object (what downloadlib.g.a() hands back): keeps the
// permission checker, event sink, UI factory, network hook, URL opener, click callbacks, monitor,
// settings, file-provider authority, cleaner and downloader configuration the app sets.
package com.ss.android.downloadlib;

import com.ss.android.b.a.a.b_2;
import com.ss.android.b.a.a.c;
import com.ss.android.b.a.a.d;
import com.ss.android.b.a.a.e;
import com.ss.android.b.a.a.f;
import com.ss.android.b.a.a.h;
import com.ss.android.b.a.a.i;
import com.ss.android.b.a.a.k;
import com.ss.android.b.a.a.q;

public class DownloadConfigure {
    h permissionChecker;
    f eventLogger;
    k uiFactory;
    com.ss.android.b.a.a.g network;
    q urlOpener;
    c clickListener;
    c_2 monitor = new c_2();
    i settings;
    b_2 dialogPolicy;
    d wifiPolicy;
    String fileProviderAuthority;
    e cleaner;
    com.ss.android.socialbase.downloader.downloader.g downloaderConfig;

    public DownloadConfigure a(h permissionChecker) {
        this.permissionChecker = permissionChecker;
        return this;
    }

    public DownloadConfigure a(f eventLogger) {
        this.eventLogger = eventLogger;
        return this;
    }

    public DownloadConfigure a(k uiFactory) {
        this.uiFactory = uiFactory;
        return this;
    }

    public DownloadConfigure a(com.ss.android.b.a.a.g network) {
        this.network = network;
        return this;
    }

    public DownloadConfigure a(q urlOpener) {
        this.urlOpener = urlOpener;
        return this;
    }

    public DownloadConfigure a(c clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public DownloadConfigure a(c_2 monitor) {
        this.monitor = monitor;
        return this;
    }

    public DownloadConfigure a(i settings) {
        this.settings = settings;
        return this;
    }

    public DownloadConfigure a(b_2 dialogPolicy) {
        this.dialogPolicy = dialogPolicy;
        return this;
    }

    public DownloadConfigure a(d wifiPolicy) {
        this.wifiPolicy = wifiPolicy;
        return this;
    }

    public DownloadConfigure a(String fileProviderAuthority) {
        this.fileProviderAuthority = fileProviderAuthority;
        return this;
    }

    public DownloadConfigure a(e cleaner) {
        this.cleaner = cleaner;
        return this;
    }

    public DownloadConfigure a(com.ss.android.socialbase.downloader.downloader.g downloaderConfig) {
        this.downloaderConfig = downloaderConfig;
        return this;
    }

    public c_2 getMonitor() {
        return monitor;
    }

    public String getFileProviderAuthority() {
        return fileProviderAuthority;
    }
}
