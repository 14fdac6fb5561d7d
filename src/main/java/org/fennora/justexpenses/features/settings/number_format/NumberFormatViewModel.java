/*
 * Holds the number format being edited and the LiveData the bottom sheet observes. format is one
 * mutable object shared with the sheet's text watcher, which changes its symbol and then calls
 * updateFormat. updateHasChanges compares the edit with the values saved in AppPreferences. Every
 * field stays null until NumberFormatViewModel_Factory fills it.
 */
package org.fennora.justexpenses.features.settings.number_format;

import androidx.lifecycle.MutableLiveData;

import java.util.Objects;

import org.fennora.justexpenses.app.model.NumberFormat;
import org.fennora.justexpenses.app.storage.shared.AppPreferences;
import org.fennora.justexpenses.app.viewmodel.DisposableViewModel;

public final class NumberFormatViewModel extends DisposableViewModel {
    public MutableLiveData<Object> hasChanges;
    public MutableLiveData<Object> formatState;
    public MutableLiveData<Object> separatorState;
    public NumberFormat format;
    public AppPreferences preferences;

    public final void updateHasChanges() {
        final MutableLiveData<Object> hasChanges = this.hasChanges;
        final NumberFormat format = this.format;
        final int precision = format.precision;
        final AppPreferences preferences = this.preferences;
        // True when any of precision, symbol or position differs from the saved value. For
        // example, changing only the symbol from "$" to "€" gives true. Objects.equals also copes
        // with a null symbol.
        hasChanges.setValue(precision != preferences.getDecimalPlaces() ||
                !Objects.equals(format.symbol, preferences.getCurrency()) ||
                format.position != preferences.getCurrencyPosition());
    }

    /**
     * Recomputes hasChanges and publishes the edited format, so the example follows each edit.
     */
    public final void updateFormat() {
        updateHasChanges();
        // The same format instance is published each time, and setValue still notifies the
        // observers.
        formatState.setValue(format);
    }
}
