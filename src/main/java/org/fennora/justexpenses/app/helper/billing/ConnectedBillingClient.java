/*
 * Supplies the billing client through a Single; implementations decide when and whether the client
 * is emitted.
 */
package org.fennora.justexpenses.app.helper.billing;

import com.android.billingclient.api.BillingClient;

import io.reactivex.Single;

public interface ConnectedBillingClient {

    Single<BillingClient> getConnected();

}
