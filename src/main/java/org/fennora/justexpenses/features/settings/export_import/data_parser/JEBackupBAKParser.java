/*
 * Decodes a backup stored as Base64 text: the bytes are read as UTF-8, Base64-decoded, read as
 * UTF-8 again, and the resulting JSON is handed to ExtensionsKt.parseImportData.
 */
package org.fennora.justexpenses.features.settings.export_import.data_parser;

import java.nio.charset.StandardCharsets;

import android.util.Base64;

import org.fennora.justexpenses.app.extensions.ExtensionsKt;
import org.fennora.justexpenses.app.model.ImportData;

import timber.log.Timber;

/**
 * JustExpenses backup file in BAK format
 */
public final class JEBackupBAKParser implements DataParser {

    public JEBackupBAKParser() {}

    @Override
    public final ImportData parse(byte[] data) {
        try {
            var backupJsonRaw = new String(Base64.decode(
                    new String(data, StandardCharsets.UTF_8),
                    Base64.DEFAULT
            ), StandardCharsets.UTF_8);

            return ExtensionsKt.parseImportData(backupJsonRaw);
        } catch (Exception e) {
            // Malformed Base64 or JSON is logged and returned as null instead of being thrown, so
            // callers must check for null.
            Timber.e(e);
            return null;
        }
    }
}
