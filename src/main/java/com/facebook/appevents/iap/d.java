/*
 * Runs only when j.a returns non-null for the billing library's Purchase class name. It then gets
 * a client from e.a() under a lock and starts at most one query. Later, a passes the pending
 * entries from e.b.b() together with e.x to g.e and then empties the pending map. Both methods
 * return at once when crashshield.a.b is true for their key.
 */
package com.facebook.appevents.iap;

import android.content.Context;

import com.valmerix.testModule.adapters.InAppPurchaseQuery;
import com.valmerix.testModule.adapters.PurchaseHistoryQuery;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Static b starts purchase logging and instance method a on INSTANCE hands off pending entries.
 * Every path is wrapped by crashshield, so failures are reported rather than thrown.
 */
public final class d {
    public static final d INSTANCE = new d();

    public static final void b(Context startupContext) {
        if (com.facebook.internal.instrument.crashshield.a.b(d.class)) {
            return;
        }
        try {
            if (j.a("com.android.billingclient.api.Purchase") != null) {
                e.b companion = e.s;
                e billingClient;
                // Locking on e.s makes reading e.t, the first-time e.b.a call and setting e.t a
                // single step, so two concurrent first calls cannot both run e.b.a at the same
                // time.
                synchronized (companion) {
                    AtomicBoolean initialized;
                    if (!com.facebook.internal.instrument.crashshield.a.b(e.class)) {
                        try {
                            initialized = e.t;
                        } catch (Throwable th) {
                            com.facebook.internal.instrument.crashshield.a.a(th, e.class);
                            initialized = null;
                        }
                    } else {
                        initialized = null;
                    }
                    // With the flag already true, e.b.a is skipped and startupContext goes unused,
                    // so only the context from the first successful start reaches it.
                    if (initialized.get()) {
                        billingClient = e.a();
                    } else {
                        e.b.a(startupContext);
                        AtomicBoolean atomicBoolean = null;
                        if (!com.facebook.internal.instrument.crashshield.a.b(e.class)) {
                            try {
                                atomicBoolean = e.t;
                            } catch (Throwable th2) {
                                com.facebook.internal.instrument.crashshield.a.a(th2, e.class);
                            }
                        }
                        // The flag is set only after e.b.a returns, so a throw from e.b.a leaves
                        // it false and the next call to b tries again.
                        atomicBoolean.set(true);
                        billingClient = e.a();
                    }
                }
                if (billingClient == null) {
                    return;
                }
                // No query runs while e.b.c() is false; when it is true, g.d() picks the history
                // query over the in-app one, and both are built with the argument 1.
                if (e.b.c().get()) {
                    if (g.d()) {
                        billingClient.c(new PurchaseHistoryQuery(1));
                    } else {
                        billingClient.b(new InAppPurchaseQuery(1));
                    }
                }
            }
        } catch (Throwable th3) {
            com.facebook.internal.instrument.crashshield.a.a(th3, d.class);
        }
    }

    public final void a() {
        if (com.facebook.internal.instrument.crashshield.a.b(this)) {
            return;
        }
        try {
            ConcurrentHashMap map = e.b.b();
            ConcurrentHashMap concurrentHashMap = null;
            if (!com.facebook.internal.instrument.crashshield.a.b(e.class)) {
                try {
                    concurrentHashMap = e.x;
                } catch (Throwable th) {
                    com.facebook.internal.instrument.crashshield.a.a(th, e.class);
                }
            }
            // Hand-off comes before the clear, so the entries reach g.e before e.b.b() is emptied
            // and are not passed again on the next call.
            g.e(map, concurrentHashMap);
            e.b.b().clear();
        } catch (Throwable th2) {
            com.facebook.internal.instrument.crashshield.a.a(th2, this);
        }
    }
}
