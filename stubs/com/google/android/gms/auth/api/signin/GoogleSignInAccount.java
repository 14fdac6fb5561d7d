// Stands in for com.google.android.gms.auth.api.signin.GoogleSignInAccount (play-services-auth):
// just the account's e-mail.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInAccount {
    private final String email;

    public GoogleSignInAccount(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
