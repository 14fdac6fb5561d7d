// Stands in for com.google.android.gms.auth.api.identity.Identity (play-services-auth, not served here):
// hands out the authorization and sign-in client stand-ins.
package com.google.android.gms.auth.api.identity;

import android.content.Context;

public final class Identity {
    public static AuthorizationClient getAuthorizationClient(Context context) {
        return new AuthorizationClient();
    }

    public static SignInClient getSignInClient(Context context) {
        return new SignInClient();
    }
}
