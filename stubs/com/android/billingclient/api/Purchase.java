package com.android.billingclient.api;

/** Stand-in for the billing library's purchase class: its presence says the library is there. */
public final class Purchase {
}
