/*
 * Decodes a response body into T with the Gson adapter chosen for the declared type. It reads the
 * body's stream using the charset found in value.a(), or UTF-8 when there is none.
 */
package com.bd.ad.v.game.center.http.retrofit;

import com.bytedance.retrofit2.d.g;
import com.bytedance.retrofit2.f;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.io.InputStreamReader;

public class GsonResponseBodyConverter<T> implements f {
    private final com.google.gson.Gson gson;
    private final TypeAdapter<T> adapter;

    @Override
    public Object b(Object value) throws IOException {
        return fromResponseBody((g) value);
    }

    GsonResponseBodyConverter(com.google.gson.Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    public T fromResponseBody(g value) throws IOException {
        String charset = "UTF-8";
        // UTF-8 is the default both when value.a() is null and when c.a cannot derive a charset
        // from it.
        if (value.a() != null) {
            charset = com.bytedance.retrofit2.d.c.a(value.a(), "UTF-8");
        }

        InputStreamReader inputStreamReader = new InputStreamReader(value.h_(), charset);
        com.google.gson.stream.JsonReader jsonReader = gson.newJsonReader(inputStreamReader);
        // The reader is consumed only as far as the adapter needs to produce one value of type T.
        return adapter.read(jsonReader);
    }
}
