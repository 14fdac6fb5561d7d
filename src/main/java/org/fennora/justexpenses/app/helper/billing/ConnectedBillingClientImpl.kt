/*
 * Wraps a Play Billing client, built once with a purchase listener, and hands it out connected
 * through an RxJava Single. The listener forwards purchase batches into the PublishSubject the
 * caller supplies. getConnected runs on the IO scheduler and holds the instance lock. If the
 * connected flag is false, it blocks in connect, which starts the connection and waits on a
 * semaphore until a setup or disconnect callback releases it. Those callbacks write the flag, so
 * after a disconnect the next getConnected reconnects.
 */
package org.fennora.justexpenses.app.helper.billing

import android.app.Application
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber

/**
 * BillingClient Wrapper made as abstraction over BillingClient underlying object.
 */
class ConnectedBillingClientImpl(app: Application, purchaseUpdates: PublishSubject<List<Purchase>>) :
    ConnectedBillingClient {

    private val billingClient: BillingClient
    /**
     * Written only by the connection callbacks; read under the lock in getConnected to decide
     * whether to connect again.
     */
    private val connected = AtomicBoolean(false)

    init {
        billingClient = BillingClient.newBuilder(app)
            .setListener { billingResult, purchases ->
                // Only purchases the store reports with OK are passed on to the screens.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                    // A PublishSubject delivers only to observers subscribed at this moment;
                    // earlier batches are not replayed.
                    purchaseUpdates.onNext(purchases)
                }
            }
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
    }

    /**
     * Connects on an IO thread, once at a time, and emits the connected client. Fails with
     * BillingException if setup does not finish with OK within 10 seconds.
     */
    override fun getConnected(): Single<BillingClient> {
        return Single.fromCallable {
            synchronized(this) {
                if (!connected.get()) {
                    // Blocking is acceptable here because the callable runs on an IO thread, and
                    // the lock keeps concurrent subscribers from starting two connections.
                    val result = runBlocking { connect() }
                    // The flag is still false after a non-OK setup, a disconnect or a timeout; on
                    // timeout result is null because no callback stored one.
                    if (!connected.get()) throw BillingException(result)
                }
                billingClient
            }
        }.subscribeOn(Schedulers.io())
    }

    private suspend fun connect(): BillingResult? {
        val callbackResult = AtomicReference<BillingResult>()

        // Created with its single permit already taken, so acquire suspends until a callback
        // releases it.
        val monitor = Semaphore(permits = 1, acquiredPermits = 1)

        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                callbackResult.set(billingResult)
                connected.set(billingResult.responseCode == BillingClient.BillingResponseCode.OK)
                try {
                    // A second callback, such as a disconnect after setup, would release more
                    // permits than exist; the resulting IllegalStateException is only logged.
                    monitor.release()
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }

            override fun onBillingServiceDisconnected() {
                connected.set(false)
                try {
                    monitor.release()
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        })

        // Wait up to 10 seconds for one of the connection callbacks
        withTimeoutOrNull(10_000L) {
            // When the timeout expires, the block returns null and connected keeps whatever value
            // the callbacks left.
            monitor.acquire()
        }

        // Null if neither callback arrived before the timeout.
        return callbackResult.get()
    }

}
