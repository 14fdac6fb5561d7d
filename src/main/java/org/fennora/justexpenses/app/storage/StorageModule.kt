/*
 * Registers storage dependencies in the application-wide Hilt component: preferences built from
 * the Application, and the Room database with its two DAOs. The DAO providers take the AppDatabase
 * that this module also provides, which comes from AppDatabase.getDatabase, so both DAOs come from
 * the same database instance.
 */
package org.fennora.justexpenses.app.storage

import android.app.Application
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import org.fennora.justexpenses.app.storage.db.AppDatabase
import org.fennora.justexpenses.app.storage.db.dao.CategoryDao
import org.fennora.justexpenses.app.storage.db.dao.TransactionDao
import org.fennora.justexpenses.app.storage.shared.AppPreferenceManager
import org.fennora.justexpenses.app.storage.shared.AppPreferences

@InstallIn(SingletonComponent::class)
@Module
abstract class StorageModule {

    companion object {

        /**
         * Unscoped, so each injection point gets a new AppPreferenceManager; the singleton
         * AppPreferences only receives the one made when it is first created.
         */
        @Provides
        fun createPreferenceManager(application: Application): AppPreferenceManager =
            AppPreferenceManager(application)

        @Singleton
        @Provides
        fun createAppPreferences(preferenceManager: AppPreferenceManager): AppPreferences =
            AppPreferences(preferenceManager)

        @Singleton
        @Provides
        fun provideDatabase(application: Application): AppDatabase =
            AppDatabase.getDatabase(application)

        @Singleton
        @Provides
        fun provideCategoryDao(db: AppDatabase): CategoryDao = db.categoryDao()

        @Singleton
        @Provides
        fun provideTransactionDao(db: AppDatabase): TransactionDao = db.transactionDao()
    }
}
