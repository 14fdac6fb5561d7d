// Stand-in for Play Billing's com.android.billingclient.api.ProductDetails: a product of the stand-in
// store with its price. One-time products ("inapp") have a one-time offer; subscriptions ("subs") have
// one yearly base plan.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class ProductDetails {
    private final String productId;
    private final PricingPhase price;
    private final boolean subscription;

    ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.subscription = BillingClient.ProductType.SUBS.equals(productType);
        // The stand-in store's price list, in micros of US dollars.
        long micros = "premium_subscription".equals(productId) ? 9_990_000L : "premium".equals(productId)
                ? 19_990_000L : "tip_2".equals(productId) ? 2_990_000L : "tip_3".equals(productId) ? 4_990_000L : 990_000L;
        this.price = new PricingPhase(micros);
    }

    public String getProductId() {
        return productId;
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return subscription ? null : new OneTimePurchaseOfferDetails(price);
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscription ? Collections.singletonList(new SubscriptionOfferDetails(productId, price)) : null;
    }

    public static final class OneTimePurchaseOfferDetails {
        private final PricingPhase price;

        OneTimePurchaseOfferDetails(PricingPhase price) {
            this.price = price;
        }

        public String getFormattedPrice() {
            return price.getFormattedPrice();
        }
    }

    public static final class SubscriptionOfferDetails {
        private final String productId;
        private final PricingPhase price;

        SubscriptionOfferDetails(String productId, PricingPhase price) {
            this.productId = productId;
            this.price = price;
        }

        /** The base plan itself: no special offer. */
        public String getOfferId() {
            return null;
        }

        public String getBasePlanId() {
            // Every subscription here has this same base plan and a token made from its product
            // ID, while Play Billing returns the store's plans and opaque tokens.
            return "yearly-subscription";
        }

        public String getOfferToken() {
            return productId + ":yearly-subscription";
        }

        public PricingPhases getPricingPhases() {
            return new PricingPhases(Collections.singletonList(price));
        }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> pricingPhaseList;

        PricingPhases(List<PricingPhase> pricingPhaseList) {
            this.pricingPhaseList = pricingPhaseList;
        }

        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }

    public static final class PricingPhase {
        private final long priceAmountMicros;

        PricingPhase(long priceAmountMicros) {
            this.priceAmountMicros = priceAmountMicros;
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getPriceCurrencyCode() {
            // Always USD in US format here, while Play Billing gives the store's currency and a
            // locale-formatted price.
            return "USD";
        }

        public String getFormattedPrice() {
            return String.format(Locale.US, "$%.2f", priceAmountMicros / 1_000_000.0);
        }
    }
}
