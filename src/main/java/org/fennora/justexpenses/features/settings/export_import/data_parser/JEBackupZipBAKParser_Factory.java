/*
 * Hands out one lazily created factory through its holder class, and get() returns a new
 * JEBackupZipBAKParser on every call, so callers never share a parser instance.
 */
package org.fennora.justexpenses.features.settings.export_import.data_parser;

import unnamed.EventSource;

public final class JEBackupZipBAKParser_Factory implements EventSource {

    public static final class InstanceHolder {
        public static final JEBackupZipBAKParser_Factory INSTANCE =
                new JEBackupZipBAKParser_Factory();
    }

    @Override
    public final Object get() {
        return new JEBackupZipBAKParser();
    }

    public static JEBackupZipBAKParser_Factory create() {
        return InstanceHolder.INSTANCE;
    }
}
