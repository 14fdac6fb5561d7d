// Stand-in for Play Billing's com.android.billingclient.api.PurchasesResponseListener (callback of the stand-in client).
package com.android.billingclient.api;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, java.util.List<Purchase> purchases);
}
