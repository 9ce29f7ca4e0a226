package com.valmerix.testModule.adapters;

import com.facebook.appevents.iap.d;

/** Runs when the purchase history query has answered: hands the pending purchases on to be logged. */
public final class PurchaseHistoryQuery implements Runnable {
    public final int a;

    public PurchaseHistoryQuery(int a) {
        this.a = a;
    }

    /**
     * A plain Runnable, so it can be posted to a Handler or an Executor.
     */
    @Override
    public void run() {
        d.INSTANCE.a();
    }
}
