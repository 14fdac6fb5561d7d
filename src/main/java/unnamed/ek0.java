package unnamed;

/**
 * A callback without argument (the Kotlin () -> Any? the merged lambdas implement).
 */
public interface ek0 {
    Object a();
}
