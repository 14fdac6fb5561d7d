// Stand-in for Play Billing's com.android.billingclient.api.AcknowledgePurchaseResponseListener (callback of the stand-in client).
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
