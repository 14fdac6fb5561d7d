/*
 * Declares a pop operation taking a depth and transaction options, returning an int.
 */
package org.fennora.justexpenses.app.fragnav;

public interface FragNavPopController {
    int popFragments(int popDepth, FragNavTransactionOptions transactionOptions);
}
