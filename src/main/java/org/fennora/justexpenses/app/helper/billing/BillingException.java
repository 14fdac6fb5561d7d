package org.fennora.justexpenses.app.helper.billing;

import unnamed.BillingResult;
import unnamed.ErrorReport;

public final class BillingException extends Exception {

    /**
     * A null result gives a null message and sends an error report with code 6.
     */
    public BillingException(BillingResult result) {
        super(result != null ? result.debugMessage : null);
        if (result == null) {
            ErrorReport report = BillingResult.errorReport();
            report.responseCode = 6;
            report.send();
        }
    }

}
