/*
 * Decompresses a stream through a caller-supplied Inflater and ends that Inflater on close, which
 * the base InflaterInputStream does not do for an Inflater it was given; later closes do nothing.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

public final class GuardedInflaterStream extends InflaterInputStream {
    public boolean closed;

    public GuardedInflaterStream(InputStream inputStream, Inflater inflater) {
        super(inputStream, inflater);
    }

    // Ends the inflater only on the first close
    @Override
    public final void close() throws IOException {
        if (this.closed) {
            return;
        }
        this.closed = true;
        this.inf.end();
        super.close();
    }
}
