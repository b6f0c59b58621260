// Stands in for the maker's Retrofit TypedString (a UTF-8 text/plain body), shrunk to d.i.
package com.bytedance.retrofit2.d;

import java.nio.charset.StandardCharsets;

public class i extends e {
    public i(String string) {
        super("text/plain; charset=UTF-8", string.getBytes(StandardCharsets.UTF_8));
    }
}
