package org.fennora.justexpenses.features.settings.number_format;

import org.fennora.justexpenses.app.model.NumberFormat;
import org.fennora.justexpenses.app.storage.shared.AppPreferences;

import unnamed.ek1;
import unnamed.i91;
import unnamed.td0;

public final class NumberFormatViewModel_Factory implements td0 {
    public final ek1 preferencesProvider;

    public NumberFormatViewModel_Factory(
            ek1 preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * Builds a view model that starts from the stored preferences.
     */
    @Override
    public Object get() {
        final AppPreferences preferences = (AppPreferences) preferencesProvider.get();
        // Fails fast with NullPointerException if the provider yields null.
        preferences.getClass();
        NumberFormatViewModel instance = new NumberFormatViewModel();
        instance.preferences = preferences;
        // format starts as the stored currency, position and decimal places. The closing
        // updateHasChanges call therefore normally leaves hasChanges false.
        NumberFormat format = new NumberFormat(preferences.getCurrency(), preferences.getCurrencyPosition(), preferences.getDecimalPlaces());
        instance.format = format;
        instance.hasChanges = new i91(false);
        instance.formatState = new i91(format);
        instance.separatorState = new i91(format.symbol);
        // Must come after preferences, format and hasChanges are assigned, because
        // updateHasChanges reads all three.
        instance.updateHasChanges();
        return instance;
    }
}
