package unnamed;

/**
 * Adds no members of its own beyond those of dagger.internal.Factory.
 */
public interface EventSource<T> extends dagger.internal.Factory<T> {
}
