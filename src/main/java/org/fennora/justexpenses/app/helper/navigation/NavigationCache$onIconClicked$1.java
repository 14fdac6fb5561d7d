/*
 * A stateless callback that takes an int and always returns null, reachable through its single
 * shared instance.
 */
package org.fennora.justexpenses.app.helper.navigation;

import kotlin.jvm.functions.Function1;

final class NavigationCache$onIconClicked$1 implements Function1 {
    public static final NavigationCache$onIconClicked$1 INSTANCE = new NavigationCache$onIconClicked$1();

    public final Void invoke(int it) {
        return null;
    }

    @Override
    public Object invoke(Object obj) {
        // Any Number subclass is accepted, and intValue truncates fractional values; a null
        // argument throws NullPointerException.
        return invoke(((Number) obj).intValue());
    }
}
