package org.fennora.justexpenses.features.settings.number_format;

import org.fennora.justexpenses.app.model.NumberFormat;
import org.fennora.justexpenses.app.storage.shared.AppPreferences;
import org.fennora.justexpenses.app.viewmodel.DisposableViewModel;

import unnamed.ez0;
import unnamed.i91;
import unnamed.ss0;

public final class NumberFormatViewModel extends DisposableViewModel {
    public i91 hasChanges;
    public i91 formatState;
    public i91 separatorState;
    public NumberFormat format;
    public AppPreferences preferences;

    /**
     * Sets hasChanges to true when the edited precision, currency symbol or position differs from
     * the stored preferences. It is not recomputed automatically, so it must be called again after
     * each change to format.
     */
    public final void updateHasChanges() {
        final ez0 hasChanges = this.hasChanges;
        final NumberFormat format = this.format;
        final int precision = format.precision;
        final AppPreferences preferences = this.preferences;
        hasChanges.k(precision != preferences.getDecimalPlaces() ||
                !ss0.a(format.symbol, preferences.getCurrency()) ||
                format.position != preferences.getCurrencyPosition());
    }
}
