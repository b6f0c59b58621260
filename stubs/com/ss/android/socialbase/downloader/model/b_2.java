// Stands in for the maker's downloader task record (socialbase.downloader.model.b_2, DownloadInfo): one row
// of the `downloader` table. g() id, j() url, h() name, q() status, c(int) sets the status, f(long) sets
// the total size.
package com.ss.android.socialbase.downloader.model;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.File;

public class b_2 {
    private int id;
    private String url;
    private String name;
    private String savePath;
    private String packageName;
    private String mimeType;
    private int status;
    private long curBytes;
    private long totalBytes;
    private long downloadTime;

    public b_2() {
    }

    public b_2(Cursor cursor) {
        id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
        url = cursor.getString(cursor.getColumnIndexOrThrow("url"));
        name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
        savePath = cursor.getString(cursor.getColumnIndexOrThrow("savePath"));
        packageName = cursor.getString(cursor.getColumnIndexOrThrow("packageName"));
        mimeType = cursor.getString(cursor.getColumnIndexOrThrow("mimeType"));
        status = cursor.getInt(cursor.getColumnIndexOrThrow("status"));
        curBytes = cursor.getLong(cursor.getColumnIndexOrThrow("curBytes"));
        totalBytes = cursor.getLong(cursor.getColumnIndexOrThrow("totalBytes"));
        downloadTime = cursor.getLong(cursor.getColumnIndexOrThrow("downloadTime"));
    }

    public b_2(int id, String url, String name, String savePath) {
        this.id = id;
        this.url = url;
        this.name = name;
        this.savePath = savePath;
    }

    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("_id", id);
        values.put("url", url);
        values.put("name", name);
        values.put("savePath", savePath);
        values.put("packageName", packageName);
        values.put("mimeType", mimeType);
        values.put("status", status);
        values.put("curBytes", curBytes);
        values.put("totalBytes", totalBytes);
        values.put("downloadTime", downloadTime);
        return values;
    }

    public int g() {
        return id;
    }

    public String j() {
        return url;
    }

    public String h() {
        return name;
    }

    public int q() {
        return status;
    }

    public void c(int status) {
        this.status = status;
    }

    public void f(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public long getCurBytes() {
        return curBytes;
    }

    public void setCurBytes(long curBytes) {
        this.curBytes = curBytes;
    }

    public String getSavePath() {
        return savePath;
    }

    public String getTargetFilePath() {
        if (savePath == null || name == null) {
            return null;
        }
        return new File(savePath, name).getAbsolutePath();
    }

    public String getTempFilePath() {
        String target = getTargetFilePath();
        return target == null ? null : target + ".temp";
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    /** When the download finished (ms), 0 before. */
    public long getDownloadTime() {
        return downloadTime;
    }

    public void setDownloadTime(long downloadTime) {
        this.downloadTime = downloadTime;
    }

    public int getPercent() {
        return totalBytes <= 0 ? 0 : (int) (curBytes * 100 / totalBytes);
    }

    @Override
    public String toString() {
        return "DownloadInfo{id=" + id + ", url=" + url + ", name=" + name + ", status=" + status
                + ", " + curBytes + "/" + totalBytes + "}";
    }
}
