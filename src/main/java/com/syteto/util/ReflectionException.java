/*
 * Unchecked wrapper for reflection failures, optionally carrying a message.
 */
package com.syteto.util;

/**
 * 反射异常
 */
public class ReflectionException extends RuntimeException {

    public ReflectionException(String message, Throwable cause) {
        super(message, cause);
    }

    public ReflectionException(Throwable cause) {
        super(cause);
    }
}
