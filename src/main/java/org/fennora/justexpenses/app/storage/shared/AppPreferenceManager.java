/*
 * Opens one private SharedPreferences file when constructed and wraps single-value writes to it.
 * AppPreferences reads the exposed preferences object directly and writes through the save
 * methods.
 */
package org.fennora.justexpenses.app.storage.shared;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public final class AppPreferenceManager {

    public final SharedPreferences preferences;

    public AppPreferenceManager(Application application) {
        SharedPreferences prefs = application.getSharedPreferences(
                application.getPackageName() + "_preferences",
                Context.MODE_PRIVATE
        );

        this.preferences = prefs;
    }

    public void saveLong(String key, long value) {
        // Each save opens its own editor and applies it: the in-memory value changes at once and
        // the disk write happens in the background, so two saves are two separate updates.
        this.preferences.edit().putLong(key, value).apply();
    }

    public void saveBoolean(String key, boolean value) {
        this.preferences.edit().putBoolean(key, value).apply();
    }

    public void saveString(String key, String value) {
        this.preferences.edit().putString(key, value).apply();
    }

    public void saveInt(String key, int value) {
        this.preferences.edit().putInt(key, value).apply();
    }
}
