/*
 * Callable that returns the owner's billing client, first attempting a blocking connect when the
 * owner's connected flag is false. It holds the owner's lock for the whole call, so concurrent
 * callers connect one at a time and later callers find the flag already set. If the flag is still
 * false after the attempt, it throws a BillingException built from the connect result. That
 * exception's message is null when the result is null.
 */
package org.fennora.justexpenses.app.helper.billing;

import java.util.concurrent.Callable;

import unnamed.BillingClient;
import unnamed.BillingResult;
import unnamed.BuildersKt;
import unnamed.CoroutineContexts;
import unnamed.ErrorLogger;

public final class ConnectedBillingClientCallable implements Callable {
    public final ConnectedBillingClientImpl owner;

    public ConnectedBillingClientCallable(ConnectedBillingClientImpl owner) {
        this.owner = owner;
    }

    @Override
    public final Object call() throws BillingException {
        synchronized (this.owner) {
            BillingResult result;
            result = null;
            if (!this.owner.connected.get()) {
                // Any exception from the connect attempt is logged and swallowed, leaving result
                // null; the flag check below decides the outcome.
                try {
                    ConnectedBillingClientImpl$getConnected$1$1$result$1 block =
                            new ConnectedBillingClientImpl$getConnected$1$1$result$1(this.owner, null);
                    result = (BillingResult) BuildersKt.runBlockingIn(CoroutineContexts.empty, block);
                } catch (Exception e) {
                    ErrorLogger.logError();
                }

                // Success is judged by the flag, not by the returned result.
                if (!this.owner.connected.get()) {
                    throw new BillingException(result);
                }
            }

            BillingClient client = this.owner.billingClient;
            return client;
        }
    }
}
