package unnamed;

/**
 * The throw helpers that inlined view-binding code calls when a required view is missing.
 */
public final class ArgumentChecks {
    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void nullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void fail(String message) {
        throw new NullPointerException(message);
    }
}
