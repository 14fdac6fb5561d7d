// Stands in for com.google.android.gms.auth.api.identity.SignInClient (play-services-auth): signing
// out has nothing to clear here and completes at once.
package com.google.android.gms.auth.api.identity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class SignInClient {
    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
