package org.fennora.justexpenses.app.helper.billing;

import unnamed.QueryTask;

/**
 * Exposes a billing client through a single accessor that returns a task.
 */
public interface ConnectedBillingClient {

    QueryTask getConnected();

}
