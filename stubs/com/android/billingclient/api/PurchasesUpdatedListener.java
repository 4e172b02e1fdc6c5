package com.android.billingclient.api;

import java.util.List;

/** Stand-in for the Play Billing client's listener for purchase results. */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(int responseCode, List<Purchase> purchases);
}
