package unnamed;

import android.text.TextUtils;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;

import org.fennora.justexpenses.app.helper.billing.BillingQueryRunner;
import org.fennora.justexpenses.app.storage.shared.AppPreferences;
import org.fennora.justexpenses.databinding.BSSubscriptionBinding;
import org.fennora.justexpenses.features.paywall.SubscriptionBottomSheet;

public final class SubscriptionCallback implements ClickCallback {
	public final int mode;
	public final SubscriptionBottomSheet sheet;

	public SubscriptionCallback(SubscriptionBottomSheet sheet, int mode) {
		this.mode = mode;
		this.sheet = sheet;
	}

	@Override
	public Object handleResult(Object result) {
		switch (this.mode) {
			case 0: {
				List productDetailsList = (List) result;
				SubscriptionBottomSheet subscriptionBottomSheet = this.sheet;

				try {
					ProductInfo premiumProduct = null;
					for (Object item : productDetailsList) {
						if (LangUtils.equal(((ProductInfo) item).productId, "premium_subscription")) {
							premiumProduct = (ProductInfo) item;
							break;
						}
					}
					subscriptionBottomSheet.product = premiumProduct;

					ProductInfo firstProduct = (ProductInfo) (productDetailsList.isEmpty() ? null : productDetailsList.get(0));
					boolean hasFreeTrialPeriod = false;
					if (firstProduct != null) {
						ArrayList offers = firstProduct.offers;
						if (offers != null && !offers.isEmpty()) {
							for (Object offer : offers) {
								if (LangUtils.equal(((OfferInfo) offer).offerId, "free-trial")) {
									hasFreeTrialPeriod = true;
									break;
								}
							}
						}
					}

					String firstPrice = null;
					ProductInfo purchaseDetails = subscriptionBottomSheet.product;
					if (purchaseDetails != null && purchaseDetails.offers != null) {
						OfferInfo firstOffer = (OfferInfo) ListUtils.firstOrNull(purchaseDetails.offers);
						if (firstOffer != null && firstOffer.pricing != null) {
							ArrayList phases = (ArrayList) firstOffer.pricing.phases;
							if (phases != null) {
								PriceInfo priceInfo = (PriceInfo) ListUtils.firstOrNull(phases);
								if (priceInfo != null) {
									firstPrice = priceInfo.value;
								}
							}
						}
					}

					boolean noFreePeriod = LangUtils.equal(firstPrice, "");
					if (hasFreeTrialPeriod && !noFreePeriod) {
						OfferInfo freeTrialOffer = null;
						purchaseDetails = subscriptionBottomSheet.product;
						if (purchaseDetails != null) {
							Iterable offers = purchaseDetails.offers;
							if (offers != null) {
								for (Object offer : offers) {
									if (LangUtils.equal(((OfferInfo) offer).offerId, "free-trial")) {
										freeTrialOffer = (OfferInfo) offer;
										break;
									}
								}
								if (freeTrialOffer == null) {
									throw new NoSuchElementException("Collection contains no element matching the predicate.");
								}
							}
						}
						subscriptionBottomSheet.offerToken = freeTrialOffer.offerToken;
						subscriptionBottomSheet.binding.trialBadge.setVisibility(0);
						subscriptionBottomSheet.binding.trialDetails.setVisibility(0);
					} else if (noFreePeriod) {
						OfferInfo prepaidOffer = null;
						purchaseDetails = subscriptionBottomSheet.product;
						if (purchaseDetails != null) {
							Iterable offers = purchaseDetails.offers;
							if (offers != null) {
								for (Object offer : offers) {
									if (LangUtils.equal(((OfferInfo) offer).planId, "annual-prepaid")) {
										prepaidOffer = (OfferInfo) offer;
										break;
									}
								}
								if (prepaidOffer == null) {
									throw new NoSuchElementException("Collection contains no element matching the predicate.");
								}
							}
						}
						subscriptionBottomSheet.offerToken = prepaidOffer.offerToken;
						subscriptionBottomSheet.onPrepaidOffer();
					} else {
						OfferInfo yearlyOffer = null;
						purchaseDetails = subscriptionBottomSheet.product;
						if (purchaseDetails != null) {
							Iterable offers = purchaseDetails.offers;
							if (offers != null) {
								for (Object offer : offers) {
									if (LangUtils.equal(((OfferInfo) offer).planId, "yearly-subscription")) {
										yearlyOffer = (OfferInfo) offer;
										break;
									}
								}
								if (yearlyOffer == null) {
									throw new NoSuchElementException("Collection contains no element matching the predicate.");
								}
							}
						}
						subscriptionBottomSheet.offerToken = yearlyOffer.offerToken;
						subscriptionBottomSheet.binding.offerText.setText(2131952012);
						subscriptionBottomSheet.binding.trialBadge.setVisibility(8);
						subscriptionBottomSheet.binding.trialDetails.setVisibility(8);
					}

					subscriptionBottomSheet.binding.loadingView.setVisibility(8);
					subscriptionBottomSheet.binding.contentLayout.setVisibility(0);
					subscriptionBottomSheet.binding.actionButton.setVisibility(0);
				} catch (Exception e) {
					String message = e.getMessage();
					subscriptionBottomSheet.showError(message != null ? message : "");
				}
				return CallbackResult.INSTANCE;
			}
			case 1: {
				BillingConnection billingClient = (BillingConnection) result;
				SubscriptionBottomSheet bottomSheet = this.sheet;
				ProductInfo product = bottomSheet.product;
				Objects.requireNonNull(product);
				String offerToken = bottomSheet.offerToken;
				if (offerToken == null) {
					LangUtils.throwUninitialized("offerToken");
					throw null;
				}
				ParamsBuilder productParamsBuilder = new ParamsBuilder(13, false);
				productParamsBuilder.setProduct(product);
				if (!TextUtils.isEmpty(offerToken)) {
					productParamsBuilder.secondary = offerToken;

					if ((ProductInfo) productParamsBuilder.primary != null) {
						ProductParams productParams = new ProductParams(productParamsBuilder);
						ParamsBuilder flowParamsBuilder = FlowParams.newBuilder();
						List listOf = LangUtils.listOf(productParams);
						flowParamsBuilder.primary = new ArrayList<>(listOf);
						FlowParams flowParams = flowParamsBuilder.build();
						FlowResult flowResult = billingClient.launchFlow(bottomSheet.M(), flowParams);
						if (flowResult.responseCode != 0) {
							String msg = bottomSheet.n(2131951674);
							bottomSheet.showError(msg);
						}
						return CallbackResult.INSTANCE;
					} else {
						ArgumentChecks.fail("ProductDetails is required for constructing ProductDetailsParams.");
					}
				} else {
					Checks.fail("offerToken can not be empty");
				}
				return null;
			}
			case 2: {
				Throwable throwable = (Throwable) result;
				String msg = "";
				if (throwable != null) {
					String message = throwable.getMessage();
					if (message != null) {
						msg = message;
					}
				}
				this.sheet.showError(msg);
				return CallbackResult.INSTANCE;
			}
			case 3: {
				String message = ((Throwable) result).getMessage();
				this.sheet.showError(message != null ? message : "");
				return CallbackResult.INSTANCE;
			}
			case 4: {
				Throwable throwable = (Throwable) result;
				String msg = "";
				if (throwable != null) {
					String message = throwable.getMessage();
					if (message != null) {
						msg = message;
					}
				}
				this.sheet.showError(msg);
				return CallbackResult.INSTANCE;
			}
			case 5: {
				List purchases = (List) result;
				int purchaseState_PURCHASED = 1;
				SubscriptionBottomSheet bottomSheet = this.sheet;
				Purchase purchase = (Purchase) ListUtils.firstOrNull(purchases);
				if (purchase.b() == purchaseState_PURCHASED) {
					if (!purchase.c.optBoolean("acknowledged", true)) {
						String purchaseToken = purchase.c();
						if (purchaseToken == null) {
							Checks.fail("Purchase token must be set");
							return null;
						}

						PurchaseQuery acknowledgePurchaseParams = new PurchaseQuery(2, false);
						acknowledgePurchaseParams.token = purchaseToken;
						BillingTask billingTasks = bottomSheet.billingTasks;
						if (billingTasks != null) {
							BillingQueryRunner runner = bottomSheet.billingQueryRunner;
							if (runner == null) {
								LangUtils.throwUninitialized("billingQueryRunner");
								throw null;
							}
							QueryTask task = runner.acknowledgePurchase(acknowledgePurchaseParams);
							TaskScheduler scheduler = MainThread.scheduler();
							DelegatingCallback onComplete = new DelegatingCallback(19, bottomSheet);
							SubscriptionCallback onError = new SubscriptionCallback(bottomSheet, 3);
							DelegatingCallback errorCallback = new DelegatingCallback(21, onError);
							Completion completion = new Completion(0, errorCallback, onComplete);
							try {
								task.subscribe(new ScheduledObserver(completion, scheduler));
							} catch (NullPointerException e) {
								throw e;
							} catch (Throwable e) {
								// Non-fatal errors are reported and rethrown wrapped in an unchecked exception.
								FatalErrors.throwIfFatal(e);
								ErrorHandler.onError(e);
								NullPointerException nullPointerException = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
								nullPointerException.initCause(e);
								throw nullPointerException;
							}

							billingTasks.add(completion);
						}
					} else {
						AppPreferences applicationPreferences = bottomSheet.appPreferences;
						if (applicationPreferences == null) {
							LangUtils.throwUninitialized("appPreferences");
							throw null;
						}

						applicationPreferences.setAppLocked(true);
						bottomSheet.Y();
					}
				}

				return CallbackResult.INSTANCE;
			}
			default: {
				String message = ((Throwable) result).getMessage();
				this.sheet.showError(message != null ? message : "");
				return CallbackResult.INSTANCE;
			}
		}
	}
}
