package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument callback; the merged lambdas that implement it can be handed on wherever Kotlin
 * code takes a (Any?) -> Any? function.
 */
public interface ClickCallback extends Function1<Object, Object> {
    @Override
    Object invoke(Object input);
}
