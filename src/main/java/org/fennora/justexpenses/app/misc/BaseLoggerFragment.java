/*
 * Base fragment that inflates the given layout and, each time it resumes, passes its runtime
 * class's simple name to FirebaseAnalyticsLogger.logScreen.
 */
package org.fennora.justexpenses.app.misc;

import org.fennora.justexpenses.features.logging.FirebaseAnalyticsLogger;

import androidx.fragment.app.Fragment;

public abstract class BaseLoggerFragment extends Fragment {

    @Override
    public void onResume() {
        super.onResume();

        String screenName = this.getClass().getSimpleName();
        FirebaseAnalyticsLogger.logScreen(screenName);
    }

    public BaseLoggerFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
