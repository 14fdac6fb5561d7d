/*
 * Sends events to Firebase Analytics through one lazily created, shared instance. logEvent
 * converts an attribute map into a Bundle with a typed put per value, and logScreen sends a
 * screen_view event whose screen name and class are both the given name.
 */
package org.fennora.justexpenses.features.logging;

import android.os.Bundle;

import java.util.Map;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.fennora.justexpenses.app.App;

public final class FirebaseAnalyticsLogger {

    /**
     * The instance is created on the first getValue call, so App.instance must be set before any
     * logging method runs.
     */
    public static final Lazy<FirebaseAnalytics> analytics = LazyKt.lazy(() -> FirebaseAnalytics.getInstance(App.instance));

    public static void logEvent(String eventName, Map<String, ?> attrs) {
        var bundle = new Bundle();
        for (var entry : attrs.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (value instanceof String str) {
                // A blank string drops that key from the event instead of sending it empty.
                if (str.isBlank()) continue;
                bundle.putString(key, str);
            } else if (value instanceof Integer i) {
                bundle.putInt(key, i);
            } else if (value instanceof Long l) {
                bundle.putLong(key, l);
            } else if (value instanceof Double d) {
                bundle.putDouble(key, d);
            } else if (value instanceof Float f) {
                bundle.putFloat(key, f);
            } else if (value instanceof Boolean bool) {
                bundle.putBoolean(key, bool);
            } else {
                // Any other type, such as an enum constant, is sent as its toString text.
                bundle.putString(key, value.toString());
            }
        }
        analytics.getValue().logEvent(eventName, bundle);
    }

    public static void logScreenView(String screenName) {
        logScreen(screenName);
    }

    public static void logScreen(String screenName) {
        var params = new Bundle();
        params.putString("screen_name", screenName);
        params.putString("screen_class", screenName);
        analytics.getValue().logEvent("screen_view", params);
    }
}
