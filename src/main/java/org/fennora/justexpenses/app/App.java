package org.fennora.justexpenses.app;

import android.app.Activity;
import android.util.Log;

import java.lang.ref.WeakReference;

import org.fennora.justexpenses.app.helper.CustomActivityLifecycle;
import org.fennora.justexpenses.app.storage.CategoryRepo;
import org.fennora.justexpenses.app.storage.TransactionRepo;
import org.fennora.justexpenses.app.storage.shared.AppDefaultPresets;
import org.fennora.justexpenses.app.storage.shared.AppPreferences;

import unnamed.CustomizedExceptionHandler;
import unnamed.e7;
import unnamed.el;
import unnamed.i5;
import unnamed.i8;
import unnamed.j10;
import unnamed.r5;
import unnamed.sa;
import unnamed.v7;
import unnamed.ya;

/**
 * instance stays null until onCreate runs, so Companion.getInstance() returns null before that.
 */
public class App extends j10 {

    public static App instance;
    public static boolean isForeground = true;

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
        // Installed before super.onCreate so that failures during the rest of startup also reach
        // this handler.
        Thread.setDefaultUncaughtExceptionHandler(new CustomizedExceptionHandler("StackTraces"));

        super.onCreate();

        instance = this;
        // Read once at startup, so the default reminder text follows the locale active at launch.
        AppDefaultPresets.reminderMessageDefault = getString(2131951938);
        // appPreferences must already be assigned here, or getAppPreferences() returns null and
        // setTheme throws NullPointerException.
        setTheme(getAppPreferences().getTheme());

        registerActivityLifecycleCallbacks(new CustomActivityLifecycle() {
            @Override
            public final void onActivityPaused(Activity activity) {
                isForeground = true;
            }
            @Override
            public final void onActivityResumed(Activity activity) {
                isForeground = false;
            }
        });

        i5 handler = new i5(1);
        el.o = new e7(0, handler);
    }

    /**
     * Overrides Context.setTheme: the argument is a stored theme number, not a style resource, and
     * it is saved under pref_theme on every call.
     */
    @Override
    public final void setTheme(int newThemeNumber) {
        // Maps the stored theme to a night mode: 2 = night, -1 = follow system, 1 = day
        int newNightMode = switch (newThemeNumber) {
            case 1 -> 2;
            case 2 -> -1;
            default -> 1;
        };
        getAppPreferences().preferenceManager.putInt("pref_theme", newThemeNumber);
        if (newNightMode != -1 && newNightMode != 0 && newNightMode != 1 && newNightMode != 2) {
            Log.d("AppCompatDelegate", "setDefaultNightMode() called with an unknown mode");
            return;
        }
        // Delegates are refreshed only when the value changes, so repeated calls with the same
        // theme do no further work.
        if (v7.m != newNightMode) {
            v7.m = newNightMode;
            // Re-applies day/night to every delegate that is still alive
            synchronized (v7.s) {
                ya delegates = v7.r;
                sa iterator = new sa(delegates);
                while (iterator.hasNext()) {
                    // Entries are weak references; delegates already garbage-collected yield null
                    // and are skipped.
                    v7 delegate = (v7) ((WeakReference) iterator.next()).get();
                    if (delegate != null) {
                        ((i8) delegate).m(true, true);
                    }
                }
            }
        }
    }

    public static final class Companion {
        /**
         * Returns null if called before App.onCreate has run.
         */
        public static App getInstance() {
            return instance;
        }
    }
}
