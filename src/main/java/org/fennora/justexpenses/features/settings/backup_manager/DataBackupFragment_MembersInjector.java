/*
 * Static setters that each write one dependency straight into a DataBackupFragment field. None of
 * them depends on another, so they can run in any order. The fields they set must not be private,
 * because this separate class assigns them directly.
 */
package org.fennora.justexpenses.features.settings.backup_manager;

import org.fennora.justexpenses.app.helper.navigation.Navigation;
import org.fennora.justexpenses.app.storage.CategoryRepo;
import org.fennora.justexpenses.app.storage.TransactionRepo;
import org.fennora.justexpenses.app.storage.shared.AppPreferences;
import org.fennora.justexpenses.features.settings.export_import.DataTransferManager;

public final class DataBackupFragment_MembersInjector {
    public static void injectPreferences(DataBackupFragment instance, AppPreferences preferences) {
        // The parameter name differs from the field: the preferences argument is stored in
        // appPreferences.
        instance.appPreferences = preferences;
    }

    public static void injectCategoryRepo(DataBackupFragment instance, CategoryRepo categoryRepo) {
        instance.categoryRepo = categoryRepo;
    }

    public static void injectDataTransferManager(DataBackupFragment instance, DataTransferManager dataTransferManager) {
        instance.dataTransferManager = dataTransferManager;
    }

    public static void injectNavigation(DataBackupFragment instance, Navigation navigation) {
        instance.navigation = navigation;
    }

    public static void injectTransactionRepo(DataBackupFragment instance, TransactionRepo transactionRepo) {
        instance.transactionRepo = transactionRepo;
    }
}
