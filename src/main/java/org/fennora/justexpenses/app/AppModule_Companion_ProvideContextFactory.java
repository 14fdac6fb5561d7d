/*
 * Factory whose get() returns field a of the hs0 given at construction. It reads the field on
 * every call instead of caching it.
 */
package org.fennora.justexpenses.app;

import unnamed.hs0;
import unnamed.td0;

public final class AppModule_Companion_ProvideContextFactory implements td0 {

    public final hs0 appProvider;

    public AppModule_Companion_ProvideContextFactory(hs0 appProvider) {
        this.appProvider = appProvider;
    }

    // The App instance itself serves as the Context
    @Override
    public final Object get() {
        return appProvider.a;
    }
}
