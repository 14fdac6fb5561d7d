package org.fennora.justexpenses.app.helper.charts;

import unnamed.ObjectFactory;

public final class XAsisValueFormatter_Factory implements ObjectFactory {
    @Override
    public final Object get() {
        throw null;
    }
}
