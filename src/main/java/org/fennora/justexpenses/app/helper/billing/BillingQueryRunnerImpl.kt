package org.fennora.justexpenses.app.helper.billing

import org.fennora.justexpenses.app.storage.shared.AppPreferences
import unnamed.Completable
import unnamed.DeferredFactory
import unnamed.PendingResult
import unnamed.ProductDetailsParams
import unnamed.PurchaseQuery
import unnamed.Schedulers
import unnamed.Single
import unnamed.StatusValue
import unnamed.runBlocking
import unnamed.withTimeout

/**
 * One limit for every billing call: each wait on a callback gives up after 10,000 ms (10 s).
 */
private const val QUERY_TIMEOUT_MS = 10_000L

internal class BillingQueryRunnerImpl(
    private val billingClient: ConnectedBillingClient,
    private val preferences: AppPreferences
) : BillingQueryRunner {

    override fun acknowledgePurchase(purchase: PurchaseQuery): Completable {
        return billingClient.connect()
            .flatMapCompletable { client ->
                var result: Any? = null
                // Blocks the worker thread until the billing callback arrives or the timeout elapses.
                runBlocking {
                    withTimeout(QUERY_TIMEOUT_MS) {
                        val deferred = DeferredFactory.create()
                        client.acknowledgePurchase(purchase) { billingResult ->
                            deferred.complete(billingResult)
                        }
                        result = deferred.await()
                    }
                }
                // Reached only after runBlocking returns, so the stored value is the one the
                // callback delivered.
                preferences.storePurchase(result)
                Completable.complete()
            }
            .subscribeOn(Schedulers.io())
    }

    override fun queryInventory(type: String): Single<List<Any?>> {
        return billingClient.connect()
            .flatMap { client ->
                var purchases: List<Any?> = emptyList()
                val pending: PendingResult = DeferredFactory.create()
                // The callback is registered before the wait starts, so a result delivered at once
                // still completes pending and is kept.
                client.queryPurchases(type) { _, result ->
                    purchases = result
                    pending.complete(result)
                }
                runBlocking {
                    withTimeout(QUERY_TIMEOUT_MS) {
                        pending.join()
                    }
                }
                // Emits the list the callback assigned; it stays empty unless the callback has
                // run.
                Single.just(purchases)
            }
            .subscribeOn(Schedulers.io())
    }

    override fun queryProductDetails(params: ProductDetailsParams): Single<List<Any?>> {
        return billingClient.connect()
            .flatMap { client ->
                var productDetails: List<Any?> = emptyList()
                val pending: PendingResult = DeferredFactory.create()
                client.queryProductDetails(params) { _, result ->
                    productDetails = result
                    pending.complete(result)
                }
                runBlocking {
                    withTimeout(QUERY_TIMEOUT_MS) {
                        pending.join()
                    }
                }
                Single.just(productDetails)
            }
            .subscribeOn(Schedulers.io())
    }

    override fun queryPurchases(): Completable {
        // zip emits only after both queries succeed; the stored list holds in-app entries first,
        // then subscriptions.
        return Single.zip(
            queryInventory("inapp"),
            queryInventory("subs")
        ) { inAppPurchases, subsPurchases -> inAppPurchases + subsPurchases }
            .flatMapCompletable { purchases ->
                preferences.storePurchases(purchases)
                Completable.complete()
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Waits for the callback the same way as acknowledgePurchase, but stores nothing in
     * preferences.
     */
    override fun consumePurchase(purchase: StatusValue): Completable {
        return billingClient.connect()
            .flatMapCompletable { client ->
                var result: Any? = null
                runBlocking {
                    withTimeout(QUERY_TIMEOUT_MS) {
                        val deferred = DeferredFactory.create()
                        client.consumePurchase(purchase) { billingResult, _ ->
                            deferred.complete(billingResult)
                        }
                        result = deferred.await()
                    }
                }
                Completable.complete()
            }
            .subscribeOn(Schedulers.io())
    }
}
