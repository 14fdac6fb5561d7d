/*
 * A stateless callback accepting a kotlin Pair and always returning null, exposed through one
 * shared instance.
 */
package org.fennora.justexpenses.app.helper.navigation;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

final class NavigationCache$onRangeSelected$1 implements Function1 {
    public static final NavigationCache$onRangeSelected$1 INSTANCE = new NavigationCache$onRangeSelected$1();

    public final Void invoke(Pair<?, ?> it) {
        return null;
    }

    @Override
    public Object invoke(Object obj) {
        // The cast checks only for Pair, not its element types; a non-Pair argument throws
        // ClassCastException.
        return invoke((Pair<?, ?>) obj);
    }
}
