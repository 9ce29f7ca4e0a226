/*
 * Holds reflected handles to a factory class, a builder class and four methods, and chains them to
 * build an object for in-app items. Method a runs factory, set type, set list and build in that
 * order. It returns null as soon as any step yields null or throws.
 */
package com.facebook.appevents.iap;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class i {

    public static i g;

    public final Class<?> factoryClass;
    public final Class<?> builderClass;
    public final Method factoryMethod;
    public final Method typeMethod;
    public final Method listMethod;
    public final Method buildMethod;

    public static final AtomicBoolean h = new AtomicBoolean(false);

    public i(Class<?> factoryClass, Class<?> builderClass, Method factoryMethod, Method typeMethod,
             Method listMethod, Method buildMethod) {
        this.factoryClass = factoryClass;
        this.builderClass = builderClass;
        this.factoryMethod = factoryMethod;
        this.typeMethod = typeMethod;
        this.listMethod = listMethod;
        this.buildMethod = buildMethod;
    }

    public final Object a(ArrayList arrayList) {
        if (com.facebook.internal.instrument.crashshield.a.b(this)) {
            return null;
        }
        try {
            // The factory step gets a null receiver; each later step uses the previous step's
            // result as its receiver.
            Object builder = j.d(factoryMethod, factoryClass, null);
            if (builder == null) {
                return null;
            }
            // The type is fixed to "inapp". The list is not checked here, so an empty or null list
            // is passed on as it is.
            Object withType = j.d(typeMethod, builderClass, builder, "inapp");
            if (withType == null) {
                return null;
            }
            Object withList = j.d(listMethod, builderClass, withType, arrayList);
            return withList != null ? j.d(buildMethod, builderClass, withList) : null;
        } catch (Throwable th) {
            com.facebook.internal.instrument.crashshield.a.a(th, this);
            return null;
        }
    }
}
