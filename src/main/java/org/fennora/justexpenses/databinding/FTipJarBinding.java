/*
 * Gives typed access to the views of the f_tip_jar layout. inflate builds the layout and bind
 * looks up each id in order, throwing a NullPointerException that names the first id it cannot
 * find. Seven views are reachable under two field names that refer to the same object. The public
 * constructor fills one name of each pair and leaves animation, container, icon and txtView1 null.
 */
package org.fennora.justexpenses.databinding;

import androidx.viewbinding.ViewBindings;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import org.fennora.justexpenses.R;

public final class FTipJarBinding {
    public final ConstraintLayout rootView;
    public final AppBarLayout appBar;
    /**
     * The private constructor makes these pairs the same reference: appBar/appBarLayout,
     * card1/tipOneCard, card2/tipTwoCard, card3/tipThreeCard, txtView2/tipOneText,
     * txtView3/tipTwoText and txtView4/tipThreeText.
     */
    public final AppBarLayout appBarLayout;
    public final LottieAnimationView animation;
    public final CardView card1;
    public final CardView tipOneCard;
    public final CardView card2;
    public final CardView tipTwoCard;
    public final CardView card3;
    public final CardView tipThreeCard;
    public final FrameLayout container;
    public final ImageView icon;
    public final MaterialToolbar toolbar;
    public final TextView txtView1;
    public final TextView txtView2;
    public final TextView tipOneText;
    public final TextView txtView3;
    public final TextView tipTwoText;
    public final TextView txtView4;
    public final TextView tipThreeText;
    
    /**
     * Each argument lands in the slot of its pair, so tipOneText becomes txtView2 and tipThreeText
     * becomes txtView4. animation, container, icon and txtView1 receive null.
     */
    public FTipJarBinding(final ConstraintLayout rootView, final AppBarLayout appBarLayout,
            final CardView tipOneCard, final CardView tipTwoCard, final CardView tipThreeCard,
            final MaterialToolbar toolbar, final TextView tipOneText, final TextView tipTwoText,
            final TextView tipThreeText) {
        this(rootView, appBarLayout, null, tipOneCard, tipTwoCard, tipThreeCard, null, null, toolbar,
                null, tipOneText, tipTwoText, tipThreeText);
    }

    private FTipJarBinding(final ConstraintLayout rootView,
            final AppBarLayout appBar,
            final LottieAnimationView animation, final CardView card1,
            final CardView card2, final CardView card3,
            final FrameLayout container, final ImageView icon,
            final MaterialToolbar toolbar, final TextView txtView1,
            final TextView txtView2, final TextView txtView3,
            final TextView txtView4) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.appBarLayout = this.appBar;
        this.animation = animation;
        this.card1 = card1;
        this.tipOneCard = this.card1;
        this.card2 = card2;
        this.tipTwoCard = this.card2;
        this.card3 = card3;
        this.tipThreeCard = this.card3;
        this.container = container;
        this.icon = icon;
        this.toolbar = toolbar;
        this.txtView1 = txtView1;
        this.txtView2 = txtView2;
        // tipOneText is txtView2, found under tip_text_2. The tip text names run one index behind
        // the ids: tipTwoText is tip_text_3 and tipThreeText is tip_text_4. txtView1, from
        // tip_text_1, has no second name.
        this.tipOneText = this.txtView2;
        this.txtView3 = txtView3;
        this.tipTwoText = this.txtView3;
        this.txtView4 = txtView4;
        this.tipThreeText = this.txtView4;
    }
    
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    public static FTipJarBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.f_tip_jar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    /**
     * Each step stores id before its lookup, so a null result leaves id naming the missing view,
     * and no later id is searched.
     */
    public static FTipJarBinding bind(final View rootView) {
        // On the first missing view the block is left and id names that view.
        int id;
        missingId: {
            id = R.id.app_bar;
            final AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            id = R.id.card_1;
            final CardView card1 = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (card1 == null) {
                break missingId;
            }
            id = R.id.card_2;
            final CardView card2 = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (card2 == null) {
                break missingId;
            }
            id = R.id.card_3;
            final CardView card3 = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (card3 == null) {
                break missingId;
            }
            // The container field comes from the id tip_jar_container.
            id = R.id.tip_jar_container;
            final FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            // The Lottie view is looked up under R.id.imageView. If that id holds a different view
            // class, the cast throws ClassCastException.
            id = R.id.imageView;
            final LottieAnimationView animation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (animation == null) {
                break missingId;
            }
            id = R.id.icon;
            final ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.toolbar;
            final MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.tip_text_1;
            final TextView txtView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtView1 == null) {
                break missingId;
            }
            id = R.id.tip_text_2;
            final TextView txtView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtView2 == null) {
                break missingId;
            }
            id = R.id.tip_text_3;
            final TextView txtView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtView3 == null) {
                break missingId;
            }
            id = R.id.tip_text_4;
            final TextView txtView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtView4 == null) {
                break missingId;
            }
            // Reached only when all twelve lookups succeeded. The cast requires the root to be a
            // ConstraintLayout.
            return new FTipJarBinding((ConstraintLayout) rootView, appBar, animation, card1, card2,
                    card3, container, icon, toolbar, txtView1, txtView2, txtView3, txtView4);
        }
        // After a break, id holds the missing view's id, and getResourceName turns it into the
        // name appended to the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
