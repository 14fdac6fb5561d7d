package unnamed;

import java.io.File;

/**
 * A {@code FileProvider2} supplies a {@link File}.
 */
public interface FileProvider2 {

    /**
     * Returns the {@link File}.
     */
    File getFile();
}
