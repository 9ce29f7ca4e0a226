package com.facebook.appevents.iap;

import android.util.Log;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the SDK's purchase logger: writes each new purchase to the log once. */
public final class g {
    private static final long DAY_MS = 24L * 60 * 60 * 1000;
    private static long lastHistoryQuery = -1;
    private static final Set<Object> logged = ConcurrentHashMap.newKeySet();

    private g() {
    }

    /** True when the purchase history was not queried in the last 24 hours; it then counts as queried now. */
    public static synchronized boolean d() {
        long now = System.currentTimeMillis();
        if (lastHistoryQuery >= 0 && now - lastHistoryQuery < DAY_MS) {
            return false;
        }
        lastHistoryQuery = now;
        return true;
    }

    /** Logs each purchase (JSON by product id) not logged before, with that product's details. */
    public static void e(Map<?, ?> purchases, Map<?, ?> details) {
        for (Map.Entry<?, ?> purchase : purchases.entrySet()) {
            if (logged.add(purchase.getKey())) {
                Object detail = details == null ? null : details.get(purchase.getKey());
                Log.i("InAppPurchase", "purchase " + purchase.getValue() + " details " + detail);
            }
        }
    }
}
