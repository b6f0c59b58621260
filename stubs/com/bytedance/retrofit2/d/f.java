// Stands in for the maker's Retrofit TypedFile (a file sent as a body or multipart part), shrunk to d.f.
package com.bytedance.retrofit2.d;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class f implements g, h {
    private final String mimeType;
    private final File file;

    /** A null mime type is sent as application/octet-stream. */
    public f(String mimeType, File file) {
        this.mimeType = mimeType == null ? "application/octet-stream" : mimeType;
        this.file = file;
    }

    /** The file name, sent as the multipart filename. */
    public String c() {
        return file.getName();
    }

    @Override
    public String a() {
        return mimeType;
    }

    @Override
    public long b() {
        return file.length();
    }

    @Override
    public void a(OutputStream out) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }

    @Override
    public InputStream h_() throws IOException {
        return new FileInputStream(file);
    }
}
