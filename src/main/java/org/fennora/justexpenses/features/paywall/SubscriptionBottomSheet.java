/*
 * Shows a subscription paywall in a bottom sheet. onCreateView inflates the layout, checks that
 * every required child view exists, builds the binding and records that the paywall was shown.
 * onViewCreated then fills a horizontal reviews list, wires the purchase, link and close buttons,
 * starts a product-details query for one subscription product and listens to purchase updates. All
 * asynchronous results are delivered on the main thread to SubscriptionSheetCallback objects, each
 * made with this sheet and a numeric code. Every subscription is held in one CompositeDisposable
 * that onDestroyView disposes. showSubscribedState and showPrice write to the bound views.
 */
package org.fennora.justexpenses.features.paywall;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.android.material.button.MaterialButton;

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
import org.fennora.justexpenses.app.misc.BaseDaggerBottomSheet;
import org.fennora.justexpenses.app.storage.shared.AppDefaultPresets;
import org.fennora.justexpenses.app.storage.shared.AppPreferences;
import org.fennora.justexpenses.app.utils.AppUtils;
import org.fennora.justexpenses.databinding.BSSubscriptionBinding;

import unnamed.SubscriptionSheetCallback;

public final class SubscriptionBottomSheet extends BaseDaggerBottomSheet {

    public ProductDetails product;
    /**
     * Read in onCreateView to record the showing, so it must be set before the view is created.
     */
    public AppPreferences appPreferences;
    /**
     * Non-null only from a successful onCreateView until onDestroyView. showError checks for
     * null; showSubscribedState does not.
     */
    public BSSubscriptionBinding binding;
    public String offerToken;
    /**
     * Created fresh in each onViewCreated, and both observers are added to it. onDestroyView
     * disposes it.
     */
    public CompositeDisposable disposables;
    /**
     * Subscribed anew on every purchase-button click; each subscription joins disposables, so
     * several clicks give several subscriptions.
     */
    public ConnectedBillingClient connectedBillingClient;
    /**
     * Supplies the product-details Single that onViewCreated subscribes to once per view.
     */
    public BillingQueryRunner billingQueryRunner;
    /**
     * Purchase lists pushed here reach the sheet only while the subscription made in onViewCreated
     * is alive, between view creation and onDestroyView.
     */
    public PublishSubject<List<Purchase>> billingUpdates;

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        CompositeDisposable subscriptions = disposables;
        if (subscriptions != null) {
            // Ends the product query, the purchase-update stream and every connection started by a
            // purchase click, so none of their callbacks receive results after this.
            subscriptions.dispose();
        }
        // Clearing the binding makes later showError calls do nothing.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The framework calls this after onCreateView returned a view, so binding is already set
        // when the lines below use it.
        super.onViewCreated(view, savedInstanceState);
        // A new container for each view; the container of an earlier view was disposed in its
        // onDestroyView.
        disposables = new CompositeDisposable();

        // Twenty review strings become the list's items in the order written here, which is not
        // the numeric order of their ids.
        List<String> reviews = Arrays.asList(getString(2131951969), getString(2131951971), getString(2131951972),
                getString(2131951973), getString(2131951974), getString(2131951975), getString(2131951976),
                getString(2131951977), getString(2131951978), getString(2131951959), getString(2131951960),
                getString(2131951961), getString(2131951962), getString(2131951963), getString(2131951964),
                getString(2131951965), getString(2131951966), getString(2131951967), getString(2131951968),
                getString(2131951970));
        // Horizontal and not reversed, so items run from the start edge in the order above.
        binding.reviewsList.setLayoutManager(
                new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.reviewsList.setAdapter(new ReviewAdapter(reviews));
        // The dimension is read in pixels and given to the decoration, which puts it left of each
        // item and also right of the last one.
        int spacing = getResources().getDimensionPixelSize(2131165271);
        // The RecyclerView is new for each view, so decorations do not pile up across view
        // recreations.
        binding.reviewsList.addItemDecoration(new SubscriptionBottomSheet$setupReviews$1(spacing));

        // Purchase: connect, then launch the billing flow on the main thread (callbacks 1 / 2).
        binding.purchaseButton.setOnClickListener(v -> disposables.add(connectedBillingClient.getConnected()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriptionSheetCallback(this, 1)::handleResult, new SubscriptionSheetCallback(this, 2)::handleResult)));
        // OR-ing in the underline flag keeps the paint flags the text view already has.
        binding.primaryLink.setPaintFlags(binding.primaryLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // openLink shows any error text returned by AppUtils.openUrl; the terms link below works
        // the same way.
        binding.primaryLink.setOnClickListener(v -> openLink(AppDefaultPresets.privacyPolicyUrl));
        binding.secondaryLink.setPaintFlags(binding.secondaryLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.secondaryLink.setOnClickListener(v -> openLink(AppDefaultPresets.termsUrl));
        // Dismissing ends the sheet's view, which runs onDestroyView and its disposal.
        binding.secondaryButton.setOnClickListener(v -> dismiss());

        // Build the product details query for the subscription product.
        List<String> productIds = Collections.singletonList("premium_subscription");
        // One Product entry of type "subs" is built per id, so this single id yields a one-entry
        // product list.
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (String productId : productIds) {
            products.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId).setProductType("subs").build());
        }
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(products).build();

        CompositeDisposable querySubscriptions = disposables;
        // disposables was assigned at the start of this method, so this branch always runs here.
        if (querySubscriptions != null) {
            Single<List<ProductDetails>> query = billingQueryRunner.queryProductDetails(params);
            Scheduler mainThread = AndroidSchedulers.mainThread();
            // Code 0 receives the product list and code 4 any error; what each code does lives in
            // SubscriptionSheetCallback.
            SubscriptionSheetCallback onSuccess = new SubscriptionSheetCallback(this, 0);
            SubscriptionSheetCallback onError = new SubscriptionSheetCallback(this, 4);
            // Subscribe to the query, delivering results on the main thread.
            Disposable queryObserver = query.observeOn(mainThread).subscribe(onSuccess::handleResult, onError::handleResult);
            // Held in disposables so onDestroyView can stop a query still in flight.
            querySubscriptions.add(queryObserver);
        }

        CompositeDisposable updateSubscriptions = disposables;
        if (updateSubscriptions != null) {
            // This uses the same main thread as the product query, so both streams deliver on the
            // same thread.
            Observable<List<Purchase>> updates = billingUpdates.observeOn(AndroidSchedulers.mainThread());
            // Code 5 takes each purchase list and code 6 an error, which ends this subscription as
            // RxJava streams do.
            SubscriptionSheetCallback onUpdate = new SubscriptionSheetCallback(this, 5);
            SubscriptionSheetCallback onUpdateError = new SubscriptionSheetCallback(this, 6);
            // As a PublishSubject, billingUpdates passes on only lists emitted after this
            // subscribe call; earlier ones are not replayed.
            updateSubscriptions.add(updates.subscribe(onUpdate::handleResult, onUpdateError::handleResult));
        }
    }

    /**
     * Opens a link; a failure to open it is shown as a message.
     */
    private void openLink(String url) {
        // openUrl returns error text; TextUtils.isEmpty counts null and empty alike as success, so
        // only a non-empty message goes to showError.
        String errorMsg = AppUtils.openUrl(getActivity(), url);
        if (!TextUtils.isEmpty(errorMsg)) {
            showError(errorMsg);
        }
    }

    /**
     * The binding is checked when posting, not when the task runs 500 ms later.
     * The sheet is then dismissed and the message shown by the host.
     */
    public final void showError(String message) {
        // Read once into a local so the null check and the post use the same binding value.
        BSSubscriptionBinding current = binding;
        if (current != null) {
            // The task runs on the main thread through the status view's handler; dismiss is
            // called before showMessageOn gets the message with a null first argument.
            current.statusText.postDelayed(() -> {
                dismiss();
                showMessageOn(null, message);
            }, 500L);
        }
    }

    /**
     * Swaps the purchase button, title and subtitle texts and hides the status text and the
     * options, so it needs a live binding.
     */
    public final void showSubscribedState() {
        binding.purchaseButton.setText(2131952012);
        binding.titleText.setText(getString(2131951929));
        binding.subtitleText.setText(getString(2131951928));
        binding.statusText.setVisibility(View.GONE);
        binding.optionsLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the price of the chosen offer's first paid phase.
     */
    public final void showPrice(ProductDetails.SubscriptionOfferDetails offer, int textId) {
        // Takes the first phase whose price in micros is non-zero; e.g. a 0-micros phase followed
        // by one of 4990000 micros puts the second phase's formatted price into the textId string.
        // If every phase is 0, priceText keeps what it had.
        for (ProductDetails.PricingPhase phase : offer.getPricingPhases().getPricingPhaseList()) {
            if (phase.getPriceAmountMicros() != 0L) {
                // textId is used as a format string whose single argument is the formatted price.
                binding.priceText.setText(getString(textId, phase.getFormattedPrice()));
                return;
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so inflate returns the layout's own root, which is cast to
        // FrameLayout when the binding is built.
        View view = inflater.inflate(2131558444, container, false);
        // Holds the id of the lookup in progress, so after a break it names the first view that
        // was not found.
        int id;
        // Each lookup either keeps the view for the binding or, where the result is discarded,
        // only checks that the view exists; any null leaves the block at once.
        missingId: {
            id = 2131361910;
            LinearLayout contentLayout = ViewBindings.findChildViewById(view, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = 2131362039;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131362040;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131362041;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131362042;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131362049;
            TextView subtitleText = ViewBindings.findChildViewById(view, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = 2131362102;
            MaterialButton purchaseButton = ViewBindings.findChildViewById(view, id);
            if (purchaseButton == null) {
                break missingId;
            }
            id = 2131362113;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131362191;
            Button secondaryButton = ViewBindings.findChildViewById(view, id);
            if (secondaryButton == null) {
                break missingId;
            }
            id = 2131362372;
            ScrollView scrollView = ViewBindings.findChildViewById(view, id);
            if (scrollView == null) {
                break missingId;
            }
            id = 2131362395;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131362396;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131362397;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131362398;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131362399;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131362400;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131362401;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131362402;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131362403;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131362404;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131362405;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131362406;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131362407;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131362408;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131362409;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131362431;
            FrameLayout frameLayout = ViewBindings.findChildViewById(view, id);
            if (frameLayout == null) {
                break missingId;
            }
            id = 2131362455;
            RecyclerView reviewsList = ViewBindings.findChildViewById(view, id);
            if (reviewsList == null) {
                break missingId;
            }
            id = 2131362485;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131362574;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131362583;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131362584;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131362603;
            LinearLayout optionsLayout = ViewBindings.findChildViewById(view, id);
            if (optionsLayout == null) {
                break missingId;
            }
            id = 2131362660;
            AppCompatTextView primaryLink = ViewBindings.findChildViewById(view, id);
            if (primaryLink == null) {
                break missingId;
            }
            id = 2131362671;
            TextView secondaryLink = ViewBindings.findChildViewById(view, id);
            if (secondaryLink == null) {
                break missingId;
            }
            id = 2131362678;
            AppCompatTextView statusText = ViewBindings.findChildViewById(view, id);
            if (statusText == null) {
                break missingId;
            }
            id = 2131362689;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }
            // Last check; only once it passes is the binding built and the preference written.
            id = R.id.price_text;
            TextView priceText = ViewBindings.findChildViewById(view, id);
            if (priceText == null) {
                break missingId;
            }
            // The cast succeeds only if the layout's root is a FrameLayout; otherwise a
            // ClassCastException is thrown.
            binding = new BSSubscriptionBinding((FrameLayout) view, contentLayout, subtitleText, purchaseButton,
                    secondaryButton, scrollView, frameLayout, reviewsList, optionsLayout, primaryLink,
                    secondaryLink, statusText, titleText, priceText);
            // Remember when the paywall was last shown.
            appPreferences.updatePaywallLastShown();
            // Returns the same view that was inflated, now held by the binding field.
            return binding.rootView;
        }
        // Reached only through a break. getResourceName turns the id into its readable name; the
        // sheet then has no view and the preference is not written.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Empty nested class with no members.
     */
    public static final class Companion {}
}
