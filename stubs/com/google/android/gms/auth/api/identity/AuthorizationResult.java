// Stands in for com.google.android.gms.auth.api.identity.AuthorizationResult (play-services-auth):
// a granted result, no user interaction needed; account from the system property
// "standin.google.account" (default standin.user@example.com), a fixed stand-in access token.
package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class AuthorizationResult {
    public String getAccessToken() {
        return "standin-access-token";
    }

    public PendingIntent getPendingIntent() {
        return null;
    }

    public boolean hasResolution() {
        return false;
    }

    public GoogleSignInAccount toGoogleSignInAccount() {
        return new GoogleSignInAccount(System.getProperty("standin.google.account", "standin.user@example.com"));
    }
}
