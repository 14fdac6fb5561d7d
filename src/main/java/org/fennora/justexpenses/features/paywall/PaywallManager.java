/*
 * Declares one query that decides, for a MainActivity, whether to show the paywall.
 */
package org.fennora.justexpenses.features.paywall;

import org.fennora.justexpenses.features.main.MainActivity;

import kotlin.Pair;

public interface PaywallManager {

    Pair<Boolean, Boolean> shouldShowPaywall(MainActivity activity);

}
