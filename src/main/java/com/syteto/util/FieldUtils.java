/*
 * Finds a named field on a class or its nearest declaring superclass and makes it accessible; if
 * no class in the chain declares it, NoSuchMethodException is thrown with the field name.
 */
package com.syteto.util;

import java.lang.reflect.Field;

public class FieldUtils {
    public static Field findField(Class clazz, String name) throws NoSuchMethodException {
        Field declaredField = null;
        for (Class<?> helpClz = clazz; helpClz != null; helpClz = helpClz.getSuperclass()) {
            try {
                declaredField = helpClz.getDeclaredField(name);
                if (!declaredField.isAccessible()) {
                    declaredField.setAccessible(true);
                }
                return declaredField;
            } catch (NoSuchFieldException e) {
            }
        }
        throw new NoSuchMethodException(String.format("field: %s can not found", name));
    }
}
