package unnamed;

/**
 * Yields a value without arguments.
 */
public interface ValueProvider {

    Object get();
}
