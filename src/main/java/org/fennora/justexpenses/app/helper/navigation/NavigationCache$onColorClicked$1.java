/*
 * A stateless callback that accepts a String and always returns null, shared through one static
 * instance.
 */
package org.fennora.justexpenses.app.helper.navigation;

import kotlin.jvm.functions.Function1;

final class NavigationCache$onColorClicked$1 implements Function1 {
    public static final NavigationCache$onColorClicked$1 INSTANCE = new NavigationCache$onColorClicked$1();

    public final Void invoke(String it) {
        return null;
    }

    @Override
    public Object invoke(Object obj) {
        // Casts to String first, so a non-String argument throws ClassCastException.
        return invoke((String) obj);
    }
}
