package com.bd.ad.v.game.center.http.retrofit;

import com.bytedance.retrofit2.d.g;
import com.bytedance.retrofit2.d.h;
import com.bytedance.retrofit2.f;
import com.bytedance.retrofit2.p;
import com.google.gson.TypeAdapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Converter factory that uses one gson instance for both request and response bodies.
 */
public class GsonConverterFactory extends f.a_2 {
    /**
     * Create an instance using a default {@link com.google.gson.Gson} instance for
     * conversion. Encoding to JSON and decoding from JSON (when no charset is specified by a
     * header) will use UTF-8.
     */
    public static GsonConverterFactory create() {
        return create(new com.google.gson.Gson());
    }

    /**
     * Create an instance using {@code gson} for conversion. Encoding to JSON and
     * decoding from JSON (when no charset is specified by a header) will use UTF-8.
     */
    public static GsonConverterFactory create(com.google.gson.Gson gson) {
        if (gson == null) throw new NullPointerException("gson == null");
        return new GsonConverterFactory(gson);
    }

    private final com.google.gson.Gson gson;

    private GsonConverterFactory(com.google.gson.Gson gson) {
        this.gson = gson;
    }

    /**
     * Never returns null, so this factory accepts every type it is asked about. Request bodies are
     * handled the same way.
     */
    @Override
    public f<g, ?> a(Type type, Annotation[] annotations, p retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(com.google.gson.reflect.TypeToken.get(type));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }

    @Override
    public f<?, h> a(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, p retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(com.google.gson.reflect.TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }
}
