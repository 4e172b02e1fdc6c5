/*
 * An activity that creates a BillingManager in onCreate and forwards numbered item purchases to
 * it.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;

public class traveling_literal extends initialize_ordinary {

  public static final String TAG = "93fff";
  private BillingManager billingManager;

  public void buyItem(int itemNumber) {
    // Only 1 to 199 pass, so item 7 becomes product id cn7.
    if (itemNumber > 199 || itemNumber <= 0) {
      return;
    }
    billingManager.launchPurchase(this, "cn" + itemNumber);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState){
      super.onCreate(savedInstanceState);
      billingManager = new BillingManager(this);
  }
}
