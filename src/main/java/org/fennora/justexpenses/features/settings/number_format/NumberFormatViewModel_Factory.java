/*
 * Dagger factory that builds NumberFormatViewModel field by field. It reads the saved currency,
 * currency position and decimal places from AppPreferences, makes one NumberFormat from them, and
 * seeds all three LiveData fields from that object. Each get call returns a new view model with
 * its own format.
 */
package org.fennora.justexpenses.features.settings.number_format;

import androidx.lifecycle.MutableLiveData;

import javax.inject.Provider;

import dagger.internal.Factory;

import org.fennora.justexpenses.app.model.NumberFormat;
import org.fennora.justexpenses.app.storage.shared.AppPreferences;

public final class NumberFormatViewModel_Factory implements Factory {
    public final Provider preferencesProvider;

    public NumberFormatViewModel_Factory(
            Provider preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public Object get() {
        final AppPreferences preferences = (AppPreferences) preferencesProvider.get();
        // getClass makes a null preferences value fail here, before the view model is built.
        preferences.getClass();
        NumberFormatViewModel instance = new NumberFormatViewModel();
        instance.preferences = preferences;
        // The constructor takes currency, position and decimal places in that order.
        NumberFormat format = new NumberFormat(preferences.getCurrency(), preferences.getCurrencyPosition(), preferences.getDecimalPlaces());
        instance.format = format;
        instance.hasChanges = new MutableLiveData<>(false);
        instance.formatState = new MutableLiveData<>(format);
        // Both state values start from the saved format, so the first preview and the amount field
        // show what is stored.
        instance.separatorState = new MutableLiveData<>(format.symbol);
        instance.updateHasChanges();
        return instance;
    }
}
