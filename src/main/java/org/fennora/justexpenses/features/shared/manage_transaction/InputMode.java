package org.fennora.justexpenses.features.shared.manage_transaction;

/**
 * Passed between screens by ordinal and compared as 0 and 1, so keep this constant order.
 * Every mode after UPDATE starts from a copy of the stored transaction.
 */
public enum InputMode {
    ADD,
    UPDATE,
    DUPLICATE,
    SPLIT
}
