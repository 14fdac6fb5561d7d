package unnamed;

/**
 * The throw helper that inlined view-binding code calls when a required view is missing.
 */
public final class dn0 {
    public static void l(String message) {
        throw new NullPointerException(message);
    }
}
