package com.android.billingclient.api;

/** Stand-in for the Play Billing client's connection listener. */
public interface BillingClientStateListener {
    void onBillingSetupFinished(int responseCode);
}
