package unnamed;

/**
 * A BaseFunction that yields a value without arguments.
 */
public interface ValueProvider extends BaseFunction {

    Object get();
}
