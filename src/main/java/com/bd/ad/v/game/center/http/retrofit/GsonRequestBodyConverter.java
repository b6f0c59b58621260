/*
 * Serializes an outgoing value to JSON through the Gson TypeAdapter chosen for its declared type.
 * The bytes are encoded as UTF-8 and wrapped in a body of type e with content type
 * "application/json; charset=UTF-8". Retrofit calls the generic b method, which forwards to
 * toRequestBody.
 */
package com.bd.ad.v.game.center.http.retrofit;

import com.bytedance.retrofit2.d.e;
import com.bytedance.retrofit2.d.h;
import com.bytedance.retrofit2.f;
import com.google.gson.TypeAdapter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class GsonRequestBodyConverter<T> implements f {
    private static final Charset UTF8_CHARSET = StandardCharsets.UTF_8;

    private final com.google.gson.Gson gson;
    private final TypeAdapter<T> adapter;

    /**
     * The cast to T is unchecked and erased, so no type check happens at this point.
     */
    @Override
    public Object b(Object value) throws IOException {
        return toRequestBody((T) value);
    }

    public GsonRequestBodyConverter(com.google.gson.Gson gson,
                                    TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    public h toRequestBody(T value) throws IOException {
        // 1024 is only the initial capacity; the buffer grows for larger payloads.
        ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream(1024);
        // A failed write raises an IOException instead of sending whatever bytes reached the buffer.
        try {
            OutputStreamWriter writer = new OutputStreamWriter(arrayOutputStream, UTF8_CHARSET);

            com.google.gson.stream.JsonWriter jsonWriter = gson.newJsonWriter(writer);
            adapter.write(jsonWriter, value);
            // Closing the JsonWriter flushes the characters buffered in the OutputStreamWriter
            // into the byte buffer. Without it, toByteArray could return incomplete JSON.
            jsonWriter.close();
        } catch (Exception e) {
            e.printStackTrace();
            throw new IOException(e);
        }

        return new e("application/json; " +
                "charset=UTF-8", arrayOutputStream.toByteArray());
    }
}
