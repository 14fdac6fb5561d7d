/*
 * Runs a tip screen that offers three in-app products and acknowledges their purchases.
 * onViewCreated creates a fresh DisposableBag, wires the click listeners and starts two
 * subscriptions: a product query whose result fills tip1 to tip3 and their labels, and the live
 * PurchaseUpdates stream. Each onResume also queries "inapp" purchases, and both purchase sources
 * feed acknowledgePurchases. A tip click connects the billing client and launches the billing flow
 * for its product on the main thread. onDestroyView disposes the bag and drops the binding.
 */
package org.fennora.justexpenses.features.settings.tip_jar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import disposables.DisposableBag
import org.fennora.justexpenses.R
import org.fennora.justexpenses.app.helper.billing.BillingQueryRunner
import org.fennora.justexpenses.app.helper.billing.ConnectedBillingClient
import org.fennora.justexpenses.app.helper.navigation.Navigation
import org.fennora.justexpenses.app.helper.navigation.NavigationDestination
import org.fennora.justexpenses.app.misc.BaseFragment
import org.fennora.justexpenses.app.storage.shared.AppPreferences
import org.fennora.justexpenses.databinding.FTipJarBinding
import purchases.AcknowledgeParams
import schedulers.UiThreadSchedulers
import updates.PurchaseUpdates
import viewcompat.InsetsViewHelper
import viewcompat.WindowInsetsState

class TipJarFragment : BaseFragment(R.layout.f_tip_jar) {

    /**
     * These five are not assigned here; the billing and navigation ones must be set before
     * onViewCreated starts queries or a click arrives.
     */
    lateinit var preferences: AppPreferences
    lateinit var connectedBillingClient: ConnectedBillingClient
    lateinit var billingQueryRunner: BillingQueryRunner
    lateinit var billingUpdates: PurchaseUpdates
    lateinit var navigation: Navigation

    private var binding: FTipJarBinding? = null
    /**
     * Throws between onDestroyView clearing binding and the next onCreateView.
     */
    private val b get() = binding!!

    /**
     * Null until onViewCreated, and every subscription is added through ?., so nothing is recorded
     * while it is null.
     */
    private var disposables: DisposableBag? = null

    /**
     * Set only by updateTipPrices, and read by the click handlers, so those depend on the product
     * query having delivered a non-empty list first.
     */
    private lateinit var tip1: ProductDetails
    private lateinit var tip2: ProductDetails
    private lateinit var tip3: ProductDetails

    companion object {
        fun newInstance(): TipJarFragment {
            return TipJarFragment()
        }
    }

    private fun updateTipPrices(products: List<ProductDetails>) = with(b) {
        // An empty list leaves the tips and labels untouched. A non-empty list must hold all three
        // ids, because first throws NoSuchElementException when nothing matches.
        if (products.isNotEmpty()) {
            tip1 = products.first { it.c() == "tip_1" }
            tip2 = products.first { it.c() == "tip_2" }
            tip3 = products.first { it.c() == "tip_3" }
            // label2 to label4 pair with tip1 to tip3 in order; a null first a() makes the label
            // text null.
            label2.text = tip1.a()?.a()
            label3.text = tip2.a()?.a()
            label4.text = tip3.a()?.a()
        }
    }

    private fun showErrorMessage(throwable: Throwable?) {
        // A null throwable or a null message both turn into an empty string for showMessage.
        val message = throwable?.message.orEmpty()
        showMessage(message)
    }

    private fun showThankYou() = showMessageRes(R.string.tip_thank_you)

    private fun ignoreError(error: Throwable) {
        // Error intentionally ignored
    }

    private fun applyInsetPadding(
        view: View,
        insets: WindowInsetsState,
    ): WindowInsetsState {
        // Only the bottom system-bar inset is used. The other three paddings are forced to zero,
        // and the same insets object is returned.
        val bars = insets.getInsets(WindowInsetsState.InsetsType.systemBars())
        view.setPadding(0, 0, 0, bars.bottom)
        return insets
    }

    private fun bindListeners() = with(b) {
        tipCard1.setOnClickListener {
            onTip1Click(it)
        }

        tipCard2.setOnClickListener {
            onTip2Click(it)
        }

        tipCard3.setOnClickListener {
            onTip3Click(it)
        }

        toolbar.setNavigationOnClickListener {
            onBackClick(it)
        }
    }

    private fun onTip1Click(view: View) {
        // Each click connects anew. observeOn moves the launch onto the main thread, where
        // launchBillingFlow uses requireActivity, and errors from the connect stream go to
        // showPurchaseError.
        disposables?.add(
            connectedBillingClient.connect()
                .observeOn(UiThreadSchedulers.mainThread())
                .map { result -> launchTip1Flow(result) }
                .subscribe(
                    { },
                    { it -> showPurchaseError(it) }
                )
        )
    }

    private fun launchTip1Flow(result: BillingClient) =
        launchBillingFlow(result, tip1)

    private fun showPurchaseError(it: Throwable?) {
        val message = it?.message.orEmpty()
        showMessage(message)
    }

    private fun onTip2Click(view: View) {
        // Same flow as onTip1Click, but for tip2 with its own error handler; onTip3Click mirrors
        // it for tip3.
        disposables?.add(
            connectedBillingClient.connect()
                .observeOn(UiThreadSchedulers.mainThread())
                .map { result -> launchTip2Flow(result) }
                .subscribe(
                    { },
                    { error -> showTip2Error(error) }
                )
        )
    }

    private fun launchTip2Flow(result: BillingClient) =
        launchBillingFlow(result, tip2)

    private fun showTip2Error(error: Throwable?) {
        val message = error?.message.orEmpty()
        showMessage(message)
    }

    private fun onTip3Click(view: View) {
        disposables?.add(
            connectedBillingClient.connect()
                .observeOn(UiThreadSchedulers.mainThread())
                .map { result -> launchTip3Flow(result) }
                .subscribe(
                    { },
                    { error -> showTip3Error(error) }
                )
        )
    }

    private fun launchTip3Flow(result: BillingClient) =
        launchBillingFlow(result, tip3)

    private fun showTip3Error(error: Throwable?) {
        val message = error?.message.orEmpty()
        showMessage(message)
    }

    private fun onBackClick(view: View) {
        navigation.navigate(NavigationDestination.BACK)
    }

    private fun launchBillingFlow(
        result: BillingClient,
        product: ProductDetails,
    ) {
        // Wraps a single product in a one-element params list, so each launch offers exactly one
        // tip.
        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(product)
            .build()
        val flowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productParams))
            .build()

        val launchResult = result.launchBillingFlow(requireActivity(), flowParams)
        // Any nonzero c() on the launch result shows billing_flow_error; zero shows nothing here.
        if (launchResult.c() != 0) {
            val message = getString(R.string.billing_flow_error)
            showMessage(message)
        }
    }

    private fun queryProducts() {
        // These ids must match the ones searched for in updateTipPrices and acknowledgePurchases.
        // Each is requested with type "inapp".
        val productIds = listOf("tip_1", "tip_2", "tip_3")
        val queryProducts = ArrayList<QueryProductDetailsParams.Product>()
        for (product in productIds) {
            val productSpecification = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(product)
                .setProductType("inapp")
                .build()

            queryProducts.add(productSpecification)
        }

        val productQueryParams = QueryProductDetailsParams.newBuilder()
            .setProductList(queryProducts)
            .build()

        // Results are delivered on the main thread because updateTipPrices writes to the label
        // views.
        disposables?.add(
            billingQueryRunner.queryProductDetails(productQueryParams)
                .observeOn(UiThreadSchedulers.mainThread())
                .subscribe(
                    { products -> updateTipPrices(products) },
                    { error -> showErrorMessage(error) }
                )
        )

        // The updates stream is subscribed once per view creation and stays active until the bag
        // is disposed.
        disposables?.add(
            billingUpdates
                .observeOn(UiThreadSchedulers.mainThread())
                .subscribe(
                    { purchases -> handlePurchases(purchases) },
                    { error -> showHistoryError(error) }
                )
        )
    }

    private fun handlePurchases(purchases: List<Purchase>) {
        acknowledgePurchases(purchases)
    }

    private fun showHistoryError(error: Throwable) {
        showMessage(error.message.orEmpty())
    }

    private fun acknowledgePurchases(purchases: List<Purchase>) {
        // The infix or evaluates all three contains calls; a purchase is kept if b() contains any
        // one of the tip ids.
        val tipPurchases = purchases.filter { purchase ->
            purchase.b().contains("tip_1") or
                    purchase.b().contains("tip_2") or
                    purchase.b().contains("tip_3")
        }

        for (tipPurchase in tipPurchases) {
            // Only purchases in the PURCHASED state are sent; pending or other states are skipped.
            if (tipPurchase.c() == Purchase.PurchaseState.PURCHASED) {
                val ackPurchaseParams = AcknowledgeParams.newBuilder()
                    .setPurchaseToken(tipPurchase.d())
                    .build()
                // Each success calls showThankYou, and failures are dropped by ignoreError.
                // Because queryInAppPurchases reruns on every resume, the purchased tips it
                // returns are sent again each time.
                disposables?.add(
                    billingQueryRunner
                        .queryPurchases(ackPurchaseParams)
                        .observeOn(UiThreadSchedulers.mainThread())
                        .subscribe({ showThankYou() },
                            { it -> ignoreError(it) })
                )
            }
        }
    }

    private fun queryInAppPurchases() {
        disposables?.add(
            billingQueryRunner.querySku("inapp")
                .observeOn(UiThreadSchedulers.mainThread())
                .subscribe(
                    { product -> handleQueriedPurchases(product) },
                    { error -> showQueryError(error) }
                )
        )
    }

    private fun handleQueriedPurchases(info: List<Purchase>) {
        acknowledgePurchases(info)
    }

    private fun showQueryError(error: Throwable) {
        showMessage(error.message.orEmpty())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FTipJarBinding.inflate(inflater, container, false)
        InsetsViewHelper.setOnApplyInsetsListener(b.root, this::applyInsetPadding)
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing before binding is set to null ends the subscriptions whose handlers read b.
        disposables?.dispose()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // post defers the query until appBar's message queue runs it, after onResume returns. b
        // must be non-null at this point.
        b.appBar.post {
            queryInAppPurchases()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new bag for each view creation pairs with the dispose call in onDestroyView, so a
        // recreated view does not reuse a disposed bag.
        disposables = DisposableBag()
        bindListeners()
        queryProducts()
    }
}
