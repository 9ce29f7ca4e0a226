package com.facebook.appevents.iap;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds reflected factory and builder classes and methods. Method a chains them to build an object
 * from a given list.
 */
public final class i {

    public static i g;

    public final Class<?> a_4;
    public final Class<?> b;
    public final Method c;
    public final Method d;
    public final Method e;
    public final Method f;

    public static final AtomicBoolean h = new AtomicBoolean(false);

    public i(Class<?> factoryClass, Class<?> builderClass, Method factoryMethod, Method typeMethod,
             Method listMethod, Method buildMethod) {
        this.a_4 = factoryClass;
        this.b = builderClass;
        this.c = factoryMethod;
        this.d = typeMethod;
        this.e = listMethod;
        this.f = buildMethod;
    }

    /**
     * Calls factoryMethod with no receiver, then typeMethod with "inapp", listMethod with the
     * list, and finally buildMethod. A null from any step, or a caught Throwable, makes the result
     * null.
     */
    public final Object a(ArrayList arrayList) {
        Class<?> builderClass = this.b;
        if (com.facebook.internal.instrument.crashshield.a.b(this)) {
            return null;
        }
        try {
            int i = j.a_4;
            Object builder = j.d(this.c, this.a_4, null);
            if (builder == null) {
                return null;
            }
            Object withType = j.d(this.d, builderClass, builder, "inapp");
            if (withType == null) {
                return null;
            }
            Object withList = j.d(this.e, builderClass, withType, arrayList);
            return withList != null ? j.d(this.f, builderClass, withList) : null;
        } catch (Throwable th) {
            com.facebook.internal.instrument.crashshield.a.a(th, this);
            return null;
        }
    }
}
