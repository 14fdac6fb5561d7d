/*
 * Shows three tip cards and sells the one-time products tip_1, tip_2 and tip_3 through Play
 * Billing, consuming them once bought. onCreateView checks and binds the views and pads the root
 * for the system bars. onViewCreated then creates the CompositeDisposable, wires the card and
 * toolbar clicks, requests the products' details and subscribes to billingUpdates. onResume
 * re-queries owned purchases, and onDestroyView disposes every subscription and drops the binding.
 * Rx results are moved to the main thread and handed to TipJarCallback instances told apart by an
 * integer code, so onViewCreated must run before onResume or any card tap.
 */
package org.fennora.justexpenses.features.settings.tip_jar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import unnamed.ViewFinder;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.fennora.justexpenses.R;
import org.fennora.justexpenses.app.helper.billing.BillingQueryRunner;
import org.fennora.justexpenses.app.helper.billing.ConnectedBillingClient;
import org.fennora.justexpenses.app.helper.navigation.Navigation;
import org.fennora.justexpenses.app.helper.navigation.NavigationDestination;
import org.fennora.justexpenses.app.misc.BaseFragment;
import org.fennora.justexpenses.databinding.FTipJarBinding;

import unnamed.TipJarCallback;

public final class TipJarFragment extends BaseFragment {

    public FTipJarBinding binding;

    public ProductDetails tipProductOne;
    public ProductDetails tipProductTwo;
    public ProductDetails tipProductThree;

    /**
     * Created in onViewCreated and disposed in onDestroyView. Every subscription is added here so
     * they all end together.
     */
    public CompositeDisposable disposables;

    /**
     * onTipClick subscribes to getConnected() afresh on every tap, so each tap gets its own
     * subscription and its own pair of callbacks.
     */
    public ConnectedBillingClient billingClient;

    /**
     * Wraps the billing calls as Rx types; queryProductDetails yields a Single and consumePurchase
     * a Completable, and nothing emits until a subscriber is attached.
     */
    public BillingQueryRunner billingQueryRunner;

    /**
     * Emits lists of Purchase; as a PublishSubject it replays nothing, so updates emitted before
     * onViewCreated subscribes are never seen by this fragment.
     */
    public PublishSubject<List<Purchase>> billingUpdates;

    public Navigation navigation;

    public TipJarFragment() {
        super(R.layout.f_tip_jar);
    }

    /**
     * After dispose, the CompositeDisposable immediately disposes anything added to it later, so a
     * consume or tap subscription made after this point is cancelled at once; the next
     * onViewCreated creates a fresh one.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (disposables != null) {
            disposables.dispose();
        }

        // Cleared so the fragment does not keep the destroyed view tree; if the view is recreated,
        // onCreateView builds a new binding.
        binding = null;
    }

    /**
     * Owned in-app purchases are queried again on every resume, so tips that reach PURCHASED later
     * are still consumed.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // The runnable is posted to the app bar's queue, so binding must still be set when
        // onResume runs.
        binding.appBarLayout.post(() -> disposables.add(billingQueryRunner.queryInventory("inapp")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TipJarCallback(this, 3)::invoke, new TipJarCallback(this, 4)::invoke)));
    }

    /**
     * Each tap connects the billing client and launches the flow on the main thread (callbacks
     * launch / error).
     */
    private void onTipClick(int launch, int error) {
        // The codes come from the card listeners in onViewCreated, (7, 8), (5, 6) and (1, 2); the
        // success callback receives what getConnected() emits, and the error callback receives the
        // failure.
        disposables.add(billingClient.getConnected()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TipJarCallback(this, launch)::invoke, new TipJarCallback(this, error)::invoke));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        // Created before any listener or query is wired, because every subscription made below and
        // in later taps is added to it.
        disposables = new CompositeDisposable();

        // Repeated taps each add another subscription, and these stay in disposables until the
        // view is destroyed.
        binding.tipOneCard.setOnClickListener(v -> onTipClick(7, 8));

        binding.tipTwoCard.setOnClickListener(v -> onTipClick(5, 6));

        binding.tipThreeCard.setOnClickListener(v -> onTipClick(1, 2));

        binding.toolbar.setNavigationOnClickListener(v -> navigation.navigateTo(NavigationDestination.BACK));

        // The same three ids are hard-coded again in consumePurchases; the two lists must stay in
        // step, or a new tip would be sold but never consumed.
        Iterable<String> productList = Arrays.asList("tip_1", "tip_2", "tip_3");
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (String product : productList) {
            // Each product is typed "inapp", the one-time product type, matching the inventory
            // query made in onResume.
            products.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(product).setProductType("inapp").build());
        }
        // A single request covers all three ids, so one Single delivers the whole list of details
        // to callback code 9.
        QueryProductDetailsParams productDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(products).build();

        if (disposables != null) {
            Single<List<ProductDetails>> productQuery = billingQueryRunner.queryProductDetails(productDetailsParams);
            Scheduler mainScheduler = AndroidSchedulers.mainThread();
            TipJarCallback onProducts = new TipJarCallback(this, 9);
            TipJarCallback onProductsError = new TipJarCallback(this, 10);
            // Results are delivered on the main scheduler.
            Disposable productsObserver = productQuery.observeOn(mainScheduler).subscribe(onProducts::invoke, onProductsError::invoke);
            // The observer is added after subscribing, so onDestroyView can cancel a query that is still
            // pending.
            disposables.add(productsObserver);
        }

        if (disposables != null) {
            // An error reaching callback code 0 ends this subscription, and no later purchase
            // updates arrive until the view is recreated.
            Observable<List<Purchase>> purchaseUpdates = billingUpdates.observeOn(AndroidSchedulers.mainThread());
            TipJarCallback onPurchaseUpdate = new TipJarCallback(this, 11);
            TipJarCallback onPurchaseUpdateError = new TipJarCallback(this, 0);
            Disposable purchaseUpdateObserver = purchaseUpdates.subscribe(onPurchaseUpdate::invoke, onPurchaseUpdateError::invoke);
            disposables.add(purchaseUpdateObserver);
        }
    }

    /**
     * Only purchases whose getProducts() contains one of the tip ids are considered, and of those only the
     * PURCHASED ones are consumed. An empty list does nothing.
     */
    public final void consumePurchases(final List<Purchase> purchases) {
        // The first pass keeps purchases naming any tip id, once each even if they name several.
        // For example, a purchase with products [tip_2] is kept, while one with only another
        // product id is dropped.
        List<Purchase> filteredPurchases = new ArrayList<>();
        for (Object purchase : purchases) {
            final Purchase purchase1 = (Purchase) purchase;
            if (purchase1.getProducts().contains("tip_1") | purchase1.getProducts().contains("tip_2")
                    | purchase1.getProducts().contains("tip_3")) {
                filteredPurchases.add(purchase1);
            }
        }
        for (Purchase purchase : filteredPurchases) {
            // Pending or unspecified purchases are passed over here; only the PURCHASED state can
            // be consumed.
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                continue;
            }

            // The purchase token alone identifies what to consume, and consuming lets the same tip
            // be bought again.
            final ConsumeParams consumeParams = ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken()).build();

            // When disposables is null, this purchase is neither consumed nor thanked for.
            if (disposables != null) {
                Completable consumeTask = billingQueryRunner.consumePurchase(consumeParams);
                Scheduler mainScheduler = AndroidSchedulers.mainThread();
                // The outcome is delivered on the main scheduler: a thank-you once consumed; a
                // failed consume is ignored.
                Disposable consumeObserver = consumeTask.observeOn(mainScheduler)
                        .subscribe(() -> BaseFragment.showMessage(this, getString(R.string.tip_thank_you)), error -> { });
                // Each consume observer joins disposables, so onDestroyView cancels consumes that are still
                // pending.
                disposables.add(consumeObserver);
            }
        }
    }

    /**
     * Builds a flow for exactly one product and starts it against the hosting activity. The
     * returned BillingResult only tells whether the purchase sheet could open, not whether the tip
     * was bought.
     */
    public final void launchBillingFlow(BillingClient billingClient, ProductDetails tipProduct) {
        BillingFlowParams.ProductDetailsParams productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(tipProduct).build();
        BillingFlowParams params = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(productDetailsParams)).build();

        // requireActivity throws IllegalStateException if the fragment is no longer attached.
        final BillingResult result = billingClient.launchBillingFlow(requireActivity(), params);
        // 0 is BillingClient.BillingResponseCode.OK; any other code, such as a missing service or
        // a bad product, shows the failure message instead.
        if (result.getResponseCode() != 0) {
            String message = getString(R.string.failed_to_launch_billing);
            BaseFragment.showMessage(this, message);
        }
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.f_tip_jar, container, false);

        // Every required child is looked up in turn; the id of the first missing one is reported.
        int missingId = 2131361806;
        // Only the app bar, the three cards, the toolbar and the three labels are kept; the frame,
        // Lottie view, image and the other TextView are checked but not stored in the binding.
        AppBarLayout appBarLayout = (AppBarLayout) ViewFinder.findChildViewById(view, 2131361806);
        if (appBarLayout != null) {
            missingId = 2131362031;
            CardView tipOneCard = (CardView) ViewFinder.findChildViewById(view, 2131362031);
            if (tipOneCard != null) {
                missingId = 2131362032;
                CardView tipTwoCard = (CardView) ViewFinder.findChildViewById(view, 2131362032);
                if (tipTwoCard != null) {
                    missingId = 2131362033;
                    CardView tipThreeCard = (CardView) ViewFinder.findChildViewById(view, 2131362033);
                    if (tipThreeCard != null) {
                        missingId = 2131362127;
                        if ((FrameLayout) ViewFinder.findChildViewById(view, 2131362127) != null) {
                            missingId = 2131362203;
                            if ((LottieAnimationView) ViewFinder.findChildViewById(view, 2131362203) != null) {
                                missingId = 2131362204;
                                if ((ImageView) ViewFinder.findChildViewById(view, 2131362204) != null) {
                                    missingId = 2131362587;
                                    MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, 2131362587);
                                    if (toolbar != null) {
                                        missingId = 2131362656;
                                        if ((TextView) ViewFinder.findChildViewById(view, 2131362656) != null) {
                                            missingId = 2131362675;
                                            TextView tipOneLabel = (TextView) ViewFinder.findChildViewById(view, 2131362675);
                                            if (tipOneLabel != null) {
                                                missingId = 2131362676;
                                                TextView tipTwoLabel = (TextView) ViewFinder.findChildViewById(view, 2131362676);
                                                if (tipTwoLabel != null) {
                                                    missingId = 2131362677;
                                                    TextView tipThreeLabel = (TextView) ViewFinder.findChildViewById(view, 2131362677);
                                                    if (tipThreeLabel != null) {
                                                        // The layout's root must be a ConstraintLayout, or
                                                        // this cast throws ClassCastException.
                                                        ConstraintLayout root = (ConstraintLayout) view;
                                                        binding = new FTipJarBinding(root,
                                                                appBarLayout, tipOneCard, tipTwoCard, tipThreeCard,
                                                                toolbar, tipOneLabel, tipTwoLabel, tipThreeLabel);

                                                        // Window insets are applied to the root, not to
                                                        // individual child views: only the bottom edge
                                                        // is padded, by the system bar height.
                                                        ViewCompat.setOnApplyWindowInsetsListener(root, (v, insets) -> {
                                                            // With, for example, a 48 px navigation bar, the
                                                            // root gets bottom padding 48 and zero on the other
                                                            // three sides, replacing any padding set in the
                                                            // layout.
                                                            v.setPadding(0, 0, 0, insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom);
                                                            // The insets are returned unconsumed, so child views
                                                            // still receive them.
                                                            return insets;
                                                        });

                                                        return binding.rootView;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns missingId into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static final class Companion {}

}
