package unnamed;

import android.widget.TextView;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import org.fennora.justexpenses.app.misc.BaseFragment;
import org.fennora.justexpenses.databinding.FTipJarBinding;
import org.fennora.justexpenses.features.settings.tip_jar.TipJarFragment;

/**
 * One callback serving several tip jar events: action picks the branch, and that branch decides
 * what type obj must be.
 */
public final class TipJarCallback implements ClickCallback {
    public final int action;
    public final TipJarFragment fragment;

    public TipJarCallback(TipJarFragment tipJarFragment, int i) {
        this.action = i;
        this.fragment = tipJarFragment;
    }

    @Override // unnamed.ClickCallback
    public final Object invoke(final Object obj) {
        la2 unit = la2.a;
        final TipJarFragment fragment = this.fragment;
        switch (this.action) {
            case 0:
                // The throwable is dereferenced directly here, so obj must not be null; a null
                // message is shown as an empty string.
                Throwable error = (Throwable) obj;
                String message = error.getMessage();
                BaseFragment.showMessage(fragment, message != null ? message : "");
                return unit;
            case 1:
                // This launches the purchase for the third tip. If tipProductThree is still null
                // because action 9 has not stored it, nothing is launched and the branch ends in
                // throw null.
                pi client = (pi) obj;
                kj1 productDetails = fragment.tipProductThree;
                if (productDetails != null) {
                    fragment.launchBillingFlow(client, productDetails);
                    return unit;
                }
                ss0.K("tip3");
                throw null;
            case 2:
                // Unlike actions 0 and 4, a null throwable is accepted here and shows an empty
                // message.
                Throwable error2 = (Throwable) obj;
                String message2 = "";
                if (error2 != null) {
                    String errorMessage2 = error2.getMessage();
                    if (errorMessage2 != null) {
                        message2 = errorMessage2;
                    }
                }
                BaseFragment.showMessage(fragment, message2);
                return unit;
            case 3:
                // Actions 3 and default do the same work, and any action outside 0 to 10 lands in
                // default.
                List purchases = (List) obj;
                fragment.consumePurchases(purchases);
                return unit;
            case 4:
                // Same contract as action 0: obj must be a non-null Throwable.
                Throwable error3 = (Throwable) obj;
                String message3 = error3.getMessage();
                BaseFragment.showMessage(fragment, message3 != null ? message3 : "");
                return unit;
            case 5:
                pi client2 = (pi) obj;
                kj1 productDetails2 = fragment.tipProductTwo;
                if (productDetails2 != null) {
                    fragment.launchBillingFlow(client2, productDetails2);
                    return unit;
                }
                ss0.K("tip2");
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
                pi client3 = (pi) obj;
                kj1 productDetails3 = fragment.tipProductOne;
                if (productDetails3 != null) {
                    fragment.launchBillingFlow(client3, productDetails3);
                    return unit;
                }
                ss0.K("tip1");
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
                // tip_2 and tip_3 must all be present, matched on c with the first match winning.
                // If one is missing, NoSuchElementException is thrown: fields already assigned
                // stay set, and no text is updated.
                final List list = (List) obj;
                if (!list.isEmpty()) {
                    Iterator iterator2 = list.iterator();
                    kj1 next;
                    do {
                        if (!iterator2.hasNext()) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        next = (kj1) iterator2.next();
                    } while (!ss0.a(next.c, "tip_1"));
                    fragment.tipProductOne = next;
                    Iterator iterator3 = list.iterator();
                    kj1 next2;
                    do {
                        if (!iterator3.hasNext()) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        next2 = (kj1) iterator3.next();
                    } while (!ss0.a(next2.c, "tip_2"));
                    fragment.tipProductTwo = next2;
                    Iterator iterator4 = list.iterator();
                    kj1 next3;
                    do {
                        if (!iterator4.hasNext()) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        next3 = (kj1) iterator4.next();
                    } while (!ss0.a(next3.c, "tip_3"));
                    fragment.tipProductThree = next3;
                    FTipJarBinding fTipJarBinding = fragment.binding;
                    TextView textView = fTipJarBinding.tipOneText;
                    kj1 productDetails4 = fragment.tipProductOne;
                    if (productDetails4 == null) {
                        ss0.K("tip1");
                        throw null;
                    }
                    // A product without a label clears its text, because setText receives null.
                    TipLabel label = productDetails4.a();
                    textView.setText(label != null ? label.text : null);
                    FTipJarBinding fTipJarBinding2 = fragment.binding;
                    TextView textView2 = fTipJarBinding2.tipTwoText;
                    kj1 productDetails5 = fragment.tipProductTwo;
                    if (productDetails5 == null) {
                        ss0.K("tip2");
                        throw null;
                    }
                    TipLabel label2 = productDetails5.a();
                    textView2.setText(label2 != null ? label2.text : null);
                    FTipJarBinding fTipJarBinding3 = fragment.binding;
                    TextView textView3 = fTipJarBinding3.tipThreeText;
                    kj1 productDetails6 = fragment.tipProductThree;
                    if (productDetails6 == null) {
                        ss0.K("tip3");
                        throw null;
                    }
                    TipLabel label3 = productDetails6.a();
                    textView3.setText(label3 != null ? label3.text : null);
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
                List purchases2 = (List) obj;
                fragment.consumePurchases(purchases2);
                return unit;
        }
    }
}
