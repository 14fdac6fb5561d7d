/*
 * Shows a paywall screen for buying the one-time in-app product "premium" and records premium
 * status in AppPreferences. When the view is created, it wires up the buy button, loads the
 * product's details to put the price on the button, and subscribes to billingUpdates; each resume
 * queries owned in-app purchases again. Both owned purchases and billing updates go to
 * handlePurchases, which sets the premium flag and navigates back. Tapping buy connects a billing
 * client and launches the billing flow for the loaded ProductDetails. Every stream is added to
 * disposables, which onViewCreated creates before any stream starts.
 */
package org.fennora.justexpenses.features.paywall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import javax.inject.Inject
import org.fennora.justexpenses.R
import org.fennora.justexpenses.app.helper.billing.BillingQueryRunner
import org.fennora.justexpenses.app.helper.billing.ConnectedBillingClient
import org.fennora.justexpenses.app.helper.navigation.Navigation
import org.fennora.justexpenses.app.helper.navigation.NavigationDestination
import org.fennora.justexpenses.app.misc.BaseFragment
import org.fennora.justexpenses.app.storage.shared.AppPreferences
import org.fennora.justexpenses.databinding.FPurchaseBinding
import P3.b_2
import w3.a_2

class PurchaseFragment : BaseFragment(R.layout.f_purchase) {

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var connectedBillingClient: ConnectedBillingClient

    @Inject
    lateinit var billingQueryRunner: BillingQueryRunner

    @Inject
    lateinit var billingUpdates: b_2

    @Inject
    lateinit var navigation: Navigation

    private var disposables: a_2? = null
    private var binding: FPurchaseBinding? = null
    /**
     * Non-null accessor for binding; it throws if called before onCreateView or after
     * onDestroyView, so any callback that uses it must run while the view exists.
     */
    private val b get() = binding!!

    /**
     * Assigned only when onProductDetailsResult gets a non-empty list; launchBillingFlow2 reads
     * it, so a buy tap must come after that result.
     */
    private lateinit var productDetails: ProductDetails
    private lateinit var buyNowText: String

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FPurchaseBinding.inflate(inflater, container, false)
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables?.e()
        // Dropping the binding keeps the destroyed view hierarchy from being held by the fragment,
        // and makes b unusable until the next onCreateView.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Posting to the button defers the purchase query to a later turn of the UI thread's
        // queue, instead of running it inside onResume.
        b.materialButton.post {
            queryInAppPurchases()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be created before setupBuyButton and queryProducts, because every disposables?.a
        // call is skipped while it is null.
        disposables = a_2()

        setupBuyButton()
        queryProducts()
    }

    private fun queryInAppPurchases() {
        disposables?.a(
            billingQueryRunner.querySku(BillingClient.SkuType.INAPP)
                .k(v3.a_2.a())
                .l({ purchases ->
                    handlePurchases(purchases)
                }, { error ->
                    showMessage(error.message ?: "")
                })
        )
    }

    /**
     * No purchases clears the premium flag. Only the first purchase is examined, and only the
     * PURCHASED state has a branch, so any other state leaves the flag and screen unchanged.
     */
    private fun handlePurchases(purchases: List<Purchase>) {
        if (purchases.isEmpty()) {
            appPreferences.setPremiumUser(false)
            return
        }
        val purchase = purchases.first()
        when (purchase.purchaseState) {
            Purchase.PurchaseState.PURCHASED -> {
                if (purchase.isAcknowledged) {
                    appPreferences.setPremiumUser(true)
                    navigation.navigate(NavigationDestination.BACK)
                } else {
                    // Builds a request from the purchase token. The purchase counts as finished
                    // only after billingQueryRunner.queryPurchaseHistory succeeds with it; on
                    // failure the error message is shown and the flag is not set.
                    val ackPurchase = j1.a_2.b()
                        .b(purchase.purchaseToken)
                        .a()

                    disposables?.a(
                        billingQueryRunner.queryPurchaseHistory(ackPurchase)
                            .d(v3.a_2.a())
                            .e({
                                finishAfterPurchase()
                            }, { error ->
                                showAcknowledgeError(error)
                            })
                    )
                }
            }
        }
    }

    private fun finishAfterPurchase() {
        appPreferences.setPremiumUser(true)
        navigation.navigate(NavigationDestination.BACK)
    }

    private fun showAcknowledgeError(e: Throwable) {
        showMessage(e.message ?: "")
    }

    private fun setupBuyButton() {
        // Read before queryProducts runs, because onProductDetailsResult uses it for the button
        // label.
        buyNowText = getString(R.string.buy_now)
        b.materialButton.setOnClickListener { view ->
            onBuyClicked(view)
        }
    }

    private fun onBuyClicked(view: View) {
        disposables?.a(
            connectedBillingClient.connect()
                .k(v3.a_2.a())
                .j {
                    // The connected BillingClient goes to onBillingConnected. The final success
                    // handler does nothing, since the outcome of the purchase arrives through
                    // billingUpdates.
                    onBillingConnected(it)
                }
                .l({
                }, { error ->
                    onBuyError(error)
                })
        )
    }

    private fun onBuyError(e: Throwable?) {
        showMessage(e?.message ?: "")
    }

    private fun onBillingConnected(billingClient: BillingClient) {
        launchBillingFlow2(billingClient, productDetails)
    }

    private fun launchBillingFlow2(
        billingClient: BillingClient,
        productDetails: ProductDetails
    ) {
        val productDetailsParamsList =
            listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .build()
            )

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()

        val launchBillingResult =
            billingClient.launchBillingFlow(requireActivity(), billingFlowParams)

        // Only the launch itself is checked here. Any response code other than OK shows
        // purchase_failed, while the result of a launched flow reaches handlePurchases through
        // billingUpdates.
        when (launchBillingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // ok
            }
            else -> {
                showMessage(getString(R.string.purchase_failed))
            }
        }
    }

    private fun queryProducts() {
        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
                .setProductList(
                    listOf(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId("premium")
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build()
                    )
                )
                .build()

        // Price lookup for the single "premium" INAPP product; a failure is shown as a message.
        disposables?.a(
            billingQueryRunner.queryProductDetails(queryProductDetailsParams)
                .k(v3.a_2.a())
                .l({ productDetails ->
                    onProductDetailsResult(productDetails)
                }, { error ->
                    onProductDetailsError(error)
                })
        )

        // Each emission from billingUpdates is a purchase list, handled the same way as the owned
        // purchases queried in onResume.
        disposables?.a(
            billingUpdates.t(v3.a_2.a())
                .x({
                    handlePurchases(it)
                }, { error ->
                    onSubscriptionsError(error)
                })
        )
    }

    /**
     * An empty list leaves the plain label and productDetails unassigned. Otherwise the first
     * entry is kept, and a formattedPrice of "€2.99" gives the label buyNowText + " (€2.99)".
     */
    private fun onProductDetailsResult(list: List<ProductDetails>) {
        with(b.materialButton) {
            if (list.isEmpty()) {
                text = buyNowText
            } else {
                productDetails = list.first()
                text = buyNowText + " (" +
                        "${productDetails.oneTimePurchaseOfferDetails?.formattedPrice})"
            }
        }
    }

    private fun onProductDetailsError(e: Throwable?) {
        // A null error or null message shows an empty string, as in the other error handlers.
        showMessage(e?.message ?: "")
    }

    private fun onSubscriptionsError(e: Throwable) {
        showMessage(e.message ?: "")
    }

    companion object {
        fun newInstance() = PurchaseFragment()
    }
}
