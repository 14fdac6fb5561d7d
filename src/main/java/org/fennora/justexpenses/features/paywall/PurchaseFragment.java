/*
 * Shows the one-time purchase screen and keeps the premium flag in preferences in step with the
 * store. onCreateView builds the binding. onViewCreated wires the buy button, asks for the single
 * product's price and listens to purchase updates, and onResume queries owned purchases again.
 * Purchase lists from the update stream and from the resume query both go through handlePurchases,
 * which sets the flag, acknowledges new purchases and navigates back. Every subscription is
 * collected in one CompositeDisposable that is created in onViewCreated and disposed in
 * onDestroyView, so callbacks that touch the binding stop with the view.
 */
package org.fennora.justexpenses.features.paywall;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.ViewFinder;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.Collections;
import java.util.List;

import org.fennora.justexpenses.R;
import org.fennora.justexpenses.app.helper.billing.BillingQueryRunner;
import org.fennora.justexpenses.app.helper.billing.ConnectedBillingClient;
import org.fennora.justexpenses.app.helper.navigation.Navigation;
import org.fennora.justexpenses.app.helper.navigation.NavigationDestination;
import org.fennora.justexpenses.app.misc.BaseFragment;
import org.fennora.justexpenses.app.storage.shared.AppPreferences;
import org.fennora.justexpenses.databinding.FPurchaseBinding;

public final class PurchaseFragment extends BaseFragment {

    /**
     * Not assigned in this class; handlePurchases writes the premium flag through it.
     */
    public AppPreferences appPreferences;

    /**
     * Assigned in onCreateView and cleared in onDestroyView. Only the buy button is carried, and
     * every method that touches it assumes the view is alive.
     */
    public FPurchaseBinding binding;

    /**
     * Null until the product-details query returns at least one product; launchBillingFlow reads
     * it when the button is tapped.
     */
    public ProductDetails productInfo;

    /**
     * Holds the title set in onViewCreated, from which the details callback builds the button
     * label.
     */
    public String screenTitle;

    /**
     * Recreated in each onViewCreated and disposed in onDestroyView. Once it is disposed, RxJava
     * disposes anything later added to it at once.
     */
    public CompositeDisposable disposables;

    /**
     * Neither this nor the next three fields is assigned in this class; all of them must be set
     * before onViewCreated runs.
     */
    public ConnectedBillingClient billingClient;

    public BillingQueryRunner billingQueryRunner;

    /**
     * Each list it emits is handled by handlePurchases, the same path as the inventory query in
     * onResume.
     */
    public PublishSubject<List<Purchase>> billingUpdates;

    public Navigation navigation;

    public PurchaseFragment() {
        // The same value is inflated again in onCreateView.
        super(2131558492);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Disposing stops pending queries and acknowledgements whose callbacks would otherwise
        // write to the binding that is nulled next.
        if (disposables != null) {
            disposables.dispose();
        }
        binding = null;
    }

    /**
     * Owned in-app purchases are checked again on every resume, once the view is laid out.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // Results go through handlePurchases, so an empty inventory clears the premium flag and an
        // acknowledged purchase closes the screen. This needs binding and disposables from
        // onViewCreated.
        binding.purchaseButton.post(() -> disposables.add(billingQueryRunner.queryInventory("inapp")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handlePurchases, this::showError)));
    }

    public final void showError(Throwable error) {
        // A null throwable, or one without a message, shows an empty message instead of failing.
        String message = error != null ? error.getMessage() : null;
        BaseFragment.showMessage(this, message != null ? message : "");
    }

    /**
     * Launches the purchase flow for the one-time product; a failed launch shows a message.
     */
    public final void launchBillingFlow(BillingClient client) {
        BillingFlowParams.ProductDetailsParams productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productInfo).build();
        BillingFlowParams params = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(productParams)).build();
        // Only whether the flow could start is checked here.
        if (client.launchBillingFlow(requireActivity(), params).getResponseCode() != BillingClient.BillingResponseCode.OK) {
            BaseFragment.showMessage(this, getString(R.string.failed_to_launch_billing));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Created first because the click listener and both subscriptions below add to it.
        disposables = new CompositeDisposable();

        // Read before the details query so that its callback can use it.
        this.screenTitle = getString(R.string.title_pro_version);

        // Each tap waits for a connected client and then launches the flow on the main thread with
        // productInfo, so it relies on the details query having delivered a product first.
        binding.purchaseButton.setOnClickListener(v -> disposables.add(billingClient.getConnected()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::launchBillingFlow, this::showError)));

        // Asks for exactly one product: the one-time item with id premium.
        List<QueryProductDetailsParams.Product> productList = Collections.singletonList(QueryProductDetailsParams.Product
                .newBuilder().setProductId("premium").setProductType("inapp").build());
        QueryProductDetailsParams productQuery = QueryProductDetailsParams.newBuilder().setProductList(productList).build();

        if (disposables != null) {
            // The button shows the product's price once its details arrive.
            Disposable observer = billingQueryRunner.queryProductDetails(productQuery)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(products -> {
                        // With no product returned, the button shows only the title and
                        // productInfo stays null.
                        if (products.isEmpty()) {
                            binding.purchaseButton.setText(screenTitle);
                        } else {
                            // Only the first product is used. For example, a title Pro and a
                            // formatted price €2.99 give the label Pro (€2.99).
                            productInfo = products.get(0);
                            binding.purchaseButton.setText(screenTitle + " ("
                                    + productInfo.getOneTimePurchaseOfferDetails().getFormattedPrice() + ")");
                        }
                    }, this::showError);
            disposables.add(observer);
        }

        if (disposables != null) {
            // Updates share their handler with the resume query, so both paths set the flag the
            // same way.
            Disposable disposable = billingUpdates
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::handlePurchases, this::showError);
            disposables.add(disposable);
        }
    }

    public final void handlePurchases(List<Purchase> purchases) {
        // An empty inventory or update list clears the premium flag.
        if (purchases.isEmpty()) {
            appPreferences.setPremiumUser(false);
            return;
        }

        // Only the first purchase is examined and any others are ignored. A state other than
        // purchased skips the block below and leaves the flag as it was.
        Purchase purchase = purchases.get(0);

        // Only a purchased state (1) is handled
        if (purchase.getPurchaseState() == 1) {
            // An already acknowledged purchase grants premium at once and leaves the screen.
            if (purchase.isAcknowledged()) {
                appPreferences.setPremiumUser(true);
                navigation.navigateTo(NavigationDestination.BACK);
                return;
            }

            // A new purchase is first acknowledged with its token.
            AcknowledgePurchaseParams purchaseQuery = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken()).build();

            if (disposables != null) {
                // Premium only once the store has accepted the acknowledgement.
                Disposable completion = billingQueryRunner.acknowledgePurchase(purchaseQuery)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> {
                            appPreferences.setPremiumUser(true);
                            navigation.navigateTo(NavigationDestination.BACK);
                        }, this::showError);
                disposables.add(completion);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131558492, container, false);
        // Holds the ID of the view being checked, so a null lookup lets the exception name that
        // exact view. For example, if the first three are found and the fourth is not, missingId
        // holds the fourth ID.
        int missingId = 2131361806;
        // Each required view is looked up in turn, and a null result ends the chain. Only the
        // button is kept; the rest are just checked for presence.
        if ((AppBarLayout) ViewFinder.findById(view, 2131361806) != null) {
            missingId = 2131362020;
            if ((CardView) ViewFinder.findById(view, 2131362020) != null) {
                missingId = 2131362101;
                MaterialButton button = (MaterialButton) ViewFinder.findById(view, 2131362101);
                if (button != null) {
                    missingId = 2131362113;
                    if ((AppCompatImageView) ViewFinder.findById(view, 2131362113) != null) {
                        missingId = 2131362132;
                        if ((AppCompatImageView) ViewFinder.findById(view, 2131362132) != null) {
                            missingId = 2131362203;
                            if ((LottieAnimationView) ViewFinder.findById(view, 2131362203) != null) {
                                missingId = 2131362485;
                                if ((AppCompatImageView) ViewFinder.findById(view, 2131362485) != null) {
                                    missingId = 2131362559;
                                    if ((TextView) ViewFinder.findById(view, 2131362559) != null) {
                                        missingId = 2131362574;
                                        if ((AppCompatImageView) ViewFinder.findById(view, 2131362574) != null) {
                                            missingId = 2131362587;
                                            if ((MaterialToolbar) ViewFinder.findById(view, 2131362587) != null) {
                                                missingId = 2131362644;
                                                if ((TextView) ViewFinder.findById(view, 2131362644) != null) {
                                                    missingId = 2131362645;
                                                    if ((TextView) ViewFinder.findById(view, 2131362645) != null) {
                                                        missingId = 2131362670;
                                                        if ((TextView) ViewFinder.findById(view, 2131362670) != null) {
                                                            missingId = 2131362682;
                                                            if ((TextView) ViewFinder.findById(view, 2131362682) != null) {
                                                                // The root is cast to ConstraintLayout, so a root of
                                                                // any other type fails here with ClassCastException.
                                                                ConstraintLayout layout = (ConstraintLayout) view;
                                                                binding = new FPurchaseBinding(layout, button);
                                                                return layout;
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
            }
        }
        // Reached only when a lookup returned null; getResourceName turns missingId into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Empty nested class with no members.
     */
    public static final class Companion {}

}
