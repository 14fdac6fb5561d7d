package unnamed;

/**
 * dagger.internal.Factory under the name the generated factory code uses.
 */
public interface td0<T> extends dagger.internal.Factory<T> {
}
