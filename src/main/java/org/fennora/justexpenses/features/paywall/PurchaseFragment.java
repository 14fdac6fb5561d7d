package org.fennora.justexpenses.features.paywall;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.Purchase;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import java.util.List;

import org.fennora.justexpenses.R;
import org.fennora.justexpenses.app.helper.billing.BillingQueryRunner;
import org.fennora.justexpenses.app.helper.billing.ConnectedBillingClient;
import org.fennora.justexpenses.app.helper.navigation.Navigation;
import org.fennora.justexpenses.app.helper.navigation.NavigationDestination;
import org.fennora.justexpenses.app.misc.BaseFragment;
import org.fennora.justexpenses.app.storage.shared.AppPreferences;
import org.fennora.justexpenses.databinding.FPurchaseBinding;

import unnamed.ArgumentChecks;
import unnamed.BillingTask;
import unnamed.BillingUpdates;
import unnamed.Checks;
import unnamed.ClickAction;
import unnamed.CollectionUtils;
import unnamed.DelegatingCallback;
import unnamed.Dispatchers2;
import unnamed.ErrorPlugins;
import unnamed.FragmentCallback;
import unnamed.ListUtils;
import unnamed.PostedAction;
import unnamed.ProductBuilder;
import unnamed.ProductDetailsSource;
import unnamed.ProductInfo;
import unnamed.ProductQuery;
import unnamed.PurchaseQuery;
import unnamed.PurchaseTask;
import unnamed.QueryParamsBuilder;
import unnamed.ResultObserver;
import unnamed.ScheduledCompletionObserver;
import unnamed.ScheduledSubscriber;
import unnamed.SingleOp;
import unnamed.ThrowableReporter;
import unnamed.UiScheduler;
import unnamed.UpdateObserver;
import unnamed.ViewFinder;

public final class PurchaseFragment extends BaseFragment {

    public AppPreferences appPreferences;

    public FPurchaseBinding binding;

    public ProductInfo productInfo;

    public String screenTitle;

    public BillingTask disposables;

    public ConnectedBillingClient billingClient;

    public BillingQueryRunner billingQueryRunner;

    public BillingUpdates billingUpdates;

    public Navigation navigation;

    public PurchaseFragment() {
        super(2131558492);
    }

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
        binding.purchaseButton.post(new PostedAction(16, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        disposables = new BillingTask(0);

        this.screenTitle = getString(R.string.title_pro_version);

        binding.purchaseButton.setOnClickListener(new ClickAction(9, this));

        ProductBuilder productBuilder = new ProductBuilder(1);
        productBuilder.productId = "premium";
        productBuilder.productType = "inapp";
        List productList = ListUtils.listOf(productBuilder.build());
        QueryParamsBuilder queryParamsBuilder = new QueryParamsBuilder();
        queryParamsBuilder.setProductList(productList);
        ProductQuery productQuery = queryParamsBuilder.build();

        if (disposables != null) {
            ProductDetailsSource productDetailsSource = billingQueryRunner.queryProductDetails(productQuery);
            UiScheduler scheduler = Dispatchers2.mainThread();
            FragmentCallback successCallback = new FragmentCallback(this, 5);
            DelegatingCallback onSuccess = new DelegatingCallback(11, successCallback);
            FragmentCallback errorCallback = new FragmentCallback(this, 6);
            DelegatingCallback onError = new DelegatingCallback(12, errorCallback);
            ResultObserver observer = new ResultObserver(1, onSuccess, onError);
            // Subscribe on the main thread, wrapping unexpected failures in a NullPointerException
            try {
                productDetailsSource.subscribe(new ScheduledSubscriber(observer, scheduler));
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                ThrowableReporter.throwIfFatal(e);
                NullPointerException failure = new NullPointerException("subscribeActual failed");
                failure.initCause(e);
                throw failure;
            }
            disposables.add(observer);
        }

        if (disposables != null) {
            SingleOp billingUpdateObserver = billingUpdates
                    .observeOn(Dispatchers2.mainThread());

            FragmentCallback updateCallback = new FragmentCallback(this, 7);
            DelegatingCallback onUpdate = new DelegatingCallback(13, updateCallback);
            FragmentCallback errorCallback = new FragmentCallback(this, 8);
            DelegatingCallback onError = new DelegatingCallback(14, errorCallback);
            UpdateObserver disposable = new UpdateObserver(onUpdate, onError);
            billingUpdateObserver.subscribe(disposable);
            disposables.add(disposable);
        }
    }

    public final void handlePurchases(List<Purchase> purchases) {
        if (purchases.isEmpty()) {
            appPreferences.setPurchased(false);
            return;
        }

        Purchase purchase = (Purchase) CollectionUtils.first(purchases);

        // Only a purchased state (1) is handled
        if (purchase.b() == 1) {
            if (purchase.c.optBoolean("acknowledged", true)) {
                appPreferences.setPurchased(true);
                navigation.navigateTo(NavigationDestination.BACK);
                return;
            }

            String token = purchase.c();
            if (token == null) {
                Checks.fail("Purchase token must be set");
                return;
            }

            PurchaseQuery purchaseQuery = new PurchaseQuery(2, false);
            purchaseQuery.purchaseToken = token;

            if (disposables != null) {
                PurchaseTask ack = billingQueryRunner
                        .acknowledgePurchase(purchaseQuery);

                UiScheduler scheduler = Dispatchers2.mainThread();
                DelegatingCallback onComplete = new DelegatingCallback(5, this);
                FragmentCallback errorCallback = new FragmentCallback(this, 0);
                DelegatingCallback onError = new DelegatingCallback(6, errorCallback);
                ResultObserver completion = new ResultObserver(0, onError, onComplete);
                // Subscribe on the main thread, reporting and wrapping unexpected failures
                try {
                    ack.subscribe(new ScheduledCompletionObserver(completion, scheduler));
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    ThrowableReporter.throwIfFatal(e);
                    ErrorPlugins.onError(e);
                    NullPointerException failure = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                    failure.initCause(e);
                    throw failure;
                }
                disposables.add(completion);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131558492, container, false);
        int missingId = 2131361806;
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
        ArgumentChecks.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    public static final class Companion {}

}
