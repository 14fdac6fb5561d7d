/*
 * Provides one shared, lazily created factory through the holder class. Each get() builds a new
 * JEReportCSVParser, which matters because that parser keeps detected formats in fields.
 */
package org.fennora.justexpenses.features.settings.export_import.data_parser;

import unnamed.EventSource;

public final class JEReportCSVParser_Factory implements EventSource {

    public static final class InstanceHolder {
        public static final JEReportCSVParser_Factory INSTANCE =
                new JEReportCSVParser_Factory();
    }

    @Override
    public final Object get() {
        return new JEReportCSVParser();
    }

    public static JEReportCSVParser_Factory create() {
        return InstanceHolder.INSTANCE;
    }
}
