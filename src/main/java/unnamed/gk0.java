package unnamed;

/**
 * A one-argument callback (the Kotlin (Any?) -> Any? the merged lambdas implement); it can be
 * handed on wherever a ClickCallback is taken.
 */
public interface gk0 extends ClickCallback {
    Object i(Object obj);

    @Override
    default Object invoke(Object obj) {
        return i(obj);
    }
}
