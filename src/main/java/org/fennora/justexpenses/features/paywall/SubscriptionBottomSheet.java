package org.fennora.justexpenses.features.paywall;

import android.graphics.Paint;
import android.os.Bundle;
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

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.fennora.justexpenses.app.helper.billing.BillingQueryRunner;
import org.fennora.justexpenses.app.helper.billing.ConnectedBillingClient;
import org.fennora.justexpenses.app.misc.BaseDaggerBottomSheet;
import org.fennora.justexpenses.app.storage.shared.AppPreferences;
import org.fennora.justexpenses.databinding.BSSubscriptionBinding;

import unnamed.ConsumerAdapter;
import unnamed.DeferredTask;
import unnamed.Errors;
import unnamed.SubscriptionSheetCallback;
import unnamed.SubscriptionSheetClickListener;
import unnamed.bd1;
import unnamed.ii;
import unnamed.j91;
import unnamed.kb1;
import unnamed.kj1;
import unnamed.km;
import unnamed.mu;
import unnamed.nn0;
import unnamed.ox1;
import unnamed.r10;
import unnamed.sv0;
import unnamed.t5;
import unnamed.vx1;
import unnamed.xl2;

/**
 * Paywall bottom sheet. It shows a horizontal list of reviews, queries the "premium_subscription"
 * product of type "subs", and listens to billingUpdates. The injected fields are read without null
 * checks, so they must be set before onCreateView and onViewCreated run.
 */
public final class SubscriptionBottomSheet extends BaseDaggerBottomSheet {

    public kj1 injectedService;
    public AppPreferences appPreferences;
    /**
     * Non-null only from a successful onCreateView until onDestroyView. postMessage checks for
     * null; showSubscribedState does not.
     */
    public BSSubscriptionBinding binding;
    public String productInfo;
    /**
     * Created fresh in each onViewCreated, and both observers are added to it. onDestroyView calls
     * b() on it.
     */
    public mu disposables;
    public ConnectedBillingClient connectedBillingClient;
    public BillingQueryRunner billingQueryRunner;
    public ii billingUpdates;

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        mu subscriptions = disposables;
        if (subscriptions != null) {
            subscriptions.b();
        }
        // Clearing the binding makes later postMessage calls do nothing.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        disposables = new mu(0);

        // The list order is the order shown on screen. The ids are deliberately not in numeric
        // order, so keep this sequence when editing.
        List<String> reviews = Arrays.asList(getString(2131951969), getString(2131951971), getString(2131951972),
                getString(2131951973), getString(2131951974), getString(2131951975), getString(2131951976),
                getString(2131951977), getString(2131951978), getString(2131951959), getString(2131951960),
                getString(2131951961), getString(2131951962), getString(2131951963), getString(2131951964),
                getString(2131951965), getString(2131951966), getString(2131951967), getString(2131951968),
                getString(2131951970));
        binding.reviewsList.setLayoutManager(
                new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.reviewsList.setAdapter(new ReviewAdapter(reviews));
        // This is a pixel size. The decoration gives every item this much left inset and gives the
        // last item the same right inset.
        int spacing = getResources().getDimensionPixelSize(2131165271);
        binding.reviewsList.addItemDecoration(new SubscriptionBottomSheet$setupReviews$1(spacing));

        // Each view gets a different second argument: purchase 2, primary link 3, secondary link
        // 0, secondary button 1.
        binding.purchaseButton.setOnClickListener(new SubscriptionSheetClickListener(this, 2));
        // OR-ing keeps the view's existing paint flags. Assigning the underline flag alone would
        // drop them.
        binding.primaryLink.setPaintFlags(binding.primaryLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.primaryLink.setOnClickListener(new SubscriptionSheetClickListener(this, 3));
        binding.secondaryLink.setPaintFlags(binding.secondaryLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.secondaryLink.setOnClickListener(new SubscriptionSheetClickListener(this, 0));
        binding.secondaryButton.setOnClickListener(new SubscriptionSheetClickListener(this, 1));

        // Build the product details query for the subscription product.
        List<String> productIds = Collections.singletonList("premium_subscription");
        // One entry per id, each with type "subs". With a single id the query asks for exactly one
        // product.
        ArrayList products = new ArrayList<>();
        for (String productId : productIds) {
            j91 productBuilder = new j91(1);
            productBuilder.b = productId;
            productBuilder.c = "subs";
            // a() is called only after both b and c are set.
            products.add(productBuilder.a());
        }
        kb1 paramsBuilder = new kb1();
        paramsBuilder.n(products);
        xl2 params = paramsBuilder.j();

        // Non-null here because it was assigned at the top of this method.
        mu querySubscriptions = disposables;
        if (querySubscriptions != null) {
            ox1 query = billingQueryRunner.queryProductDetails(params);
            nn0 mainThread = t5.a();
            SubscriptionSheetCallback onSuccess = new SubscriptionSheetCallback(this, 0);
            ConsumerAdapter successConsumer = new ConsumerAdapter(20, onSuccess);
            SubscriptionSheetCallback onError = new SubscriptionSheetCallback(this, 4);
            ConsumerAdapter errorConsumer = new ConsumerAdapter(22, onError);
            // The success and error paths each get their own adapter tag and callback index (20/0
            // and 22/4).
            km queryObserver = new km(1, successConsumer, errorConsumer);
            // Subscribe to the query, delivering results on the main thread.
            try {
                // A NullPointerException passes through unchanged. Any other failure goes to r10.B
                // and is then rethrown as a NullPointerException carrying the original as its
                // cause.
                query.b(new vx1(queryObserver, mainThread));
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                r10.B(e);
                NullPointerException failure = new NullPointerException("subscribeActual failed");
                failure.initCause(e);
                throw failure;
            }
            // The observer is added only after subscribing succeeds. If subscribing throws, it is
            // never added.
            querySubscriptions.a(queryObserver);
        }

        mu updateSubscriptions = disposables;
        if (updateSubscriptions != null) {
            bd1 updatesSource = billingUpdates;
            // This uses the same t5.a() as the product query, so both streams deliver on the same
            // thread.
            bd1 updates = updatesSource.c(t5.a());
            SubscriptionSheetCallback onUpdate = new SubscriptionSheetCallback(this, 5);
            ConsumerAdapter updateConsumer = new ConsumerAdapter(23, onUpdate);
            SubscriptionSheetCallback onUpdateError = new SubscriptionSheetCallback(this, 6);
            ConsumerAdapter updateErrorConsumer = new ConsumerAdapter(24, onUpdateError);
            sv0 updatesObserver = new sv0(updateConsumer, updateErrorConsumer);
            // Subscribe first, then add, in the same order as the query above.
            updates.d(updatesObserver);
            updateSubscriptions.a(updatesObserver);
        }
    }

    /**
     * The binding is checked when posting, not when the task runs 500 ms later.
     */
    public final void postMessage(String message) {
        BSSubscriptionBinding current = binding;
        if (current != null) {
            current.statusText.postDelayed(new DeferredTask(14, this, message), 500L);
        }
    }

    /**
     * Needs a live binding; calling this after onDestroyView throws a NullPointerException.
     */
    public final void showSubscribedState() {
        binding.purchaseButton.setText(2131952012);
        binding.titleText.setText(getString(2131951929));
        binding.subtitleText.setText(getString(2131951928));
        binding.statusText.setVisibility(View.GONE);
        binding.optionsLayout.setVisibility(View.GONE);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching it to the container. Each required child is
        // looked up in turn, and the first missing one ends the block.
        View view = inflater.inflate(2131558444, container, false);
        // Always holds the id currently being checked, so the error after the block names the
        // first missing view.
        int id;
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
            // Several ids above are only checked for presence and are not passed to the binding.
            // The root must be a FrameLayout.
            binding = new BSSubscriptionBinding((FrameLayout) view, contentLayout, subtitleText, purchaseButton,
                    secondaryButton, scrollView, frameLayout, reviewsList, optionsLayout, primaryLink,
                    secondaryLink, statusText, titleText);
            // Remember when the paywall was last shown.
            appPreferences.storage.putLong("pref_paywall_last_shown", System.currentTimeMillis());
            return binding.rootView;
        }
        // Reached only through a break. getResourceName turns the id into its readable name.
        Errors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // If Errors.fail returns, the sheet has no view and the preference is not written.
        return null;
    }

    public static final class Companion {}
}
