/*
 * Bundles two maps, transactions and sums; both are LinkedHashMaps, so iteration follows insertion
 * order.
 */
package org.fennora.justexpenses.app.model;

import java.util.LinkedHashMap;

public final class SummaryData {
    public final LinkedHashMap transactions;
    public final LinkedHashMap sums;

    public SummaryData(LinkedHashMap transactions, LinkedHashMap sums) {
        this.transactions = transactions;
        this.sums = sums;
    }
}
