/*
 * Dagger Factory type for the axis formatter; its get() builds nothing and throws a
 * NullPointerException.
 */
package org.fennora.justexpenses.app.helper.charts;

import dagger.internal.Factory;

public final class XAsisValueFormatter_Factory implements Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
