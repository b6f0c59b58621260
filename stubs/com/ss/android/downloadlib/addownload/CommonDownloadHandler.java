// Stands in for the maker's per-url download handler (downloadlib.addownload.CommonDownloadHandler): keeps
// the status listeners bound to one download url in mStatusChangeListenerMap (the app reads that field by
// reflection), really downloads the url through the configured HTTP service into <filePath>/<fileName>
// (a ".temp" file while it runs, resumed with a Range header), keeps the task's `downloader` row, and
// reports queued/active/paused/failed/finished/installed/canceled to the listeners and the completed
// listener. Deleting the task's row (as the download center does) cancels a running download.
package com.ss.android.downloadlib.addownload;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.ss.android.b.a.b.a_2;
import com.ss.android.b.a.b.b_2;
import com.ss.android.b.a.b.c;
import com.ss.android.b.a.b.d;
import com.ss.android.b.a.d.e;
import com.ss.android.downloadlib.g;
import com.ss.android.socialbase.downloader.f.h;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class CommonDownloadHandler {
    private static final String TAG = "TTDownloader";
    private static final OkHttpClient FALLBACK_CLIENT = new OkHttpClient();

    private final String url;
    private final Map<Integer, Object> mStatusChangeListenerMap = new ConcurrentHashMap<>();
    private volatile c model;
    private volatile com.ss.android.socialbase.downloader.model.b_2 info;
    private volatile boolean running;
    private volatile boolean pauseRequested;
    private volatile boolean installReported;

    public CommonDownloadHandler(String url) {
        this.url = url;
    }

    public void setModel(c model) {
        this.model = model;
    }

    public c getModel() {
        return model;
    }

    public com.ss.android.socialbase.downloader.model.b_2 getDownloadInfo() {
        return info;
    }

    public void setDownloadInfo(com.ss.android.socialbase.downloader.model.b_2 info) {
        if (!running) {
            this.info = info;
        }
    }

    public boolean isRunning() {
        return running;
    }

    public void bind(int id, d listener) {
        if (listener == null) {
            return;
        }
        mStatusChangeListenerMap.put(id, listener);
        com.ss.android.socialbase.downloader.model.b_2 current = currentInfo();
        g.a((Context) null).postLater(() -> report(listener, current));
    }

    public void unbind(int id) {
        mStatusChangeListenerMap.remove(id);
    }

    /** The task as the downloader knows it: the live record while running, else its row. */
    private com.ss.android.socialbase.downloader.model.b_2 currentInfo() {
        if (running && info != null) {
            return info;
        }
        info = com.ss.android.socialbase.downloader.db.a_2.a().findByUrl(url);
        return info;
    }

    private void report(d listener, com.ss.android.socialbase.downloader.model.b_2 current) {
        if (current == null) {
            listener.a();
            return;
        }
        e shortInfo = shortInfo(current);
        int status = current.q();
        if (running && com.ss.android.socialbase.downloader.b.f.b(status)) {
            listener.a(shortInfo, current.getPercent());
        } else if (status == com.ss.android.socialbase.downloader.b.f.SUCCESSED) {
            String packageName = current.getPackageName();
            if (isInstalled(packageName)) {
                listener.b(shortInfo);
            } else if (current.getTargetFilePath() != null && new File(current.getTargetFilePath()).exists()) {
                listener.c(shortInfo);
            } else {
                listener.a();
            }
        } else if (status == com.ss.android.socialbase.downloader.b.f.CANCELED) {
            listener.a();
        } else {
            shortInfo.b = com.ss.android.socialbase.downloader.b.f.PAUSED;
            listener.b(shortInfo, current.getPercent());
        }
    }

    /** A click on the task: pause while running, install or open when finished, else start or resume. */
    public void action(b_2 eventConfig) {
        com.ss.android.socialbase.downloader.model.b_2 current = currentInfo();
        if (running) {
            pauseRequested = true;
            return;
        }
        if (current != null && current.q() == com.ss.android.socialbase.downloader.b.f.SUCCESSED
                && current.getTargetFilePath() != null && new File(current.getTargetFilePath()).exists()) {
            if (isInstalled(current.getPackageName())) {
                openApp(current.getPackageName());
            } else {
                install(current);
            }
            return;
        }
        start(eventConfig);
    }

    private synchronized void start(b_2 eventConfig) {
        c model = this.model;
        if (model == null || running) {
            return;
        }
        Context context = g.context();
        String savePath = model.getFilePath();
        if (TextUtils.isEmpty(savePath)) {
            File dir = new File(context.getFilesDir(), "downloadApks");
            dir.mkdirs();
            savePath = dir.getAbsolutePath();
        }
        String fileName = model.getFileName();
        if (TextUtils.isEmpty(fileName)) {
            fileName = Uri.parse(url).getLastPathSegment();
            if (TextUtils.isEmpty(fileName)) {
                fileName = com.ss.android.socialbase.downloader.utils.d.d(url) + ".apk";
            }
        }
        int id = com.ss.android.socialbase.downloader.downloader.b_2.a(url, savePath);
        com.ss.android.socialbase.downloader.model.b_2 task = new com.ss.android.socialbase.downloader.model.b_2(id, url, fileName, savePath);
        task.setMimeType(model.getMimeType());
        File temp = new File(task.getTempFilePath());
        com.ss.android.socialbase.downloader.model.b_2 old = com.ss.android.socialbase.downloader.db.a_2.a().findByUrl(url);
        if (old != null && old.g() == id && temp.exists()) {
            task.f(old.getTotalBytes());
        }
        task.setCurBytes(temp.exists() ? temp.length() : 0);
        task.c(com.ss.android.socialbase.downloader.b.f.QUEUED);
        if (old != null && old.g() != id) {
            com.ss.android.socialbase.downloader.db.a_2.a().getWritableDatabase().delete("downloader", "url=?", new String[]{url});
        }
        com.ss.android.socialbase.downloader.db.a_2.a().save(task);
        info = task;
        installReported = false;
        running = true;
        pauseRequested = false;
        g downloader = g.a((Context) null);
        a_2 controller = new a_2();
        e queued = shortInfo(task);
        downloader.post(() -> {
            for (d listener : listeners()) {
                listener.a(model, controller);
                listener.a(queued, task.getPercent());
            }
            if (downloader.getCompletedListener() != null) {
                downloader.getCompletedListener().a(model, controller, eventConfig);
            }
        });
        downloader.getExecutor().execute(() -> run(task, model));
    }

    private void run(com.ss.android.socialbase.downloader.model.b_2 task, c model) {
        g downloader = g.a((Context) null);
        com.ss.android.socialbase.downloader.f.g connection = null;
        try {
            task.c(com.ss.android.socialbase.downloader.b.f.STARTED);
            if (!saveOrCancel(task)) {
                return;
            }
            notifyActive(task);
            File temp = new File(task.getTempFilePath());
            long existing = temp.exists() ? temp.length() : 0;
            List<com.ss.android.socialbase.downloader.model.d> headers = new ArrayList<>();
            if (model.getHeaders() != null) {
                for (Map.Entry<String, String> header : model.getHeaders().entrySet()) {
                    headers.add(new com.ss.android.socialbase.downloader.model.d(header.getKey(), header.getValue()));
                }
            }
            if (existing > 0) {
                headers.add(new com.ss.android.socialbase.downloader.model.d("Range", "bytes=" + existing + "-"));
            }
            h httpService = downloader.getHttpService();
            connection = httpService != null ? httpService.a(task.g(), url, headers) : fallbackConnect(headers);
            if (connection == null) {
                throw new IOException("no connection for " + url);
            }
            int code = connection.b();
            if (code >= 400) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            if (code != 206) {
                existing = 0;
            }
            long length = -1;
            String contentLength = connection.a("Content-Length");
            if (!TextUtils.isEmpty(contentLength)) {
                try {
                    length = Long.parseLong(contentLength.trim());
                } catch (NumberFormatException ignored) {
                }
            }
            task.f(length >= 0 ? existing + length : -1);
            task.setCurBytes(existing);
            task.c(com.ss.android.socialbase.downloader.b.f.DOWNLOADING);
            long lastReport = 0;
            try (InputStream in = connection.a(); OutputStream out = new FileOutputStream(temp, existing > 0)) {
                byte[] buffer = new byte[16 * 1024];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    task.setCurBytes(task.getCurBytes() + read);
                    if (pauseRequested) {
                        break;
                    }
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= 100) {
                        lastReport = now;
                        if (!saveOrCancel(task)) {
                            return;
                        }
                        notifyActive(task);
                    }
                }
            }
            if (pauseRequested) {
                connection.c();
                task.c(com.ss.android.socialbase.downloader.b.f.PAUSED);
                running = false;
                if (!saveOrCancel(task)) {
                    return;
                }
                e paused = shortInfo(task);
                downloader.post(() -> {
                    for (d listener : listeners()) {
                        listener.b(paused, task.getPercent());
                    }
                });
                return;
            }
            if (task.getTotalBytes() < 0) {
                task.f(task.getCurBytes());
            }
            File target = new File(task.getTargetFilePath());
            if (target.exists()) {
                target.delete();
            }
            if (!temp.renameTo(target)) {
                throw new IOException("can't move " + temp + " to " + target);
            }
            task.setPackageName(resolvePackageName(target, model));
            task.setDownloadTime(System.currentTimeMillis());
            task.c(com.ss.android.socialbase.downloader.b.f.SUCCESSED);
            running = false;
            if (!saveOrCancel(task)) {
                return;
            }
            e finished = shortInfo(task);
            downloader.post(() -> {
                for (d listener : listeners()) {
                    listener.c(finished);
                }
                if (downloader.getCompletedListener() != null) {
                    downloader.getCompletedListener().a(task, task.getPackageName());
                }
                com.ss.android.socialbase.appdownloader.c.e interceptor =
                        com.ss.android.socialbase.appdownloader.d_2.k().b(task.g());
                boolean held = interceptor != null && interceptor.a(true);
                if (!held && downloader.isAutoInstall(url) && !model.autoInstallWithoutNotification()) {
                    install(task);
                }
            });
        } catch (Throwable e) {
            Log.w(TAG, "download failed: " + url, e);
            task.c(com.ss.android.socialbase.downloader.b.f.FAILED);
            running = false;
            if (!saveOrCancel(task)) {
                return;
            }
            com.ss.android.socialbase.downloader.c.a_2 error = new com.ss.android.socialbase.downloader.c.a_2(1000, e);
            e failed = shortInfo(task);
            downloader.post(() -> {
                for (d listener : listeners()) {
                    listener.a(failed);
                }
                if (downloader.getCompletedListener() != null) {
                    downloader.getCompletedListener().a(task, error, model.getPackageName());
                }
                if (downloader.getConfigure() != null) {
                    downloader.getConfigure().getMonitor().a(task, error, task.q());
                }
            });
        } finally {
            running = running && !pauseRequested && task.q() > 0;
            if (connection != null) {
                connection.d();
            }
        }
    }

    /** Writes the task's row; when the row is gone the task was deleted: stop and report the cancel. */
    private boolean saveOrCancel(com.ss.android.socialbase.downloader.model.b_2 task) {
        if (com.ss.android.socialbase.downloader.db.a_2.a().update(task)) {
            return true;
        }
        running = false;
        task.c(com.ss.android.socialbase.downloader.b.f.CANCELED);
        new File(task.getTempFilePath()).delete();
        g downloader = g.a((Context) null);
        downloader.post(() -> {
            if (downloader.getCompletedListener() != null) {
                downloader.getCompletedListener().a(task);
            }
        });
        return false;
    }

    private void notifyActive(com.ss.android.socialbase.downloader.model.b_2 task) {
        e active = shortInfo(task);
        int percent = task.getPercent();
        g.a((Context) null).post(() -> {
            for (d listener : listeners()) {
                listener.a(active, percent);
            }
        });
    }

    /** A package was installed; a finished task of that package reports "installed". */
    public void onPackageInstalled(String packageName) {
        com.ss.android.socialbase.downloader.model.b_2 current = currentInfo();
        if (current == null || packageName == null || current.q() != com.ss.android.socialbase.downloader.b.f.SUCCESSED) {
            return;
        }
        String taskPackage = current.getPackageName() != null ? current.getPackageName()
                : model == null ? null : model.getPackageName();
        if (!packageName.equals(taskPackage) || installReported) {
            return;
        }
        installReported = true;
        e installed = shortInfo(current);
        g downloader = g.a((Context) null);
        downloader.post(() -> {
            for (d listener : listeners()) {
                listener.b(installed);
            }
            if (downloader.getCompletedListener() != null) {
                downloader.getCompletedListener().b(current, packageName);
            }
        });
    }

    public void onPackageRemoved(String packageName) {
        com.ss.android.socialbase.downloader.model.b_2 current = currentInfo();
        String taskPackage = current != null && current.getPackageName() != null ? current.getPackageName()
                : model == null ? null : model.getPackageName();
        if (packageName == null || !packageName.equals(taskPackage)) {
            return;
        }
        installReported = false;
        g.a((Context) null).post(() -> {
            for (d listener : listeners()) {
                report(listener, current);
            }
        });
    }

    private List<d> listeners() {
        List<d> list = new ArrayList<>();
        for (Object value : mStatusChangeListenerMap.values()) {
            if (value instanceof d) {
                list.add((d) value);
            }
        }
        return list;
    }

    private static e shortInfo(com.ss.android.socialbase.downloader.model.b_2 task) {
        e shortInfo = new e();
        shortInfo.a(task);
        return shortInfo;
    }

    private static String resolvePackageName(File file, c model) {
        if (!TextUtils.isEmpty(model.getPackageName())) {
            return model.getPackageName();
        }
        try {
            PackageInfo archive = g.context().getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), 0);
            if (archive != null && archive.packageName != null) {
                return archive.packageName;
            }
        } catch (Exception ignored) {
        }
        return model.getPackageName();
    }

    private static boolean isInstalled(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            g.context().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static void openApp(String packageName) {
        Context context = g.context();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /** Hands the finished file to the system installer. */
    private static void install(com.ss.android.socialbase.downloader.model.b_2 task) {
        Context context = g.context();
        File file = new File(task.getTargetFilePath());
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(context, g.a((Context) null).getConfigure().getFileProviderAuthority(), file);
        } catch (Exception e) {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Log.w(TAG, "no installer: " + e);
        }
    }

    /** Without a configured HTTP service the url is fetched with a plain OkHttp client. */
    private com.ss.android.socialbase.downloader.f.g fallbackConnect(List<com.ss.android.socialbase.downloader.model.d> headers) throws IOException {
        Request.Builder builder = new Request.Builder().url(url);
        for (com.ss.android.socialbase.downloader.model.d header : headers) {
            builder.addHeader(header.a(), header.b());
        }
        okhttp3.Call call = FALLBACK_CLIENT.newCall(builder.build());
        Response response = call.execute();
        return new com.ss.android.socialbase.downloader.f.g() {
            @Override
            public InputStream a() {
                return response.body().byteStream();
            }

            @Override
            public String a(String name) {
                return response.header(name);
            }

            @Override
            public int b() {
                return response.code();
            }

            @Override
            public void c() {
                call.cancel();
            }

            @Override
            public void d() {
                response.close();
            }
        };
    }
}
