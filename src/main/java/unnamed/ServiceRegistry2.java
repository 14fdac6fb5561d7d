/*
 * Looks up a MessageLayout provider by class and reports whether a class is registered.
 */
package unnamed;

public interface ServiceRegistry2 {
    MessageLayout getProvider(Class cls);

    boolean isRegistered(Class cls);
}
