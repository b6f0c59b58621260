package com.syteto.util;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;

/**
 * 反射工具类
 */
public class Reflect {

    /**
     * The wrapped object
     */
    private final Object target;

    /**
     * Whether the wrapped object is a class (static access) or an object (instance access)
     */
    private final boolean holdsClass;

    // ---------------------------------------------------------------------
    // Constructors
    // ---------------------------------------------------------------------

    /**
     * Wrap an object.
     *
     * @param target the object to wrap
     */
    private Reflect(Object target) {
        this.target = target;
        this.holdsClass = false;
    }

    /**
     * Constructor.
     *
     * @param target the class to wrap
     */
    private Reflect(Class<?> target) {
        this.target = target;
        this.holdsClass = true;
    }

    // ---------------------------------------------------------------------
    // Static factory methods
    // ---------------------------------------------------------------------

    /**
     * Load the class with the given name and wrap it.
     *
     * @param name the fully qualified class name
     */
    public static Reflect forName(String name) throws ReflectionException {
        return on(loadClass(name));
    }

    /**
     * Wrap a class.
     *
     * @param clazz the class to wrap
     */
    public static Reflect on(Class<?> clazz) {
        return new Reflect(clazz);
    }

    /**
     * Wrap an object.
     *
     * @param object the object to create a wrapper for
     * @return a wrapper for the object
     */
    public static Reflect onObject(Object object) {
        return new Reflect(object);
    }

    /**
     * Make a {@link AccessibleObject} accessible, if it is not already.
     *
     * @return The argument with the changes applied
     * @see AccessibleObject#setAccessible(boolean)
     */
    public static <T extends AccessibleObject> T makeAccessible(T accessible) {
        if (null == accessible) {
            return null;
        }

        if (accessible instanceof Member) {
            Member member = (Member) accessible;
            if (Modifier.isPublic(member.getModifiers())
                    && Modifier.isPublic(member.getDeclaringClass().getModifiers())) {
                return accessible;
            }
        }
        if (!accessible.isAccessible()) {
            accessible.setAccessible(true);
        }
        return accessible;
    }

    // ---------------------------------------------------------------------
    // Type-casting
    // ---------------------------------------------------------------------

    /**
     * Get the wrapped object.
     *
     * @param <T> The type of the wrapped object
     * @return The wrapped object
     */
    public <T> T get2() {
        return (T) target;
    }

    /**
     * 给对象字段设置值
     *
     * @return this
     * @throws ReflectionException
     */
    public Reflect set(String name, Object value) throws ReflectionException {
        try {
            Field field = findField(name);
            field.setAccessible(true);
            field.set(target, unwrap(value));
            return this;
        } catch (Exception e) {
            throw new ReflectionException(e);
        }
    }

    /**
     * Get the object's field value.
     *
     * @param <T>       The object's field type
     * @param fieldName The field name
     * @return The field's value
     * @throws ReflectionException
     */
    public <T> T getValue(String fieldName) throws ReflectionException {
        return field(fieldName).get2();
    }

    /**
     * Get a field of the wrapped object.
     *
     * @param name the field name
     * @return a wrapped field
     * @throws ReflectionException
     */
    public Reflect field(String name) throws ReflectionException {
        try {
            return onObject(findField(name).get(target));
        } catch (Exception e) {
            throw new ReflectionException(target.getClass().getName(), e);
        }
    }

    /**
     * find appropriate field and make sure that is accessible.
     *
     * @throws ReflectionException
     */
    private Field findField(String name) throws ReflectionException {
        Class<?> type = type();
        try {
            return type.getField(name);
        } catch (NoSuchFieldException e) {
            do {
                try {
                    return makeAccessible(type.getDeclaredField(name));
                } catch (NoSuchFieldException ignore) {
                    // Ignore field not found exception
                }
                type = type.getSuperclass();
            } while (null != type);
            throw new ReflectionException(e);
        }
    }

    /**
     * Call a method of the wrapped object.
     *
     * @param name the method name
     * @return a wrapped method result or the same object for void methods
     * @throws ReflectionException
     */
    public Reflect call(String name) throws ReflectionException {
        return callWithArgs(name, new Object[]{});
    }

    /**
     * Call a method of the wrapped object.
     *
     * @param name the method name
     * @param args the method arguments
     * @return a wrapped method result or the same object for void methods
     * @throws ReflectionException
     */
    public Reflect callWithArgs(String name, Object... args) throws ReflectionException {
        Class<?>[] types = argumentTypes(args);
        try {
            Method method = findMethod(name, types);
            return invokeMethod(method, target, args);
        } catch (NoSuchMethodException e) {
            try {
                return invokeMethod(findSimilarMethod(name, types), target, args);
            } catch (NoSuchMethodException ex) {
                throw new ReflectionException(ex);
            }
        }
    }

    /**
     * Searches a method with the exact same signature as desired.
     * <p>
     * Public methods are tried first, then the declared methods up the class hierarchy.
     *
     * @throws NoSuchMethodException
     */
    public Method findMethod(String name, Class<?>[] types) throws NoSuchMethodException {
        Class<?> type = type();
        try {
            return type.getMethod(name, types);
        } catch (NoSuchMethodException e) {
            do {
                try {
                    return type.getDeclaredMethod(name, types);
                } catch (NoSuchMethodException ignore) {
                }
                type = type.getSuperclass();
            } while (null != type);
            throw new NoSuchMethodException();
        }
    }

    /**
     * Searches a method with a similar signature as desired using the class hierarchy.
     *
     * @param name  the method name
     * @param types the types of the method args
     * @return The first similar method
     * @throws NoSuchMethodException A similar method could not be found
     */
    private Method findSimilarMethod(String name, Class<?>[] types) throws NoSuchMethodException {
        Class<?> type = type();
        // first priority: find a public method with a "similar" signature
        // in class hierarchy
        // similar interpreted in when primitive argument types are converted
        // to their object wrappers
        for (Method method : type.getMethods()) {
            if (matchesMethod(method, name, types)) {
                return method;
            }
        }
        do {
            for (Method method : type.getDeclaredMethods()) {
                if (matchesMethod(method, name, types)) {
                    return method;
                }
            }
            type = type.getSuperclass();
        } while (null != type);
        throw new NoSuchMethodException("No similar method " + name + " with params " + Arrays.toString(types) + " could be found on type " + type() + ".");
    }

    /**
     * Determine whether the method matches the name and parameters.
     */
    private boolean matchesMethod(Method method, String name, Class<?>[] types) {
        return method.getName().equals(name)
                && isCompatible(method.getParameterTypes(), types);
    }

    /**
     * Create a new wrapped object for the type hosted by this reflection object.
     *
     * @param args arguments for the constructor call
     * @return the wrapped new object, to be further manipulated with
     * {@link Reflect}.
     * @throws ReflectionException
     */
    public Reflect create(Object... args) throws ReflectionException {
        Class<?>[] types = argumentTypes(args);
        try {
            Constructor<?> constructor = type().getDeclaredConstructor(types);
            return newInstance2(constructor, args);
        } catch (NoSuchMethodException e) {
            for (Constructor<?> constructor : type().getDeclaredConstructors()) {
                if (isCompatible(constructor.getParameterTypes(), types)) {
                    return newInstance2(constructor, args);
                }
            }
            throw new ReflectionException(e);
        }
    }

    /**
     * Check whether two arrays of types match up, converting primitive types to their wrapping types.
     */
    private boolean isCompatible(Class<?>[] types, Class<?>[] argTypes) {
        if (types.length == argTypes.length) {
            for (int i = 0; i < argTypes.length; i++) {
                if (argTypes[i] != NullPlaceholder.class) {
                    if (!toWrapperType(types[i]).isAssignableFrom(toWrapperType(argTypes[i]))) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Equality and hashing delegate to the wrapped target, so two wrappers of equal objects are
     * equal whether they hold a class or an instance.
     */
    @Override
    public int hashCode() {
        return target.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Reflect
                && target.equals(((Reflect) obj).get2());
    }

    @Override
    public String toString() {
        return target.toString();
    }

    /**
     * Get the type of the wrapped object.
     *
     * @return the type of the wrapped object
     */
    public Class<?> type() {
        if (holdsClass) {
            return (Class<?>) target;
        } else {
            return target.getClass();
        }
    }

    // ---------------------------------------------------------------------
    // Utility methods
    // ---------------------------------------------------------------------

    /**
     * Wrap an object created from a constructor.
     *
     * @param accessible the constructor to call
     * @param args       the arguments to be passed to the constructor
     * @return the wrapped new object, to be further manipulated with {@link Reflect}
     * @throws ReflectionException
     */
    private static Reflect newInstance2(Constructor<?> accessible, Object... args) throws ReflectionException {
        try {
            return onObject(makeAccessible(accessible).newInstance(args));
        } catch (Exception e) {
            throw new ReflectionException(e);
        }
    }

    /**
     * invoke method
     */
    private static Reflect invokeMethod(Method method, Object object, Object... args) throws ReflectionException {
        try {
            makeAccessible(method);
            if (void.class == method.getReturnType()) {
                method.invoke(object, args);
                return onObject(object);
            } else {
                return onObject(method.invoke(object, args));
            }
        } catch (Exception e) {
            throw new ReflectionException(e);
        }
    }

    /**
     * Unwrap an object.
     *
     * @return if the argument is a {@link Reflect}, returns its wrapped object, else, argument itself
     */
    private static Object unwrap(Object object) {
        return object instanceof Reflect ? ((Reflect) object).get2() : object;
    }

    /**
     * Get the argument types.
     */
    private static Class<?>[] argumentTypes(Object... values) {
        // A null varargs array counts as zero arguments. A null element becomes NullPlaceholder,
        // since its class cannot be known.
        if (null == values) return new Class[0];
        Class<?>[] result = new Class[values.length];
        for (int i = 0; i < values.length; i++) {
            Object value = values[i];
            result[i] = value == null ? NullPlaceholder.class : value.getClass();
        }
        return result;
    }

    /**
     * Marks a null argument during signature matching. It is never instantiated.
     */
    private static class NullPlaceholder {
    }

    /**
     * Load a class.
     *
     * @return a loaded class
     * @throws ReflectionException
     */
    private static Class<?> loadClass(String name) throws ReflectionException {
        try {
            // Uses the caller's class loader, so classes visible only to other loaders are not
            // found here.
            return Class.forName(name);
        } catch (Exception e) {
            throw new ReflectionException(e);
        }
    }


    /**
     * Get the corresponding object wrapper type.
     *
     * @param c a class
     * @return an object wrapper type or the same class
     */
    public static Class<?> toWrapperType(Class<?> c) {
        if (null == c) return null;
        if (c.isPrimitive()) {
            if (boolean.class == c) {
                return Boolean.class;
            } else if (int.class == c) {
                return Integer.class;
            } else if (long.class == c) {
                return Long.class;
            } else if (short.class == c) {
                return Short.class;
            } else if (byte.class == c) {
                return Byte.class;
            } else if (double.class == c) {
                return Double.class;
            } else if (float.class == c) {
                return Float.class;
            } else if (char.class == c) {
                return Character.class;
            } else if (void.class == c) {
                return Void.class;
            }
        }
        return c;
    }

}
