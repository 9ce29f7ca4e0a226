package com.facebook.appevents.iap;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for the SDK's billing-client wrapper. The billing service can't be had here: it connects
 * at once and answers unpaid, so its queries add no purchase; only a test's own call puts one in
 * {@link b#b()}.
 */
public final class e {
    public static final b s = new b();
    /** Set by the caller once the wrapper has been created. */
    public static AtomicBoolean t = new AtomicBoolean(false);
    /** Product details by product id. */
    public static ConcurrentHashMap<String, String> x = new ConcurrentHashMap<>();

    private static e instance;
    private static final ConcurrentHashMap<String, String> pending = new ConcurrentHashMap<>();
    private static final AtomicBoolean connected = new AtomicBoolean(false);

    private e() {
    }

    /** The wrapper, or null before {@link b#a(Context)}. */
    public static e a() {
        return instance;
    }

    /** Queries the current purchases, then runs {@code done}. */
    public void b(Runnable done) {
        Log.i("BillingClient", "queryPurchases: none");
        done.run();
    }

    /** Queries the purchase history, then runs {@code done}. */
    public void c(Runnable done) {
        Log.i("BillingClient", "queryPurchaseHistory: none");
        done.run();
    }

    public static final class b {
        /** Creates the wrapper and connects it. */
        public static void a(Context context) {
            instance = new e();
            connected.set(true);
        }

        /** Purchases waiting to be logged: purchase JSON by product id. */
        public static ConcurrentHashMap<String, String> b() {
            return pending;
        }

        /** Whether the billing service is connected. */
        public static AtomicBoolean c() {
            return connected;
        }
    }
}
