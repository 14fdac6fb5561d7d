package org.fennora.justexpenses.app.helper.billing

import android.app.Application
import unnamed.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import unnamed.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.PurchasesUpdatedListener
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber

/**
 * BillingClient Wrapper made as abstraction over BillingClient underlying object.
 */
class ConnectedBillingClientImpl(app: Application, listener: PurchasesUpdatedListener) :
    ConnectedBillingClient {

    private val billingClient: BillingClient
    /**
     * Set true only when setup finishes with OK; any disconnect resets it.
     */
    private val connected = AtomicBoolean(false)

    init {
        billingClient = BillingClient.newBuilder(app)
            .setListener { billingResult, purchases -> listener.onPurchasesUpdated(billingResult, purchases) }
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
    }

    /**
     * Connects on an IO thread and emits the setup result. Fails with IllegalStateException if no
     * setup result arrives within 10 seconds.
     */
    override fun getConnected(): Single<BillingResult> {
        return Single.fromCallable {
            val result = runBlocking { connect() }
            checkNotNull(result)
        }.subscribeOn(Schedulers.io())
    }

    private suspend fun connect(): BillingResult? {
        val callbackResult = AtomicReference<BillingResult>()

        // Starts with no free permit, so acquire suspends until a callback releases one.
        val monitor = Semaphore(permits = 1, acquiredPermits = 1)

        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                callbackResult.set(billingResult)
                connected.set(billingResult.responseCode == BillingClient.BillingResponseCode.OK)
                try {
                    // A second release, for example a later disconnect, throws because the only
                    // permit is already free, so it is logged and dropped.
                    monitor.release()
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }

            override fun onBillingServiceDisconnected() {
                connected.set(false)
                try {
                    // A disconnect wakes the waiter without setting a result, so connect returns
                    // null.
                    monitor.release()
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        })

        // Wait up to 10 seconds for one of the connection callbacks
        withTimeoutOrNull(10_000L) {
            // On timeout the wait ends quietly and the result stays null.
            monitor.acquire()
        }

        // Null if the timeout passed or only a disconnect arrived.
        return callbackResult.get()
    }

}
