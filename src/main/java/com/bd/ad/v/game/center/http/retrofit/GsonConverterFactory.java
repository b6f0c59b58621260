package com.bd.ad.v.game.center.http.retrofit;

import com.bytedance.retrofit2.d.g;
import com.bytedance.retrofit2.d.h;
import com.bytedance.retrofit2.f;
import com.bytedance.retrofit2.p;
import com.google.a.v;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Converter factory that uses one gson instance for both request and response bodies.
 */
public class GsonConverterFactory extends f.a_2 {
    /**
     * Create an instance using a default {@link com.google.a.f} instance for
     * conversion. Encoding to JSON and decoding from JSON (when no charset is specified by a
     * header) will use UTF-8.
     */
    public static GsonConverterFactory create() {
        return create(new com.google.a.f());
    }

    /**
     * Create an instance using {@code gson} for conversion. Encoding to JSON and
     * decoding from JSON (when no charset is specified by a header) will use UTF-8.
     */
    public static GsonConverterFactory create(com.google.a.f gson) {
        if (gson == null) throw new NullPointerException("gson == null");
        return new GsonConverterFactory(gson);
    }

    private final com.google.a.f gson;

    private GsonConverterFactory(com.google.a.f gson) {
        this.gson = gson;
    }

    /**
     * Never returns null, so this factory accepts every type it is asked about. Request bodies are
     * handled the same way.
     */
    @Override
    public f<g, ?> a(Type type, Annotation[] annotations, p retrofit) {
        v<?> adapter = gson.a(com.google.a.c.a_2.a(type));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }

    @Override
    public f<?, h> a(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, p retrofit) {
        v<?> adapter = gson.a(com.google.a.c.a_2.a(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }
}
