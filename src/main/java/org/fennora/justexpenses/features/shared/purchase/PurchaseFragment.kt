/*
 * Offers one in-app product for sale, starts the billing flow and turns owned purchases into the
 * stored premium flag. onViewCreated creates the CompositeDisposable first, then loads the
 * product's price and subscribes to the injected purchase stream. onResume re-queries owned
 * purchases after the view is laid out. Purchase lists from both sources go through
 * handlePurchase, which acknowledges a purchase if needed before granting premium and navigating
 * back. Every subscription is added to the one CompositeDisposable that onDestroyView disposes.
 */
package org.fennora.justexpenses.features.shared.purchase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import org.fennora.justexpenses.R
import org.fennora.justexpenses.app.helper.billing.BillingQueryRunner
import org.fennora.justexpenses.app.helper.billing.ConnectedBillingClient
import org.fennora.justexpenses.app.helper.navigation.Navigation
import org.fennora.justexpenses.app.helper.navigation.NavigationDestination
import org.fennora.justexpenses.app.misc.BaseFragment
import org.fennora.justexpenses.app.storage.shared.AppPreferences
import org.fennora.justexpenses.databinding.FPurchaseBinding
import org.fennora.justexpenses.features.main.MainActivity

class PurchaseFragment : BaseFragment(R.layout.f_purchase) {

    @Inject
    lateinit var connectedBillingClient: ConnectedBillingClient

    @Inject
    lateinit var billingQueryRunner: BillingQueryRunner

    @Inject
    lateinit var billingUpdates: PublishSubject<List<Purchase>>

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var navigation: Navigation

    private var _binding: FPurchaseBinding? = null
    /**
     * Throws if used outside the span from onCreateView to onDestroyView, because _binding is null
     * there.
     */
    private val binding get() = _binding!!

    private lateinit var buyNowText: String
    /**
     * Set only when the details query returns a non-empty list. Until then, a buy click reads it
     * inside the map lambda, so the access error goes to the subscriber's error handler and
     * showError.
     */
    private lateinit var productDetails: ProductDetails
    private var disposables: CompositeDisposable? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FPurchaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing cancels pending queries so their callbacks cannot run against the cleared
        // binding.
        disposables?.dispose()
        _binding = null
    }

    override fun onResume() {
        super.onResume()

        // Re-check owned purchases once the view is laid out
        binding.buyButton.post {
            // onResume runs after onViewCreated, so disposables is already created here.
            disposables?.add(billingQueryRunner.queryPurchases(BillingClient.ProductType.INAPP)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ purchases ->
                    handlePurchase(purchases)
                }, { t ->
                    showError(t.message.orEmpty())
                })
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).setSupportActionBar(binding.toolbar)
        (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Must come before setupUI and subscribeUI. They add through the safe call, so a null
        // container would silently drop their subscriptions.
        disposables = CompositeDisposable()
        setupUI()
        subscribeUI()
    }

    private fun setupUI() {
        buyNowText = getString(R.string.buy_now)

        binding.buyButton.setOnClickListener {
            // map runs launchPurchaseFlow on the main thread with the connected client. Its Unit
            // result is discarded by the empty success handler.
            disposables?.add(connectedBillingClient.getClient()
                .observeOn(AndroidSchedulers.mainThread())
                .map { billingClient ->
                    launchPurchaseFlow(billingClient, productDetails)
                }
                .subscribe({}, { t ->
                    showError(t?.message.orEmpty())
                })
            )
        }
    }

    private fun launchPurchaseFlow(billingClient: BillingClient, productDetails: ProductDetails) {
        val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails)
            .build()

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productDetailsParams))
            .build()

        // Only whether the flow could start is checked here. Purchase results come back through
        // billingUpdates, not this return value.
        val responseCode = billingClient.launchBillingFlow(requireActivity(), billingFlowParams)
        if (responseCode.responseCode != BillingClient.BillingResponseCode.OK) {
            showError(getString(R.string.base_error_message))
        }
    }

    /**
     * Starts two independent subscriptions: a one-shot price lookup and the long-lived purchase
     * update stream.
     */
    private fun subscribeUI() {
        val productList = listOf(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId("premium")
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        )

        val productDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()

        disposables?.add(billingQueryRunner.queryProductDetails(productDetailsParams)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ productDetailsList ->
                if (productDetailsList.isEmpty()) {
                    // No details means the button shows the bare label and productDetails stays
                    // uninitialized.
                    binding.buyButton.text = buyNowText
                } else {
                    productDetails = productDetailsList.first()
                    // Only the first entry is used. The label is the buy text followed by the
                    // one-time offer's formatted price in parentheses.
                    binding.buyButton.text = "$buyNowText (${productDetails.oneTimePurchaseOfferDetails?.formattedPrice})"
                }
            }, { t ->
                showError(t?.message.orEmpty())
            })
        )

        // Each purchase list pushed to the subject while the view exists is handled the same way
        // as the onResume query result.
        disposables?.add(billingUpdates.observeOn(AndroidSchedulers.mainThread())
            .subscribe({ purchases ->
                handlePurchase(purchases)
            }, { t ->
                showError(t.message.orEmpty())
            })
        )
    }

    /**
     * Only the first purchase is inspected. An empty list clears premium. A first purchase in any
     * state other than PURCHASED leaves the flag unchanged.
     */
    private fun handlePurchase(purchases: List<Purchase>) {
        if (purchases.isEmpty()) {
            appPreferences.setPremium(false)
        } else {
            val purchase = purchases.first()
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                if (purchase.isAcknowledged) {
                    appPreferences.setPremium(true)
                    navigation.navigate(NavigationDestination.BACK)
                } else {
                    // Premium is granted only after the purchase has been acknowledged
                    val acknowledgeParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
                    // Premium is set and navigation happens only after acknowledgement succeeds.
                    // On failure the flag is left as is and the error is shown.
                    disposables?.add(billingQueryRunner.acknowledgePurchase(acknowledgeParams)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            appPreferences.setPremium(true)
                            navigation.navigate(NavigationDestination.BACK)
                        }, { t ->
                            showError(t.message.orEmpty())
                        })
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Takes no arguments, so nothing goes into the fragment's argument bundle.
         */
        fun newInstance() = PurchaseFragment()
    }
}
