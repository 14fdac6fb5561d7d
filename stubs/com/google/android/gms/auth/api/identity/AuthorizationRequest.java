// Stands in for com.google.android.gms.auth.api.identity.AuthorizationRequest (play-services-auth):
// keeps the requested scopes.
package com.google.android.gms.auth.api.identity;

import com.google.android.gms.common.api.Scope;

import java.util.List;

public final class AuthorizationRequest {
    public final List<Scope> requestedScopes;

    AuthorizationRequest(List<Scope> requestedScopes) {
        this.requestedScopes = requestedScopes;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private List<Scope> scopes;

        /**
         * Keeps a null or empty list, unlike play-services-auth, which throws
         * IllegalArgumentException.
         */
        public Builder setRequestedScopes(List<Scope> scopes) {
            this.scopes = scopes;
            return this;
        }

        public AuthorizationRequest build() {
            return new AuthorizationRequest(scopes);
        }
    }
}
