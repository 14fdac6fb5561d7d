package org.fennora.justexpenses.databinding;

import F0.a_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.materialswitch.MaterialSwitch;

import org.fennora.justexpenses.R;

/**
 * Holds typed references to the views of R.layout.f_settings. The constructor is private, so
 * instances come only from bind, and inflate also goes through bind.
 */
public final class FSettingsBinding {
    /**
     * This is the view passed to bind, cast to ConstraintLayout, and it is reached only through
     * getRoot.
     */
    private final ConstraintLayout rootView;
    /**
     * Row, icon and text fields are ordered by the string order of their names (1, 10 to 16, then
     * 2 to 9), so settingRow10 follows settingRow1.
     */
    public final ConstraintLayout settingRow1;
    public final ConstraintLayout settingRow10;
    public final ConstraintLayout settingRow11;
    public final ConstraintLayout settingRow12;
    public final ConstraintLayout settingRow13;
    public final ConstraintLayout settingRow14;
    public final ConstraintLayout settingRow15;
    public final ConstraintLayout settingRow16;
    public final ConstraintLayout settingRow2;
    public final ConstraintLayout settingRow3;
    public final ConstraintLayout settingRow4;
    public final ConstraintLayout settingRow5;
    public final ConstraintLayout settingRow6;
    public final ConstraintLayout settingRow7;
    public final ConstraintLayout settingRow8;
    public final ConstraintLayout settingRow9;
    public final CardView headerCard;
    public final ImageView icon1;
    public final ImageView icon10;
    public final ImageView icon11;
    public final ImageView icon12;
    public final ImageView icon13;
    public final ImageView icon14;
    public final ImageView icon15;
    public final ImageView icon16;
    public final ImageView icon17;
    public final ImageView icon2;
    public final ImageView icon3;
    public final ImageView icon4;
    public final ImageView icon5;
    public final ImageView icon6;
    public final ImageView icon7;
    public final ImageView icon8;
    public final ImageView icon9;
    public final NestedScrollView scrollView;
    public final MaterialSwitch notificationSwitch;
    public final MaterialSwitch reminderSwitch;
    public final MaterialToolbar toolbar;
    public final TextView txtView1;
    public final TextView txtView2;
    public final TextView txtView3;
    public final TextView txtView4;
    public final TextView txtView5;
    public final TextView txtView6;
    public final TextView txtView7;
    public final TextView txtView8;
    
    /**
     * Parameters are positional and many share a type. Swapping two ConstraintLayout, ImageView or
     * TextView arguments still compiles and binds the wrong view to a field, so the call in bind
     * must keep this exact order.
     */
    private FSettingsBinding(final ConstraintLayout rootView,
            final ConstraintLayout settingRow1,
            final ConstraintLayout settingRow10,
            final ConstraintLayout settingRow11,
            final ConstraintLayout settingRow12,
            final ConstraintLayout settingRow13,
            final ConstraintLayout settingRow14,
            final ConstraintLayout settingRow15,
            final ConstraintLayout settingRow16,
            final ConstraintLayout settingRow2,
            final ConstraintLayout settingRow3,
            final ConstraintLayout settingRow4,
            final ConstraintLayout settingRow5,
            final ConstraintLayout settingRow6,
            final ConstraintLayout settingRow7,
            final ConstraintLayout settingRow8,
            final ConstraintLayout settingRow9,
            final CardView headerCard, final ImageView icon1,
            final ImageView icon10, final ImageView icon11,
            final ImageView icon12, final ImageView icon13,
            final ImageView icon14, final ImageView icon15,
            final ImageView icon16, final ImageView icon17,
            final ImageView icon2, final ImageView icon3,
            final ImageView icon4, final ImageView icon5,
            final ImageView icon6, final ImageView icon7,
            final ImageView icon8, final ImageView icon9,
            final NestedScrollView scrollView,
            final MaterialSwitch notificationSwitch,
            final MaterialSwitch reminderSwitch,
            final MaterialToolbar toolbar,
            final TextView txtView1, final TextView txtView2,
            final TextView txtView3, final TextView txtView4,
            final TextView txtView5, final TextView txtView6,
            final TextView txtView7, final TextView txtView8) {
        this.rootView = rootView;
        this.settingRow1 = settingRow1;
        this.settingRow10 = settingRow10;
        this.settingRow11 = settingRow11;
        this.settingRow12 = settingRow12;
        this.settingRow13 = settingRow13;
        this.settingRow14 = settingRow14;
        this.settingRow15 = settingRow15;
        this.settingRow16 = settingRow16;
        this.settingRow2 = settingRow2;
        this.settingRow3 = settingRow3;
        this.settingRow4 = settingRow4;
        this.settingRow5 = settingRow5;
        this.settingRow6 = settingRow6;
        this.settingRow7 = settingRow7;
        this.settingRow8 = settingRow8;
        this.settingRow9 = settingRow9;
        this.headerCard = headerCard;
        this.icon1 = icon1;
        this.icon10 = icon10;
        this.icon11 = icon11;
        this.icon12 = icon12;
        this.icon13 = icon13;
        this.icon14 = icon14;
        this.icon15 = icon15;
        this.icon16 = icon16;
        this.icon17 = icon17;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.icon6 = icon6;
        this.icon7 = icon7;
        this.icon8 = icon8;
        this.icon9 = icon9;
        this.scrollView = scrollView;
        this.notificationSwitch = notificationSwitch;
        this.reminderSwitch = reminderSwitch;
        this.toolbar = toolbar;
        this.txtView1 = txtView1;
        this.txtView2 = txtView2;
        this.txtView3 = txtView3;
        this.txtView4 = txtView4;
        this.txtView5 = txtView5;
        this.txtView6 = txtView6;
        this.txtView7 = txtView7;
        this.txtView8 = txtView8;
    }
    
    /**
     * Returns the view given to bind. After inflate it is the freshly inflated root, whether or
     * not it was attached.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    /**
     * Passing false to the inflater keeps attaching as a separate step. When parent is non-null it
     * still supplies layout params to the root. With attachToParent true, parent must not be null,
     * or addView throws NullPointerException.
     */
    public static FSettingsBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.f_settings, parent, false);
        if (attachToParent) {
            // The root is added before bind runs, so if a view is missing the exception leaves it
            // already attached to parent.
            parent.addView(root);
        }
        return bind(root);
    }
    
    /**
     * Every view here is required; a null lookup for any id ends in an exception. rootView must be
     * a ConstraintLayout, but that cast happens only in the final return, after all child lookups
     * have passed.
     */
    public static FSettingsBinding bind(final View rootView) {
        // On the first missing view the block is left and id names that view.
        int id;
        // On each break, id still holds the id just tried. So the message names only the first
        // missing view in lookup order, and reordering the lookups changes which id is reported
        // when several are absent.
        missingId: {
            id = R.id.setting_row_1;
            // If a view with this id exists but has another type, this cast throws
            // ClassCastException rather than the missing-view exception. The same holds for every
            // cast below.
            final ConstraintLayout settingRow1 = (ConstraintLayout) a_2.a(rootView, id);
            if (settingRow1 == null) {
                break missingId;
            }
            id = R.id.setting_row_10;
            final ConstraintLayout settingRow10 = (ConstraintLayout) a_2.a(rootView, id);
            if (settingRow10 == null) {
                break missingId;
            }
            id = R.id.setting_row_11;
            final ConstraintLayout settingRow11 = (ConstraintLayout) a_2.a(rootView, id);
            if (settingRow11 == null) {
                break missingId;
            }
            id = R.id.setting_row_12;
            final ConstraintLayout settingRow12 = (ConstraintLayout) a_2.a(rootView, id);
            if (settingRow12 == null) {
                break missingId;
            }
            id = R.id.setting_row_13;
            final ConstraintLayout settingRow13 = (ConstraintLayout) a_2.a(rootView, id);
            if (settingRow13 == null) {
                break missingId;
            }
            id = R.id.setting_row_14;
            final ConstraintLayout settingRow14 = (ConstraintLayout) a_2.a(rootView, id);
            if (settingRow14 == null) {
                break missingId;
            }
            id = R.id.setting_row_15;
            final ConstraintLayout settingRow15 = (ConstraintLayout) a_2.a(rootView, id);
            if (settingRow15 == null) {
                break missingId;
            }
            id = R.id.setting_row_16;
            final ConstraintLayout settingRow16 = (ConstraintLayout) a_2.a(rootView, id);
            if (settingRow16 == null) {
                break missingId;
            }
            id = R.id.setting_row_2;
            final ConstraintLayout settingRow2 = (ConstraintLayout) a_2.a(rootView, id);
            if (settingRow2 == null) {
                break missingId;
            }
            id = R.id.setting_row_3;
            final ConstraintLayout settingRow3 = (ConstraintLayout) a_2.a(rootView, id);
            if (settingRow3 == null) {
                break missingId;
            }
            id = R.id.setting_row_4;
            final ConstraintLayout settingRow4 = (ConstraintLayout) a_2.a(rootView, id);
            if (settingRow4 == null) {
                break missingId;
            }
            id = R.id.setting_row_5;
            final ConstraintLayout settingRow5 = (ConstraintLayout) a_2.a(rootView, id);
            if (settingRow5 == null) {
                break missingId;
            }
            id = R.id.setting_row_6;
            final ConstraintLayout settingRow6 = (ConstraintLayout) a_2.a(rootView, id);
            if (settingRow6 == null) {
                break missingId;
            }
            id = R.id.setting_row_7;
            final ConstraintLayout settingRow7 = (ConstraintLayout) a_2.a(rootView, id);
            if (settingRow7 == null) {
                break missingId;
            }
            id = R.id.setting_row_8;
            final ConstraintLayout settingRow8 = (ConstraintLayout) a_2.a(rootView, id);
            if (settingRow8 == null) {
                break missingId;
            }
            id = R.id.setting_row_9;
            final ConstraintLayout settingRow9 = (ConstraintLayout) a_2.a(rootView, id);
            if (settingRow9 == null) {
                break missingId;
            }
            id = R.id.header_card;
            final CardView headerCard = (CardView) a_2.a(rootView, id);
            if (headerCard == null) {
                break missingId;
            }
            id = R.id.icon_1;
            final ImageView icon1 = (ImageView) a_2.a(rootView, id);
            if (icon1 == null) {
                break missingId;
            }
            id = R.id.icon_10;
            final ImageView icon10 = (ImageView) a_2.a(rootView, id);
            if (icon10 == null) {
                break missingId;
            }
            id = R.id.icon_11;
            final ImageView icon11 = (ImageView) a_2.a(rootView, id);
            if (icon11 == null) {
                break missingId;
            }
            id = R.id.icon_12;
            final ImageView icon12 = (ImageView) a_2.a(rootView, id);
            if (icon12 == null) {
                break missingId;
            }
            id = R.id.icon_13;
            final ImageView icon13 = (ImageView) a_2.a(rootView, id);
            if (icon13 == null) {
                break missingId;
            }
            id = R.id.icon_14;
            final ImageView icon14 = (ImageView) a_2.a(rootView, id);
            if (icon14 == null) {
                break missingId;
            }
            // icon15 is looked up under R.id.imageView, not under an icon_15 id. FShareAppBinding
            // and FTipJarBinding also use R.id.imageView for their own views, so a change to that
            // id affects all three.
            id = R.id.imageView;
            final ImageView icon15 = (ImageView) a_2.a(rootView, id);
            if (icon15 == null) {
                break missingId;
            }
            id = R.id.icon_16;
            final ImageView icon16 = (ImageView) a_2.a(rootView, id);
            if (icon16 == null) {
                break missingId;
            }
            id = R.id.icon_17;
            final ImageView icon17 = (ImageView) a_2.a(rootView, id);
            if (icon17 == null) {
                break missingId;
            }
            id = R.id.icon_2;
            final ImageView icon2 = (ImageView) a_2.a(rootView, id);
            if (icon2 == null) {
                break missingId;
            }
            id = R.id.icon_3;
            final ImageView icon3 = (ImageView) a_2.a(rootView, id);
            if (icon3 == null) {
                break missingId;
            }
            id = R.id.icon_4;
            final ImageView icon4 = (ImageView) a_2.a(rootView, id);
            if (icon4 == null) {
                break missingId;
            }
            id = R.id.icon_5;
            final ImageView icon5 = (ImageView) a_2.a(rootView, id);
            if (icon5 == null) {
                break missingId;
            }
            id = R.id.icon_6;
            final ImageView icon6 = (ImageView) a_2.a(rootView, id);
            if (icon6 == null) {
                break missingId;
            }
            id = R.id.icon_7;
            final ImageView icon7 = (ImageView) a_2.a(rootView, id);
            if (icon7 == null) {
                break missingId;
            }
            id = R.id.icon_8;
            final ImageView icon8 = (ImageView) a_2.a(rootView, id);
            if (icon8 == null) {
                break missingId;
            }
            id = R.id.icon_9;
            final ImageView icon9 = (ImageView) a_2.a(rootView, id);
            if (icon9 == null) {
                break missingId;
            }
            id = R.id.scroll_view;
            final NestedScrollView scrollView = (NestedScrollView) a_2.a(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            // The two switches are separate required views. If either id is absent, binding fails
            // even though the other exists.
            id = R.id.notification_switch;
            final MaterialSwitch notificationSwitch = (MaterialSwitch) a_2.a(rootView, id);
            if (notificationSwitch == null) {
                break missingId;
            }
            id = R.id.reminder_switch;
            final MaterialSwitch reminderSwitch = (MaterialSwitch) a_2.a(rootView, id);
            if (reminderSwitch == null) {
                break missingId;
            }
            id = R.id.toolbar;
            final MaterialToolbar toolbar = (MaterialToolbar) a_2.a(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.txt_view_1;
            final TextView txtView1 = (TextView) a_2.a(rootView, id);
            if (txtView1 == null) {
                break missingId;
            }
            id = R.id.txt_view_2;
            final TextView txtView2 = (TextView) a_2.a(rootView, id);
            if (txtView2 == null) {
                break missingId;
            }
            id = R.id.txt_view_3;
            final TextView txtView3 = (TextView) a_2.a(rootView, id);
            if (txtView3 == null) {
                break missingId;
            }
            id = R.id.txt_view_4;
            final TextView txtView4 = (TextView) a_2.a(rootView, id);
            if (txtView4 == null) {
                break missingId;
            }
            id = R.id.txt_view_5;
            final TextView txtView5 = (TextView) a_2.a(rootView, id);
            if (txtView5 == null) {
                break missingId;
            }
            id = R.id.txt_view_6;
            final TextView txtView6 = (TextView) a_2.a(rootView, id);
            if (txtView6 == null) {
                break missingId;
            }
            id = R.id.txt_view_7;
            final TextView txtView7 = (TextView) a_2.a(rootView, id);
            if (txtView7 == null) {
                break missingId;
            }
            id = R.id.txt_view_8;
            final TextView txtView8 = (TextView) a_2.a(rootView, id);
            if (txtView8 == null) {
                break missingId;
            }
            // The argument order must mirror the constructor's parameter order, which is string
            // order and not numeric order.
            return new FSettingsBinding((ConstraintLayout) rootView, settingRow1, settingRow10,
                    settingRow11, settingRow12, settingRow13, settingRow14, settingRow15,
                    settingRow16, settingRow2, settingRow3, settingRow4, settingRow5, settingRow6,
                    settingRow7, settingRow8, settingRow9, headerCard, icon1, icon10, icon11,
                    icon12, icon13, icon14, icon15, icon16, icon17, icon2, icon3, icon4, icon5,
                    icon6, icon7, icon8, icon9, scrollView, notificationSwitch, reminderSwitch,
                    toolbar, txtView1, txtView2, txtView3, txtView4, txtView5, txtView6, txtView7,
                    txtView8);
        }
        // This line is reached only through a break, so id is always one of the ids above.
        // getResourceName returns the "package:type/entry" form, so the message ends in something
        // like "id/setting_row_1". It throws Resources.NotFoundException for an id that has no
        // name.
        final String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as NullPointerException, not IllegalStateException, so a caller
        // handling it must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
