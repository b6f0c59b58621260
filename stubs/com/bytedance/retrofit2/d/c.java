// Stands in for the maker's Retrofit MimeUtil (charset from a mime type), shrunk to d.c.
package com.bytedance.retrofit2.d;

import java.util.Locale;

public final class c {
    private c() {
    }

    /** The charset parameter of mimeType, or defaultCharset when there is none. */
    public static String a(String mimeType, String defaultCharset) {
        if (mimeType != null) {
            for (String part : mimeType.split(";")) {
                String p = part.trim();
                if (p.toLowerCase(Locale.US).startsWith("charset=")) {
                    String value = p.substring("charset=".length()).trim().replace("\"", "");
                    if (!value.isEmpty()) {
                        return value;
                    }
                }
            }
        }
        return defaultCharset;
    }
}
