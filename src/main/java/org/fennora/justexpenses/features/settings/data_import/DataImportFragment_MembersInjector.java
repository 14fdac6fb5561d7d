/*
 * Static setters that each write one dependency straight into a DataImportFragment field. None of
 * them depends on another, so they can run in any order. The fields they set must not be private,
 * because this separate class assigns them directly.
 */
package org.fennora.justexpenses.features.settings.data_import;

import org.fennora.justexpenses.app.helper.navigation.Navigation;
import org.fennora.justexpenses.app.storage.CategoryRepo;
import org.fennora.justexpenses.app.storage.TransactionRepo;
import org.fennora.justexpenses.app.storage.shared.AppPreferences;
import org.fennora.justexpenses.features.settings.export_import.DataTransferManager;

public final class DataImportFragment_MembersInjector {
    public static void injectPreferences(DataImportFragment instance, AppPreferences preferences) {
        // The parameter name differs from the field: the preferences argument is stored in
        // appPreferences.
        instance.appPreferences = preferences;
    }

    public static void injectCategoryRepo(DataImportFragment instance, CategoryRepo categoryRepo) {
        instance.categoryRepo = categoryRepo;
    }

    public static void injectDataTransferManager(DataImportFragment instance, DataTransferManager dataTransferManager) {
        instance.dataTransferManager = dataTransferManager;
    }

    public static void injectNavigation(DataImportFragment instance, Navigation navigation) {
        instance.navigation = navigation;
    }

    public static void injectTransactionRepo(DataImportFragment instance, TransactionRepo transactionRepo) {
        instance.transactionRepo = transactionRepo;
    }
}
