/*
 * Application class that sets up process-wide state in onCreate. It installs an uncaught-exception
 * handler, publishes itself as the static instance, fills the default reminder message, applies
 * the stored theme, tracks whether an activity is resumed, and sets the RxJava error handler. a()
 * builds the component through DaggerAppComponent.Builder, passing this App. setTheme both saves
 * the theme number and maps it to a night mode. onCreate reads appPreferences after
 * super.onCreate(), so the field must be set by then.
 */
package org.fennora.justexpenses.app;

import android.app.Activity;

import androidx.appcompat.app.AppCompatDelegate;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;
import timber.log.Timber;

import org.fennora.justexpenses.app.helper.CustomActivityLifecycle;
import org.fennora.justexpenses.app.storage.CategoryRepo;
import org.fennora.justexpenses.app.storage.TransactionRepo;
import org.fennora.justexpenses.app.storage.shared.AppDefaultPresets;
import org.fennora.justexpenses.app.storage.shared.AppPreferences;

import unnamed.CustomizedExceptionHandler;
import unnamed.j10;
import unnamed.r5;

public class App extends j10 {

    public static App instance;
    public static boolean isInBackground = true;

    public AppPreferences appPreferences;
    public CategoryRepo categoryRepo;
    public TransactionRepo transactionRepo;

    public final AppPreferences getAppPreferences() {
        return appPreferences;
    }

    @Override
    public final r5 a() {
        return new DaggerAppComponent.Builder().a(this);
    }

    @Override
    public final void onCreate() {
        // Installed before anything else so that an exception thrown later in startup still
        // reaches this handler.
        Thread.setDefaultUncaughtExceptionHandler(new CustomizedExceptionHandler("StackTraces"));

        super.onCreate();

        instance = this;
        // Resolved here because the preset is a static field and a string resource needs a Context
        // to read.
        AppDefaultPresets.reminderMessageDefault = getString(2131951938);
        setTheme(getAppPreferences().getTheme());

        registerActivityLifecycleCallbacks(new CustomActivityLifecycle() {
            @Override
            public final void onActivityPaused(Activity activity) {
                // Android pauses one activity before resuming the next, so the flag briefly reads
                // true while switching between screens.
                isInBackground = true;
            }
            @Override
            public final void onActivityResumed(Activity activity) {
                isInBackground = false;
            }
        });

        // Undeliverable errors are logged; any other error goes to the thread's uncaught handler.
        RxJavaPlugins.setErrorHandler(t -> {
            // If the current thread has no handler, a non-undeliverable error is neither logged
            // nor rethrown.
            Thread thread = Thread.currentThread();
            if (t instanceof UndeliverableException) Timber.e(t);
            else if (thread.getUncaughtExceptionHandler() != null) thread.getUncaughtExceptionHandler().uncaughtException(thread, t);
        });
    }

    @Override
    public final void setTheme(int newThemeNumber) {
        // Maps the stored theme to a night mode: 2 = night, -1 = follow system, 1 = day
        int newNightMode = switch (newThemeNumber) {
            case 1 -> 2;
            case 2 -> -1;
            default -> 1;
        };
        // The number is saved as given even when it falls to the default; for example, 5 is stored
        // as 5 and sets night mode 1.
        getAppPreferences().setTheme(newThemeNumber);
        AppCompatDelegate.setDefaultNightMode(newNightMode);
    }

    public static final class Companion {
        /**
         * Returns null until onCreate has run.
         */
        public static App getInstance() {
            return instance;
        }
    }
}
