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

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.Purchase;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.fennora.justexpenses.R;
import org.fennora.justexpenses.app.helper.billing.BillingQueryRunner;
import org.fennora.justexpenses.app.helper.billing.ConnectedBillingClient;
import org.fennora.justexpenses.app.helper.navigation.Navigation;
import org.fennora.justexpenses.app.misc.BaseFragment;
import org.fennora.justexpenses.databinding.FTipJarBinding;

import unnamed.ArgumentChecks;
import unnamed.BillingClient;
import unnamed.BillingFlowParams;
import unnamed.BillingResult;
import unnamed.BillingTask;
import unnamed.BillingUpdates;
import unnamed.Checks;
import unnamed.CollectionSupport;
import unnamed.Dispatchers2;
import unnamed.EventStream;
import unnamed.FatalErrors;
import unnamed.IndexedConsumer;
import unnamed.IndexedFunction;
import unnamed.IndexedListener;
import unnamed.IndexedRunnable;
import unnamed.InsetsCompat;
import unnamed.ListFactory;
import unnamed.ParamsBuilder;
import unnamed.ProductBuilder;
import unnamed.ProductDetails;
import unnamed.ProductDetailsParams;
import unnamed.ProductQuery;
import unnamed.ProductQueryBuilder;
import unnamed.PurchaseTask;
import unnamed.QueryResultSingle;
import unnamed.ResultObserver;
import unnamed.ScheduledCompletableObserver;
import unnamed.ScheduledSingleObserver;
import unnamed.StatusValue;
import unnamed.StreamObserver;
import unnamed.TaskScheduler;
import unnamed.ThrowableReporter;
import unnamed.TipJarCallback;
import unnamed.TipJarClickListener;
import unnamed.ViewFinder;
import unnamed.ViewRegistry;

/**
 * Tip jar screen with three cards, one per product id "tip_1", "tip_2" and "tip_3". Product
 * details come from a query, and purchased tips of these ids are consumed.
 */
public final class TipJarFragment extends BaseFragment {

    public FTipJarBinding binding;

    public ProductDetails tipProductOne;
    public ProductDetails tipProductTwo;
    public ProductDetails tipProductThree;

    /**
     * Created in onViewCreated and disposed in A(). Every subscription is added here so they all
     * end together.
     */
    public BillingTask disposables;

    public ConnectedBillingClient billingClient;

    public BillingQueryRunner billingQueryRunner;

    public BillingUpdates billingUpdates;

    public Navigation navigation;

    public TipJarFragment() {
        super(R.layout.f_tip_jar);
    }

    /**
     * Subscriptions are disposed before the binding is dropped. Pending results then stop arriving
     * and never see a null binding.
     */
    @Override
    public final void A() {
        super.A();
        if (disposables != null) {
            disposables.dispose();
        }

        binding = null;
    }

    @Override
    public final void E() {
        super.E();
        // The runnable is posted to the app bar's queue, so binding must still be set when E()
        // runs.
        binding.appBarLayout.post(new IndexedRunnable(21, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        // A fresh container is created on each view creation, so new subscriptions never join one
        // already disposed.
        disposables = new BillingTask(0);

        binding.tipOneCard.setOnClickListener(new TipJarClickListener(this, 0));

        binding.tipTwoCard.setOnClickListener(new TipJarClickListener(this, 1));

        binding.tipThreeCard.setOnClickListener(new TipJarClickListener(this, 2));

        binding.toolbar.setNavigationOnClickListener(new TipJarClickListener(this, 3));

        // These ids must match the ones checked in consumePurchases. Adding a tip means changing
        // both places.
        Iterable<String> productList = ListFactory.listOf(new String[]{"tip_1", "tip_2", "tip_3"});
        List<Object> products = new ArrayList<>();
        for (String product : productList) {
            ProductBuilder productBuilder = new ProductBuilder(1);
            productBuilder.productId = product;
            // "inapp" marks one-time products rather than subscriptions.
            productBuilder.productType = "inapp";
            products.add(productBuilder.build());
        }
        ProductQueryBuilder params = new ProductQueryBuilder();
        params.setProductList(products);
        ProductQuery productDetailsParams = params.build();

        // Always true here, because disposables was set a few lines above.
        if (disposables != null) {
            QueryResultSingle productQuery = billingQueryRunner.queryProductDetails(productDetailsParams);
            TaskScheduler mainScheduler = Dispatchers2.main();
            TipJarCallback onProducts = new TipJarCallback(this, 9);
            IndexedConsumer productsConsumer = new IndexedConsumer(14, onProducts);
            TipJarCallback onProductsError = new TipJarCallback(this, 10);
            IndexedConsumer productsErrorConsumer = new IndexedConsumer(15, onProductsError);
            ResultObserver productsObserver = new ResultObserver(1, productsConsumer, productsErrorConsumer);
            // Results are delivered on the main scheduler.
            try {
                // A NullPointerException passes through unchanged. Other errors go through
                // throwIfFatal first, then are rethrown as a NullPointerException that carries the
                // real error as its cause.
                productQuery.subscribeActual(new ScheduledSingleObserver(productsObserver, mainScheduler));
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                FatalErrors.throwIfFatal(e);
                NullPointerException failure = new NullPointerException("subscribeActual failed");
                failure.initCause(e);
                throw failure;
            }
            // The observer is added after subscribing, so A() can cancel a query that is still
            // pending.
            disposables.add(productsObserver);
        }

        if (disposables != null) {
            // Purchase updates and their errors are handled on the main scheduler.
            EventStream purchaseUpdates = billingUpdates.observeOn(Dispatchers2.main());
            TipJarCallback onPurchaseUpdate = new TipJarCallback(this, 11);
            IndexedConsumer purchaseUpdateConsumer = new IndexedConsumer(3, onPurchaseUpdate);
            TipJarCallback onPurchaseUpdateError = new TipJarCallback(this, 0);
            IndexedConsumer purchaseUpdateErrorConsumer = new IndexedConsumer(4, onPurchaseUpdateError);
            StreamObserver purchaseUpdateObserver = new StreamObserver(purchaseUpdateConsumer, purchaseUpdateErrorConsumer);
            purchaseUpdates.subscribe(purchaseUpdateObserver);
            disposables.add(purchaseUpdateObserver);
        }
    }

    /**
     * Only purchases whose a() contains one of the tip ids are considered, and of those only the
     * PURCHASED ones are consumed. An empty list does nothing.
     */
    public final void consumePurchases(final List<Purchase> purchases) {
        List<Purchase> filteredPurchases = new ArrayList<>();
        for (Object purchase : purchases) {
            final Purchase purchase1 = (Purchase) purchase;
            // The non-short-circuit | runs all three checks, but the result is the same as with
            // ||.
            if (purchase1.a().contains("tip_1") | purchase1.a().contains("tip_2")
                    | purchase1.a().contains("tip_3")) {
                filteredPurchases.add(purchase1);
            }
        }
        for (Purchase purchase : filteredPurchases) {
            if (purchase.b() != Purchase.PurchaseState.PURCHASED) {
                continue;
            }

            String token = purchase.c();
            // A null token ends the whole method, not just this iteration. Purchases later in the
            // list are not consumed in this call.
            if (token == null) {
                Checks.warn("Purchase token must be set");
                return;
            }

            final StatusValue consumeParams = new StatusValue();
            consumeParams.purchaseToken = token;

            if (disposables != null) {
                PurchaseTask consumeTask = billingQueryRunner.consumePurchase(consumeParams);
                TaskScheduler mainScheduler = Dispatchers2.main();
                IndexedConsumer onConsumed = new IndexedConsumer(11, this);
                IndexedFunction consumeErrorHandler = new IndexedFunction(9);
                IndexedListener onConsumeError = new IndexedListener(consumeErrorHandler, 17);
                ResultObserver consumeObserver = new ResultObserver(0, onConsumeError, onConsumed);
                // The outcome is delivered on the main scheduler.
                try {
                    // The consume outcome is delivered on the main scheduler.
                    consumeTask.subscribeActual(new ScheduledCompletableObserver(consumeObserver, mainScheduler));
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    FatalErrors.throwIfFatal(e);
                    ThrowableReporter.report(e);
                    // The message text is fixed. The real error is reported first and kept as the
                    // cause.
                    NullPointerException failure = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                    failure.initCause(e);
                    throw failure;
                }
                // Each consume observer joins disposables, so A() cancels consumes that are still
                // pending.
                disposables.add(consumeObserver);
            }
        }
    }

    /**
     * Launches the purchase flow for one tip product. Nothing is retried here.
     */
    public final void launchBillingFlow(BillingClient billingClient, ProductDetails tipProduct) {

        final ParamsBuilder productDetailsParamsList = new ParamsBuilder(13, false);
        productDetailsParamsList.setProductDetails(tipProduct);
        // If no product details were stored, the fail path runs and no flow is launched.
        if (productDetailsParamsList.value == null) {
            ArgumentChecks.fail("ProductDetails is required for constructing ProductDetailsParams.");
            return;
        }

        ProductDetailsParams productDetailsParams = new ProductDetailsParams(productDetailsParamsList);
        ParamsBuilder flowParamsBuilder = BillingFlowParams.newBuilder();
        List list = CollectionSupport.listOf(productDetailsParams);
        // The flow parameters hold exactly one product entry.
        flowParamsBuilder.value = new ArrayList<>(list);

        BillingFlowParams params = flowParamsBuilder.build();

        final BillingResult result = billingClient.launchBillingFlow(M(), params);
        // Only response code 0 counts as a successful launch. Any other code shows the
        // failed-to-launch message.
        if (result.responseCode != 0) {
            String message = getString(R.string.failed_to_launch_billing);
            BaseFragment.showMessage(this, message);
        }
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // The layout is inflated without attaching it to the container. The caller attaches the
        // returned root view.
        View view = inflater.inflate(R.layout.f_tip_jar, container, false);

        // Every required child is looked up in turn; the id of the first missing one is reported.
        int missingId = 2131361806;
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
                                                        // The root is cast to ConstraintLayout, so the
                                                        // layout's top element must be of that type.
                                                        ConstraintLayout root = (ConstraintLayout) view;
                                                        binding = new FTipJarBinding(root,
                                                                appBarLayout, tipOneCard, tipTwoCard, tipThreeCard,
                                                                toolbar, tipOneLabel, tipTwoLabel, tipThreeLabel);

                                                        IndexedListener insetsListener = new IndexedListener(14);
                                                        // Loads the view registry before the insets listener is attached.
                                                        WeakHashMap viewMap = ViewRegistry.views;
                                                        // Window insets are applied to the root, not to
                                                        // individual child views.
                                                        InsetsCompat.setApplyInsets(root, insetsListener);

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
        // This is reached only when a lookup returned null. At that point missingId holds the id
        // of that first missing view.
        ArgumentChecks.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    public static final class Companion {}

}
