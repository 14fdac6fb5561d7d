// Stands in for com.google.android.gms.auth.api.identity.AuthorizationClient (play-services-auth):
// every request is granted at once, with the stand-in account and access token.
package com.google.android.gms.auth.api.identity;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class AuthorizationClient {
    public Task<AuthorizationResult> authorize(AuthorizationRequest request) {
        return Tasks.forResult(new AuthorizationResult());
    }

    public AuthorizationResult getAuthorizationResultFromIntent(Intent intent) {
        return new AuthorizationResult();
    }
}
