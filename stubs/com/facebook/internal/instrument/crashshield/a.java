package com.facebook.internal.instrument.crashshield;

import android.util.Log;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the SDK's crash shield: a class that has thrown once is remembered, and its shielded
 * code returns at once from then on.
 */
public final class a {
    private static final Set<Class<?>> crashed = ConcurrentHashMap.newKeySet();

    private a() {
    }

    /** True once the class of {@code o} (or {@code o} itself, when it is a class) has crashed. */
    public static boolean b(Object o) {
        return crashed.contains(classOf(o));
    }

    /** Logs {@code t} and disables the class of {@code o}. */
    public static void a(Throwable t, Object o) {
        Class<?> c = classOf(o);
        Log.e("CrashShield", "disabled " + c.getName(), t);
        crashed.add(c);
    }

    private static Class<?> classOf(Object o) {
        return o instanceof Class ? (Class<?>) o : o.getClass();
    }
}
