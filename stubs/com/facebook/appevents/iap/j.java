package com.facebook.appevents.iap;

import java.lang.reflect.Method;

/** Stand-in for the SDK's reflection helper. */
public final class j {
    private j() {
    }

    /** The class named {@code name}, or null when it is not there. */
    public static Class<?> a(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** Invokes {@code m} on {@code receiver} (null for a static method) as a {@code c}; null when the call fails. */
    public static Object d(Method m, Class<?> c, Object receiver, Object... args) {
        try {
            return m.invoke(c.cast(receiver), args);
        } catch (Exception e) {
            return null;
        }
    }
}
