// Part of the stand-in for the maker's Retrofit (see p): reads one API method's annotations once and turns
// each invocation's arguments into a Request, and a raw response body into the method's body type.
package com.bytedance.retrofit2;

import com.bytedance.retrofit2.d.g;
import com.bytedance.retrofit2.d.h;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;

final class ServiceMethod {
    private enum Kind { QUERY, QUERY_MAP, PATH, FIELD, FIELD_MAP, PART_MAP, BODY, URL, HEADERS, COMMON_PARAMS, IGNORED }

    private final p retrofit;
    private final Method method;
    private String httpMethod;
    private String relativeUrl = "";
    private boolean formEncoded;
    private boolean multipart;
    final boolean streaming;
    private final Kind[] kinds;
    private final String[] names;
    private final boolean[] encode;
    private final f<Object, h>[] bodyConverters;
    private final c_2<?> callAdapter;
    private final f<g, ?> responseConverter;

    @SuppressWarnings("unchecked")
    ServiceMethod(p retrofit, Method method) {
        this.retrofit = retrofit;
        this.method = method;
        boolean stream = false;
        for (Annotation annotation : method.getAnnotations()) {
            if (annotation instanceof com.bytedance.retrofit2.b.h) {
                http("GET", ((com.bytedance.retrofit2.b.h) annotation).a());
            } else if (annotation instanceof com.bytedance.retrofit2.b.t) {
                http("POST", ((com.bytedance.retrofit2.b.t) annotation).a());
            } else if (annotation instanceof com.bytedance.retrofit2.b.u) {
                http("PUT", ((com.bytedance.retrofit2.b.u) annotation).a());
            } else if (annotation instanceof com.bytedance.retrofit2.b.c) {
                http("DELETE", ((com.bytedance.retrofit2.b.c) annotation).a());
            } else if (annotation instanceof com.bytedance.retrofit2.b.i) {
                http("HEAD", ((com.bytedance.retrofit2.b.i) annotation).a());
            } else if (annotation instanceof com.bytedance.retrofit2.b.g) {
                formEncoded = true;
            } else if (annotation instanceof com.bytedance.retrofit2.b.q) {
                multipart = true;
            } else if (annotation instanceof com.bytedance.retrofit2.b.ad) {
                stream = true;
            }
        }
        streaming = stream;
        if (httpMethod == null) {
            throw error("HTTP method annotation is required (e.g. @h GET, @t POST).");
        }

        Annotation[][] parameterAnnotations = method.getParameterAnnotations();
        Type[] parameterTypes = method.getGenericParameterTypes();
        int count = parameterAnnotations.length;
        kinds = new Kind[count];
        names = new String[count];
        encode = new boolean[count];
        bodyConverters = new f[count];
        for (int i = 0; i < count; i++) {
            for (Annotation annotation : parameterAnnotations[i]) {
                if (annotation instanceof com.bytedance.retrofit2.b.z) {
                    set(i, Kind.QUERY, ((com.bytedance.retrofit2.b.z) annotation).a());
                } else if (annotation instanceof com.bytedance.retrofit2.b.aa) {
                    set(i, Kind.QUERY_MAP, null);
                } else if (annotation instanceof com.bytedance.retrofit2.b.x) {
                    set(i, Kind.PATH, ((com.bytedance.retrofit2.b.x) annotation).a());
                } else if (annotation instanceof com.bytedance.retrofit2.b.e) {
                    set(i, Kind.FIELD, ((com.bytedance.retrofit2.b.e) annotation).a());
                } else if (annotation instanceof com.bytedance.retrofit2.b.f) {
                    set(i, Kind.FIELD_MAP, null);
                    encode[i] = ((com.bytedance.retrofit2.b.f) annotation).a();
                } else if (annotation instanceof com.bytedance.retrofit2.b.r) {
                    set(i, Kind.PART_MAP, null);
                } else if (annotation instanceof com.bytedance.retrofit2.b.b_2) {
                    set(i, Kind.BODY, null);
                    bodyConverters[i] = bodyConverter(parameterTypes[i], parameterAnnotations[i]);
                } else if (annotation instanceof com.bytedance.retrofit2.b.af) {
                    set(i, Kind.URL, null);
                } else if (annotation instanceof com.bytedance.retrofit2.b.l) {
                    set(i, Kind.HEADERS, null);
                } else if (annotation instanceof com.bytedance.retrofit2.b.a_2) {
                    set(i, Kind.COMMON_PARAMS, null);
                } else if (annotation instanceof com.bytedance.retrofit2.b.o
                        || annotation instanceof com.bytedance.retrofit2.b.d) {
                    set(i, Kind.IGNORED, null);
                }
            }
            if (kinds[i] == null) {
                throw error("Parameter " + i + " has no retrofit annotation.");
            }
        }

        Type returnType = method.getGenericReturnType();
        Annotation[] annotations = method.getAnnotations();
        c_2<?> adapter = null;
        for (c_2.a_2 factory : retrofit.callAdapterFactories) {
            adapter = factory.a(returnType, annotations, retrofit);
            if (adapter != null) {
                break;
            }
        }
        Type responseType;
        if (adapter != null) {
            responseType = adapter.a();
        } else if (returnType instanceof ParameterizedType
                && ((ParameterizedType) returnType).getRawType() == b_2.class) {
            responseType = ((ParameterizedType) returnType).getActualTypeArguments()[0];
        } else {
            throw error("No call adapter for return type " + returnType);
        }
        callAdapter = adapter;
        responseConverter = responseConverter(responseType, annotations);
    }

    private void http(String name, String path) {
        if (httpMethod != null) {
            throw error("Only one HTTP method is allowed.");
        }
        httpMethod = name;
        relativeUrl = path == null ? "" : path;
    }

    private void set(int index, Kind kind, String name) {
        kinds[index] = kind;
        names[index] = name;
    }

    private IllegalArgumentException error(String message) {
        return new IllegalArgumentException(message + " (" + method.getDeclaringClass().getSimpleName()
                + "." + method.getName() + ")");
    }

    @SuppressWarnings("unchecked")
    private f<Object, h> bodyConverter(Type type, Annotation[] parameterAnnotations) {
        if (type instanceof Class && h.class.isAssignableFrom((Class<?>) type)) {
            return value -> (h) value;
        }
        for (f.a_2 factory : retrofit.converterFactories) {
            f<?, h> converter = factory.a(type, parameterAnnotations, method.getAnnotations(), retrofit);
            if (converter != null) {
                return (f<Object, h>) converter;
            }
        }
        if (type == String.class) {
            return value -> new com.bytedance.retrofit2.d.i((String) value);
        }
        throw error("No request body converter for " + type);
    }

    /** Raw bodies, Strings and Void are read here; any other type goes to the converter factories. */
    private f<g, ?> responseConverter(Type type, Annotation[] annotations) {
        if (type == g.class) {
            return body -> body;
        }
        if (type == Void.class) {
            return body -> null;
        }
        if (type == String.class) {
            return ServiceMethod::readString;
        }
        if (type == ResponseBody.class) {
            return body -> {
                MediaType mediaType = body.a() == null ? null : MediaType.parse(body.a());
                return ResponseBody.create(mediaType, body.b(), Okio.buffer(Okio.source(body.h_())));
            };
        }
        for (f.a_2 factory : retrofit.converterFactories) {
            f<g, ?> converter = factory.a(type, annotations, retrofit);
            if (converter != null) {
                return converter;
            }
        }
        throw error("No response body converter for " + type);
    }

    static String readString(g body) throws IOException {
        String charset = com.bytedance.retrofit2.d.c.a(body.a(), "UTF-8");
        StringBuilder sb = new StringBuilder();
        try (Reader reader = new InputStreamReader(body.h_(), charset)) {
            char[] buffer = new char[4096];
            int read;
            while ((read = reader.read(buffer)) != -1) {
                sb.append(buffer, 0, read);
            }
        }
        return sb.toString();
    }

    @SuppressWarnings("unchecked")
    Object adapt(b_2<?> call) {
        return callAdapter == null ? call : ((c_2<Object>) callAdapter).b(call);
    }

    Object convert(g body) throws IOException {
        return body == null ? null : responseConverter.b(body);
    }

    @SuppressWarnings("unchecked")
    com.bytedance.retrofit2.a.c toRequest(Object[] args) throws IOException {
        String path = relativeUrl;
        String url = null;
        List<String[]> query = new ArrayList<>();
        List<com.bytedance.retrofit2.a.b_2> headers = new ArrayList<>();
        FormBody.Builder form = formEncoded ? new FormBody.Builder() : null;
        MultipartBody.Builder parts = multipart ? new MultipartBody.Builder().setType(MultipartBody.FORM) : null;
        h body = null;
        boolean commonParams = false;
        for (int i = 0; i < kinds.length; i++) {
            Object value = args[i];
            switch (kinds[i]) {
                case QUERY:
                    if (value != null) {
                        query.add(new String[]{names[i], String.valueOf(value)});
                    }
                    break;
                case QUERY_MAP:
                    if (value != null) {
                        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                            if (entry.getKey() != null && entry.getValue() != null) {
                                query.add(new String[]{String.valueOf(entry.getKey()), String.valueOf(entry.getValue())});
                            }
                        }
                    }
                    break;
                case PATH:
                    path = path.replace("{" + names[i] + "}", encodePath(String.valueOf(value)));
                    break;
                case FIELD:
                    if (value != null && form != null) {
                        form.add(names[i], String.valueOf(value));
                    }
                    break;
                case FIELD_MAP:
                    if (value != null && form != null) {
                        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                            if (entry.getKey() == null || entry.getValue() == null) {
                                continue;
                            }
                            if (encode[i]) {
                                form.add(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                            } else {
                                form.addEncoded(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                            }
                        }
                    }
                    break;
                case PART_MAP:
                    if (value != null && parts != null) {
                        for (Map.Entry<String, h> entry : ((Map<String, h>) value).entrySet()) {
                            h part = entry.getValue();
                            if (entry.getKey() == null || part == null) {
                                continue;
                            }
                            String fileName = part instanceof com.bytedance.retrofit2.d.f
                                    ? ((com.bytedance.retrofit2.d.f) part).c() : null;
                            parts.addFormDataPart(entry.getKey(), fileName, requestBody(part));
                        }
                    }
                    break;
                case BODY:
                    body = value == null ? null : bodyConverters[i].b(value);
                    break;
                case URL:
                    url = value == null ? null : String.valueOf(value);
                    break;
                case HEADERS:
                    if (value != null) {
                        headers.addAll((List<com.bytedance.retrofit2.a.b_2>) value);
                    }
                    break;
                case COMMON_PARAMS:
                    commonParams = Boolean.TRUE.equals(value);
                    break;
                default:
                    break;
            }
        }
        if (form != null) {
            body = toTyped(form.build());
        } else if (parts != null) {
            body = toTyped(parts.build());
        }

        String relative = path.isEmpty() && url != null ? url : path;
        HttpUrl base = retrofit.baseUrl == null ? null : HttpUrl.parse(retrofit.baseUrl);
        HttpUrl resolved = base != null ? base.resolve(relative) : HttpUrl.parse(relative);
        if (resolved == null) {
            throw new IllegalArgumentException("Malformed URL. Base: " + retrofit.baseUrl + ", relative: " + relative);
        }
        HttpUrl.Builder urlBuilder = resolved.newBuilder();
        for (String[] pair : query) {
            urlBuilder.addQueryParameter(pair[0], pair[1]);
        }
        return new com.bytedance.retrofit2.a.c.a()
                .a(urlBuilder.build().toString())
                .a(httpMethod, body)
                .a(headers)
                .a(commonParams)
                .a();
    }

    private static String encodePath(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    private static h toTyped(RequestBody requestBody) throws IOException {
        Buffer buffer = new Buffer();
        requestBody.writeTo(buffer);
        MediaType type = requestBody.contentType();
        return new com.bytedance.retrofit2.d.e(type == null ? null : type.toString(), buffer.readByteArray());
    }

    static RequestBody requestBody(final h body) {
        final MediaType type = body.a() == null ? null : MediaType.parse(body.a());
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return type;
            }

            @Override
            public long contentLength() {
                return body.b();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                body.a(sink.outputStream());
            }
        };
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }
}
