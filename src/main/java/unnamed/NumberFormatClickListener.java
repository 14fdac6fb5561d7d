/*
 * Handles clicks in the number format bottom sheet, with one listener class serving several views
 * and the stored form choosing the action. Saving reads symbol, position and precision from the
 * view model's shared format object and writes each through the preference manager under its own
 * key. The two menu forms edit that same format object in place and call updateFormat, so a later
 * save writes whatever the menus last set.
 */
package unnamed;

import android.view.View;

import org.fennora.justexpenses.app.extensions.ExtensionsKt;
import org.fennora.justexpenses.app.model.NumberFormat;
import org.fennora.justexpenses.app.storage.shared.AppPreferenceManager;
import org.fennora.justexpenses.app.storage.shared.AppPreferences;
import org.fennora.justexpenses.databinding.BSNumberFormatBinding;
import org.fennora.justexpenses.features.settings.number_format.NumberFormatBottomSheet;
import org.fennora.justexpenses.features.settings.number_format.NumberFormatViewModel;

/**
 * $clickForm picks the action: 0 dismisses, 1 saves and dismisses, 2 opens the precision menu, and any
 * other value opens the position menu.
 */
public final class NumberFormatClickListener implements View.OnClickListener {
    public final int $clickForm;
    public final NumberFormatBottomSheet sheet;

    public NumberFormatClickListener(NumberFormatBottomSheet sheet, int clickForm) {
        this.$clickForm = clickForm;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        boolean z;
        int i = this.$clickForm;
        NumberFormatBottomSheet nbs = sheet;
        switch (i) {
            case 0:
                nbs.dismiss();
                return;
            case 1:
                NumberFormatViewModel viewModel = nbs.getViewModel();
                AppPreferences appPreferences = viewModel.preferences;
                NumberFormat numberFormat = viewModel.format;
                String str = numberFormat.symbol;
                AppPreferenceManager appPreferenceManager = appPreferences.preferenceManager;
                // The symbol is saved unconditionally, unlike the position below.
                appPreferenceManager.saveString("pref_currency", str);
                int i2 = numberFormat.position;
                // Only positions 0 and 1 are written; e.g. a position of 2 skips the write and the
                // previously stored pref_currency_position stays.
                if (i2 >= 0 && i2 <= 1) {
                    z = true;
                } else {
                    z = false;
                }
                if (z) {
                    appPreferenceManager.saveInt("pref_currency_position", i2);
                }
                appPreferenceManager.saveInt("pref_decimal_places", numberFormat.precision);
                // The sheet is dismissed only after all preference writes are done.
                nbs.dismiss();
                return;
            case 2:
                BSNumberFormatBinding binding = nbs.binding;
                // The precision menu anchors on the decimal places label, the default branch on the
                // currency position label. Precision items: 0 auto, 1 none (-1), 2 one, 3 two.
                ExtensionsKt.showPopupMenu(binding.tvDecimalNegative, 2130903046, item -> {
                    int id = (Integer) item;
                    // The id == 1 test comes first, so 1 becomes -1 and never reaches id - 1; e.g.
                    // id 3 fails both tests and gives 3 - 1 = 2.
                    nbs.getViewModel().format.precision = id == 1 ? -1 : id == 0 ? 0 : id - 1;
                    // The format is changed in place only; nothing is persisted until the save
                    // form runs.
                    nbs.getViewModel().updateFormat();
                    return null;
                });
                break;
            default:
                BSNumberFormatBinding binding2 = nbs.binding;
                ExtensionsKt.showPopupMenu(binding2.tvFormatPreview, 2130903053, item -> {
                    // The menu id is stored unchanged as the position; the save form later writes
                    // it only if it is 0 or 1.
                    nbs.getViewModel().format.position = (Integer) item;
                    nbs.getViewModel().updateFormat();
                    return null;
                });
                break;
        }
    }
}
