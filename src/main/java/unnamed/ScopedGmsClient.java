/*
 * Client base that keeps the scopes from its ClientOptions and reports them. getRequiredScopes
 * returns them always, and getScopesIfConnected only while connected, with an empty set otherwise.
 * The constructor wraps both callbacks after null checks and obtains the service broker from the
 * context. getAccount returns null.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;

public abstract class ScopedGmsClient extends BaseClient implements ApiClient {
    /**
     * The same set instance is returned by both scope getters.
     */
    public final Set scopes;

    public ScopedGmsClient(Context context,
                         Looper looper,
                         int serviceId,
                         ClientOptions clientSettings,
                         ConnectedCallbacks connectionCallbacks,
                         FailedListener onConnectionFailedListener,
                         int connectionTimeout) {
        super(context,
                looper,
                ServiceBroker.getInstance(context),
                AvailabilityChecker.INSTANCE,
                serviceId,
                new ValueHolder(15, (ConnectedCallbacks) NullChecks.requireNonNull(connectionCallbacks)),
                new ListenerWrapper(17, (FailedListener) NullChecks.requireNonNull(onConnectionFailedListener)),
                (String) clientSettings.clientName
        );
        Set scopes = (Set) clientSettings.scopes;
        for (Scope scope : (Set<Scope>) scopes) {
            if (!scopes.contains(scope)) {
                Checks.illegalState("Expanding scopes is not permitted, use implied scopes instead");
                 throw null;
            }
        }
        this.scopes = scopes;
    }

    @Override
    public final Set getScopesIfConnected() {
        if (isConnected()) {
            return this.scopes;
        }
        // Collections.emptySet() is immutable, so callers cannot add to it while disconnected;
        // once connected they receive the stored set itself.
        return Collections.emptySet();
    }

    @Override
    public final Account getAccount() {
        return null;
    }

    @Override
    public final Set getRequiredScopes() {
        return this.scopes;
    }
}
