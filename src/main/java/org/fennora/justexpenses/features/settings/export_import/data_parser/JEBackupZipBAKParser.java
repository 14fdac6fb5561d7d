/*
 * Reads a backup made of gzip-compressed Base64 text. decompress inflates the bytes into a string,
 * which is Base64-decoded and read as UTF-8 JSON for ExtensionsKt.parseImportData. Any failure is
 * logged and turned into null.
 */
package org.fennora.justexpenses.features.settings.export_import.data_parser;

import java.nio.charset.StandardCharsets;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

import org.fennora.justexpenses.app.extensions.ExtensionsKt;
import org.fennora.justexpenses.app.model.ImportData;

import timber.log.Timber;

/**
 * JustExpenses backup file in compressed BAK format
 */
public final class JEBackupZipBAKParser implements DataParser {

    public JEBackupZipBAKParser() {}

    @Override
    public final ImportData parse(byte[] data) {
        try {
            // Gunzip has to run before Base64 decoding, because the gzip stream wraps the Base64
            // text.
            var backupJsonRaw = new String(Base64.decode(decompress(data), Base64.DEFAULT), StandardCharsets.UTF_8);
            return ExtensionsKt.parseImportData(backupJsonRaw);
        } catch (IOException e) {
            Timber.e(e);
            return null;
        } catch (Exception e) {
            Timber.e(e);
            return null;
        }
    }

    public static String decompress(byte[] compressed) throws IOException {
        var bais = new ByteArrayInputStream(compressed);

        // Input that isn't gzip throws IOException here, and try-with-resources closes both
        // streams before the exception reaches parse.
        try (var gis = new GZIPInputStream(bais);
             var baos = new ByteArrayOutputStream()) {
            var buffer = new byte[4096];

            int len;
            while ((len = gis.read(buffer)) != -1) {
                baos.write(buffer, 0, len);
            }

            return baos.toString();
        }
    }
}
