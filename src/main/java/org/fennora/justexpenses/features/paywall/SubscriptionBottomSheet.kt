/*
 * Shows a subscription paywall as a bottom sheet. When the view is created, it queries Play
 * Billing for the premium_subscription product and picks one offer based on currency and trial
 * availability. It then fills in the price texts and reveals the content. The chosen offer token
 * and product details are kept in fields that the subscribe button later reads to connect a
 * billing client and launch the purchase flow. Purchase results arrive on a separate
 * billingUpdates stream, and a purchased item is acknowledged if needed before the premium flag is
 * stored. Error handlers route their messages through showMessageDelayed.
 */
package org.fennora.justexpenses.features.paywall

import P3.b_2
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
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
import org.fennora.justexpenses.app.helper.navigation.NavigationCache
import org.fennora.justexpenses.app.misc.BaseDaggerBottomSheet
import org.fennora.justexpenses.app.storage.shared.AppDefaultPresets
import org.fennora.justexpenses.app.storage.shared.AppPreferences
import org.fennora.justexpenses.app.utils.AppUtils
import org.fennora.justexpenses.databinding.BSSubscriptionBinding
import org.fennora.justexpenses.features.logging.FirebaseAnalyticsLogger
import w3.a_2

/**
 * Reactive chains started here are handed to disposables, which is created fresh in each
 * onViewCreated.
 */
class SubscriptionBottomSheet : BaseDaggerBottomSheet() {

    @Inject
    lateinit var connectedBillingClient: ConnectedBillingClient
    @Inject
    lateinit var billingQueryRunner: BillingQueryRunner
    @Inject
    lateinit var billingUpdates: b_2
    @Inject
    lateinit var appPreferences: AppPreferences
    @Inject
    lateinit var navigation: Navigation

    private var binding: BSSubscriptionBinding? = null
    private var disposables: a_2? = null
    /**
     * Set only by the product query in loadProducts, and read with !! when the user subscribes.
     */
    private var premiumDetails: ProductDetails? = null
    /**
     * Assigned in the same success branch as premiumDetails, so both become ready together;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var offerToken: String

    companion object {
        fun newInstance(): SubscriptionBottomSheet = SubscriptionBottomSheet()
    }

    /**
     * Posts to subtitleLabel with a 500 ms delay and runs U1() before showMessage. If binding is
     * already null, the safe call skips posting, so the message is dropped.
     */
    private fun showMessageDelayed(msg: String) {
        binding?.subtitleLabel?.postDelayed({
            U1()
            showMessage(msg)
        }, 500)
    }

    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private fun getBinding(): BSSubscriptionBinding = binding!!

    private fun onPurchasesLoaded(purchases: List<Purchase>) {
        handlePurchases(purchases)
    }

    private fun showPurchaseError(e: Throwable) {
        showMessageDelayed(e.message ?: "")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BSSubscriptionBinding.inflate(inflater, container, false)
        // Records a paywall impression every time the view is created, not only when a purchase
        // starts.
        appPreferences.updatePaywallLastShown()
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables?.e()
        // From here on getBinding() throws, while callers using binding?. just do nothing.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before loadProducts, because with a null receiver Kotlin's disposables?.a(...)
        // never evaluates its argument, so the queries would not even start.
        disposables = a_2()
        bindClickListeners()
        loadProducts()
    }

    private fun onPrivacyClicked(view: View) {
        val errorMsg = AppUtils.openDefaultUri(A())
        // TextUtils.isEmpty also treats null as empty, so only a real error text is shown.
        if (!TextUtils.isEmpty(errorMsg)) {
            showMessageDelayed(errorMsg)
        }
    }

    private fun onTermsClicked(view: View) {
        val errorMsg = AppUtils.openUri(A(), AppDefaultPresets.termsUrl)
        if (!TextUtils.isEmpty(errorMsg)) {
            showMessageDelayed(errorMsg)
        }
    }

    private fun onCloseClicked(view: View) {
        U1()
    }

    private fun showErrorMessage(throwable: Throwable) {
        showMessageDelayed(throwable.message ?: "")
    }

    private fun markPremiumAndDismiss() {
        appPreferences.setPremiumUser(true)
        U1()
    }

    /**
     * Unlike the other two pricing views, this one also sets eighteenthText and fifthText.
     */
    private fun showAnnualPricing(offer: ProductDetails.SubscriptionOfferDetails) {
        getBinding().actionButton.setText(R.string.t0)
        getBinding().eighteenthText.text = a0(R.string.g0)
        getBinding().fifthText.text = a0(R.string.e0)
        val plan = offer.pricingPhases
            .pricingPhaseList
            .first { it.priceAmountMicros != 0L }
        getBinding().fourteenthText.text = b0(R.string.f0, plan.formattedPrice)
        getBinding().footerLayout.visibility = View.GONE
    }

    private fun showYearlyPricing(offer: ProductDetails.SubscriptionOfferDetails) {
        getBinding().actionButton.setText(R.string.t0)
        val plan = offer.pricingPhases
            .pricingPhaseList
            .first { it.priceAmountMicros != 0L }
        getBinding().fourteenthText.text = b0(R.string.u0, plan.formattedPrice)
        getBinding().footerLayout.visibility = View.GONE
    }

    private fun showTrialPricing(offer: ProductDetails.SubscriptionOfferDetails) {
        val plan = offer.pricingPhases
            .pricingPhaseList
            .first { it.priceAmountMicros != 0L }
        getBinding().fourteenthText.text = b0(R.string.v0, plan.formattedPrice)
        // Only the trial view shows the footer; the annual and yearly views hide it.
        getBinding().footerLayout.visibility = View.VISIBLE
    }

    private fun onSubscribeClicked(view: View) {
        // The analytics event is logged before connecting, so it counts attempts even if the
        // billing flow never opens.
        FirebaseAnalyticsLogger.logEvent(
            "je_purchase_attempted",
            mapOf(
                "source" to NavigationCache.title,
                "method" to NavigationCache.color,
                "content_type" to NavigationCache.note
            )
        )
        disposables?.a(
            connectedBillingClient.connect()
                .k(v3.a_2.a())
                .j { readyClient ->
                    launchBillingFlow3(readyClient, premiumDetails!!, offerToken)
                }
                .l(
                    {},
                    { throwable -> showMessageDelayed(throwable?.message ?: "") }
                )
        )
    }

    private fun bindClickListeners() {
        getBinding().actionButton.setOnClickListener { onSubscribeClicked(it) }
        // OR keeps the existing paint flags and only adds the underline.
        getBinding().titleLabel.setPaintFlags(
            getBinding().titleLabel.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        )
        getBinding().titleLabel.setOnClickListener { onPrivacyClicked(it) }
        getBinding().seventeenthText.setPaintFlags(
            getBinding().seventeenthText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        )
        getBinding().seventeenthText.setOnClickListener { onTermsClicked(it) }
        getBinding().secondaryButton.setOnClickListener { onCloseClicked(it) }
    }

    private fun launchBillingFlow3(
        bc: BillingClient,
        details: ProductDetails,
        offerToken: String
    ) {
        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(details)
                .setOfferToken(offerToken)
                .build()
        )
        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()
        // A successful launch only opens the Play purchase screen; the outcome arrives later
        // through billingUpdates and handlePurchases.
        val result = bc.launchBillingFlow(B1(), params)
        // Any code other than OK, including a user-facing cancel at launch, shows the generic
        // R.string.j message.
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            showMessageDelayed(a0(R.string.j))
        }
    }

    private fun loadProducts() {
        // The query lists exactly one subscription product id.
        val productList = listOf(
            "premium_subscription"
        ).map { id ->
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(id)
                .setProductType("subs")
                .build()
        }

        val params = QueryProductDetailsParams.newBuilder().setProductList(productList).build()

        disposables?.a(
            billingQueryRunner.queryProductDetails(params)
                .k(v3.a_2.a())
                .l(
                    { productDetailsList ->
                        try {
                            premiumDetails = productDetailsList.firstOrNull { productDetail ->
                                productDetail.productId == "premium_subscription"
                            }

                            // Trial availability is read from the first returned product, while
                            // pricing uses premiumDetails; with the single queried id these are
                            // the same product.
                            val isFreeTrialAvailable = productDetailsList.firstOrNull()
                                ?.subscriptionOfferDetails?.any { offer -> offer.offerId == "free-trial" } ?: false

                            // Currency comes from the first phase of the first offer; a free phase
                            // still carries a currency code, so the INR check works for trial
                            // offers too.
                            val currencyIsoCode =
                                premiumDetails?.subscriptionOfferDetails?.first()?.pricingPhases
                                    ?.pricingPhaseList?.first()?.priceCurrencyCode
                            val isIndianUser = currencyIsoCode == "INR"

                            // Indian users get the annual prepaid plan; others the free trial if offered, else the yearly plan.
                            if (isFreeTrialAvailable && !isIndianUser) {
                                val offer = premiumDetails?.subscriptionOfferDetails
                                    ?.first { it.offerId == "free-trial" }!!
                                offerToken = offer.offerToken
                                showTrialPricing(offer)
                            } else if (isIndianUser) {
                                val offer = premiumDetails?.subscriptionOfferDetails
                                    ?.first { it.basePlanId == "annual-prepaid" }!!
                                offerToken = offer.offerToken
                                showAnnualPricing(offer)
                            } else {
                                val offer = premiumDetails?.subscriptionOfferDetails
                                    ?.first { it.basePlanId == "yearly-subscription" }!!
                                offerToken = offer.offerToken
                                showYearlyPricing(offer)
                            }

                            // Reached only after an offer is chosen, so the loading overlay stays
                            // visible on any failure.
                            getBinding().overlayLayout.visibility = View.GONE
                            getBinding().scrollContainer.visibility = View.VISIBLE
                            getBinding().contentLayout.visibility = View.VISIBLE

                        } catch (e: Exception) {
                            showMessageDelayed(e.message ?: "")
                        }
                    },
                    { error -> showMessageDelayed(error?.message ?: "") }
                )
        )

        // Each emission of purchase updates is routed to handlePurchases for as long as the
        // sheet's disposables keep this chain.
        disposables?.a(
            billingUpdates
                .t(v3.a_2.a())
                .x(
                    { purchases -> onPurchasesLoaded(purchases) },
                    { error -> showPurchaseError(error) }
                )
        )
    }

    private fun handlePurchases(purchases: List<Purchase>) {
        // Only the first purchase in the update is examined, and an empty list makes first()
        // throw.
        val purchase = purchases.first()
        // Pending or other states are ignored, so the sheet stays open until a later update
        // reports PURCHASED.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            // An already acknowledged purchase skips the billing call and applies the same steps
            // as markPremiumAndDismiss directly.
            if (purchase.isAcknowledged) {
                appPreferences.setPremiumUser(true)
                U1()
            } else {
                // Builds the acknowledge params from the purchase token; the premium flag is set
                // only after the acknowledgement succeeds.
                val acknowledgeParams = j1.a_2.b()
                    .b(purchase.purchaseToken)
                    .a()
                disposables?.a(
                    billingQueryRunner.acknowledgePurchase(acknowledgeParams)
                        .d(v3.a_2.a())
                        .e(
                            { markPremiumAndDismiss() },
                            { throwable -> showErrorMessage(throwable) }
                        )
                )
            }
        }
    }
}
