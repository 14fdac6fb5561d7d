package org.fennora.justexpenses.app.misc;

import org.fennora.justexpenses.features.logging.FirebaseAnalyticsLogger;

import unnamed.li0;

/**
 * Logs each shown screen by the concrete subclass's simple name and stores the layout id.
 */
public abstract class BaseLoggerFragment extends li0 {

    @Override
    public void onScreenShown() {
        superCalled = true;

        String screenName = this.getClass().getSimpleName();
        FirebaseAnalyticsLogger.logScreen(screenName);
    }

    public BaseLoggerFragment(int contentLayoutId) {
        this.layoutId = contentLayoutId;
    }
}
