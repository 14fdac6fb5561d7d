/*
 * Contract for reading bytes: bulk reads into an array range, single-byte reads, transfers into a
 * ByteTarget, access to the ByteStore, and readability checks up to a limit.
 */
package unnamed;

import java.io.IOException;

public interface ByteReader {

    ByteStore getBuffer();

    int readFrom(ByteTarget readableByteChannel) throws IOException;

    int read(byte[] dst, int offset, int length) throws IOException;

    int read() throws IOException;

    boolean isReadable(int limit) throws IOException;
}
