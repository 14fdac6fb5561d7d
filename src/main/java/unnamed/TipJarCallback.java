/*
 * Routes one callback to a tip jar fragment, with the branch chosen by the action code fixed at
 * construction, so one class serves error, purchase-launch, product-list and purchase-consumption
 * callbacks. The fragment is shared state: action 9 stores the three product details on it and
 * fills the price labels, and actions 7, 5 and 1 later read those fields to start a billing flow
 * for the first, second and third tip. Each branch either returns Unit.INSTANCE or throws.
 */
package unnamed;

import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.fennora.justexpenses.app.misc.BaseFragment;
import org.fennora.justexpenses.databinding.FTipJarBinding;
import org.fennora.justexpenses.features.settings.tip_jar.TipJarFragment;

public final class TipJarCallback {
    /**
     * Selects the branch in invoke; 0 to 10 have their own cases, and any other value consumes
     * purchases as 3 does.
     */
    public final int action;
    /**
     * Target of every branch; its tip product fields are written by action 9 and read by actions
     * 1, 5 and 7.
     */
    public final TipJarFragment fragment;

    public TipJarCallback(TipJarFragment tipJarFragment, int i) {
        this.action = i;
        this.fragment = tipJarFragment;
    }

    /**
     * The argument's type depends on the action: a Throwable for 0, 2, 4, 6, 8 and 10, a
     * BillingClient for 1, 5 and 7, and a List for 3, 9 and the default. A mismatched argument
     * fails with ClassCastException at the cast.
     */
    public final Object invoke(final Object obj) {
        Unit unit = Unit.INSTANCE;
        final TipJarFragment fragment = this.fragment;
        switch (this.action) {
            case 0:
                // Unlike actions 2, 6, 8 and 10, this calls getMessage on the error directly, so a
                // null argument raises NullPointerException; only a null message falls back to the
                // empty string.
                Throwable error = (Throwable) obj;
                String message = error.getMessage();
                BaseFragment.showMessage(fragment, message != null ? message : "");
                return unit;
            case 1:
                BillingClient client = (BillingClient) obj;
                // Reads the product that action 9 stored under tip_3. If action 9 has not run yet,
                // the field is null and the Kotlin helper below throws
                // UninitializedPropertyAccessException naming tip3.
                ProductDetails productDetails = fragment.tipProductThree;
                if (productDetails != null) {
                    fragment.launchBillingFlow(client, productDetails);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("tip3");
                // Never reached, since the helper always throws; this statement only ends the
                // branch.
                throw null;
            case 2:
                Throwable error2 = (Throwable) obj;
                String message2 = "";
                // A null error is accepted here and, like a null message, yields an empty message.
                if (error2 != null) {
                    String errorMessage2 = error2.getMessage();
                    if (errorMessage2 != null) {
                        message2 = errorMessage2;
                    }
                }
                BaseFragment.showMessage(fragment, message2);
                return unit;
            case 3:
                List purchases = (List) obj;
                // Same handling as the default branch.
                fragment.consumePurchases(purchases);
                return unit;
            case 4:
                // Calls getMessage without a null check, as in action 0.
                Throwable error3 = (Throwable) obj;
                String message3 = error3.getMessage();
                BaseFragment.showMessage(fragment, message3 != null ? message3 : "");
                return unit;
            case 5:
                BillingClient client2 = (BillingClient) obj;
                // Same as action 1, but for the tip_2 product; throws naming tip2 if action 9 has
                // not stored it.
                ProductDetails productDetails2 = fragment.tipProductTwo;
                if (productDetails2 != null) {
                    fragment.launchBillingFlow(client2, productDetails2);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("tip2");
                throw null;
            case 6:
                Throwable error4 = (Throwable) obj;
                String message4 = "";
                if (error4 != null) {
                    String errorMessage4 = error4.getMessage();
                    if (errorMessage4 != null) {
                        message4 = errorMessage4;
                    }
                }
                BaseFragment.showMessage(fragment, message4);
                return unit;
            case 7:
                BillingClient client3 = (BillingClient) obj;
                // Same as action 1, but for the tip_1 product.
                ProductDetails productDetails3 = fragment.tipProductOne;
                if (productDetails3 != null) {
                    fragment.launchBillingFlow(client3, productDetails3);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("tip1");
                throw null;
            case 8:
                Throwable error5 = (Throwable) obj;
                String message5 = "";
                if (error5 != null) {
                    String errorMessage5 = error5.getMessage();
                    if (errorMessage5 != null) {
                        message5 = errorMessage5;
                    }
                }
                BaseFragment.showMessage(fragment, message5);
                return unit;
            case 9:
                // An empty list leaves the stored products and labels untouched. Otherwise tip_1,
                // tip_2 and tip_3 must all be present, matched on the id with the first match winning.
                // If one is missing, NoSuchElementException is thrown: fields already assigned
                // stay set, and no text is updated.
                final List list = (List) obj;
                if (!list.isEmpty()) {
                    // Each of the three searches restarts from the head of the list, so list order
                    // does not matter: for [tip_2, tip_1, tip_3] the searches find tip_1 at index
                    // 1, tip_2 at 0 and tip_3 at 2.
                    Iterator iterator2 = list.iterator();
                    ProductDetails next;
                    do {
                        if (!iterator2.hasNext()) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        next = (ProductDetails) iterator2.next();
                    } while (!Intrinsics.areEqual(next.getProductId(), "tip_1"));
                    // Assigned before the next search starts, which is why a later missing id
                    // leaves this field set.
                    fragment.tipProductOne = next;
                    Iterator iterator3 = list.iterator();
                    ProductDetails next2;
                    do {
                        if (!iterator3.hasNext()) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        next2 = (ProductDetails) iterator3.next();
                    } while (!Intrinsics.areEqual(next2.getProductId(), "tip_2"));
                    fragment.tipProductTwo = next2;
                    Iterator iterator4 = list.iterator();
                    ProductDetails next3;
                    do {
                        if (!iterator4.hasNext()) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        next3 = (ProductDetails) iterator4.next();
                    } while (!Intrinsics.areEqual(next3.getProductId(), "tip_3"));
                    fragment.tipProductThree = next3;
                    // The binding is read straight off the fragment; if it were null, the
                    // NullPointerException would come after all three products were already
                    // stored.
                    FTipJarBinding fTipJarBinding = fragment.binding;
                    TextView textView = fTipJarBinding.tipOneText;
                    ProductDetails productDetails4 = fragment.tipProductOne;
                    if (productDetails4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tip1");
                        throw null;
                    }
                    ProductDetails.OneTimePurchaseOfferDetails label = productDetails4.getOneTimePurchaseOfferDetails();
                    // Shows the formatted price of the one-time offer, or passes null text when
                    // the product has no such offer.
                    textView.setText(label != null ? label.getFormattedPrice() : null);
                    FTipJarBinding fTipJarBinding2 = fragment.binding;
                    TextView textView2 = fTipJarBinding2.tipTwoText;
                    ProductDetails productDetails5 = fragment.tipProductTwo;
                    if (productDetails5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tip2");
                        throw null;
                    }
                    ProductDetails.OneTimePurchaseOfferDetails label2 = productDetails5.getOneTimePurchaseOfferDetails();
                    textView2.setText(label2 != null ? label2.getFormattedPrice() : null);
                    FTipJarBinding fTipJarBinding3 = fragment.binding;
                    TextView textView3 = fTipJarBinding3.tipThreeText;
                    ProductDetails productDetails6 = fragment.tipProductThree;
                    if (productDetails6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tip3");
                        throw null;
                    }
                    ProductDetails.OneTimePurchaseOfferDetails label3 = productDetails6.getOneTimePurchaseOfferDetails();
                    textView3.setText(label3 != null ? label3.getFormattedPrice() : null);
                }
                return unit;
            case 10:
                Throwable error6 = (Throwable) obj;
                String message6 = "";
                if (error6 != null) {
                    String errorMessage6 = error6.getMessage();
                    if (errorMessage6 != null) {
                        message6 = errorMessage6;
                    }
                }
                BaseFragment.showMessage(fragment, message6);
                return unit;
            default:
                // Any action outside 0 to 10 lands here and consumes the purchases, as action 3
                // does.
                List purchases2 = (List) obj;
                fragment.consumePurchases(purchases2);
                return unit;
        }
    }
}
