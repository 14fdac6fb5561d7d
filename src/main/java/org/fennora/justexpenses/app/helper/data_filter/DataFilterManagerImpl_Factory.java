/*
 * A stateless Dagger factory, so one shared instance serves all callers, while each get() builds a
 * new DataFilterManagerImpl.
 */
package org.fennora.justexpenses.app.helper.data_filter;

import dagger.internal.Factory;

public final class DataFilterManagerImpl_Factory implements Factory {

    /**
     * The holder class is initialised on the first create(), which gives one instance without
     * explicit locking.
     */
    public static final class InstanceHolder {
        public static final DataFilterManagerImpl_Factory INSTANCE = new DataFilterManagerImpl_Factory();
    }

    public static DataFilterManagerImpl_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public final Object get() {
        return new DataFilterManagerImpl();
    }
}
