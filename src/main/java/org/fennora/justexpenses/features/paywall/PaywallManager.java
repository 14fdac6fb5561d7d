package org.fennora.justexpenses.features.paywall;

import org.fennora.justexpenses.features.main.MainActivity;

import unnamed.ValuePair;

public interface PaywallManager {

    ValuePair shouldShowPaywall(MainActivity activity);

}
