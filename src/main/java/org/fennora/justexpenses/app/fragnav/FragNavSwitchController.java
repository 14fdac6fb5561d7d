/*
 * Declares switching the selected tab by index, with given transaction options.
 */
package org.fennora.justexpenses.app.fragnav;

public interface FragNavSwitchController {
    void switchTab(int newSelectedIndex, FragNavTransactionOptions transactionOptions);
}
