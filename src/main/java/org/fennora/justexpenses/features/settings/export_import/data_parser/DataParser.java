package org.fennora.justexpenses.features.settings.export_import.data_parser;

import org.fennora.justexpenses.app.model.ImportData;

/**
 * Converts binary data into the source object {@link ImportData}
 */
public interface DataParser {

    /**
     * Implementations in this package return null rather than throw when the bytes cannot be read.
     */
    ImportData parse(byte[] data);
}
