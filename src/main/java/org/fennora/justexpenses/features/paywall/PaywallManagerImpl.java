/*
 * Decides from stored preferences and the running app whether the paywall is due. It returns a
 * pair whose first value says to show it and whose second says it has never been shown.
 */
package org.fennora.justexpenses.features.paywall;

import org.fennora.justexpenses.app.storage.shared.AppPreferences;
import org.fennora.justexpenses.features.main.MainActivity;

import kotlin.Pair;

/*
 * Responsible for defining paywall visibility logic.
 */
public final class PaywallManagerImpl implements PaywallManager {

    public final AppPreferences preferences;

    public PaywallManagerImpl(AppPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public final Pair<Boolean, Boolean> shouldShowPaywall(MainActivity activity) {
        long lastTimeShown = preferences.getPaywallLastShown();

        // An enabled category filter or an instant app suppresses the paywall, but the never-shown
        // flag is still reported.
        if (preferences.isCategoryFilterEnabled()) {
            return new Pair<>(Boolean.FALSE, lastTimeShown == 0L);
        }

        if (activity.getPackageManager().isInstantApp()) {
            return new Pair<>(Boolean.FALSE, lastTimeShown == 0L);
        }

        long timePassed = System.currentTimeMillis() - lastTimeShown;
        // Integer division truncates, so 423,360,000 ms (4.9 days) gives 4 and no paywall, while
        // 432,000,000 ms gives 5. A stored 0 makes timePassed the whole epoch time, so a paywall
        // that was never shown is due at once. A clock set back before the stored time gives a
        // negative count and no paywall.
        long daysPassed = timePassed / 86400000L;

        // The paywall comes back once five days have passed since it was last shown
        boolean isTimeToShow = daysPassed >= 5L;
        return new Pair<>(isTimeToShow, lastTimeShown == 0L);
    }

}
