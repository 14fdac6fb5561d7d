/*
 * Gives typed access to the views of the f_settings layout, so callers read fields instead of
 * looking up ids themselves. inflate builds the layout and hands its root to bind. bind searches
 * the root for every listed id in a fixed order and throws a NullPointerException naming the first
 * id it cannot find. The views found reach the object in two steps: the private constructor fills
 * the final fields, then setViews fills the ten mutable ones. A second public constructor accepts
 * nine of those mutable views directly and leaves every other field null.
 */
package org.fennora.justexpenses.databinding;

import androidx.viewbinding.ViewBindings;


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

public final class FSettingsBinding {
    /**
     * The layout's top view, returned by getRoot. bind casts the root it is given to
     * ConstraintLayout, so a root of any other type fails there with ClassCastException.
     */
    private final ConstraintLayout rootView;
    // Views the settings screen reads (SettingsFragment, SettingsClickListener); set by bind.
    public MaterialSwitch sAppLock;
    public MaterialSwitch sReminder;
    public MaterialSwitch sHaptic;
    /**
     * cImportExport and iv are held as plain View, so bind accepts any view class under their ids,
     * and a caller that needs more must cast.
     */
    public View cImportExport;
    public View iv;
    public ImageView ivCsvIconExport;
    public TextView tvCurrentGridSize;
    public TextView tvReminderTime;
    public TextView tvCurrentTheme;
    public TextView tvDefaultAmount;
    /**
     * Each settingRowN is the view with id setting_row_N, for N from 1 to 16. The suffix of each
     * field matches its id even though the fields are declared in string order: 1, 10 to 16, then
     * 2 to 9.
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
    /**
     * iconN is looked up under icon_N for every N except 15. icon15 comes from R.id.imageView.
     */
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
    /**
     * These two switches come from notification_switch and reminder_switch, ids separate from the
     * s_app_lock, s_reminder and s_haptic switches held above.
     */
    public final MaterialSwitch notificationSwitch;
    public final MaterialSwitch reminderSwitch;
    public final MaterialToolbar toolbar;
    /**
     * txtViewN is the view with id txt_view_N, for N from 1 to 8.
     */
    public final TextView txtView1;
    public final TextView txtView2;
    public final TextView txtView3;
    public final TextView txtView4;
    public final TextView txtView5;
    public final TextView txtView6;
    public final TextView txtView7;
    public final TextView txtView8;
    
    /**
     * Fills every final field from its argument of the same name. The mutable fields stay null
     * here until setViews or the public constructor sets them. Many arguments share a type, so a
     * call that shifts one position compiles and silently puts a view in the wrong field.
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
     * Used by SettingsFragment, which looks the views up itself; the other fields stay null.
     */
    public FSettingsBinding(final ConstraintLayout rootView, final View cImportExport,
            final ImageView ivCsvIconExport, final View iv, final MaterialSwitch sAppLock,
            final MaterialSwitch sReminder, final TextView tvCurrentTheme,
            final TextView tvDefaultAmount, final TextView tvReminderTime,
            final TextView tvCurrentGridSize) {
        // Final fields can only be assigned through a constructor, so this call passes rootView
        // and null for each of the 46 other final fields. A binding built this way has null for
        // every settingRow, icon and txtView field, and for headerCard, scrollView, toolbar,
        // notificationSwitch and reminderSwitch.
        this(rootView, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null);
        // These assignments have to follow the this(...) call, which Java requires to come first.
        // sHaptic has no parameter here, so it stays null on this path.
        this.cImportExport = cImportExport;
        this.ivCsvIconExport = ivCsvIconExport;
        this.iv = iv;
        this.sAppLock = sAppLock;
        this.sReminder = sReminder;
        this.tvCurrentTheme = tvCurrentTheme;
        this.tvDefaultAmount = tvDefaultAmount;
        this.tvReminderTime = tvReminderTime;
        this.tvCurrentGridSize = tvCurrentGridSize;
    }

    /**
     * Returns the root passed to the constructor. After inflate, this is the view LayoutInflater
     * built from f_settings.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    /**
     * Builds R.layout.f_settings and binds it. attachToParent decides whether the new root is also
     * added to parent.
     */
    public static FSettingsBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // With attachToRoot false, LayoutInflater returns the layout's own root rather than
        // parent, and bind needs that root to cast and search. Passing parent still lets the
        // inflater create layout params suited to it.
        final View root = inflater.inflate(R.layout.f_settings, parent, false);
        if (attachToParent) {
            // Adding the view by hand gives the same tree as attaching during inflation, while
            // keeping the inflated root available for bind.
            parent.addView(root);
        }
        // Any missing view makes bind throw, and inflate propagates that exception.
        return bind(root);
    }
    
    /**
     * Returns a binding only when every id below is found under rootView. Each step stores the id
     * first and looks it up second, so a null result leaves id pointing at the view that is
     * missing. For example, if setting_row_3 is absent, the block exits right after setting_row_2
     * succeeds, no later id is searched, and the exception names setting_row_3.
     */
    public static FSettingsBinding bind(final View rootView) {
        // On the first missing view the block is left and id names that view.
        int id;
        missingId: {
            id = R.id.setting_row_1;
            // The cast is not checked against the layout. A view of another class under this id
            // throws ClassCastException here instead of producing the missing-view message.
            final ConstraintLayout settingRow1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (settingRow1 == null) {
                break missingId;
            }
            id = R.id.setting_row_10;
            final ConstraintLayout settingRow10 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (settingRow10 == null) {
                break missingId;
            }
            id = R.id.setting_row_11;
            final ConstraintLayout settingRow11 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (settingRow11 == null) {
                break missingId;
            }
            id = R.id.setting_row_12;
            final ConstraintLayout settingRow12 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (settingRow12 == null) {
                break missingId;
            }
            id = R.id.setting_row_13;
            final ConstraintLayout settingRow13 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (settingRow13 == null) {
                break missingId;
            }
            id = R.id.setting_row_14;
            final ConstraintLayout settingRow14 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (settingRow14 == null) {
                break missingId;
            }
            id = R.id.setting_row_15;
            final ConstraintLayout settingRow15 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (settingRow15 == null) {
                break missingId;
            }
            id = R.id.setting_row_16;
            final ConstraintLayout settingRow16 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (settingRow16 == null) {
                break missingId;
            }
            id = R.id.setting_row_2;
            final ConstraintLayout settingRow2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (settingRow2 == null) {
                break missingId;
            }
            id = R.id.setting_row_3;
            final ConstraintLayout settingRow3 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (settingRow3 == null) {
                break missingId;
            }
            id = R.id.setting_row_4;
            final ConstraintLayout settingRow4 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (settingRow4 == null) {
                break missingId;
            }
            id = R.id.setting_row_5;
            final ConstraintLayout settingRow5 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (settingRow5 == null) {
                break missingId;
            }
            id = R.id.setting_row_6;
            final ConstraintLayout settingRow6 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (settingRow6 == null) {
                break missingId;
            }
            id = R.id.setting_row_7;
            final ConstraintLayout settingRow7 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (settingRow7 == null) {
                break missingId;
            }
            id = R.id.setting_row_8;
            final ConstraintLayout settingRow8 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (settingRow8 == null) {
                break missingId;
            }
            id = R.id.setting_row_9;
            final ConstraintLayout settingRow9 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (settingRow9 == null) {
                break missingId;
            }
            id = R.id.header_card;
            final CardView headerCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (headerCard == null) {
                break missingId;
            }
            id = R.id.icon_1;
            final ImageView icon1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon1 == null) {
                break missingId;
            }
            id = R.id.icon_10;
            final ImageView icon10 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon10 == null) {
                break missingId;
            }
            id = R.id.icon_11;
            final ImageView icon11 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon11 == null) {
                break missingId;
            }
            id = R.id.icon_12;
            final ImageView icon12 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon12 == null) {
                break missingId;
            }
            id = R.id.icon_13;
            final ImageView icon13 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon13 == null) {
                break missingId;
            }
            id = R.id.icon_14;
            final ImageView icon14 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon14 == null) {
                break missingId;
            }
            // icon15 is looked up under R.id.imageView rather than an icon_N id. Renaming either
            // the field or the id would not change the other.
            id = R.id.imageView;
            final ImageView icon15 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon15 == null) {
                break missingId;
            }
            id = R.id.icon_16;
            final ImageView icon16 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon16 == null) {
                break missingId;
            }
            id = R.id.icon_17;
            final ImageView icon17 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon17 == null) {
                break missingId;
            }
            id = R.id.icon_2;
            final ImageView icon2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon2 == null) {
                break missingId;
            }
            id = R.id.icon_3;
            final ImageView icon3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon3 == null) {
                break missingId;
            }
            id = R.id.icon_4;
            final ImageView icon4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon4 == null) {
                break missingId;
            }
            id = R.id.icon_5;
            final ImageView icon5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon5 == null) {
                break missingId;
            }
            id = R.id.icon_6;
            final ImageView icon6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon6 == null) {
                break missingId;
            }
            id = R.id.icon_7;
            final ImageView icon7 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon7 == null) {
                break missingId;
            }
            id = R.id.icon_8;
            final ImageView icon8 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon8 == null) {
                break missingId;
            }
            id = R.id.icon_9;
            final ImageView icon9 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon9 == null) {
                break missingId;
            }
            id = R.id.scroll_view;
            final NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.notification_switch;
            final MaterialSwitch notificationSwitch = (MaterialSwitch) ViewBindings.findChildViewById(rootView, id);
            if (notificationSwitch == null) {
                break missingId;
            }
            id = R.id.reminder_switch;
            final MaterialSwitch reminderSwitch = (MaterialSwitch) ViewBindings.findChildViewById(rootView, id);
            if (reminderSwitch == null) {
                break missingId;
            }
            id = R.id.toolbar;
            final MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.txt_view_1;
            final TextView txtView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtView1 == null) {
                break missingId;
            }
            id = R.id.txt_view_2;
            final TextView txtView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtView2 == null) {
                break missingId;
            }
            id = R.id.txt_view_3;
            final TextView txtView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtView3 == null) {
                break missingId;
            }
            id = R.id.txt_view_4;
            final TextView txtView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtView4 == null) {
                break missingId;
            }
            id = R.id.txt_view_5;
            final TextView txtView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtView5 == null) {
                break missingId;
            }
            id = R.id.txt_view_6;
            final TextView txtView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtView6 == null) {
                break missingId;
            }
            id = R.id.txt_view_7;
            final TextView txtView7 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtView7 == null) {
                break missingId;
            }
            id = R.id.txt_view_8;
            final TextView txtView8 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtView8 == null) {
                break missingId;
            }
            // From here on, the generic findChildViewById takes its type from the variable, so no
            // cast is written. A view of the wrong class still fails at the assignment with
            // ClassCastException.
            id = R.id.s_app_lock;
            final MaterialSwitch sAppLock = ViewBindings.findChildViewById(rootView, id);
            if (sAppLock == null) {
                break missingId;
            }
            id = R.id.s_reminder;
            final MaterialSwitch sReminder = ViewBindings.findChildViewById(rootView, id);
            if (sReminder == null) {
                break missingId;
            }
            id = R.id.s_haptic;
            final MaterialSwitch sHaptic = ViewBindings.findChildViewById(rootView, id);
            if (sHaptic == null) {
                break missingId;
            }
            // cImportExport and iv are requested as plain View, so any view class under these ids
            // passes this check.
            id = R.id.c_import_export;
            final View cImportExport = ViewBindings.findChildViewById(rootView, id);
            if (cImportExport == null) {
                break missingId;
            }
            id = R.id.iv;
            final View iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }
            id = R.id.iv_csv_icon_export;
            final ImageView ivCsvIconExport = ViewBindings.findChildViewById(rootView, id);
            if (ivCsvIconExport == null) {
                break missingId;
            }
            id = R.id.tv_current_grid_size;
            final TextView tvCurrentGridSize = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentGridSize == null) {
                break missingId;
            }
            id = R.id.tv_reminder_time;
            final TextView tvReminderTime = ViewBindings.findChildViewById(rootView, id);
            if (tvReminderTime == null) {
                break missingId;
            }
            id = R.id.tv_current_theme;
            final TextView tvCurrentTheme = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentTheme == null) {
                break missingId;
            }
            id = R.id.tv_default_amount;
            final TextView tvDefaultAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvDefaultAmount == null) {
                break missingId;
            }
            // Reached only when every lookup has returned a view. The final views go through the
            // constructor and the ten mutable ones through setViews. setViews has three
            // MaterialSwitch and four TextView parameters in a row, so swapping two of them would
            // still compile.
            return setViews(new FSettingsBinding((ConstraintLayout) rootView, settingRow1, settingRow10,
                    settingRow11, settingRow12, settingRow13, settingRow14, settingRow15,
                    settingRow16, settingRow2, settingRow3, settingRow4, settingRow5, settingRow6,
                    settingRow7, settingRow8, settingRow9, headerCard, icon1, icon10, icon11,
                    icon12, icon13, icon14, icon15, icon16, icon17, icon2, icon3, icon4, icon5,
                    icon6, icon7, icon8, icon9, scrollView, notificationSwitch, reminderSwitch,
                    toolbar, txtView1, txtView2, txtView3, txtView4, txtView5, txtView6, txtView7,
                    txtView8), sAppLock, sReminder, sHaptic, cImportExport, iv, ivCsvIconExport, tvCurrentGridSize, tvReminderTime, tvCurrentTheme, tvDefaultAmount);
        }
        // Reached only through a break, so id still holds the id that was not found.
        // getResourceName turns it into the package:type/name form used in the message.
        final String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as a NullPointerException whose message ends with the resource
        // name, for example ending in id/setting_row_3.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Copies the ten mutable views onto an existing binding and returns that same object, which
     * lets bind build and fill the binding in one expression. Unlike the public constructor, it
     * also sets sHaptic.
     */
    private static FSettingsBinding setViews(final FSettingsBinding binding, MaterialSwitch sAppLock, MaterialSwitch sReminder, MaterialSwitch sHaptic, View cImportExport, View iv, ImageView ivCsvIconExport, TextView tvCurrentGridSize, TextView tvReminderTime, TextView tvCurrentTheme, TextView tvDefaultAmount) {
        binding.sAppLock = sAppLock;
        binding.sReminder = sReminder;
        binding.sHaptic = sHaptic;
        binding.cImportExport = cImportExport;
        binding.iv = iv;
        binding.ivCsvIconExport = ivCsvIconExport;
        binding.tvCurrentGridSize = tvCurrentGridSize;
        binding.tvReminderTime = tvReminderTime;
        binding.tvCurrentTheme = tvCurrentTheme;
        binding.tvDefaultAmount = tvDefaultAmount;
        return binding;
    }
}
