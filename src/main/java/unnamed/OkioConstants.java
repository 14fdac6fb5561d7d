/*
 * Holds a zero NO_FLAGS constant and requests the okio.Okio logger while the class initializes.
 */
package unnamed;

import java.util.logging.Logger;

public abstract class OkioConstants {
    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
        Logger.getLogger("okio.Okio");
    }
}
