package org.fennora.justexpenses.app.helper.billing;

import unnamed.BillingTask;
import unnamed.ProductQuery;
import unnamed.PurchaseQuery;
import unnamed.QueryTask;
import unnamed.StatusValue;

/**
 * Billing queries and purchase actions. Each one returns a task object instead of a direct result.
 */
public interface BillingQueryRunner {

    QueryTask queryInventory(String productType);

    QueryTask queryProductDetails(ProductQuery query);

    BillingTask queryPurchases();

    BillingTask acknowledgePurchase(PurchaseQuery query);

    BillingTask consumePurchase(StatusValue query);

}
