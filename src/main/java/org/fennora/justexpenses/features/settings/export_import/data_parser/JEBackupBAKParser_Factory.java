package org.fennora.justexpenses.features.settings.export_import.data_parser;

import unnamed.EventSource;

/**
 * Each get() builds a new parser; only the factory itself is shared.
 */
public final class JEBackupBAKParser_Factory implements EventSource {

    /**
     * The holder class is initialised on the first create() call, creating the single factory
     * then.
     */
    public static final class InstanceHolder {
        public static final JEBackupBAKParser_Factory INSTANCE =
                new JEBackupBAKParser_Factory();
    }

    @Override
    public final Object get() {
        return new JEBackupBAKParser();
    }

    public static JEBackupBAKParser_Factory create() {
        return InstanceHolder.INSTANCE;
    }
}
