/*
 * Static setters that copy preference, billing and navigation dependencies into a
 * PurchaseFragment, one field per method. Each writes straight into the instance, so those fields
 * cannot be private, and the setters must run before the fragment reads the fields.
 */
package org.fennora.justexpenses.features.shared.purchase;

import org.fennora.justexpenses.app.helper.billing.BillingQueryRunner;
import org.fennora.justexpenses.app.helper.billing.ConnectedBillingClient;
import org.fennora.justexpenses.app.helper.navigation.Navigation;
import org.fennora.justexpenses.app.storage.shared.AppPreferences;

import billing.BillingUpdates;

public final class PurchaseFragment_MembersInjector {
  public static void injectAppPreferences(PurchaseFragment instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectBillingQueryRunner(PurchaseFragment instance,
      BillingQueryRunner billingQueryRunner) {
    instance.billingQueryRunner = billingQueryRunner;
  }

  /**
   * Sets the fragment's billingUpdates field from the BillingUpdates argument.
   */
  public static void injectSettings(PurchaseFragment instance, BillingUpdates billingUpdates) {
    instance.billingUpdates = billingUpdates;
  }

  public static void injectConnectedBillingClient(PurchaseFragment instance,
      ConnectedBillingClient connectedBillingClient) {
    instance.connectedBillingClient = connectedBillingClient;
  }

  public static void injectNavigation(PurchaseFragment instance, Navigation navigation) {
    instance.navigation = navigation;
  }
}
