/*
 * Static setters that write a TransactionFragment's preferences, billing query runner, data filter
 * manager and navigation straight into its fields. Each setter is independent of the others.
 * Because this class assigns the fields directly, they must not be private.
 */
package org.fennora.justexpenses.features.transaction;

import org.fennora.justexpenses.app.helper.billing.BillingQueryRunner;
import org.fennora.justexpenses.app.helper.data_filter.DataFilterManager;
import org.fennora.justexpenses.app.helper.navigation.Navigation;
import org.fennora.justexpenses.app.storage.shared.AppPreferences;

public final class TransactionFragment_MembersInjector {
    public static void injectPreferences(TransactionFragment instance, AppPreferences preferences) {
        // The preferences argument is stored in the appPreferences field.
        instance.appPreferences = preferences;
    }

    public static void injectBillingQueryRunner(TransactionFragment instance, BillingQueryRunner billingQueryRunner) {
        instance.billingQueryRunner = billingQueryRunner;
    }

    public static void injectDataFilterManager(TransactionFragment instance, DataFilterManager dataFilterManager) {
        instance.dataFilterManager = dataFilterManager;
    }

    public static void injectNavigation(TransactionFragment instance, Navigation navigation) {
        instance.navigation = navigation;
    }
}
