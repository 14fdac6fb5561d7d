package org.fennora.justexpenses.features.shared.manage_transaction;

/**
 * Passed between screens by ordinal and compared as 0 and 1, so keep this constant order.
 */
public enum InputMode {
    ADD,
    UPDATE,
    DUPLICATE
}
