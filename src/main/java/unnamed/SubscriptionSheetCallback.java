/*
 * Routes billing results to the paywall sheet, with mode choosing the branch. Mode 0 takes the
 * loaded product list, keeps the premium product and stores the offer token of the chosen plan.
 * Mode 1 takes a BillingClient and launches the purchase with that product and token, so it must
 * follow a successful mode 0. Modes 2 and 5 take the purchase list and mark the user premium,
 * acknowledging the purchase first when needed; mode 3 and unknown modes take a Throwable and show
 * its message.
 */
package unnamed;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetails.PricingPhase;
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails;
import com.android.billingclient.api.Purchase;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.function.Predicate;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.fennora.justexpenses.R;
import org.fennora.justexpenses.app.helper.billing.BillingQueryRunner;
import org.fennora.justexpenses.app.storage.shared.AppPreferences;
import org.fennora.justexpenses.features.paywall.SubscriptionBottomSheet;

/**
 * The subscription sheet's callbacks: mode picks the branch, and that branch decides what type
 * result must be.
 */
public final class SubscriptionSheetCallback {
	public final int mode;
	public final SubscriptionBottomSheet sheet;

	public SubscriptionSheetCallback(SubscriptionBottomSheet sheet, int mode) {
		this.mode = mode;
		this.sheet = sheet;
	}

	/**
	 * Every branch returns Unit; a cast fails if result does not match the mode.
	 */
	public Object handleResult(Object result) {
		switch (this.mode) {
			case 0: {
				List productDetailsList = (List) result;
				SubscriptionBottomSheet subscriptionBottomSheet = this.sheet;

				try {
					ProductDetails premiumProduct = null;
					// Stops at the first product with id premium_subscription; if there is none,
					// product stays null.
					for (Object item : productDetailsList) {
						if (Objects.equals(((ProductDetails) item).getProductId(), "premium_subscription")) {
							premiumProduct = (ProductDetails) item;
							break;
						}
					}
					subscriptionBottomSheet.product = premiumProduct;

					// The trial check reads the list's first product, which need not be the
					// premium one; an empty list or a product without offers leaves the flag
					// false.
					ProductDetails firstProduct = (ProductDetails) (productDetailsList.isEmpty() ? null : productDetailsList.get(0));
					boolean hasFreeTrialPeriod = false;
					if (firstProduct != null) {
						List offers = firstProduct.getSubscriptionOfferDetails();
						if (offers != null && !offers.isEmpty()) {
							for (Object offer : offers) {
								if (Objects.equals(((SubscriptionOfferDetails) offer).getOfferId(), "free-trial")) {
									hasFreeTrialPeriod = true;
									break;
								}
							}
						}
					}

					// firstPrice ends as the currency code of the first pricing phase of the
					// premium product's first offer, or null when any link in that chain is
					// missing.
					String firstPrice = null;
					ProductDetails purchaseDetails = subscriptionBottomSheet.product;
					if (purchaseDetails != null && purchaseDetails.getSubscriptionOfferDetails() != null) {
						SubscriptionOfferDetails firstOffer = CollectionsKt.firstOrNull(purchaseDetails.getSubscriptionOfferDetails());
						if (firstOffer != null && firstOffer.getPricingPhases() != null) {
							List<PricingPhase> phases = firstOffer.getPricingPhases().getPricingPhaseList();
							if (phases != null) {
								PricingPhase priceInfo = CollectionsKt.firstOrNull(phases);
								if (priceInfo != null) {
									firstPrice = priceInfo.getPriceCurrencyCode();
								}
							}
						}
					}

					// Only an empty code counts, and null does not equal "", so a missing product
					// falls to the trial or yearly branch. For example, a trial offer with code
					// EUR takes the first branch, and no trial with EUR takes the yearly one.
					boolean noFreePeriod = Objects.equals(firstPrice, "");
					if (hasFreeTrialPeriod && !noFreePeriod) {
						// Each branch stores offerToken, the value mode 1 later needs; with a null
						// product findOffer returns null and getOfferToken throws into the catch
						// below.
						SubscriptionOfferDetails freeTrialOffer = findOffer(subscriptionBottomSheet.product, offer -> Objects.equals(offer.getOfferId(), "free-trial"));
						subscriptionBottomSheet.offerToken = freeTrialOffer.getOfferToken();
						subscriptionBottomSheet.showPrice(freeTrialOffer, R.string.subscription_price_trial);
						// 0 is View.VISIBLE; the yearly branch uses 8, View.GONE, for the same two
						// views.
						subscriptionBottomSheet.binding.statusText.setVisibility(0);
						subscriptionBottomSheet.binding.optionsLayout.setVisibility(0);
					} else if (noFreePeriod) {
						SubscriptionOfferDetails prepaidOffer = findOffer(subscriptionBottomSheet.product, offer -> Objects.equals(offer.getBasePlanId(), "annual-prepaid"));
						subscriptionBottomSheet.offerToken = prepaidOffer.getOfferToken();
						subscriptionBottomSheet.showSubscribedState();
						subscriptionBottomSheet.showPrice(prepaidOffer, R.string.subscription_price_prepaid);
					} else {
						SubscriptionOfferDetails yearlyOffer = findOffer(subscriptionBottomSheet.product, offer -> Objects.equals(offer.getBasePlanId(), "yearly-subscription"));
						subscriptionBottomSheet.offerToken = yearlyOffer.getOfferToken();
						subscriptionBottomSheet.binding.purchaseButton.setText(2131952012);
						subscriptionBottomSheet.showPrice(yearlyOffer, R.string.subscription_price_yearly);
						subscriptionBottomSheet.binding.statusText.setVisibility(8);
						subscriptionBottomSheet.binding.optionsLayout.setVisibility(8);
					}

					// Every branch ends by swapping the loading frame for the content.
					subscriptionBottomSheet.binding.frameLayout.setVisibility(8);
					subscriptionBottomSheet.binding.scrollView.setVisibility(0);
					subscriptionBottomSheet.binding.contentLayout.setVisibility(0);
				} catch (Exception e) {
					String message = e.getMessage();
					subscriptionBottomSheet.showError(message != null ? message : "");
				}
				return Unit.INSTANCE;
			}
			case 1: {
				BillingClient billingClient = (BillingClient) result;
				SubscriptionBottomSheet bottomSheet = this.sheet;
				ProductDetails product = bottomSheet.product;
				// Throws when mode 0 found no premium product.
				Objects.requireNonNull(product);
				String offerToken = bottomSheet.offerToken;
				// offerToken is assigned only by mode 0, so null here means no plan was chosen.
				if (offerToken == null) {
					Intrinsics.throwUninitializedPropertyAccessException("offerToken");
					throw null;
				}
				BillingFlowParams.ProductDetailsParams productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
						.setProductDetails(product).setOfferToken(offerToken).build();
				BillingFlowParams flowParams = BillingFlowParams.newBuilder()
						.setProductDetailsParamsList(Collections.singletonList(productParams)).build();
				BillingResult flowResult = billingClient.launchBillingFlow(bottomSheet.requireActivity(), flowParams);
				// A non-zero response code from launching the flow shows an error string on the
				// sheet.
				if (flowResult.getResponseCode() != 0) {
					String msg = bottomSheet.getString(2131951674);
					bottomSheet.showError(msg);
				}
				return Unit.INSTANCE;
			}
			case 2:
			case 5: {
				List purchases = (List) result;
				// Matches Purchase.PurchaseState.PURCHASED; purchases in any other state change
				// nothing.
				int purchaseState_PURCHASED = 1;
				SubscriptionBottomSheet bottomSheet = this.sheet;
				// Only the first purchase in the list is examined.
				Purchase purchase = (Purchase) CollectionsKt.firstOrNull(purchases);
				if (purchase.getPurchaseState() == purchaseState_PURCHASED) {
					if (!purchase.isAcknowledged()) {
						AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
								.setPurchaseToken(purchase.getPurchaseToken()).build();
						CompositeDisposable billingTasks = bottomSheet.disposables;
						// With no disposables container, the acknowledgement is not started and
						// premium is not set.
						if (billingTasks != null) {
							BillingQueryRunner runner = bottomSheet.billingQueryRunner;
							if (runner == null) {
								Intrinsics.throwUninitializedPropertyAccessException("billingQueryRunner");
								throw null;
							}
							// Premium only once the store has accepted the acknowledgement.
							Disposable completion = runner.acknowledgePurchase(acknowledgePurchaseParams)
									.observeOn(AndroidSchedulers.mainThread())
									.subscribe(() -> {
										bottomSheet.appPreferences.setPremiumUser(true);
										bottomSheet.dismiss();
									}, new SubscriptionSheetCallback(bottomSheet, 3)::handleResult);
							// Held in the sheet's container so that disposing the container stops
							// the acknowledgement.
							billingTasks.add(completion);
						}
					} else {
						// An already acknowledged purchase grants premium at once.
						AppPreferences applicationPreferences = bottomSheet.appPreferences;
						if (applicationPreferences == null) {
							Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
							throw null;
						}

						applicationPreferences.setPremiumUser(true);
						bottomSheet.dismiss();
					}
				}

				return Unit.INSTANCE;
			}
			case 3:
			default: {
				// Mode 3 and any unlisted mode expect a Throwable.
				String message = ((Throwable) result).getMessage();
				this.sheet.showError(message != null ? message : "");
				return Unit.INSTANCE;
			}
		}
	}

	/**
	 * The product's offer that matches, or null without a product or offers; a product whose
	 * offers have no match throws.
	 */
	private static SubscriptionOfferDetails findOffer(ProductDetails product, Predicate<SubscriptionOfferDetails> matches) {
		// Throws when offers exist but none matches; the mode 0 callers catch this.
		if (product == null || product.getSubscriptionOfferDetails() == null) {
			return null;
		}
		for (SubscriptionOfferDetails offer : product.getSubscriptionOfferDetails()) {
			if (matches.test(offer)) {
				return offer;
			}
		}
		throw new NoSuchElementException("Collection contains no element matching the predicate.");
	}
}
