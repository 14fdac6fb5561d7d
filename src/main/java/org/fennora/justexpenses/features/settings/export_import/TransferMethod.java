/*
 * SEND shares the written file; SAVE writes to a chosen Uri.
 */
package org.fennora.justexpenses.features.settings.export_import;

public enum TransferMethod {
    SEND, SAVE
}
