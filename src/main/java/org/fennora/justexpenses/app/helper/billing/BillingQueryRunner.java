/*
 * Contract for billing queries exposed as RxJava types. Inventory and product detail lookups emit
 * their lists through a Single. Refreshing purchases, acknowledging and consuming only signal
 * completion or an error through a Completable.
 */
package org.fennora.justexpenses.app.helper.billing;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface BillingQueryRunner {

    /**
     * Takes the product type as a plain string and emits the matching purchases as one list.
     */
    Single<List<Purchase>> queryInventory(String productType);

    Single<List<ProductDetails>> queryProductDetails(QueryProductDetailsParams query);

    Completable queryPurchases();

    Completable acknowledgePurchase(AcknowledgePurchaseParams query);

    Completable consumePurchase(ConsumeParams query);

}
