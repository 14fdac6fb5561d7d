package org.fennora.justexpenses.app.helper.billing;

import com.android.billingclient.api.BillingResult;

public final class BillingException extends Exception {

    /**
     * A null result gives a null message.
     */
    public BillingException(BillingResult result) {
        super(result != null ? result.getDebugMessage() : null);
    }

}
