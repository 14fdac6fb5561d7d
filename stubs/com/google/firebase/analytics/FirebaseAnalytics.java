// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), which no registry here
// serves. Only the members the app calls: each event is written to the log with its name and
// parameters instead of being sent.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        StringBuilder text = new StringBuilder(name);
        for (String key : params.keySet()) text.append(' ').append(key).append('=').append(params.get(key));
        Log.i("FirebaseAnalytics", text.toString());
    }
}
