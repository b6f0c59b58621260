// Stands in for the maker's Retrofit CallAdapter (turns a Call into the API method's return type), shrunk to c_2; c_2.a_2 is its Factory.
package com.bytedance.retrofit2;

import java.lang.annotation.Annotation;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

public interface c_2<T> {
    /** The type the response body is converted to. */
    Type a();

    <R> T b(b_2<R> call);

    abstract class a_2 {
        /** An adapter for this return type, or null when this factory does not handle it. */
        public abstract c_2<?> a(Type returnType, Annotation[] annotations, p retrofit);

        protected static Type a(int index, ParameterizedType type) {
            Type argument = type.getActualTypeArguments()[index];
            if (argument instanceof WildcardType) {
                return ((WildcardType) argument).getUpperBounds()[0];
            }
            return argument;
        }

        protected static Class<?> a(Type type) {
            if (type instanceof Class<?>) {
                return (Class<?>) type;
            }
            if (type instanceof ParameterizedType) {
                return (Class<?>) ((ParameterizedType) type).getRawType();
            }
            if (type instanceof GenericArrayType) {
                Type component = ((GenericArrayType) type).getGenericComponentType();
                return java.lang.reflect.Array.newInstance(a(component), 0).getClass();
            }
            if (type instanceof WildcardType) {
                return a(((WildcardType) type).getUpperBounds()[0]);
            }
            if (type instanceof TypeVariable<?>) {
                return Object.class;
            }
            throw new IllegalArgumentException("Unexpected type: " + type);
        }
    }
}
