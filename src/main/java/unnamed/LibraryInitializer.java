/*
 * Runs StaticSetup.ensureInitialized when this class is first initialized.
 */
package unnamed;

public final class LibraryInitializer implements LoadHook {
    static {
        StaticSetup.ensureInitialized();
    }
}
