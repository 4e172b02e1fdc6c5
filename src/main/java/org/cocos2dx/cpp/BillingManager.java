/*
 * Opens a Play Billing connection as soon as it is built and starts the store's in-app purchase
 * flow for a product id. The client reports both setup and purchase results back to this object,
 * which only logs them. launchPurchase keeps the id so the later result log can name it, so a
 * second launch before the first answer makes that log name the newer id.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

/** Connects to the store and launches its purchase flow for an in-app product. */
public class BillingManager implements PurchasesUpdatedListener, BillingClientStateListener {

    private final BillingClient billingClient;
    private String productId;

    public BillingManager(Activity activity) {
        // Registering this object before build is what sends purchase answers to
        // onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(activity).setListener(this).build();
        billingClient.startConnection(this);
    }

    public void launchPurchase(Activity activity, String productId) {
        this.productId = productId;
        BillingFlowParams params = BillingFlowParams.newBuilder()
                .setSku(productId).setType(BillingClient.SkuType.INAPP).build();
        billingClient.launchBillingFlow(activity, params);
    }

    @Override
    public void onBillingSetupFinished(int responseCode) {
        Log.e(traveling_literal.TAG, "onBillingSetupFinished responseCode = " + responseCode);
    }

    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
        Log.e(traveling_literal.TAG,
                "onPurchasesUpdated " + productId + " responseCode = " + responseCode);
    }
}
