/*
 * Targets accepted by Navigation.navigateTo; BACK is the value navigateBack sends rather than a
 * named screen.
 */
package org.fennora.justexpenses.app.helper.navigation;

public enum NavigationDestination {
    CATEGORY_DETAILS_SCREEN,
    ABOUT_SCREEN,
    PURCHASE_SCREEN,
    BACK,
    DATA_FILTER_SCREEN,
    ORGANISE_CATEGORY_SCREEN,
    TIP_JAR_SCREEN,
    BACKUP_SCREEN,
    SHARE_SCREEN,
    CATEGORY_LIST_SCREEN,
    CATEGORY_TRANSACTION_LIST_SCREEN,
    SUBSCRIPTION_SCREEN,
    CATEGORY_SCREEN,
    TRANSACTION_LIST_SCREEN,
    APP_LOCK_SCREEN,
    GOOGLE_BACKUP_SCREEN,
    GOOGLE_RESTORE_SCREEN
}
