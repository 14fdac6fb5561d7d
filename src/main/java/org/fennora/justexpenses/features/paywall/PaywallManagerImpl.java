package org.fennora.justexpenses.features.paywall;

import org.fennora.justexpenses.app.storage.shared.AppPreferences;
import org.fennora.justexpenses.features.main.MainActivity;

import unnamed.AndroidCompat;
import unnamed.ValuePair;

/*
 * Responsible for defining paywall visibility logic.
 */
public final class PaywallManagerImpl implements PaywallManager {

    public final AppPreferences preferences;

    public PaywallManagerImpl(AppPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public final ValuePair shouldShowPaywall(MainActivity activity) {
        long lastTimeShown = preferences.store.sharedPreferences.getLong("pref_paywall_last_shown", 0L);

        if (preferences.isCategoryFilterEnabled()) {
            return new ValuePair(Boolean.FALSE, lastTimeShown == 0L);
        }

        if (AndroidCompat.isInstantApp2(activity)) {
            return new ValuePair(Boolean.FALSE, lastTimeShown == 0L);
        }

        long timePassed = System.currentTimeMillis() - lastTimeShown;
        long daysPassed = timePassed / 86400000L;

        // The paywall comes back once five days have passed since it was last shown
        boolean isTimeToShow = daysPassed >= 5L;
        return new ValuePair(isTimeToShow, lastTimeShown == 0L);
    }

}
