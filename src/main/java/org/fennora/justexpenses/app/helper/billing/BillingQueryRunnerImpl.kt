/*
 * Wraps the callback-based Play Billing client in RxJava types. Each method gets a connected
 * client from ConnectedBillingClient, starts the async billing call, and blocks an io-scheduler
 * thread in runBlocking until a CompletableDeferred is completed by the callback or
 * QUERY_TIMEOUT_MS passes. Acknowledge and consume turn a non-OK BillingResult into a
 * BillingException, while the queries emit the list the callback delivered. queryPurchases
 * combines the inapp and subs inventories, then either acknowledges the first purchase or writes
 * the premium flag to AppPreferences.
 */
package org.fennora.justexpenses.app.helper.billing

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.fennora.justexpenses.app.storage.shared.AppPreferences

/**
 * Upper bound for each wait on a billing callback; when it passes, withTimeout throws
 * TimeoutCancellationException inside the Rx lambda, and RxJava emits it as the stream's error.
 */
private const val QUERY_TIMEOUT_MS = 10_000L

internal class BillingQueryRunnerImpl(
    private val billingClient: ConnectedBillingClient,
    private val preferences: AppPreferences
) : BillingQueryRunner {

    override fun acknowledgePurchase(purchase: AcknowledgePurchaseParams): Completable {
        return billingClient.getConnected()
            .flatMapCompletable { client ->
                var result: BillingResult? = null
                // Blocks the worker thread until the billing callback arrives or the timeout elapses.
                runBlocking {
                    withTimeout(QUERY_TIMEOUT_MS) {
                        val deferred = CompletableDeferred<BillingResult>()
                        // The callback completes the deferred, and await keeps the thread parked
                        // in runBlocking until that happens.
                        client.acknowledgePurchase(purchase) { billingResult ->
                            deferred.complete(billingResult)
                        }
                        result = deferred.await()
                    }
                }
                // Reached only after runBlocking returns, so the checked value is the one the
                // callback delivered; a missing result fails like a non-OK one.
                if (result?.responseCode == BillingClient.BillingResponseCode.OK) Completable.complete()
                else Completable.error(BillingException(result))
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * The type string goes straight to queryPurchasesAsync; queryPurchases calls this with "inapp"
     * and "subs".
     */
    override fun queryInventory(type: String): Single<List<Purchase>> {
        return billingClient.getConnected()
            .flatMap { client ->
                var purchases: List<Purchase> = emptyList()
                val pending = CompletableDeferred<List<Purchase>>()
                // The BillingResult argument is ignored here, so the emitted list is whatever the
                // client hands to the callback, whatever the response code.
                client.queryPurchasesAsync(type) { _, result ->
                    purchases = result
                    pending.complete(result)
                }
                runBlocking {
                    withTimeout(QUERY_TIMEOUT_MS) {
                        // join only waits for completion; the list itself is read from purchases
                        // after runBlocking returns.
                        pending.join()
                    }
                }
                Single.just(purchases)
            }
            .subscribeOn(Schedulers.io())
    }

    override fun queryProductDetails(params: QueryProductDetailsParams): Single<List<ProductDetails>> {
        return billingClient.getConnected()
            .flatMap { client ->
                var productDetails: List<ProductDetails> = emptyList()
                val pending = CompletableDeferred<List<ProductDetails>>()
                // Same pattern as queryInventory: the response code is dropped and only the
                // details list is kept.
                client.queryProductDetailsAsync(params) { _, result ->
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
        // zip waits for both inventory queries; if either fails, for example on timeout, the
        // Completable errors and preferences are not written.
        return Single.zip(
            queryInventory("inapp"),
            queryInventory("subs")
        ) { inAppPurchases, subsPurchases -> inAppPurchases + subsPurchases }
            .flatMapCompletable { purchases ->
                // Only the first purchase decides the premium state. An unacknowledged purchase is
                // acknowledged first and leaves the state unchanged.
                val purchase = purchases.firstOrNull()
                // Example: an empty combined list gives a null purchase, so paid is false and
                // setPremiumUser(false) is stored; a purchase in any state other than PURCHASED
                // also gives false.
                val paid = purchase?.purchaseState == Purchase.PurchaseState.PURCHASED
                // paid being true implies purchase is non-null, so the !! holds here. The
                // acknowledgement replaces the state update, so the flag is only set to true on a
                // later call that sees isAcknowledged.
                if (paid && !purchase!!.isAcknowledged) {
                    acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build())
                } else {
                    preferences.setPremiumUser(paid)
                    Completable.complete()
                }
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Waits for the callback the same way as acknowledgePurchase.
     */
    override fun consumePurchase(purchase: ConsumeParams): Completable {
        return billingClient.getConnected()
            .flatMapCompletable { client ->
                var result: BillingResult? = null
                runBlocking {
                    withTimeout(QUERY_TIMEOUT_MS) {
                        val deferred = CompletableDeferred<BillingResult>()
                        // The callback's second argument is ignored; only the BillingResult
                        // decides success.
                        client.consumeAsync(purchase) { billingResult, _ ->
                            deferred.complete(billingResult)
                        }
                        result = deferred.await()
                    }
                }
                if (result?.responseCode == BillingClient.BillingResponseCode.OK) Completable.complete()
                else Completable.error(BillingException(result))
            }
            .subscribeOn(Schedulers.io())
    }
}
