// Stands in for the maker's Retrofit Converter (body to value and back), shrunk to f; f.a_2 is its Factory.
package com.bytedance.retrofit2;

import com.bytedance.retrofit2.d.g;
import com.bytedance.retrofit2.d.h;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public interface f<F, T> {
    T b(F value) throws IOException;

    abstract class a_2 {
        /** A converter from a response body to type, or null when this factory does not handle it. */
        public f<g, ?> a(Type type, Annotation[] annotations, p retrofit) {
            return null;
        }

        /** A converter from a @Body value of type to a request body, or null. */
        public f<?, h> a(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, p retrofit) {
            return null;
        }
    }
}
